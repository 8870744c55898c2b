/*
 * Creates HasUserClosedMileageSetupDialog objects from Android SharedPreferences and a
 * DataManager. Unlike most factories in this package, it takes no DispatcherProvider. Each get
 * resolves both providers and passes SharedPreferences first, then DataManager, to newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasUserClosedMileageSetupDialog_Factory implements Factory<HasUserClosedMileageSetupDialog> {
  /**
   * Whatever SharedPreferences instance this provider returns at get time is the one the new
   * object receives.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HasUserClosedMileageSetupDialog_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HasUserClosedMileageSetupDialog get() {
    return newInstance(sharedPreferencesProvider.get(), dataManagerProvider.get());
  }

  public static HasUserClosedMileageSetupDialog_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    return new HasUserClosedMileageSetupDialog_Factory(sharedPreferencesProvider, dataManagerProvider);
  }

  /**
   * The parameter order, preferences then DataManager, must match the
   * HasUserClosedMileageSetupDialog constructor.
   */
  public static HasUserClosedMileageSetupDialog newInstance(SharedPreferences sharedPreferences,
      DataManager dataManager) {
    return new HasUserClosedMileageSetupDialog(sharedPreferences, dataManager);
  }
}
