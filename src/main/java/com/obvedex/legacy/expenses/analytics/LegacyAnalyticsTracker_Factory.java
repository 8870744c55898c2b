/*
 * Dagger factory that builds a LegacyAnalyticsTracker from a Firebase and an Intercom analytics
 * source. get pulls one source from each provider and passes both to newInstance, which calls the
 * tracker's constructor, while create only wraps the two providers.
 */
package com.obvedex.legacy.expenses.analytics;

import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyAnalyticsTracker_Factory implements Factory<LegacyAnalyticsTracker> {
  private final Provider<LegacyFirebaseAnalyticsSource> firebaseAnalyticsSourceProvider;

  private final Provider<LegacyIntercomAnalyticsSource> intercomAnalyticsSourceProvider;

  public LegacyAnalyticsTracker_Factory(
      Provider<LegacyFirebaseAnalyticsSource> firebaseAnalyticsSourceProvider,
      Provider<LegacyIntercomAnalyticsSource> intercomAnalyticsSourceProvider) {
    this.firebaseAnalyticsSourceProvider = firebaseAnalyticsSourceProvider;
    this.intercomAnalyticsSourceProvider = intercomAnalyticsSourceProvider;
  }

  @Override
  public LegacyAnalyticsTracker get() {
    // Each call constructs a new tracker; whether the sources are shared between trackers depends
    // on what the providers return.
    return newInstance(firebaseAnalyticsSourceProvider.get(), intercomAnalyticsSourceProvider.get());
  }

  public static LegacyAnalyticsTracker_Factory create(
      Provider<LegacyFirebaseAnalyticsSource> firebaseAnalyticsSourceProvider,
      Provider<LegacyIntercomAnalyticsSource> intercomAnalyticsSourceProvider) {
    return new LegacyAnalyticsTracker_Factory(firebaseAnalyticsSourceProvider, intercomAnalyticsSourceProvider);
  }

  /**
   * Lets callers that already hold both sources build a tracker without providers; the arguments
   * follow the constructor's order, Firebase first.
   */
  public static LegacyAnalyticsTracker newInstance(
      LegacyFirebaseAnalyticsSource firebaseAnalyticsSource,
      LegacyIntercomAnalyticsSource intercomAnalyticsSource) {
    return new LegacyAnalyticsTracker(firebaseAnalyticsSource, intercomAnalyticsSource);
  }
}
