/*
 * Builds NoAccessContract.Presenter instances for injection from the module and a
 * NoAccessPresenter provider. get() first resolves the provider, then calls the static
 * provideNoAccessPresenter, which runs the module method and checks the value for null before it
 * leaves.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.startup.noaccess.NoAccessContract;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideNoAccessPresenterFactory implements Factory<NoAccessContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<NoAccessPresenter> presenterProvider;

  public ExpensesUiModule_ProvideNoAccessPresenterFactory(ExpensesUiModule module,
      Provider<NoAccessPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoAccessContract.Presenter get() {
    // The provider is asked first, so any failure while building the concrete presenter surfaces
    // here before the module method runs.
    return provideNoAccessPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideNoAccessPresenterFactory create(ExpensesUiModule module,
      Provider<NoAccessPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideNoAccessPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException, rather than returning null, if the module method yields null.
   */
  public static NoAccessContract.Presenter provideNoAccessPresenter(ExpensesUiModule instance,
      NoAccessPresenter noAccessPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoAccessPresenter(noAccessPresenter));
  }
}
