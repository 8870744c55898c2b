/*
 * Fills the two injected fields of a ReceiptViewActivity, its DataManager and its presenter, from
 * providers held since construction. injectMembers asks each provider for a value at the moment it
 * runs, so what the activity receives depends on what each provider returns then. The static
 * inject methods perform the same field assignment with a value already in hand.
 */
package com.obvedex.legacy.expenses.expense.receipt;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptViewActivity_MembersInjector implements MembersInjector<ReceiptViewActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ReceiptViewContract.Presenter> mPresenterProvider;

  public ReceiptViewActivity_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ReceiptViewContract.Presenter> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceiptViewActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<ReceiptViewContract.Presenter> mPresenterProvider) {
    return new ReceiptViewActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceiptViewActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires mDataManager to be visible from this package rather
   * than private.
   */
  public static void injectMDataManager(ReceiptViewActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMPresenter(ReceiptViewActivity instance,
      ReceiptViewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
