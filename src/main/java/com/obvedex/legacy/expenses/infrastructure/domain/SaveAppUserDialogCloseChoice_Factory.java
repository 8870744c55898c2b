/*
 * Builds SaveAppUserDialogCloseChoice objects from Android SharedPreferences and a DataManager,
 * and takes no DispatcherProvider. get() resolves both providers, and newInstance hands the values
 * to the constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAppUserDialogCloseChoice_Factory implements Factory<SaveAppUserDialogCloseChoice> {
  /**
   * Provider of the Android SharedPreferences store; which preferences file it yields is decided
   * by whatever binds this provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SaveAppUserDialogCloseChoice_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SaveAppUserDialogCloseChoice get() {
    return newInstance(sharedPreferencesProvider.get(), dataManagerProvider.get());
  }

  public static SaveAppUserDialogCloseChoice_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SaveAppUserDialogCloseChoice_Factory(sharedPreferencesProvider, dataManagerProvider);
  }

  /**
   * Argument order here must match the constructor: sharedPreferences first, then dataManager.
   */
  public static SaveAppUserDialogCloseChoice newInstance(SharedPreferences sharedPreferences,
      DataManager dataManager) {
    return new SaveAppUserDialogCloseChoice(sharedPreferences, dataManager);
  }
}
