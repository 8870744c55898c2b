/*
 * Assembles SendInitialAnalyticsData objects from five dependencies: a DispatcherProvider, a
 * DataManager, two domain objects, GetAppUser and GetOrgSettings, and a LegacyAnalyticsTracker.
 * Each dependency sits behind its own provider field. get() resolves all five, and newInstance
 * passes them to the constructor. Here the DispatcherProvider comes first in every parameter list
 * rather than last, so any change must keep the constructor, create and newInstance in that order.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendInitialAnalyticsData_Factory implements Factory<SendInitialAnalyticsData> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * GetAppUser and GetOrgSettings are obtained per call from their providers and handed over as
   * ready objects, not as providers.
   */
  private final Provider<GetAppUser> getAppUserProvider;

  private final Provider<GetOrgSettings> getOrgSettingsProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public SendInitialAnalyticsData_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataManager> dataManagerProvider, Provider<GetAppUser> getAppUserProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.getAppUserProvider = getAppUserProvider;
    this.getOrgSettingsProvider = getOrgSettingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SendInitialAnalyticsData get() {
    // Arguments are resolved left to right, so the dispatcher provider is queried first and the
    // analytics tracker last; an exception from one provider stops the remaining ones from being
    // called and no object is built.
    return newInstance(dispatcherProvider.get(), dataManagerProvider.get(),
        getAppUserProvider.get(), getOrgSettingsProvider.get(), analyticsTrackerProvider.get());
  }

  public static SendInitialAnalyticsData_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<DataManager> dataManagerProvider,
      Provider<GetAppUser> getAppUserProvider, Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new SendInitialAnalyticsData_Factory(dispatcherProvider, dataManagerProvider, getAppUserProvider, getOrgSettingsProvider, analyticsTrackerProvider);
  }

  public static SendInitialAnalyticsData newInstance(DispatcherProvider dispatcherProvider,
      DataManager dataManager, GetAppUser getAppUser, GetOrgSettings getOrgSettings,
      LegacyAnalyticsTracker analyticsTracker) {
    return new SendInitialAnalyticsData(dispatcherProvider, dataManager, getAppUser, getOrgSettings, analyticsTracker);
  }
}
