/*
 * Composes GetAssignedToUserBankAccounts from three other domain objects, GetAppUser,
 * GetOrgUserById and GetBankAccounts, plus a DispatcherProvider. All four come from providers
 * resolved only when get() runs. The GetAppUser_Factory and GetBankAccounts_Factory shown
 * alongside implement the matching Provider types, so they can serve as two of these inputs.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAssignedToUserBankAccounts_Factory implements Factory<GetAssignedToUserBankAccounts> {
  private final Provider<GetAppUser> getAppUserProvider;

  private final Provider<GetOrgUserById> getOrgUserByIdProvider;

  private final Provider<GetBankAccounts> getBankAccountsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetAssignedToUserBankAccounts_Factory(Provider<GetAppUser> getAppUserProvider,
      Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<GetBankAccounts> getBankAccountsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getAppUserProvider = getAppUserProvider;
    this.getOrgUserByIdProvider = getOrgUserByIdProvider;
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAssignedToUserBankAccounts get() {
    // The four providers are resolved in argument order: GetAppUser, GetOrgUserById,
    // GetBankAccounts, DispatcherProvider. If the GetAppUser and GetBankAccounts providers are the
    // factories shown here, each call also builds fresh instances of those two, because their
    // get() methods construct anew every time.
    return newInstance(getAppUserProvider.get(), getOrgUserByIdProvider.get(), getBankAccountsProvider.get(), dispatcherProvider.get());
  }

  public static GetAssignedToUserBankAccounts_Factory create(
      Provider<GetAppUser> getAppUserProvider, Provider<GetOrgUserById> getOrgUserByIdProvider,
      Provider<GetBankAccounts> getBankAccountsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetAssignedToUserBankAccounts_Factory(getAppUserProvider, getOrgUserByIdProvider, getBankAccountsProvider, dispatcherProvider);
  }

  /**
   * The argument order must match the constructor of GetAssignedToUserBankAccounts. All four types
   * differ, so a swap would not compile.
   */
  public static GetAssignedToUserBankAccounts newInstance(GetAppUser getAppUser,
      GetOrgUserById getOrgUserById, GetBankAccounts getBankAccounts,
      DispatcherProvider dispatcherProvider) {
    return new GetAssignedToUserBankAccounts(getAppUser, getOrgUserById, getBankAccounts, dispatcherProvider);
  }
}
