/*
 * Creates UpdateOrgUsersRoles objects from a DataManager and a DispatcherProvider: both providers
 * are stored in fields, get() resolves them on every call, and newInstance passes the values to
 * the constructor in that order.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOrgUsersRoles_Factory implements Factory<UpdateOrgUsersRoles> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UpdateOrgUsersRoles_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateOrgUsersRoles get() {
    // No result is cached; two get() calls give two separate UpdateOrgUsersRoles objects.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static UpdateOrgUsersRoles_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdateOrgUsersRoles_Factory(dataManagerProvider, dispatcherProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static UpdateOrgUsersRoles newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new UpdateOrgUsersRoles(dataManager, dispatcherProvider);
  }
}
