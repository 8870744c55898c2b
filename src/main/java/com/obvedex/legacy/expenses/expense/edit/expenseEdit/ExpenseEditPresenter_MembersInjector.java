/*
 * Injects an already constructed ExpenseEditPresenter with the same four dependencies that
 * ExpenseEditPresenter_Factory.get sets, and in the same order. Every write is delegated to
 * BaseEditPresenter_MembersInjector, so this class only decides which provider feeds which helper.
 * It serves instances that something other than the factory created.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit;

import android.content.Context;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.expense.edit.BaseEditPresenter_MembersInjector;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseEditPresenter_MembersInjector implements MembersInjector<ExpenseEditPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Providers are kept rather than values, so dependencies are resolved each time injectMembers
   * runs, not when the injector is built.
   */
  public ExpenseEditPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ExpenseEditPresenter> create(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new ExpenseEditPresenter_MembersInjector(mContextProvider, mDataManagerProvider, mPermissionsManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Each provider is queried once per call, in the order context, data manager, permissions
   * manager, analytics tracker; calling this again on the same presenter asks every provider
   * again.
   */
  @Override
  public void injectMembers(ExpenseEditPresenter instance) {
    BaseEditPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseEditPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BaseEditPresenter_MembersInjector.injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    BaseEditPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }
}
