/*
 * Supplies NoAccessActivity with its presenter. injectMembers takes one instance from the provider
 * per call and assigns it directly to the activity's mPresenter field, so that field must stay
 * reachable from this package.
 */
package com.obvedex.legacy.expenses.startup.noaccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoAccessActivity_MembersInjector implements MembersInjector<NoAccessActivity> {
  private final Provider<NoAccessContract.Presenter> mPresenterProvider;

  public NoAccessActivity_MembersInjector(
      Provider<NoAccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoAccessActivity> create(
      Provider<NoAccessContract.Presenter> mPresenterProvider) {
    return new NoAccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoAccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NoAccessActivity instance,
      NoAccessContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
