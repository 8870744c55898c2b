/*
 * Builds UserExpensesViewModel instances for Dagger from five dependency providers. The static
 * create method wraps the providers in a factory. Each get() call reads every provider again and
 * passes the results to newInstance, which only calls the view model constructor. The argument
 * order differs from the team expenses factory: the expenses use case comes first, and the
 * app-user check is added last.
 */
package com.obvedex.legacy.expenses.expense.list.user;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserExpensesViewModel_Factory implements Factory<UserExpensesViewModel> {
  private final Provider<GetUserExpenses> getUserExpensesProvider;

  private final Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider;

  private final Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  /**
   * This provider supplies the fifth constructor argument, which the team expenses view model does
   * not take.
   */
  private final Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider;

  public UserExpensesViewModel_Factory(Provider<GetUserExpenses> getUserExpensesProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider) {
    this.getUserExpensesProvider = getUserExpensesProvider;
    this.getDistanceClaimUnitsProvider = getDistanceClaimUnitsProvider;
    this.canExpenseBeOpenedInEditModeProvider = canExpenseBeOpenedInEditModeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.checkIfUserIsAppUserProvider = checkIfUserIsAppUserProvider;
  }

  @Override
  public UserExpensesViewModel get() {
    // Providers are read in the order of the view model constructor's arguments: user expenses,
    // distance claim unit, edit-mode check, analytics tracker, app-user check. An exception from
    // any provider's get() propagates and no view model is created.
    return newInstance(getUserExpensesProvider.get(), getDistanceClaimUnitsProvider.get(), canExpenseBeOpenedInEditModeProvider.get(), analyticsTrackerProvider.get(), checkIfUserIsAppUserProvider.get());
  }

  public static UserExpensesViewModel_Factory create(
      Provider<GetUserExpenses> getUserExpensesProvider,
      Provider<GetDistanceClaimUnit> getDistanceClaimUnitsProvider,
      Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider) {
    return new UserExpensesViewModel_Factory(getUserExpensesProvider, getDistanceClaimUnitsProvider, canExpenseBeOpenedInEditModeProvider, analyticsTrackerProvider, checkIfUserIsAppUserProvider);
  }

  /**
   * Lets a caller construct the view model from dependencies it already holds, for example
   * directly in a test. Its parameter order must follow the UserExpensesViewModel constructor, so
   * reordering that constructor means editing this call and get() together.
   */
  public static UserExpensesViewModel newInstance(GetUserExpenses getUserExpenses,
      GetDistanceClaimUnit getDistanceClaimUnits,
      CanExpenseBeOpenedInEditMode canExpenseBeOpenedInEditMode,
      LegacyAnalyticsTracker analyticsTracker, CheckIfUserIsAppUser checkIfUserIsAppUser) {
    return new UserExpensesViewModel(getUserExpenses, getDistanceClaimUnits, canExpenseBeOpenedInEditMode, analyticsTracker, checkIfUserIsAppUser);
  }
}
