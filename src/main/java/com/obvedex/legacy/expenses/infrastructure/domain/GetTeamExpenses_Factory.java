/*
 * Supplies GetTeamExpenses objects. get queries both providers and passes their results through
 * newInstance to the GetTeamExpenses constructor, building a new object on each call.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTeamExpenses_Factory implements Factory<GetTeamExpenses> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetTeamExpenses_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTeamExpenses get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetTeamExpenses_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetTeamExpenses_Factory(dataManagerProvider, dispatcherProvider);
  }

  /**
   * Also usable on its own to build a GetTeamExpenses from concrete dependencies, with no provider
   * lookup.
   */
  public static GetTeamExpenses newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetTeamExpenses(dataManager, dispatcherProvider);
  }
}
