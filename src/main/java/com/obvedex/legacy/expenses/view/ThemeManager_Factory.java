/*
 * Builds ThemeManager instances for Dagger. The constructor keeps providers for the shared
 * preferences and the analytics tracker. Each get() pulls a value from both and passes them to
 * newInstance, which calls the ThemeManager constructor. create() wires up the factory, and
 * newInstance builds a ThemeManager directly from ready values.
 */
package com.obvedex.legacy.expenses.view;

import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public ThemeManager_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ThemeManager get() {
    // Both providers are read on every call, not in the constructor, and a new ThemeManager is
    // built each time.
    return newInstance(preferencesProvider.get(), analyticsTrackerProvider.get());
  }

  public static ThemeManager_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new ThemeManager_Factory(preferencesProvider, analyticsTrackerProvider);
  }

  public static ThemeManager newInstance(SharedPreferences preferences,
      LegacyAnalyticsTracker analyticsTracker) {
    return new ThemeManager(preferences, analyticsTracker);
  }
}
