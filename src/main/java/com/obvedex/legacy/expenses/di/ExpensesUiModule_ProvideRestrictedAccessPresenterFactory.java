/*
 * Makes the restricted-access binding available as a Factory of
 * RestrictedAccessContract.Presenter. It holds the module whose method does the binding, plus a
 * provider for the concrete RestrictedAccessPresenter. get() connects the two, and the static
 * helper checks that the module's result is not null, throwing NullPointerException if it is.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessContract;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideRestrictedAccessPresenterFactory implements Factory<RestrictedAccessContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<RestrictedAccessPresenter> presenterProvider;

  public ExpensesUiModule_ProvideRestrictedAccessPresenterFactory(ExpensesUiModule module,
      Provider<RestrictedAccessPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RestrictedAccessContract.Presenter get() {
    // The presenter is resolved at call time, not when the factory is built, so the factory can
    // exist before the presenter can be made.
    return provideRestrictedAccessPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideRestrictedAccessPresenterFactory create(
      ExpensesUiModule module, Provider<RestrictedAccessPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideRestrictedAccessPresenterFactory(module, presenterProvider);
  }

  public static RestrictedAccessContract.Presenter provideRestrictedAccessPresenter(
      ExpensesUiModule instance, RestrictedAccessPresenter restrictedAccessPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictedAccessPresenter(restrictedAccessPresenter));
  }
}
