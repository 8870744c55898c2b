/*
 * Builds TeamExpensesViewModel instances for Dagger from four dependency providers. The static
 * create method wraps the providers in a factory. Each get() call reads every provider again and
 * hands the results to newInstance, which only calls the view model constructor. Whether repeated
 * get() calls share dependency objects depends on how each Provider is bound, not on this class.
 */
package com.obvedex.legacy.expenses.expense.list.team;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamExpensesViewModel_Factory implements Factory<TeamExpensesViewModel> {
  private final Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider;

  private final Provider<GetTeamExpenses> getTeamExpensesProvider;

  private final Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public TeamExpensesViewModel_Factory(
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider,
      Provider<GetTeamExpenses> getTeamExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getDistanceClaimUnitsProvider = getDistanceClaimUnitsProvider;
    this.getTeamExpensesProvider = getTeamExpensesProvider;
    this.canExpenseBeOpenedInEditModeProvider = canExpenseBeOpenedInEditModeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TeamExpensesViewModel get() {
    // Providers are read in the order of the view model constructor's arguments: distance claim
    // unit, team expenses, edit-mode check, analytics tracker. If any provider's get() throws, the
    // exception propagates and no view model is built.
    return newInstance(getDistanceClaimUnitsProvider.get(), getTeamExpensesProvider.get(), canExpenseBeOpenedInEditModeProvider.get(), analyticsTrackerProvider.get());
  }

  public static TeamExpensesViewModel_Factory create(
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider,
      Provider<GetTeamExpenses> getTeamExpensesProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new TeamExpensesViewModel_Factory(getDistanceClaimUnitsProvider, getTeamExpensesProvider, canExpenseBeOpenedInEditModeProvider, analyticsTrackerProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already holds, with no providers
   * involved. Its parameter order mirrors the TeamExpensesViewModel constructor, so changing that
   * constructor means updating this call and get() together.
   */
  public static TeamExpensesViewModel newInstance(GetDistanceClaimUnit getDistanceClaimUnits,
      GetTeamExpenses getTeamExpenses, CanExpenseBeOpenedInEditMode canExpenseBeOpenedInEditMode,
      LegacyAnalyticsTracker analyticsTracker) {
    return new TeamExpensesViewModel(getDistanceClaimUnits, getTeamExpenses, canExpenseBeOpenedInEditMode, analyticsTracker);
  }
}
