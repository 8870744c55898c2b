/*
 * Connects a user picker screen to its presenter: injectMembers asks the presenter provider for an
 * instance on each call and hands it to injectPresenter, which assigns it straight to the
 * activity's presenter field. That field must therefore be reachable from this package, not
 * private.
 */
package com.obvedex.legacy.expenses.users;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPickerActivity_MembersInjector implements MembersInjector<UserPickerActivity> {
  private final Provider<UserPickerContract.Presenter> presenterProvider;

  public UserPickerActivity_MembersInjector(Provider<UserPickerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPickerActivity> create(
      Provider<UserPickerContract.Presenter> presenterProvider) {
    return new UserPickerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPickerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserPickerActivity instance, UserPickerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
