/*
 * Sets RestrictedAccessActivity's mPresenter field. On each call, injectMembers pulls a presenter
 * from the stored provider and hands it to the static injectMPresenter, which assigns it. That
 * static method can also be used directly with a presenter already in hand.
 */
package com.obvedex.legacy.expenses.restrictedAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestrictedAccessActivity_MembersInjector implements MembersInjector<RestrictedAccessActivity> {
  private final Provider<RestrictedAccessContract.Presenter> mPresenterProvider;

  public RestrictedAccessActivity_MembersInjector(
      Provider<RestrictedAccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RestrictedAccessActivity> create(
      Provider<RestrictedAccessContract.Presenter> mPresenterProvider) {
    return new RestrictedAccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RestrictedAccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RestrictedAccessActivity instance,
      RestrictedAccessContract.Presenter mPresenter) {
    // A direct field write, so mPresenter has to be visible to this class rather than private.
    instance.mPresenter = mPresenter;
  }
}
