/*
 * Supplies ActivationActivity with its presenter. injectMembers takes one instance from the
 * provider on each call and writes it straight into the activity's mPresenter field. That field
 * must therefore stay reachable from this package rather than private.
 */
package com.obvedex.legacy.expenses.startup.activate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationActivity_MembersInjector implements MembersInjector<ActivationActivity> {
  private final Provider<ActivationContract.Presenter> mPresenterProvider;

  public ActivationActivity_MembersInjector(
      Provider<ActivationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivationActivity> create(
      Provider<ActivationContract.Presenter> mPresenterProvider) {
    return new ActivationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ActivationActivity instance,
      ActivationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
