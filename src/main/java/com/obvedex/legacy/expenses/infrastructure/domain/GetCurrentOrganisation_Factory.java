/*
 * Supplies GetCurrentOrganisation objects, which depend on another use-case object,
 * GetOrganisations, as well as on a DataManager and a DispatcherProvider. Each get draws one value
 * from every stored provider, in constructor order, and builds a fresh GetCurrentOrganisation
 * through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentOrganisation_Factory implements Factory<GetCurrentOrganisation> {
  /**
   * Holding a provider rather than an instance means GetOrganisations is obtained only when get
   * runs here, not when this factory is created.
   */
  private final Provider<GetOrganisations> getOrganisationsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetCurrentOrganisation_Factory(Provider<GetOrganisations> getOrganisationsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getOrganisationsProvider = getOrganisationsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentOrganisation get() {
    return newInstance(getOrganisationsProvider.get(), dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetCurrentOrganisation_Factory create(
      Provider<GetOrganisations> getOrganisationsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetCurrentOrganisation_Factory(getOrganisationsProvider, dataManagerProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the GetCurrentOrganisation constructor, and get passes the provider
   * values in that same order.
   */
  public static GetCurrentOrganisation newInstance(GetOrganisations getOrganisations,
      DataManager dataManager, DispatcherProvider dispatcherProvider) {
    return new GetCurrentOrganisation(getOrganisations, dataManager, dispatcherProvider);
  }
}
