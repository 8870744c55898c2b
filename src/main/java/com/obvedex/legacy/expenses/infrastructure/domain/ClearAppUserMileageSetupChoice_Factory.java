/*
 * Creates ClearAppUserMileageSetupChoice objects around a SharedPreferences. The SharedPreferences
 * is taken from the stored provider only when get() is called.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAppUserMileageSetupChoice_Factory implements Factory<ClearAppUserMileageSetupChoice> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ClearAppUserMileageSetupChoice_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ClearAppUserMileageSetupChoice get() {
    // Every call constructs a new ClearAppUserMileageSetupChoice with the SharedPreferences
    // returned at that moment. Nothing is cached.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ClearAppUserMileageSetupChoice_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ClearAppUserMileageSetupChoice_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds a SharedPreferences build the object without any provider.
   */
  public static ClearAppUserMileageSetupChoice newInstance(
      SharedPreferences sharedPreferences) {
    return new ClearAppUserMileageSetupChoice(sharedPreferences);
  }
}
