/*
 * Creates ClearPermissionCache objects, each wrapping the DataManager the provider returns when
 * get is called; newInstance builds one directly from a DataManager already at hand.
 */
package com.obvedex.legacy.expenses.infrastructure;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearPermissionCache_Factory implements Factory<ClearPermissionCache> {
  private final Provider<DataManager> dataManagerProvider;

  public ClearPermissionCache_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClearPermissionCache get() {
    // Each get builds a fresh ClearPermissionCache and resolves the DataManager provider once for
    // it.
    return newInstance(dataManagerProvider.get());
  }

  public static ClearPermissionCache_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ClearPermissionCache_Factory(dataManagerProvider);
  }

  public static ClearPermissionCache newInstance(DataManager dataManager) {
    return new ClearPermissionCache(dataManager);
  }
}
