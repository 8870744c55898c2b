/*
 * Produces GetSubscriber objects. The stored providers are asked for a DataManager and a
 * DispatcherProvider each time get runs. The two values are forwarded through newInstance to the
 * GetSubscriber constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriber_Factory implements Factory<GetSubscriber> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetSubscriber_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call constructs a new GetSubscriber, so two calls never return the same object from this
   * method.
   */
  @Override
  public GetSubscriber get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetSubscriber_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetSubscriber_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetSubscriber newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetSubscriber(dataManager, dispatcherProvider);
  }
}
