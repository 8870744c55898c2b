/*
 * Fills the two injected fields of XeroRegistrationService from providers. The constructor, or
 * create, keeps one provider per field. injectMembers then asks each provider for a value and
 * passes it to the matching static setter, data manager first and shared preferences second. The
 * setters write the service's package-visible fields directly, so each can also be called on its
 * own with a value the caller already holds.
 */
package com.obvedex.legacy.expenses.notification;

import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XeroRegistrationService_MembersInjector implements MembersInjector<XeroRegistrationService> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public XeroRegistrationService_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<XeroRegistrationService> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new XeroRegistrationService_MembersInjector(mDataManagerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(XeroRegistrationService instance) {
    // A new get() runs on every injectMembers call, so each service instance receives whatever the
    // provider returns at that moment.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMDataManager(XeroRegistrationService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMSharedPreferences(XeroRegistrationService instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
