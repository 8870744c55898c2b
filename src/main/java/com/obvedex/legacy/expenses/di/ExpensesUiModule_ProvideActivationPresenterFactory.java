/*
 * Supplies ActivationContract.Presenter to the Dagger graph by pairing the module instance with a
 * provider of the concrete ActivationPresenter. get() pulls a presenter from that provider and
 * hands it to the module's method. The static method makes that same call directly and throws
 * NullPointerException if the module returns null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.startup.activate.ActivationContract;
import com.obvedex.legacy.expenses.startup.activate.ActivationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideActivationPresenterFactory implements Factory<ActivationContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<ActivationPresenter> presenterProvider;

  public ExpensesUiModule_ProvideActivationPresenterFactory(ExpensesUiModule module,
      Provider<ActivationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ActivationContract.Presenter get() {
    // The factory caches nothing: every call asks presenterProvider again and re-runs the module
    // method, so any reuse depends on that provider.
    return provideActivationPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideActivationPresenterFactory create(ExpensesUiModule module,
      Provider<ActivationPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideActivationPresenterFactory(module, presenterProvider);
  }

  public static ActivationContract.Presenter provideActivationPresenter(ExpensesUiModule instance,
      ActivationPresenter activationPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationPresenter(activationPresenter));
  }
}
