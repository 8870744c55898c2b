/*
 * Supplies GetBankAccounts objects built from a DataManager and a DispatcherProvider. Each
 * dependency is obtained from its provider when get() is called. The constructor and create() only
 * store the providers, and newInstance performs the construction.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankAccounts_Factory implements Factory<GetBankAccounts> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetBankAccounts_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetBankAccounts get() {
    // Providers are queried on every call, DataManager before DispatcherProvider. The result is
    // always a newly constructed GetBankAccounts.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetBankAccounts_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetBankAccounts_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetBankAccounts newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetBankAccounts(dataManager, dispatcherProvider);
  }
}
