/*
 * Creates GetAppUser objects from a DataManager and a DispatcherProvider. Both are resolved lazily
 * through providers inside get(). Callers with ready dependencies can call newInstance directly.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppUser_Factory implements Factory<GetAppUser> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetAppUser_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAppUser get() {
    // Each call returns a distinct GetAppUser, with the providers queried left to right.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetAppUser_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetAppUser_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetAppUser newInstance(DataManager dataManager, DispatcherProvider dispatcherProvider) {
    return new GetAppUser(dataManager, dispatcherProvider);
  }
}
