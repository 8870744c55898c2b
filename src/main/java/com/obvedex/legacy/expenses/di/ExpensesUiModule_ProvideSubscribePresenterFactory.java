/*
 * Supplies SubscribeContract.Presenter by taking a SubscribePresenter from the stored provider and
 * passing it through the module's binding method. get() always goes through the static method, so
 * on that path the null check on the module's result is never skipped.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.startup.subscribe.SubscribeContract;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideSubscribePresenterFactory implements Factory<SubscribeContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<SubscribePresenter> presenterProvider;

  public ExpensesUiModule_ProvideSubscribePresenterFactory(ExpensesUiModule module,
      Provider<SubscribePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscribeContract.Presenter get() {
    // The provider is asked each time; nothing is cached here.
    return provideSubscribePresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideSubscribePresenterFactory create(ExpensesUiModule module,
      Provider<SubscribePresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideSubscribePresenterFactory(module, presenterProvider);
  }

  public static SubscribeContract.Presenter provideSubscribePresenter(ExpensesUiModule instance,
      SubscribePresenter subscribePresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribePresenter(subscribePresenter));
  }
}
