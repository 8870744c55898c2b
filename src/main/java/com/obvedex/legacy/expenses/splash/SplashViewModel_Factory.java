/*
 * Produces SplashViewModel instances for Dagger from nine providers. They cover authentication and
 * organisation checks, user permissions, whether the app user may use the app or subscribe,
 * expense activation, logging out, clearing the permission cache and sending initial analytics
 * data. The providers are stored at construction and left untouched until get. get asks each one
 * for a value and forwards all nine to newInstance, which calls the SplashViewModel constructor.
 * newInstance can also be called directly with ready-made dependencies, leaving the providers out
 * entirely.
 */
package com.obvedex.legacy.expenses.splash;

import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses;
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.IsUserAuthenticated;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut;
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IsUserAuthenticated> isUserAuthenticatedProvider;

  private final Provider<CheckIsOrgSelected> checkIsOrgSelectedProvider;

  private final Provider<GetUserPermissions> getUserPermissionsProvider;

  private final Provider<CanAppUserUseExpensesApp> canAppUserUseExpensesAppProvider;

  private final Provider<CanAppUserSubscribe> canAppUserSubscribeProvider;

  private final Provider<CanActivateExpenses> canActivateExpensesProvider;

  private final Provider<LogOut> logOutProvider;

  private final Provider<ClearPermissionCache> clearPermissionCacheProvider;

  /**
   * Named initializeAppConfigurationProvider but holds the SendInitialAnalyticsData provider. Its
   * value is the ninth and last constructor argument, where newInstance calls it
   * sendInitialAnalyticsData.
   */
  private final Provider<SendInitialAnalyticsData> initializeAppConfigurationProvider;

  /**
   * Only stores the providers; no use case is created and no provider is checked for null until
   * get runs.
   */
  public SplashViewModel_Factory(Provider<IsUserAuthenticated> isUserAuthenticatedProvider,
      Provider<CheckIsOrgSelected> checkIsOrgSelectedProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<CanAppUserUseExpensesApp> canAppUserUseExpensesAppProvider,
      Provider<CanAppUserSubscribe> canAppUserSubscribeProvider,
      Provider<CanActivateExpenses> canActivateExpensesProvider, Provider<LogOut> logOutProvider,
      Provider<ClearPermissionCache> clearPermissionCacheProvider,
      Provider<SendInitialAnalyticsData> initializeAppConfigurationProvider) {
    this.isUserAuthenticatedProvider = isUserAuthenticatedProvider;
    this.checkIsOrgSelectedProvider = checkIsOrgSelectedProvider;
    this.getUserPermissionsProvider = getUserPermissionsProvider;
    this.canAppUserUseExpensesAppProvider = canAppUserUseExpensesAppProvider;
    this.canAppUserSubscribeProvider = canAppUserSubscribeProvider;
    this.canActivateExpensesProvider = canActivateExpensesProvider;
    this.logOutProvider = logOutProvider;
    this.clearPermissionCacheProvider = clearPermissionCacheProvider;
    this.initializeAppConfigurationProvider = initializeAppConfigurationProvider;
  }

  /**
   * Providers are asked left to right in argument order, from isUserAuthenticated to the analytics
   * data sender. Each call repeats all nine lookups and returns a fresh view model. A provider
   * that throws leaves the remaining ones unasked, and no view model is returned.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(isUserAuthenticatedProvider.get(), checkIsOrgSelectedProvider.get(), getUserPermissionsProvider.get(), canAppUserUseExpensesAppProvider.get(), canAppUserSubscribeProvider.get(), canActivateExpensesProvider.get(), logOutProvider.get(), clearPermissionCacheProvider.get(), initializeAppConfigurationProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<IsUserAuthenticated> isUserAuthenticatedProvider,
      Provider<CheckIsOrgSelected> checkIsOrgSelectedProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<CanAppUserUseExpensesApp> canAppUserUseExpensesAppProvider,
      Provider<CanAppUserSubscribe> canAppUserSubscribeProvider,
      Provider<CanActivateExpenses> canActivateExpensesProvider,
      Provider<LogOut> logOutProvider, Provider<ClearPermissionCache> clearPermissionCacheProvider,
      Provider<SendInitialAnalyticsData> initializeAppConfigurationProvider) {
    return new SplashViewModel_Factory(isUserAuthenticatedProvider, checkIsOrgSelectedProvider, getUserPermissionsProvider, canAppUserUseExpensesAppProvider, canAppUserSubscribeProvider, canActivateExpensesProvider, logOutProvider, clearPermissionCacheProvider, initializeAppConfigurationProvider);
  }

  /**
   * Forwards by position, so the parameter list must stay in step with the SplashViewModel
   * constructor and with get and create. Reordering one without the others either breaks
   * compilation or hands a dependency to the wrong parameter.
   */
  public static SplashViewModel newInstance(IsUserAuthenticated isUserAuthenticated,
      CheckIsOrgSelected checkIsOrgSelected, GetUserPermissions getUserPermissions,
      CanAppUserUseExpensesApp canAppUserUseExpensesApp,
      CanAppUserSubscribe canAppUserSubscribe, CanActivateExpenses canActivateExpenses,
      LogOut logOut, ClearPermissionCache clearPermissionCache,
      SendInitialAnalyticsData sendInitialAnalyticsData) {
    return new SplashViewModel(isUserAuthenticated, checkIsOrgSelected, getUserPermissions, canAppUserUseExpensesApp, canAppUserSubscribe, canActivateExpenses, logOut, clearPermissionCache, sendInitialAnalyticsData);
  }
}
