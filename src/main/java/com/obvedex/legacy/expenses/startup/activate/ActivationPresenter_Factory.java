/*
 * Builds ActivationPresenter instances. get asks each provider for a value on every call and
 * passes both to the constructor, so each call returns a new presenter. create wraps the
 * providers, and newInstance builds directly from values already in hand.
 */
package com.obvedex.legacy.expenses.startup.activate;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationPresenter_Factory implements Factory<ActivationPresenter> {
  /**
   * Providers are held rather than resolved at construction, so dependencies are fetched only when
   * get runs.
   */
  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ActivationPresenter_Factory(Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ActivationPresenter get() {
    // The argument order must match the constructor: the organisation use case first, then the
    // data manager.
    return newInstance(getCurrentOrganisationProvider.get(), dataManagerProvider.get());
  }

  public static ActivationPresenter_Factory create(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ActivationPresenter_Factory(getCurrentOrganisationProvider, dataManagerProvider);
  }

  public static ActivationPresenter newInstance(GetCurrentOrganisation getCurrentOrganisation,
      DataManager dataManager) {
    return new ActivationPresenter(getCurrentOrganisation, dataManager);
  }
}
