/*
 * Factory for NoPermissionsContract.Presenter that keeps the module and a NoPermissionsPresenter
 * provider, set once in the constructor and final after that. Each get() obtains a presenter from
 * the provider and lets the module method decide what is returned under the contract type. It then
 * checks that value is not null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsContract;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideNoPermissionsPresenterFactory implements Factory<NoPermissionsContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<NoPermissionsPresenter> presenterProvider;

  public ExpensesUiModule_ProvideNoPermissionsPresenterFactory(ExpensesUiModule module,
      Provider<NoPermissionsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoPermissionsContract.Presenter get() {
    // No caching happens at this level; repeated calls repeat both the provider lookup and the
    // module call.
    return provideNoPermissionsPresenter(module, presenterProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static ExpensesUiModule_ProvideNoPermissionsPresenterFactory create(
      ExpensesUiModule module, Provider<NoPermissionsPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideNoPermissionsPresenterFactory(module, presenterProvider);
  }

  public static NoPermissionsContract.Presenter provideNoPermissionsPresenter(
      ExpensesUiModule instance, NoPermissionsPresenter noPermissionsPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoPermissionsPresenter(noPermissionsPresenter));
  }
}
