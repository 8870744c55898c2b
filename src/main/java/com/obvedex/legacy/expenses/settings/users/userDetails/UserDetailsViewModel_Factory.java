/*
 * Creates UserDetailsViewModel instances for Dagger from eight providers: user lookup and update,
 * two bank account queries, a non-reimbursable flag check, analytics, and two permission checks on
 * the app user. create stores the providers. get resolves each of them once per call and passes
 * the values to newInstance, which calls the view model constructor in the same order. Nothing is
 * cached here, so every get call yields a new view model. The use cases inside it are shared or
 * not according to their own bindings.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById;
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
  private final Provider<GetOrgUserById> getOrgUserByIdProvider;

  private final Provider<UpdateOrgUser> updateOrgUserProvider;

  private final Provider<GetBankAccounts> getBankAccountsProvider;

  private final Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

  private final Provider<IsNonReimbursableEnabled> isNonReimbursableEnabledProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;

  private final Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider;

  /**
   * Keeps the eight providers without calling them, so building the factory creates no use case;
   * resolution waits until get.
   */
  public UserDetailsViewModel_Factory(Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<UpdateOrgUser> updateOrgUserProvider,
      Provider<GetBankAccounts> getBankAccountsProvider,
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider,
      Provider<IsNonReimbursableEnabled> isNonReimbursableEnabledProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider,
      Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider) {
    this.getOrgUserByIdProvider = getOrgUserByIdProvider;
    this.updateOrgUserProvider = updateOrgUserProvider;
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.getAssignedToUserBankAccountsProvider = getAssignedToUserBankAccountsProvider;
    this.isNonReimbursableEnabledProvider = isNonReimbursableEnabledProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.canAppUserModifyUsersSettingsProvider = canAppUserModifyUsersSettingsProvider;
    this.canAppUserManageUsersPermissionsProvider = canAppUserManageUsersPermissionsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the listed order, from
   * getOrgUserById to canAppUserManageUsersPermissions. If one throws, the later ones are never
   * asked and no view model is built.
   */
  @Override
  public UserDetailsViewModel get() {
    return newInstance(getOrgUserByIdProvider.get(), updateOrgUserProvider.get(), getBankAccountsProvider.get(), getAssignedToUserBankAccountsProvider.get(), isNonReimbursableEnabledProvider.get(), analyticsTrackerProvider.get(), canAppUserModifyUsersSettingsProvider.get(), canAppUserManageUsersPermissionsProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same providers in the same order. It
   * checks none of them, so a null provider shows up only as a failure when get first calls it.
   */
  public static UserDetailsViewModel_Factory create(
      Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<UpdateOrgUser> updateOrgUserProvider,
      Provider<GetBankAccounts> getBankAccountsProvider,
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider,
      Provider<IsNonReimbursableEnabled> isNonReimbursableEnabledProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider,
      Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider) {
    return new UserDetailsViewModel_Factory(getOrgUserByIdProvider, updateOrgUserProvider, getBankAccountsProvider, getAssignedToUserBankAccountsProvider, isNonReimbursableEnabledProvider, analyticsTrackerProvider, canAppUserModifyUsersSettingsProvider, canAppUserManageUsersPermissionsProvider);
  }

  /**
   * Hands the values on by position. Whenever the constructor's parameter order changes, it has to
   * be mirrored here, in get and in create; otherwise the code fails to compile or passes a
   * dependency to the wrong parameter.
   */
  public static UserDetailsViewModel newInstance(GetOrgUserById getOrgUserById,
      UpdateOrgUser updateOrgUser, GetBankAccounts getBankAccounts,
      GetAssignedToUserBankAccounts getAssignedToUserBankAccounts,
      IsNonReimbursableEnabled isNonReimbursableEnabled,
      LegacyAnalyticsTracker analyticsTracker,
      CanAppUserModifyUsersSettings canAppUserModifyUsersSettings,
      CanAppUserManageUsersPermissions canAppUserManageUsersPermissions) {
    return new UserDetailsViewModel(getOrgUserById, updateOrgUser, getBankAccounts, getAssignedToUserBankAccounts, isNonReimbursableEnabled, analyticsTracker, canAppUserModifyUsersSettings, canAppUserManageUsersPermissions);
  }
}
