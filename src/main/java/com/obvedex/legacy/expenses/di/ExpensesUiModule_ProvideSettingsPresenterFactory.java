/*
 * Factory of SettingsContract.Presenter that obtains a SettingsPresenter from its provider and
 * passes it through the module method. The static method performs the module call plus
 * checkNotNullFromProvides, so code already holding a SettingsPresenter can get the same checked
 * binding without building a factory.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.settings.SettingsContract;
import com.obvedex.legacy.expenses.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideSettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<SettingsPresenter> presenterProvider;

  public ExpensesUiModule_ProvideSettingsPresenterFactory(ExpensesUiModule module,
      Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Queries presenterProvider on every call rather than storing a result.
    return provideSettingsPresenter(module, presenterProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ExpensesUiModule_ProvideSettingsPresenterFactory create(ExpensesUiModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return new ExpensesUiModule_ProvideSettingsPresenterFactory(module, presenterProvider);
  }

  public static SettingsContract.Presenter provideSettingsPresenter(ExpensesUiModule instance,
      SettingsPresenter settingsPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(settingsPresenter));
  }
}
