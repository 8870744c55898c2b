package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces GetAccounts objects that depend on a DataManager and a DispatcherProvider. Each
 * dependency is fetched from its provider when get() runs. newInstance is the single place where
 * the object is constructed.
 */
public final class GetAccounts_Factory implements Factory<GetAccounts> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetAccounts_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAccounts get() {
    // Both providers are queried on every call, in argument order. No GetAccounts instance is
    // reused between calls.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetAccounts_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetAccounts_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetAccounts newInstance(DataManager dataManager, DispatcherProvider dispatcherProvider) {
    return new GetAccounts(dataManager, dispatcherProvider);
  }
}
