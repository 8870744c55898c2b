/*
 * Dagger factory for GroupExpensesViewModel. The constructor and create only store four providers,
 * for GetGroupUserExpenses, CanExpenseBeOpenedInEditMode, LegacyAnalyticsTracker and
 * GetDistanceClaimUnit. get() reads each provider and hands the values in constructor order to
 * newInstance, which calls the view model constructor. Because values are fetched only inside
 * get(), no dependency is resolved when the factory is built.
 */
package com.obvedex.legacy.expenses.expense.list.group;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupExpensesViewModel_Factory implements Factory<GroupExpensesViewModel> {
  /**
   * Providers are kept instead of values, so each get() may receive a new or a shared instance
   * depending on how each binding is scoped.
   */
  private final Provider<GetGroupUserExpenses> getGroupUserExpensesProvider;

  private final Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  public GroupExpensesViewModel_Factory(
      Provider<GetGroupUserExpenses> getGroupUserExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider) {
    this.getGroupUserExpensesProvider = getGroupUserExpensesProvider;
    this.canExpenseBeOpenedInEditModeProvider = canExpenseBeOpenedInEditModeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getDistanceClaimUnitProvider = getDistanceClaimUnitProvider;
  }

  @Override
  public GroupExpensesViewModel get() {
    // The provider values are read in the same order as the constructor parameters; swapping two
    // of them would hand the wrong dependency to the view model.
    return newInstance(getGroupUserExpensesProvider.get(), canExpenseBeOpenedInEditModeProvider.get(), analyticsTrackerProvider.get(), getDistanceClaimUnitProvider.get());
  }

  public static GroupExpensesViewModel_Factory create(
      Provider<GetGroupUserExpenses> getGroupUserExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider) {
    // Only wraps the providers; it does no resolving and creates no view model.
    return new GroupExpensesViewModel_Factory(getGroupUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, analyticsTrackerProvider, getDistanceClaimUnitProvider);
  }

  /**
   * Builds the view model directly from resolved values, without going through the providers.
   */
  public static GroupExpensesViewModel newInstance(GetGroupUserExpenses getGroupUserExpenses,
      CanExpenseBeOpenedInEditMode canExpenseBeOpenedInEditMode,
      LegacyAnalyticsTracker analyticsTracker, GetDistanceClaimUnit getDistanceClaimUnit) {
    return new GroupExpensesViewModel(getGroupUserExpenses, canExpenseBeOpenedInEditMode, analyticsTracker, getDistanceClaimUnit);
  }
}
