/*
 * Provides GetOrgSettings objects. get resolves a DataManager and a DispatcherProvider from the
 * stored providers, then constructs a new GetOrgSettings through newInstance. No instance is kept
 * between calls.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrgSettings_Factory implements Factory<GetOrgSettings> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetOrgSettings_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * If either provider throws, the exception passes straight out of get and no GetOrgSettings is
   * built.
   */
  @Override
  public GetOrgSettings get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetOrgSettings_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetOrgSettings_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetOrgSettings newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetOrgSettings(dataManager, dispatcherProvider);
  }
}
