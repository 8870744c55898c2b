/*
 * Supplies SubscribePresenter instances. Each get() resolves a GetCurrentOrganisation from the
 * provider and passes it to newInstance, which calls the constructor. Each call therefore yields a
 * new presenter with its own view reference and subscriptions, and create only stores the
 * provider.
 */
package com.obvedex.legacy.expenses.startup.subscribe;

import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  public SubscribePresenter_Factory(Provider<GetCurrentOrganisation> getCurrentOrganisationProvider) {
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
  }

  @Override
  public SubscribePresenter get() {
    return newInstance(getCurrentOrganisationProvider.get());
  }

  public static SubscribePresenter_Factory create(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider) {
    return new SubscribePresenter_Factory(getCurrentOrganisationProvider);
  }

  public static SubscribePresenter newInstance(GetCurrentOrganisation getCurrentOrganisation) {
    return new SubscribePresenter(getCurrentOrganisation);
  }
}
