/*
 * Supplies an ExpenseEditActivity with its edit presenter. injectMembers takes one presenter from
 * the held provider and passes it to the activity's setPresenter method rather than writing a
 * field directly.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit;

import com.obvedex.legacy.expenses.expense.edit.EditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseEditActivity_MembersInjector implements MembersInjector<ExpenseEditActivity> {
  private final Provider<EditContract.ExpensePresenter> presenterProvider;

  public ExpenseEditActivity_MembersInjector(
      Provider<EditContract.ExpensePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpenseEditActivity> create(
      Provider<EditContract.ExpensePresenter> presenterProvider) {
    return new ExpenseEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpenseEditActivity instance) {
    // A new get call is made on every injection, so whether two activities share one presenter
    // depends on how the provider is scoped.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(ExpenseEditActivity instance,
      EditContract.ExpensePresenter presenter) {
    instance.setPresenter(presenter);
  }
}
