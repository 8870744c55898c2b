/*
 * Builds GetUserExpenses objects from a DataManager and a DispatcherProvider. Nothing is resolved
 * when the factory is constructed. The values are fetched from the providers inside get and
 * forwarded to the constructor through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserExpenses_Factory implements Factory<GetUserExpenses> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetUserExpenses_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new GetUserExpenses is returned for every call, and no instance is retained in this factory.
   */
  @Override
  public GetUserExpenses get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetUserExpenses_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetUserExpenses_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetUserExpenses newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetUserExpenses(dataManager, dispatcherProvider);
  }
}
