/*
 * Dagger factory for FoldersPresenter. get() reads a DataManager and a PermissionsManager from its
 * providers and passes them to the presenter constructor through newInstance.
 */
package com.obvedex.legacy.expenses.expense.folders;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoldersPresenter_Factory implements Factory<FoldersPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public FoldersPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public FoldersPresenter get() {
    // The providers are read on each get(), so each call builds a new presenter whose dependencies
    // follow the providers' own scoping.
    return newInstance(dataManagerProvider.get(), permissionsManagerProvider.get());
  }

  public static FoldersPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new FoldersPresenter_Factory(dataManagerProvider, permissionsManagerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, with no providers involved.
   */
  public static FoldersPresenter newInstance(DataManager dataManager,
      PermissionsManager permissionsManager) {
    return new FoldersPresenter(dataManager, permissionsManager);
  }
}
