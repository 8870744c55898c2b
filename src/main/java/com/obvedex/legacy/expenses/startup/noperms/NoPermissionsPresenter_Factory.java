/*
 * Dagger factory for the no-permissions presenter. It holds one provider for each constructor
 * argument and resolves them only when get is called. The static newInstance builds a presenter
 * straight from ready values, and create wraps the three providers in a new factory.
 */
package com.obvedex.legacy.expenses.startup.noperms;

import android.content.Context;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoPermissionsPresenter_Factory implements Factory<NoPermissionsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<DataManager> dataManagerProvider;

  public NoPermissionsPresenter_Factory(Provider<Context> contextProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NoPermissionsPresenter get() {
    // Each call reads all three providers and builds a new presenter, so this factory itself does
    // no caching; any scoping must come from the binding around it.
    return newInstance(contextProvider.get(), getCurrentOrganisationProvider.get(), dataManagerProvider.get());
  }

  public static NoPermissionsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new NoPermissionsPresenter_Factory(contextProvider, getCurrentOrganisationProvider, dataManagerProvider);
  }

  public static NoPermissionsPresenter newInstance(Context context,
      GetCurrentOrganisation getCurrentOrganisation, DataManager dataManager) {
    // Arguments are passed on in constructor order: context, organisation use case, data manager.
    return new NoPermissionsPresenter(context, getCurrentOrganisation, dataManager);
  }
}
