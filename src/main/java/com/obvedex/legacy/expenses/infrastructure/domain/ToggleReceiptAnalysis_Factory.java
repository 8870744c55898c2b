/*
 * Creates ToggleReceiptAnalysis objects: the factory holds a DataManager provider and a
 * DispatcherProvider provider, resolves both whenever get() is called, and passes the values, data
 * manager first, to the constructor via newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleReceiptAnalysis_Factory implements Factory<ToggleReceiptAnalysis> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers; no dependency is resolved and no null check is done until get()
   * runs.
   */
  public ToggleReceiptAnalysis_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ToggleReceiptAnalysis get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static ToggleReceiptAnalysis_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Static forwarder to the constructor with no added behaviour.
    return new ToggleReceiptAnalysis_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static ToggleReceiptAnalysis newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new ToggleReceiptAnalysis(dataManager, dispatcherProvider);
  }
}
