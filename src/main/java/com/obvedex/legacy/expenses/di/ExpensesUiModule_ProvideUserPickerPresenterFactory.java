/*
 * Supplies the user picker presenter contract to the injection graph by taking a concrete
 * UserPickerPresenter from its provider and passing it through the module's
 * provideUserPickerPresenter method. Both get() and the static helper run that one path, so both
 * apply the same null check to whatever the module returns.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.users.UserPickerContract;
import com.obvedex.legacy.expenses.users.UserPickerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideUserPickerPresenterFactory implements Factory<UserPickerContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<UserPickerPresenter> presenterProvider;

  public ExpensesUiModule_ProvideUserPickerPresenterFactory(ExpensesUiModule module,
      Provider<UserPickerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserPickerContract.Presenter get() {
    // The presenter provider is asked again on each get(), so whether callers share one presenter
    // depends on how that provider is scoped.
    return provideUserPickerPresenter(module, presenterProvider.get());
  }

  public static ExpensesUiModule_ProvideUserPickerPresenterFactory create(ExpensesUiModule module,
      Provider<UserPickerPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideUserPickerPresenterFactory(module, presenterProvider);
  }

  public static UserPickerContract.Presenter provideUserPickerPresenter(ExpensesUiModule instance,
      UserPickerPresenter presenter) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing presenter fails at injection time instead of later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPickerPresenter(presenter));
  }
}
