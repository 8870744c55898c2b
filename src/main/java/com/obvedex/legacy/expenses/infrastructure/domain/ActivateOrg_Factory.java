/*
 * Assembles an ActivateOrg from three dependencies: GetOrgSettings, DataManager and
 * DispatcherProvider. Each one is pulled from its own provider only when get() is called. The
 * constructor and create() just store the providers. newInstance performs the actual construction,
 * so get() and callers that already hold the dependencies go through the same path.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateOrg_Factory implements Factory<ActivateOrg> {
  private final Provider<GetOrgSettings> getOrgSettingsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ActivateOrg_Factory(Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<DataManager> dataManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.getOrgSettingsProvider = getOrgSettingsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ActivateOrg get() {
    // Java evaluates arguments left to right, so GetOrgSettings is resolved first, then
    // DataManager, then DispatcherProvider. Every call yields a new ActivateOrg.
    return newInstance(getOrgSettingsProvider.get(), dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static ActivateOrg_Factory create(Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<DataManager> dataManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new ActivateOrg_Factory(getOrgSettingsProvider, dataManagerProvider, dispatcherProvider);
  }

  public static ActivateOrg newInstance(GetOrgSettings getOrgSettings, DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new ActivateOrg(getOrgSettings, dataManager, dispatcherProvider);
  }
}
