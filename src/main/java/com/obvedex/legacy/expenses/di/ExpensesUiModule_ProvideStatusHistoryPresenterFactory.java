/*
 * Factory for StatusHistoryContract.Presenter that combines the module with a provider of
 * StatusHistoryPresenter. The provider is only stored at construction. Each get() resolves it,
 * hands the result to the module method and verifies that the returned contract instance is not
 * null before giving it out.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.status.StatusHistoryContract;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideStatusHistoryPresenterFactory implements Factory<StatusHistoryContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<StatusHistoryPresenter> presenterProvider;

  public ExpensesUiModule_ProvideStatusHistoryPresenterFactory(ExpensesUiModule module,
      Provider<StatusHistoryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StatusHistoryContract.Presenter get() {
    // Holds no instance between calls, so sharing depends on how presenterProvider was built.
    return provideStatusHistoryPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideStatusHistoryPresenterFactory create(
      ExpensesUiModule module, Provider<StatusHistoryPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideStatusHistoryPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static StatusHistoryContract.Presenter provideStatusHistoryPresenter(
      ExpensesUiModule instance, StatusHistoryPresenter statusHistoryPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusHistoryPresenter(statusHistoryPresenter));
  }
}
