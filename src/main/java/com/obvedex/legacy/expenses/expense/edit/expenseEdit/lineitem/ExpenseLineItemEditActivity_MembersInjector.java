/*
 * Gives an ExpenseLineItemEditActivity its line-item presenter by taking one value from the held
 * provider and writing it straight into the activity's presenter field.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseLineItemEditActivity_MembersInjector implements MembersInjector<ExpenseLineItemEditActivity> {
  private final Provider<ExpenseLineItemEditContract.Presenter> presenterProvider;

  public ExpenseLineItemEditActivity_MembersInjector(
      Provider<ExpenseLineItemEditContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpenseLineItemEditActivity> create(
      Provider<ExpenseLineItemEditContract.Presenter> presenterProvider) {
    return new ExpenseLineItemEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpenseLineItemEditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpenseLineItemEditActivity instance,
      ExpenseLineItemEditContract.Presenter presenter) {
    // A direct field write, unlike a setter, needs the presenter field to be visible from this
    // package, so it cannot be made private.
    instance.presenter = presenter;
  }
}
