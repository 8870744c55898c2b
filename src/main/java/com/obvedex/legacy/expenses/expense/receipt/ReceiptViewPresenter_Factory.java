/*
 * Builds ReceiptViewPresenter instances for Dagger: each get call asks the held provider for a
 * DataManager and passes it to the presenter's constructor. newInstance does the same construction
 * with a DataManager already in hand, and create wraps a provider in a new factory.
 */
package com.obvedex.legacy.expenses.expense.receipt;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptViewPresenter_Factory implements Factory<ReceiptViewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ReceiptViewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ReceiptViewPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ReceiptViewPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ReceiptViewPresenter_Factory(mDataManagerProvider);
  }

  public static ReceiptViewPresenter newInstance(DataManager mDataManager) {
    return new ReceiptViewPresenter(mDataManager);
  }
}
