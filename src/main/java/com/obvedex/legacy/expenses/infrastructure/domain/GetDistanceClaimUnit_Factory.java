/*
 * Makes GetDistanceClaimUnit objects from three dependencies: a DataManager, a DispatcherProvider
 * and a NeedAnyDistanceSettingsToSetup object. The factory only stores providers and resolves
 * nothing until get. There it asks each provider once and passes the three values, in constructor
 * order, to newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDistanceClaimUnit_Factory implements Factory<GetDistanceClaimUnit> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Unlike the two-provider factories here, this one also depends on another use-case object, so
   * each get triggers that object's provider as well.
   */
  private final Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  public GetDistanceClaimUnit_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.needAnyDistanceSettingsToSetupProvider = needAnyDistanceSettingsToSetupProvider;
  }

  @Override
  public GetDistanceClaimUnit get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get(), needAnyDistanceSettingsToSetupProvider.get());
  }

  public static GetDistanceClaimUnit_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider) {
    return new GetDistanceClaimUnit_Factory(dataManagerProvider, dispatcherProvider, needAnyDistanceSettingsToSetupProvider);
  }

  /**
   * Builds a GetDistanceClaimUnit straight from ready-made arguments, with no providers or factory
   * instance involved.
   */
  public static GetDistanceClaimUnit newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider,
      NeedAnyDistanceSettingsToSetup needAnyDistanceSettingsToSetup) {
    return new GetDistanceClaimUnit(dataManager, dispatcherProvider, needAnyDistanceSettingsToSetup);
  }
}
