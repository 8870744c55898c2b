/*
 * Builds BankAccountsViewModel instances for Dagger from five providers: three bank account and
 * user use cases, a save use case and an analytics tracker. The constructor and create only store
 * the providers. Each get call then pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor. newInstance takes plain values, so a caller
 * that already holds the dependencies can build the view model without any providers.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountsViewModel_Factory implements Factory<BankAccountsViewModel> {
  /**
   * Holds the GetBankAccounts provider under the getOrgBankAccounts name; get passes its value as
   * the first constructor argument.
   */
  private final Provider<GetBankAccounts> getOrgBankAccountsProvider;

  private final Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

  private final Provider<SaveBankAccounts> saveBankAccountsProvider;

  private final Provider<GetOrgUserById> getOrgUserByIdProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public BankAccountsViewModel_Factory(Provider<GetBankAccounts> getOrgBankAccountsProvider,
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider,
      Provider<SaveBankAccounts> saveBankAccountsProvider,
      Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getOrgBankAccountsProvider = getOrgBankAccountsProvider;
    this.getAssignedToUserBankAccountsProvider = getAssignedToUserBankAccountsProvider;
    this.saveBankAccountsProvider = saveBankAccountsProvider;
    this.getOrgUserByIdProvider = getOrgUserByIdProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call resolves all five providers again and makes a new view model. Whether two view
   * models share a use case depends on how that binding is scoped, not on this factory. A provider
   * that throws stops construction before newInstance runs.
   */
  @Override
  public BankAccountsViewModel get() {
    return newInstance(getOrgBankAccountsProvider.get(), getAssignedToUserBankAccountsProvider.get(), saveBankAccountsProvider.get(), getOrgUserByIdProvider.get(), analyticsTrackerProvider.get());
  }

  public static BankAccountsViewModel_Factory create(
      Provider<GetBankAccounts> getOrgBankAccountsProvider,
      Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider,
      Provider<SaveBankAccounts> saveBankAccountsProvider,
      Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new BankAccountsViewModel_Factory(getOrgBankAccountsProvider, getAssignedToUserBankAccountsProvider, saveBankAccountsProvider, getOrgUserByIdProvider, analyticsTrackerProvider);
  }

  /**
   * Values are forwarded by position in the constructor's order. A change to the
   * BankAccountsViewModel parameter list needs the same change here, in get and in create.
   */
  public static BankAccountsViewModel newInstance(GetBankAccounts getOrgBankAccounts,
      GetAssignedToUserBankAccounts getAssignedToUserBankAccounts,
      SaveBankAccounts saveBankAccounts, GetOrgUserById getOrgUserById,
      LegacyAnalyticsTracker analyticsTracker) {
    return new BankAccountsViewModel(getOrgBankAccounts, getAssignedToUserBankAccounts, saveBankAccounts, getOrgUserById, analyticsTracker);
  }
}
