/*
 * Produces GetDirectionsRoute instances on demand. Both stored providers are read again inside
 * every get. Their values pass through newInstance to the constructor, so each call returns a
 * separate GetDirectionsRoute.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectionsRoute_Factory implements Factory<GetDirectionsRoute> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetDirectionsRoute_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDirectionsRoute get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the public constructor. It is a static entry point that wires this factory
   * from two providers without calling the constructor directly.
   */
  public static GetDirectionsRoute_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetDirectionsRoute_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetDirectionsRoute newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetDirectionsRoute(dataManager, dispatcherProvider);
  }
}
