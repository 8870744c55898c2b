/*
 * Provides GetUserPermissions objects. Two providers, for a DataManager and a DispatcherProvider,
 * are stored at construction. On every get their current values go through newInstance to the
 * GetUserPermissions constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserPermissions_Factory implements Factory<GetUserPermissions> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetUserPermissions_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Any exception thrown by a provider surfaces from this call, and no GetUserPermissions is
   * created in that case.
   */
  @Override
  public GetUserPermissions get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetUserPermissions_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetUserPermissions_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetUserPermissions newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetUserPermissions(dataManager, dispatcherProvider);
  }
}
