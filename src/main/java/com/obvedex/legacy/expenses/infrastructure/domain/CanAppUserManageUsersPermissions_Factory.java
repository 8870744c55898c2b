/*
 * Produces CanAppUserManageUsersPermissions objects, each wrapping the PermissionsManager its
 * provider returns when get() runs. The factory stores only that provider and never resolves it
 * during construction, so building the factory does not require a PermissionsManager to exist yet.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanAppUserManageUsersPermissions_Factory implements Factory<CanAppUserManageUsersPermissions> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanAppUserManageUsersPermissions_Factory(
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanAppUserManageUsersPermissions get() {
    // Every call builds a fresh instance and resolves the PermissionsManager again. Nothing is
    // cached between calls.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanAppUserManageUsersPermissions_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanAppUserManageUsersPermissions_Factory(permissionsManagerProvider);
  }

  public static CanAppUserManageUsersPermissions newInstance(
      PermissionsManager permissionsManager) {
    return new CanAppUserManageUsersPermissions(permissionsManager);
  }
}
