/*
 * Builds FindBillable objects from a DataManager and a DispatcherProvider. Both are kept as
 * providers and resolved only inside get(). create() and the constructor do no lookups, so the
 * factory can exist before either dependency is available.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBillable_Factory implements Factory<FindBillable> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public FindBillable_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindBillable get() {
    // DataManager is resolved before DispatcherProvider because Java evaluates arguments left to
    // right. A new FindBillable results from each call.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static FindBillable_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FindBillable_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static FindBillable newInstance(DataManager dataManager, DispatcherProvider dispatcherProvider) {
    return new FindBillable(dataManager, dispatcherProvider);
  }
}
