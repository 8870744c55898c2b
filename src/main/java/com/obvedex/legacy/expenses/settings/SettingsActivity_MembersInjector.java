/*
 * Fills the presenter field of a SettingsActivity: injectMembers takes a presenter from the stored
 * provider and passes it to the static setter, which writes it straight into the activity's field.
 */
package com.obvedex.legacy.expenses.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsContract.Presenter> mPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsContract.Presenter> mPresenterProvider) {
    return new SettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is asked on every call, so whether two activities share one presenter depends
    // on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsActivity instance, SettingsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
