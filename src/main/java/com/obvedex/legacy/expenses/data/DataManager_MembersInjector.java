/*
 * Performs Dagger field injection for DataManager: it keeps one Provider per @Inject field, and
 * injectMembers takes a value from each provider and assigns it through the static inject helpers.
 * Those helpers write DataManager's package-private fields directly, which is why the fields
 * cannot be made private. create builds an injector from the same five providers as the
 * constructor.
 */
package com.obvedex.legacy.expenses.data;

import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.infrastructure.domain.ClearAppUserMileageSetupChoice;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  // Providers are held instead of values, so each injectMembers call asks them again for the
  // dependency.
  private final Provider<ExpenseApiFactory> mApiFactoryProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<LegacyAnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<ClearAppUserMileageSetupChoice> clearAppUserMileageSetupChoiceProvider;

  public DataManager_MembersInjector(Provider<ExpenseApiFactory> mApiFactoryProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<ClearAppUserMileageSetupChoice> clearAppUserMileageSetupChoiceProvider) {
    this.mApiFactoryProvider = mApiFactoryProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.clearAppUserMileageSetupChoiceProvider = clearAppUserMileageSetupChoiceProvider;
  }

  public static MembersInjector<DataManager> create(
      Provider<ExpenseApiFactory> mApiFactoryProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<ClearAppUserMileageSetupChoice> clearAppUserMileageSetupChoiceProvider) {
    return new DataManager_MembersInjector(mApiFactoryProvider, mSharedPreferencesProvider, mPermissionsManagerProvider, mAnalyticsTrackerProvider, clearAppUserMileageSetupChoiceProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    // Fields are filled in this fixed order; if a provider throws, the fields after it stay unset.
    injectMApiFactory(instance, mApiFactoryProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectClearAppUserMileageSetupChoice(instance, clearAppUserMileageSetupChoiceProvider.get());
  }

  // Each helper sets one field and can be called on its own to inject a single dependency.
  public static void injectMApiFactory(DataManager instance, ExpenseApiFactory mApiFactory) {
    instance.mApiFactory = mApiFactory;
  }

  public static void injectMSharedPreferences(DataManager instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMPermissionsManager(DataManager instance,
      PermissionsManager mPermissionsManager) {
    instance.mPermissionsManager = mPermissionsManager;
  }

  public static void injectMAnalyticsTracker(DataManager instance,
      LegacyAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectClearAppUserMileageSetupChoice(DataManager instance,
      ClearAppUserMileageSetupChoice clearAppUserMileageSetupChoice) {
    instance.clearAppUserMileageSetupChoice = clearAppUserMileageSetupChoice;
  }
}
