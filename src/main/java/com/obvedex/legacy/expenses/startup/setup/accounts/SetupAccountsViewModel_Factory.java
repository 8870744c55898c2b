/*
 * Creates a SetupAccountsViewModel from providers of GetAccounts, SaveAccounts and the analytics
 * tracker. get resolves all three providers and passes the results to newInstance, which calls the
 * constructor. A factory made by create can therefore be kept and used to build several view
 * models, each with freshly resolved dependencies.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupAccountsViewModel_Factory implements Factory<SetupAccountsViewModel> {
  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<SaveAccounts> saveAccountsProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public SetupAccountsViewModel_Factory(Provider<GetAccounts> getAccountsProvider,
      Provider<SaveAccounts> saveAccountsProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getAccountsProvider = getAccountsProvider;
    this.saveAccountsProvider = saveAccountsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SetupAccountsViewModel get() {
    // The arguments must stay in the constructor's order: accounts reader, accounts saver, then
    // tracker.
    return newInstance(getAccountsProvider.get(), saveAccountsProvider.get(), analyticsTrackerProvider.get());
  }

  public static SetupAccountsViewModel_Factory create(Provider<GetAccounts> getAccountsProvider,
      Provider<SaveAccounts> saveAccountsProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new SetupAccountsViewModel_Factory(getAccountsProvider, saveAccountsProvider, analyticsTrackerProvider);
  }

  /**
   * Takes ready instances, so it skips the providers entirely.
   */
  public static SetupAccountsViewModel newInstance(GetAccounts getAccounts,
      SaveAccounts saveAccounts, LegacyAnalyticsTracker analyticsTracker) {
    return new SetupAccountsViewModel(getAccounts, saveAccounts, analyticsTracker);
  }
}
