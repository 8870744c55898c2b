/*
 * Factory for ExpenseLineItemEditContract.Presenter, built from the module and a provider of
 * ExpenseLineItemEditPresenter. Construction only stores those two references. No presenter exists
 * until get() runs, which asks the provider, passes the result to the module method and checks
 * that it is not null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideExpenseLineItemEditPresenterFactory implements Factory<ExpenseLineItemEditContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<ExpenseLineItemEditPresenter> presenterProvider;

  public ExpensesUiModule_ProvideExpenseLineItemEditPresenterFactory(ExpensesUiModule module,
      Provider<ExpenseLineItemEditPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExpenseLineItemEditContract.Presenter get() {
    // Nothing is stored between calls, so two get() calls give the same object only if
    // presenterProvider returns the same one.
    return provideExpenseLineItemEditPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideExpenseLineItemEditPresenterFactory create(
      ExpensesUiModule module, Provider<ExpenseLineItemEditPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideExpenseLineItemEditPresenterFactory(module, presenterProvider);
  }

  /**
   * This method is static, so a caller that already has a presenter can run the module method and
   * the null check without building a factory.
   */
  public static ExpenseLineItemEditContract.Presenter provideExpenseLineItemEditPresenter(
      ExpensesUiModule instance, ExpenseLineItemEditPresenter expenseLineItemEditPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpenseLineItemEditPresenter(expenseLineItemEditPresenter));
  }
}
