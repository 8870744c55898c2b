/*
 * Bridges the module's folders binding into a Factory of FoldersContract.Presenter. get() draws a
 * FoldersPresenter from the stored provider and passes it through the module method. The static
 * method wraps that call in checkNotNullFromProvides, so a null from the module fails fast with a
 * NullPointerException instead of being injected.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.folders.FoldersContract;
import com.obvedex.legacy.expenses.expense.folders.FoldersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideFoldersPresenterFactory implements Factory<FoldersContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<FoldersPresenter> presenterProvider;

  public ExpensesUiModule_ProvideFoldersPresenterFactory(ExpensesUiModule module,
      Provider<FoldersPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FoldersContract.Presenter get() {
    // Does a fresh lookup on each call; no presenter is kept here.
    return provideFoldersPresenter(module, presenterProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static ExpensesUiModule_ProvideFoldersPresenterFactory create(ExpensesUiModule module,
      Provider<FoldersPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideFoldersPresenterFactory(module, presenterProvider);
  }

  public static FoldersContract.Presenter provideFoldersPresenter(ExpensesUiModule instance,
      FoldersPresenter foldersPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFoldersPresenter(foldersPresenter));
  }
}
