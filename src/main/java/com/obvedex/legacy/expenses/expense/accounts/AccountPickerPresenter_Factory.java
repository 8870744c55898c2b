/*
 * Dagger Factory that builds a new AccountPickerPresenter on each get() from the DataManager
 * provider; create wraps the provider, and newInstance calls the constructor directly with a given
 * DataManager.
 */
package com.obvedex.legacy.expenses.expense.accounts;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPickerPresenter_Factory implements Factory<AccountPickerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AccountPickerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPickerPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AccountPickerPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new AccountPickerPresenter_Factory(dataManagerProvider);
  }

  public static AccountPickerPresenter newInstance(DataManager dataManager) {
    return new AccountPickerPresenter(dataManager);
  }
}
