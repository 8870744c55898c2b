/*
 * Supplies GetOrgUsers objects built from a DataManager and a DispatcherProvider.
 * GetOrgUserById_Factory takes a GetOrgUsers provider, and this factory, being a Provider, can
 * fill that role.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrgUsers_Factory implements Factory<GetOrgUsers> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetOrgUsers_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the DataManager provider is called before the
   * DispatcherProvider one, and both finish before the constructor runs.
   */
  @Override
  public GetOrgUsers get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetOrgUsers_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetOrgUsers_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetOrgUsers newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetOrgUsers(dataManager, dispatcherProvider);
  }
}
