/*
 * Supplies SetCurrentOrganisation objects: providers for a DataManager and a DispatcherProvider
 * are stored at construction, and each get() resolves them and hands the results to the
 * constructor through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCurrentOrganisation_Factory implements Factory<SetCurrentOrganisation> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SetCurrentOrganisation_Factory(Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetCurrentOrganisation get() {
    // A new SetCurrentOrganisation is built per call; nothing here keeps one instance across
    // calls.
    return newInstance(dataManagerProvider.get(), dispatcherProvider.get());
  }

  public static SetCurrentOrganisation_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SetCurrentOrganisation_Factory(dataManagerProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold concrete dependencies can use this directly and bypass the
   * providers.
   */
  public static SetCurrentOrganisation newInstance(DataManager dataManager,
      DispatcherProvider dispatcherProvider) {
    return new SetCurrentOrganisation(dataManager, dispatcherProvider);
  }
}
