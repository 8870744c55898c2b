/*
 * Builds GetCurrencies objects for the dependency graph. The factory keeps one provider per
 * constructor argument and asks them for a DataManager and a DispatcherProvider only when get
 * runs. Those two values go through newInstance to the GetCurrencies constructor, so each call
 * returns a new object.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencies_Factory implements Factory<GetCurrencies> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetCurrencies_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Providers are queried at call time, not when the factory is constructed, so each get uses
   * whatever instance those providers return at that moment.
   */
  @Override
  public GetCurrencies get() {
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetCurrencies_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetCurrencies_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static GetCurrencies newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new GetCurrencies(dataManager, dispatcherProvider);
  }
}
