/*
 * Creates UserListViewModel objects from GetBankAccounts, GetOrgUsers, GetAppFeatures and
 * CanAppUserModifyUsersSettings dependencies. Providers are stored at construction and resolved
 * only in get. get calls each provider once and forwards the values to newInstance, which is the
 * only code here that invokes the view-model constructor.
 */
package com.obvedex.legacy.expenses.settings.users;

import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListViewModel_Factory implements Factory<UserListViewModel> {
  private final Provider<GetBankAccounts> getBankAccountsProvider;

  private final Provider<GetOrgUsers> getOrgUsersProvider;

  private final Provider<GetAppFeatures> getAppFeaturesProvider;

  private final Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;

  public UserListViewModel_Factory(Provider<GetBankAccounts> getBankAccountsProvider,
      Provider<GetOrgUsers> getOrgUsersProvider,
      Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider) {
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.getOrgUsersProvider = getOrgUsersProvider;
    this.getAppFeaturesProvider = getAppFeaturesProvider;
    this.canAppUserModifyUsersSettingsProvider = canAppUserModifyUsersSettingsProvider;
  }

  @Override
  public UserListViewModel get() {
    // Returns a new view model on each call; the argument order follows newInstance's parameter
    // list, and the distinct types enforce that order at compile time.
    return newInstance(getBankAccountsProvider.get(), getOrgUsersProvider.get(), getAppFeaturesProvider.get(), canAppUserModifyUsersSettingsProvider.get());
  }

  /**
   * Takes the same four providers in the same order as the constructor and only wraps them in a
   * new factory.
   */
  public static UserListViewModel_Factory create(
      Provider<GetBankAccounts> getBankAccountsProvider, Provider<GetOrgUsers> getOrgUsersProvider,
      Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider) {
    return new UserListViewModel_Factory(getBankAccountsProvider, getOrgUsersProvider, getAppFeaturesProvider, canAppUserModifyUsersSettingsProvider);
  }

  /**
   * Bypasses providers entirely, so callers that hold plain instances can build the view model
   * directly; nothing is checked before the constructor runs.
   */
  public static UserListViewModel newInstance(GetBankAccounts getBankAccounts,
      GetOrgUsers getOrgUsers, GetAppFeatures getAppFeatures,
      CanAppUserModifyUsersSettings canAppUserModifyUsersSettings) {
    return new UserListViewModel(getBankAccounts, getOrgUsers, getAppFeatures, canAppUserModifyUsersSettings);
  }
}
