/*
 * Creates a SetupExpensesViewModel from five providers: current organisation, user permissions,
 * org settings, distance-unit setup info and the analytics tracker. get resolves each provider and
 * forwards the values to newInstance, which calls the constructor. create is the static entry
 * point for building the factory from the providers.
 */
package com.obvedex.legacy.expenses.startup.setup;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider is resolved only when get is called, so the factory can be built before its
 * dependencies exist.
 */
public final class SetupExpensesViewModel_Factory implements Factory<SetupExpensesViewModel> {
  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<GetUserPermissions> getUserPermissionsProvider;

  private final Provider<GetOrgSettings> getOrgSettingsProvider;

  private final Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public SetupExpensesViewModel_Factory(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.getUserPermissionsProvider = getUserPermissionsProvider;
    this.getOrgSettingsProvider = getOrgSettingsProvider;
    this.getDistanceUnitSetupInfoProvider = getDistanceUnitSetupInfoProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SetupExpensesViewModel get() {
    // The arguments follow the constructor's parameter order; reordering either side would pass
    // the wrong object wherever two parameters share a type, and would fail to build otherwise.
    return newInstance(getCurrentOrganisationProvider.get(), getUserPermissionsProvider.get(), getOrgSettingsProvider.get(), getDistanceUnitSetupInfoProvider.get(), analyticsTrackerProvider.get());
  }

  public static SetupExpensesViewModel_Factory create(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new SetupExpensesViewModel_Factory(getCurrentOrganisationProvider, getUserPermissionsProvider, getOrgSettingsProvider, getDistanceUnitSetupInfoProvider, analyticsTrackerProvider);
  }

  /**
   * Builds the ViewModel from ready instances, bypassing the providers and any scoping they apply.
   */
  public static SetupExpensesViewModel newInstance(GetCurrentOrganisation getCurrentOrganisation,
      GetUserPermissions getUserPermissions, GetOrgSettings getOrgSettings,
      GetDistanceUnitSetupInfo getDistanceUnitSetupInfo, LegacyAnalyticsTracker analyticsTracker) {
    return new SetupExpensesViewModel(getCurrentOrganisation, getUserPermissions, getOrgSettings, getDistanceUnitSetupInfo, analyticsTracker);
  }
}
