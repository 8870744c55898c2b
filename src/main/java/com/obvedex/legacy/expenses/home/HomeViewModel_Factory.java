/*
 * Produces HomeViewModel instances from eight collaborators: organisation, user, permission,
 * feature and settings lookups, a rate-us prompt check, an analytics tracker and a use case that
 * saves the in-app review prompt date. The constructor and create only store the eight providers,
 * and nothing is resolved until get. get asks every provider once and forwards the results to
 * newInstance. Because each get resolves anew, two HomeViewModel objects share a collaborator only
 * if its provider returns the same object.
 */
package com.obvedex.legacy.expenses.home;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The fields keep the same order as the constructor and newInstance parameters, and that order
   * must match HomeViewModel's constructor because every argument is passed by position.
   */
  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<GetAppUser> getAppUserProvider;

  private final Provider<GetUserPermissions> getUserPermissionsProvider;

  private final Provider<GetAppFeatures> getAppFeaturesProvider;

  private final Provider<GetOrgSettings> getOrgSettingsProvider;

  private final Provider<CheckIsRateUsPromptNeedToBeShown> checkIsRateUsPromptNeedToBeShownProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider;

  public HomeViewModel_Factory(Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetAppUser> getAppUserProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<CheckIsRateUsPromptNeedToBeShown> checkIsRateUsPromptNeedToBeShownProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider) {
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.getAppUserProvider = getAppUserProvider;
    this.getUserPermissionsProvider = getUserPermissionsProvider;
    this.getAppFeaturesProvider = getAppFeaturesProvider;
    this.getOrgSettingsProvider = getOrgSettingsProvider;
    this.checkIsRateUsPromptNeedToBeShownProvider = checkIsRateUsPromptNeedToBeShownProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.saveInAppReviewPromptDateProvider = saveInAppReviewPromptDateProvider;
  }

  @Override
  public HomeViewModel get() {
    // Argument order is the only link to the constructor signature; all eight types differ, so a
    // swapped pair fails to compile rather than mixing up dependencies.
    return newInstance(getCurrentOrganisationProvider.get(), getAppUserProvider.get(), getUserPermissionsProvider.get(), getAppFeaturesProvider.get(), getOrgSettingsProvider.get(), checkIsRateUsPromptNeedToBeShownProvider.get(), analyticsTrackerProvider.get(), saveInAppReviewPromptDateProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<GetAppUser> getAppUserProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<CheckIsRateUsPromptNeedToBeShown> checkIsRateUsPromptNeedToBeShownProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider) {
    return new HomeViewModel_Factory(getCurrentOrganisationProvider, getAppUserProvider, getUserPermissionsProvider, getAppFeaturesProvider, getOrgSettingsProvider, checkIsRateUsPromptNeedToBeShownProvider, analyticsTrackerProvider, saveInAppReviewPromptDateProvider);
  }

  /**
   * The last parameter is named saveInAppReviewsDateUseCase, unlike its provider field; it is
   * still the SaveInAppReviewPromptDate passed eighth to HomeViewModel.
   */
  public static HomeViewModel newInstance(GetCurrentOrganisation getCurrentOrganisation,
      GetAppUser getAppUser, GetUserPermissions getUserPermissions, GetAppFeatures getAppFeatures,
      GetOrgSettings getOrgSettings, CheckIsRateUsPromptNeedToBeShown checkIsRateUsPromptNeedToBeShown,
      LegacyAnalyticsTracker analyticsTracker, SaveInAppReviewPromptDate saveInAppReviewsDateUseCase) {
    return new HomeViewModel(getCurrentOrganisation, getAppUser, getUserPermissions, getAppFeatures, getOrgSettings, checkIsRateUsPromptNeedToBeShown, analyticsTracker, saveInAppReviewsDateUseCase);
  }
}
