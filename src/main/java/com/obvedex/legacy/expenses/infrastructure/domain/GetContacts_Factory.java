/*
 * Builds GetContacts objects around a DataManager and a DispatcherProvider. Both are kept as
 * providers and resolved only inside get(). Construction goes through newInstance so that direct
 * callers use the same path.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContacts_Factory implements Factory<GetContacts> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetContacts_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetContacts get() {
    // A new GetContacts is made on each call, and DataManager is resolved before
    // DispatcherProvider because arguments are evaluated left to right.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetContacts_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetContacts_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetContacts newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetContacts(dataManager, dispatcherProvider);
  }
}
