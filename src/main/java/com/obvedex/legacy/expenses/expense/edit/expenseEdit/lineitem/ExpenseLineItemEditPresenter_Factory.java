/*
 * Produces ExpenseLineItemEditPresenter objects through constructor injection. get asks the three
 * held providers for a data manager, a permissions manager and an analytics tracker and passes
 * them to newInstance, which calls the constructor. Nothing is set after construction, so unlike
 * the expense edit presenter, this presenter has all its dependencies from the moment it exists.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseLineItemEditPresenter_Factory implements Factory<ExpenseLineItemEditPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public ExpenseLineItemEditPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ExpenseLineItemEditPresenter get() {
    // Arguments are evaluated left to right, so the data manager provider is queried first; every
    // presenter built here triggers a fresh call to each of the three providers.
    return newInstance(dataManagerProvider.get(), permissionsManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ExpenseLineItemEditPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new ExpenseLineItemEditPresenter_Factory(dataManagerProvider, permissionsManagerProvider, analyticsTrackerProvider);
  }

  public static ExpenseLineItemEditPresenter newInstance(DataManager dataManager,
      PermissionsManager permissionsManager, LegacyAnalyticsTracker analyticsTracker) {
    return new ExpenseLineItemEditPresenter(dataManager, permissionsManager, analyticsTracker);
  }
}
