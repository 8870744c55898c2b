/*
 * Builds SetupOrgUserRolesViewModel objects from three dependencies. These are GetOrgUsers,
 * UpdateOrgUsersRoles and LegacyAnalyticsTracker, each held as a provider. get() reads all three
 * providers and passes the results, in constructor order, to newInstance. newInstance calls the
 * view model's constructor. create builds a factory from the providers.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupOrgUserRolesViewModel_Factory implements Factory<SetupOrgUserRolesViewModel> {
  private final Provider<GetOrgUsers> getOrgUsersProvider;

  private final Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public SetupOrgUserRolesViewModel_Factory(Provider<GetOrgUsers> getOrgUsersProvider,
      Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getOrgUsersProvider = getOrgUsersProvider;
    this.updateOrgUsersRolesProvider = updateOrgUsersRolesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SetupOrgUserRolesViewModel get() {
    // The argument order must match newInstance and the view model constructor, because each
    // parameter has a different type.
    return newInstance(getOrgUsersProvider.get(), updateOrgUsersRolesProvider.get(), analyticsTrackerProvider.get());
  }

  public static SetupOrgUserRolesViewModel_Factory create(
      Provider<GetOrgUsers> getOrgUsersProvider,
      Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    // A new factory is made on each call, with no shared instance as in the zero-argument
    // factories.
    return new SetupOrgUserRolesViewModel_Factory(getOrgUsersProvider, updateOrgUsersRolesProvider, analyticsTrackerProvider);
  }

  public static SetupOrgUserRolesViewModel newInstance(GetOrgUsers getOrgUsers,
      UpdateOrgUsersRoles updateOrgUsersRoles, LegacyAnalyticsTracker analyticsTracker) {
    // Each call yields a separate view model, with no caching.
    return new SetupOrgUserRolesViewModel(getOrgUsers, updateOrgUsersRoles, analyticsTracker);
  }
}
