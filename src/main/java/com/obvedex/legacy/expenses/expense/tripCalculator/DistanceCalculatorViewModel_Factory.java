/*
 * Builds DistanceCalculatorViewModel objects from a route-lookup use case and an analytics
 * tracker. create only stores the two providers; get resolves both and passes them to newInstance,
 * which runs the ViewModel constructor, so each get call yields a new ViewModel. newInstance can
 * also be called on its own when both dependencies are already in hand.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistanceCalculatorViewModel_Factory implements Factory<DistanceCalculatorViewModel> {
  /**
   * The field name differs from its type, GetDirectionsRoute; its value goes in as the
   * constructor's first argument.
   */
  private final Provider<GetDirectionsRoute> getDistanceBetweenOriginAndDestinationProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public DistanceCalculatorViewModel_Factory(
      Provider<GetDirectionsRoute> getDistanceBetweenOriginAndDestinationProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.getDistanceBetweenOriginAndDestinationProvider = getDistanceBetweenOriginAndDestinationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DistanceCalculatorViewModel get() {
    // The providers are resolved in argument order, the route use case first and then the tracker,
    // and both are asked again on every call.
    return newInstance(getDistanceBetweenOriginAndDestinationProvider.get(), analyticsTrackerProvider.get());
  }

  public static DistanceCalculatorViewModel_Factory create(
      Provider<GetDirectionsRoute> getDistanceBetweenOriginAndDestinationProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new DistanceCalculatorViewModel_Factory(getDistanceBetweenOriginAndDestinationProvider, analyticsTrackerProvider);
  }

  public static DistanceCalculatorViewModel newInstance(
      GetDirectionsRoute getDistanceBetweenOriginAndDestination,
      LegacyAnalyticsTracker analyticsTracker) {
    return new DistanceCalculatorViewModel(getDistanceBetweenOriginAndDestination, analyticsTracker);
  }
}
