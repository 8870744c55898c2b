/*
 * Creates BankAccountPickerViewModel objects on demand. get() reads the stored
 * GetAssignedToUserBankAccounts provider and passes the result to newInstance, which calls the
 * view model's constructor. Every get() call yields a new view model and a fresh provider read.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank;

import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountPickerViewModel_Factory implements Factory<BankAccountPickerViewModel> {
  private final Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

  public BankAccountPickerViewModel_Factory(
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider) {
    this.getAssignedToUserBankAccountsProvider = getAssignedToUserBankAccountsProvider;
  }

  @Override
  public BankAccountPickerViewModel get() {
    // The provider is consulted here rather than in the constructor, so its value is resolved when
    // a view model is built.
    return newInstance(getAssignedToUserBankAccountsProvider.get());
  }

  public static BankAccountPickerViewModel_Factory create(
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider) {
    return new BankAccountPickerViewModel_Factory(getAssignedToUserBankAccountsProvider);
  }

  /**
   * Lets code that already holds the dependency build the view model without going through a
   * provider.
   */
  public static BankAccountPickerViewModel newInstance(
      GetAssignedToUserBankAccounts getAssignedToUserBankAccounts) {
    return new BankAccountPickerViewModel(getAssignedToUserBankAccounts);
  }
}
