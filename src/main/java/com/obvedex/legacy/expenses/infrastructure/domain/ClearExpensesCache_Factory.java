/*
 * Supplies ClearExpensesCache objects wrapping a DataManager. The DataManager is pulled from its
 * provider each time get() runs.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearExpensesCache_Factory implements Factory<ClearExpensesCache> {
  private final Provider<DataManager> dataManagerProvider;

  public ClearExpensesCache_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClearExpensesCache get() {
    // No caching happens here, so two calls produce two ClearExpensesCache objects. They share a
    // DataManager only if the provider returns the same one.
    return newInstance(dataManagerProvider.get());
  }

  public static ClearExpensesCache_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ClearExpensesCache_Factory(dataManagerProvider);
  }

  public static ClearExpensesCache newInstance(DataManager dataManager) {
    return new ClearExpensesCache(dataManager);
  }
}
