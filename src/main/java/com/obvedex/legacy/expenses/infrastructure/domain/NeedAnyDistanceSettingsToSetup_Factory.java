/*
 * Supplies NeedAnyDistanceSettingsToSetup objects: the stored provider yields a DataManager on
 * each get() call, and newInstance hands it to the one-argument constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedAnyDistanceSettingsToSetup_Factory implements Factory<NeedAnyDistanceSettingsToSetup> {
  private final Provider<DataManager> dataManagerProvider;

  public NeedAnyDistanceSettingsToSetup_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NeedAnyDistanceSettingsToSetup get() {
    // Every call builds a fresh object through new, and nothing here caches the result between
    // calls, so two get() calls return two objects.
    return newInstance(dataManagerProvider.get());
  }

  public static NeedAnyDistanceSettingsToSetup_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new NeedAnyDistanceSettingsToSetup_Factory(dataManagerProvider);
  }

  public static NeedAnyDistanceSettingsToSetup newInstance(DataManager dataManager) {
    return new NeedAnyDistanceSettingsToSetup(dataManager);
  }
}
