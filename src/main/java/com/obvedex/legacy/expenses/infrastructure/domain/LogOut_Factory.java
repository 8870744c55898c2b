/*
 * Builds LogOut objects for Dagger: the constructor or create stores two providers, and each get()
 * call pulls a DataManager and a DispatcherProvider from them and passes both to newInstance,
 * which calls the LogOut constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOut_Factory implements Factory<LogOut> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public LogOut_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogOut get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // once per get() call.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static LogOut_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LogOut_Factory(dataManagerProvider, dispatcherProvider);
  }

  public static LogOut newInstance(DataManager dataManager, DispatcherProvider dispatcherProvider) {
    return new LogOut(dataManager, dispatcherProvider);
  }
}
