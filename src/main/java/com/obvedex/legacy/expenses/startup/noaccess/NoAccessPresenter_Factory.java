/*
 * Builds NoAccessPresenter instances. get fetches a context, the organisation use case and the
 * data manager from their providers on every call and passes them to the constructor in that
 * order, so each call returns a new presenter. create wraps the three providers, and newInstance
 * builds directly from values already in hand.
 */
package com.obvedex.legacy.expenses.startup.noaccess;

import android.content.Context;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoAccessPresenter_Factory implements Factory<NoAccessPresenter> {
  /**
   * The context provider is read on each get rather than once here. The presenter receives
   * whatever context the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<DataManager> dataManagerProvider;

  public NoAccessPresenter_Factory(Provider<Context> contextProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NoAccessPresenter get() {
    return newInstance(contextProvider.get(), getCurrentOrganisationProvider.get(), dataManagerProvider.get());
  }

  public static NoAccessPresenter_Factory create(Provider<Context> contextProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new NoAccessPresenter_Factory(contextProvider, getCurrentOrganisationProvider, dataManagerProvider);
  }

  public static NoAccessPresenter newInstance(Context resources, GetCurrentOrganisation getCurrentOrganisation, DataManager dataManager) {
    return new NoAccessPresenter(resources, getCurrentOrganisation, dataManager);
  }
}
