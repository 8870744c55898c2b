/*
 * Exposes the expense-edit binding as a Factory of EditContract.ExpensePresenter, so consumers are
 * typed against the interface while the module receives the concrete ExpenseEditPresenter. get()
 * fetches from the held provider and delegates to the static method, which calls the module and
 * turns a null return into a NullPointerException.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.edit.EditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideExpenseEditPresenterFactory implements Factory<EditContract.ExpensePresenter> {
  private final ExpensesUiModule module;

  private final Provider<ExpenseEditPresenter> presenterProvider;

  public ExpensesUiModule_ProvideExpenseEditPresenterFactory(ExpensesUiModule module,
      Provider<ExpenseEditPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditContract.ExpensePresenter get() {
    // The provider is queried on every call, not once at construction, so no edit presenter exists
    // until get() is first called.
    return provideExpenseEditPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideExpenseEditPresenterFactory create(ExpensesUiModule module,
      Provider<ExpenseEditPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideExpenseEditPresenterFactory(module, presenterProvider);
  }

  public static EditContract.ExpensePresenter provideExpenseEditPresenter(ExpensesUiModule instance,
      ExpenseEditPresenter expenseEditPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpenseEditPresenter(expenseEditPresenter));
  }
}
