/*
 * Turns the module's account-picker binding into a Factory for AccountPickerContract.Presenter. It
 * holds the module and a provider of AccountPickerPresenter, both fixed at construction. get()
 * resolves the provider and routes the result through the static method, which calls the module
 * and rejects a null return.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.accounts.AccountPickerContract;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideExpenseAccountPickerPresenterFactory implements Factory<AccountPickerContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<AccountPickerPresenter> accountPickerPresenterProvider;

  public ExpensesUiModule_ProvideExpenseAccountPickerPresenterFactory(ExpensesUiModule module,
      Provider<AccountPickerPresenter> accountPickerPresenterProvider) {
    this.module = module;
    this.accountPickerPresenterProvider = accountPickerPresenterProvider;
  }

  @Override
  public AccountPickerContract.Presenter get() {
    // Each call resolves accountPickerPresenterProvider anew. This class keeps no instance, so
    // whether the same picker comes back depends on that provider.
    return provideExpenseAccountPickerPresenter(module, accountPickerPresenterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ExpensesUiModule_ProvideExpenseAccountPickerPresenterFactory create(
      ExpensesUiModule module, Provider<AccountPickerPresenter> accountPickerPresenterProvider) {
    return new ExpensesUiModule_ProvideExpenseAccountPickerPresenterFactory(module, accountPickerPresenterProvider);
  }

  public static AccountPickerContract.Presenter provideExpenseAccountPickerPresenter(
      ExpensesUiModule instance, AccountPickerPresenter accountPickerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpenseAccountPickerPresenter(accountPickerPresenter));
  }
}
