/*
 * Dagger factory for FolderExpensesViewModel. The constructor and create only store four
 * providers, for GetFolderUserExpenses, CanExpenseBeOpenedInEditMode, LegacyAnalyticsTracker and
 * GetDistanceClaimUnit. get() reads each provider and hands the values in constructor order to
 * newInstance, which calls the view model constructor. Because values are fetched only inside
 * get(), no dependency is resolved when the factory is built.
 */
package com.obvedex.legacy.expenses.expense.list.folder;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderExpensesViewModel_Factory implements Factory<FolderExpensesViewModel> {
  /**
   * Providers are kept instead of values, so each get() may receive a new or a shared instance
   * depending on how each binding is scoped.
   */
  private final Provider<GetFolderUserExpenses> getFolderUserExpensesProvider;

  private final Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  public FolderExpensesViewModel_Factory(
      Provider<GetFolderUserExpenses> getFolderUserExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider) {
    this.getFolderUserExpensesProvider = getFolderUserExpensesProvider;
    this.canExpenseBeOpenedInEditModeProvider = canExpenseBeOpenedInEditModeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getDistanceClaimUnitProvider = getDistanceClaimUnitProvider;
  }

  @Override
  public FolderExpensesViewModel get() {
    // The provider values are read in the same order as the constructor parameters; swapping two
    // of them would hand the wrong dependency to the view model.
    return newInstance(getFolderUserExpensesProvider.get(), canExpenseBeOpenedInEditModeProvider.get(), analyticsTrackerProvider.get(), getDistanceClaimUnitProvider.get());
  }

  public static FolderExpensesViewModel_Factory create(
      Provider<GetFolderUserExpenses> getFolderUserExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider) {
    // Only wraps the providers; it does no resolving and creates no view model.
    return new FolderExpensesViewModel_Factory(getFolderUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, analyticsTrackerProvider, getDistanceClaimUnitProvider);
  }

  /**
   * Builds the view model directly from resolved values, without going through the providers.
   */
  public static FolderExpensesViewModel newInstance(GetFolderUserExpenses getFolderUserExpenses,
      CanExpenseBeOpenedInEditMode canExpenseBeOpenedInEditMode,
      LegacyAnalyticsTracker analyticsTracker, GetDistanceClaimUnit getDistanceClaimUnit) {
    return new FolderExpensesViewModel(getFolderUserExpenses, canExpenseBeOpenedInEditMode, analyticsTracker, getDistanceClaimUnit);
  }
}
