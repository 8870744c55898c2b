/*
 * Dagger factory for the restricted access presenter. The constructor and create() only store
 * three providers, and nothing is resolved until get(). get() reads them in the order
 * organisation, subscriber, permissions and passes the results to newInstance. No result is cached
 * here, so each get() yields a separate presenter built from whatever the providers return at that
 * moment.
 */
package com.obvedex.legacy.expenses.restrictedAccess;

import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetSubscriber;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RestrictedAccessPresenter from providers of the organisation lookup, the subscriber
 * lookup and the PermissionsManager.
 */
public final class RestrictedAccessPresenter_Factory implements Factory<RestrictedAccessPresenter> {
  /**
   * Stored unresolved so that each get() can ask the provider again.
   */
  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<GetSubscriber> getSubscriberProvider;

  private final Provider<PermissionsManager> permissionManagerProvider;

  public RestrictedAccessPresenter_Factory(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetSubscriber> getSubscriberProvider,
      Provider<PermissionsManager> permissionManagerProvider) {
    // Providers are kept exactly as given; a null one would only fail later, inside get().
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.getSubscriberProvider = getSubscriberProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public RestrictedAccessPresenter get() {
    // Every call asks all three providers again and builds a new presenter.
    return newInstance(getCurrentOrganisationProvider.get(), getSubscriberProvider.get(), permissionManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no caching and no checks.
   */
  public static RestrictedAccessPresenter_Factory create(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetSubscriber> getSubscriberProvider,
      Provider<PermissionsManager> permissionManagerProvider) {
    return new RestrictedAccessPresenter_Factory(getCurrentOrganisationProvider, getSubscriberProvider, permissionManagerProvider);
  }

  /**
   * Builds a presenter from ready objects, without going through the providers.
   */
  public static RestrictedAccessPresenter newInstance(GetCurrentOrganisation getCurrentOrganisation,
      GetSubscriber getSubscriber, PermissionsManager permissionManager) {
    // Arguments go straight to the presenter constructor in the same order, with no null check
    // here.
    return new RestrictedAccessPresenter(getCurrentOrganisation, getSubscriber, permissionManager);
  }
}
