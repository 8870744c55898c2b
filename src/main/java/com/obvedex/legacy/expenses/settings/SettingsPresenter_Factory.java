/*
 * Builds SettingsPresenter objects from seven dependencies. The constructor and create only store
 * providers, and nothing is resolved until get. get asks each provider once, in the constructor's
 * parameter order, and passes the results to newInstance. newInstance is the single place that
 * calls the SettingsPresenter constructor, so a change to that constructor's parameters has to be
 * mirrored in newInstance, get and create together.
 */
package com.obvedex.legacy.expenses.settings;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.view.ThemeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Providers are held rather than their values, so each dependency is looked up lazily, and
   * looked up again on every get call.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;

  private final Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<LogOut> logOutProvider;

  public SettingsPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider,
      Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<LogOut> logOutProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.canAppUserModifyUsersSettingsProvider = canAppUserModifyUsersSettingsProvider;
    this.needAnyDistanceSettingsToSetupProvider = needAnyDistanceSettingsToSetupProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.logOutProvider = logOutProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call yields a new presenter; the dependencies passed in are whatever the providers
    // return, which may be shared instances if those providers are scoped.
    return newInstance(mDataManagerProvider.get(), mPermissionsManagerProvider.get(), getCurrentOrganisationProvider.get(), canAppUserModifyUsersSettingsProvider.get(), needAnyDistanceSettingsToSetupProvider.get(), themeManagerProvider.get(), logOutProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same seven providers in the same order;
   * every parameter has a distinct type, so a misordered argument fails to compile.
   */
  public static SettingsPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider,
      Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<LogOut> logOutProvider) {
    return new SettingsPresenter_Factory(mDataManagerProvider, mPermissionsManagerProvider, getCurrentOrganisationProvider, canAppUserModifyUsersSettingsProvider, needAnyDistanceSettingsToSetupProvider, themeManagerProvider, logOutProvider);
  }

  /**
   * Takes ready dependency objects instead of providers, so a presenter can be built without any
   * provider wrapping; no argument is checked, so nulls reach the presenter constructor unchanged.
   */
  public static SettingsPresenter newInstance(DataManager dataManager,
      PermissionsManager permissionsManager, GetCurrentOrganisation getCurrentOrganisation,
      CanAppUserModifyUsersSettings canAppUserModifyUsersSettings,
      NeedAnyDistanceSettingsToSetup needAnyDistanceSettingsToSetup, ThemeManager themeManager,
      LogOut logOut) {
    return new SettingsPresenter(dataManager, permissionsManager, getCurrentOrganisation, canAppUserModifyUsersSettings, needAnyDistanceSettingsToSetup, themeManager, logOut);
  }
}
