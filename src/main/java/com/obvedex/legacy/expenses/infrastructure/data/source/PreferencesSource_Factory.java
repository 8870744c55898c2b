/*
 * Supplies PreferencesSource instances, each wrapping a SharedPreferences obtained from the stored
 * provider at the moment get() runs. The constructor and create() only store the provider and
 * never resolve it.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSource_Factory implements Factory<PreferencesSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesSource get() {
    // The provider is queried on every call, so each PreferencesSource gets whatever
    // SharedPreferences the provider returns at that time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Callers that already hold a SharedPreferences can use this directly and skip the provider.
   */
  public static PreferencesSource newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesSource(sharedPreferences);
  }
}
