/*
 * Supplies SaveBankAccounts objects: the factory keeps providers for a DataManager and a
 * DispatcherProvider, and each get() call resolves both and constructs a new SaveBankAccounts
 * through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBankAccounts_Factory implements Factory<SaveBankAccounts> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Yields a DispatcherProvider object itself, not a dispatcher; the SaveBankAccounts constructor
   * receives that object.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SaveBankAccounts_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveBankAccounts get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two providers.
   */
  public static SaveBankAccounts_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SaveBankAccounts_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static SaveBankAccounts newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new SaveBankAccounts(dataManager, dispatcherProvider);
  }
}
