/*
 * Builds GetOrganisations objects from a DataManager and a DispatcherProvider. Because it is a
 * Provider of GetOrganisations, it can be passed to GetCurrentOrganisation_Factory, which then
 * obtains a fresh GetOrganisations on each of its own get calls.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrganisations_Factory implements Factory<GetOrganisations> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetOrganisations_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetOrganisations get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static GetOrganisations_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetOrganisations_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetOrganisations newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetOrganisations(dataManager, dispatcherProvider);
  }
}
