package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields GetAppFeatures objects built from a DataManager and a DispatcherProvider. The factory
 * holds only the two providers and resolves them each time get() is called, then delegates
 * construction to newInstance.
 */
public final class GetAppFeatures_Factory implements Factory<GetAppFeatures> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetAppFeatures_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAppFeatures get() {
    // DataManager is fetched first, then DispatcherProvider. Every call creates a new
    // GetAppFeatures that sees whatever each provider returns at that moment.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetAppFeatures_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetAppFeatures_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetAppFeatures newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetAppFeatures(dataManager, dispatcherProvider);
  }
}
