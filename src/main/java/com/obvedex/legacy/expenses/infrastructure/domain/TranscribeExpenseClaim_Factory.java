/*
 * Builds TranscribeExpenseClaim objects from five dependencies: two domain objects, GetAppUser and
 * GetUserPermissions, plus a DataManager, a FileRepository and a DispatcherProvider. The factory
 * stores one provider per dependency. Each get() call resolves every provider once and forwards
 * the five values to newInstance, which calls the constructor in the same order.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranscribeExpenseClaim_Factory implements Factory<TranscribeExpenseClaim> {
  /**
   * Each field keeps a provider rather than a value, so no dependency is fetched until get() runs.
   */
  private final Provider<GetAppUser> getAppUserProvider;

  private final Provider<GetUserPermissions> getUserPermissionsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TranscribeExpenseClaim_Factory(Provider<GetAppUser> getAppUserProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getAppUserProvider = getAppUserProvider;
    this.getUserPermissionsProvider = getUserPermissionsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TranscribeExpenseClaim get() {
    // Provider calls run left to right, from getAppUserProvider to dispatcherProvider; if one
    // throws, the later ones are not called and no object is built.
    return newInstance(getAppUserProvider.get(), getUserPermissionsProvider.get(), dataManagerProvider.get(), fileRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TranscribeExpenseClaim_Factory create(Provider<GetAppUser> getAppUserProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider,
      Provider<DataManager> dataManagerProvider, Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TranscribeExpenseClaim_Factory(getAppUserProvider, getUserPermissionsProvider, dataManagerProvider, fileRepositoryProvider, dispatcherProvider);
  }

  /**
   * All five parameter types differ, so an argument placed in the wrong position is a compile
   * error rather than a silent swap.
   */
  public static TranscribeExpenseClaim newInstance(GetAppUser getAppUser,
      GetUserPermissions getUserPermissions, DataManager dataManager,
      FileRepository fileRepository, DispatcherProvider dispatcherProvider) {
    return new TranscribeExpenseClaim(getAppUser, getUserPermissions, dataManager, fileRepository, dispatcherProvider);
  }
}
