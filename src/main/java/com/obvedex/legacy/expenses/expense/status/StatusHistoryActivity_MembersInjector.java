/*
 * Sets the presenter field of a StatusHistoryActivity, taking a value from the held provider each
 * time injectMembers runs. The static injectMPresenter assigns a given presenter directly. This
 * requires the field to be reachable within this package, as the activity's package-private field
 * is.
 */
package com.obvedex.legacy.expenses.expense.status;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusHistoryActivity_MembersInjector implements MembersInjector<StatusHistoryActivity> {
  private final Provider<StatusHistoryContract.Presenter> mPresenterProvider;

  public StatusHistoryActivity_MembersInjector(
      Provider<StatusHistoryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatusHistoryActivity> create(
      Provider<StatusHistoryContract.Presenter> mPresenterProvider) {
    return new StatusHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatusHistoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StatusHistoryActivity instance,
      StatusHistoryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
