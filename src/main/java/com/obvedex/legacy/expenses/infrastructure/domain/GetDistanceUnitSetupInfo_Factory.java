/*
 * Creates GetDistanceUnitSetupInfo objects from a DataManager and a DispatcherProvider. The
 * providers are captured at construction and queried only inside get. Their results go through
 * newInstance to the GetDistanceUnitSetupInfo constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDistanceUnitSetupInfo_Factory implements Factory<GetDistanceUnitSetupInfo> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetDistanceUnitSetupInfo_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new object on every call. This factory caches nothing, so sharing one instance is
   * left to whoever calls get.
   */
  @Override
  public GetDistanceUnitSetupInfo get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetDistanceUnitSetupInfo_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new GetDistanceUnitSetupInfo_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetDistanceUnitSetupInfo newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetDistanceUnitSetupInfo(dataManager, dispatcherProvider);
  }
}
