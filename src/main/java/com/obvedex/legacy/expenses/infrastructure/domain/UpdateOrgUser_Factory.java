/*
 * Supplies UpdateOrgUser objects: the factory keeps providers for a DataManager and a
 * DispatcherProvider, and each get() resolves both and builds a new UpdateOrgUser through
 * newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOrgUser_Factory implements Factory<UpdateOrgUser> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UpdateOrgUser_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateOrgUser get() {
    // Dependencies are fetched per call, so each returned object holds whatever the providers
    // return at that moment.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static UpdateOrgUser_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create forwards to the constructor and keeps no state of its own.
    return new UpdateOrgUser_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static UpdateOrgUser newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new UpdateOrgUser(dataManager, dispatcherProvider);
  }
}
