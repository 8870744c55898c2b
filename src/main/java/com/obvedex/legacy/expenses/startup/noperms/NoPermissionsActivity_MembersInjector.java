/*
 * Dagger members injector that fills the activity's presenter field from a provider.
 */
package com.obvedex.legacy.expenses.startup.noperms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoPermissionsActivity_MembersInjector implements MembersInjector<NoPermissionsActivity> {
  private final Provider<NoPermissionsContract.Presenter> mPresenterProvider;

  public NoPermissionsActivity_MembersInjector(
      Provider<NoPermissionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoPermissionsActivity> create(
      Provider<NoPermissionsContract.Presenter> mPresenterProvider) {
    return new NoPermissionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoPermissionsActivity instance) {
    // Asks the provider for a value on each injectMembers call, so whether the presenter is shared
    // or new depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NoPermissionsActivity instance,
      NoPermissionsContract.Presenter mPresenter) {
    // Direct field assignment only works because mPresenter is not private in the activity.
    instance.mPresenter = mPresenter;
  }
}
