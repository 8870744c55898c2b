/*
 * Builds CheckIfUserIsAppUser objects around a DataManager. The DataManager is fetched from its
 * provider on each get() call, and the factory itself keeps no other state.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIfUserIsAppUser_Factory implements Factory<CheckIfUserIsAppUser> {
  private final Provider<DataManager> dataManagerProvider;

  public CheckIfUserIsAppUser_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CheckIfUserIsAppUser get() {
    // Each call creates a new CheckIfUserIsAppUser, so nothing is reused between lookups.
    return newInstance(dataManagerProvider.get());
  }

  public static CheckIfUserIsAppUser_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CheckIfUserIsAppUser_Factory(dataManagerProvider);
  }

  public static CheckIfUserIsAppUser newInstance(DataManager dataManager) {
    return new CheckIfUserIsAppUser(dataManager);
  }
}
