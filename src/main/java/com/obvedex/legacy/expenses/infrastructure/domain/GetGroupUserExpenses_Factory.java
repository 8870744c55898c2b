/*
 * Builds GetGroupUserExpenses objects for the dependency graph. get pulls a DataManager and a
 * DispatcherProvider from the stored providers and hands them to newInstance, which constructs a
 * new GetGroupUserExpenses on every call.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupUserExpenses_Factory implements Factory<GetGroupUserExpenses> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetGroupUserExpenses_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetGroupUserExpenses get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetGroupUserExpenses_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetGroupUserExpenses_Factory(dataManagerProvider, dispatcherProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a GetGroupUserExpenses without
   * any factory instance or providers.
   */
  public static GetGroupUserExpenses newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetGroupUserExpenses(dataManager, dispatcherProvider);
  }
}
