/*
 * Produces CheckIsOrgSelected objects from a DataManager. The DataManager is resolved through the
 * stored provider whenever get() runs.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIsOrgSelected_Factory implements Factory<CheckIsOrgSelected> {
  private final Provider<DataManager> dataManagerProvider;

  public CheckIsOrgSelected_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CheckIsOrgSelected get() {
    // A fresh CheckIsOrgSelected is built on every call, and the DataManager is looked up again
    // each time.
    return newInstance(dataManagerProvider.get());
  }

  public static CheckIsOrgSelected_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CheckIsOrgSelected_Factory(dataManagerProvider);
  }

  public static CheckIsOrgSelected newInstance(DataManager dataManager) {
    return new CheckIsOrgSelected(dataManager);
  }
}
