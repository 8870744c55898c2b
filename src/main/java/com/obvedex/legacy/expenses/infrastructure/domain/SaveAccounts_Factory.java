/*
 * Produces SaveAccounts objects from three dependencies, one of them another domain object,
 * GetAccounts, obtained through its own provider. Each get() resolves all three providers, and
 * newInstance passes them to the constructor in the order getAccounts, dataManager,
 * dispatcherProvider.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAccounts_Factory implements Factory<SaveAccounts> {
  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SaveAccounts_Factory(Provider<GetAccounts> getAccountsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getAccountsProvider = getAccountsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveAccounts get() {
    // Resolving getAccountsProvider here means GetAccounts is obtained on each call, as whatever
    // instance that provider returns.
    return newInstance(getAccountsProvider.get(), dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static SaveAccounts_Factory create(Provider<GetAccounts> getAccountsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create adds no caching or scoping; it only calls the constructor.
    return new SaveAccounts_Factory(getAccountsProvider, dataManagerProvider, dispatcherProvider);
  }

  public static SaveAccounts newInstance(GetAccounts getAccounts, DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new SaveAccounts(getAccounts, dataManager, dispatcherProvider);
  }
}
