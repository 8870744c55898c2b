/*
 * Builds ExpenseEditPresenter objects in two phases. newInstance calls the no-argument
 * constructor, then get fills in the context, data manager, permissions manager and analytics
 * tracker through BaseEditPresenter_MembersInjector's static helpers. The four providers are held
 * from construction and each is asked for a value on every get call, so the factory keeps no
 * presenter of its own.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit;

import android.content.Context;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.expense.edit.BaseEditPresenter_MembersInjector;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseEditPresenter_Factory implements Factory<ExpenseEditPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public ExpenseEditPresenter_Factory(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ExpenseEditPresenter get() {
    // The presenter exists before its dependencies are supplied, so its constructor cannot use
    // them; they are set only once the four inject calls below have run.
    ExpenseEditPresenter instance = newInstance();
    BaseEditPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseEditPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BaseEditPresenter_MembersInjector.injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    BaseEditPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  public static ExpenseEditPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new ExpenseEditPresenter_Factory(mContextProvider, mDataManagerProvider, mPermissionsManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Skips injection entirely, so a caller of this method gets a presenter whose context, data
   * manager, permissions manager and tracker are still unset.
   */
  public static ExpenseEditPresenter newInstance() {
    return new ExpenseEditPresenter();
  }
}
