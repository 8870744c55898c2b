/*
 * Sets SubscribeActivity's mPresenter: injectMembers fetches one presenter from the provider per
 * call and passes it to injectMPresenter, which assigns the package-visible field directly.
 */
package com.obvedex.legacy.expenses.startup.subscribe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {
  private final Provider<SubscribeContract.Presenter> mPresenterProvider;

  public SubscribeActivity_MembersInjector(
      Provider<SubscribeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Stores the provider only; no presenter is fetched until injectMembers runs.
   */
  public static MembersInjector<SubscribeActivity> create(
      Provider<SubscribeContract.Presenter> mPresenterProvider) {
    return new SubscribeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SubscribeActivity instance,
      SubscribeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
