/*
 * Creates CanAppUserModifyUsersSettings objects around a PermissionsManager. The manager is
 * fetched from the stored provider each time get() runs. Construction and create() do no lookup,
 * and newInstance lets a caller supply a PermissionsManager directly.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanAppUserModifyUsersSettings_Factory implements Factory<CanAppUserModifyUsersSettings> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanAppUserModifyUsersSettings_Factory(
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanAppUserModifyUsersSettings get() {
    // Two calls give two separate objects. They share a PermissionsManager only if the provider
    // returns the same one both times.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanAppUserModifyUsersSettings_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanAppUserModifyUsersSettings_Factory(permissionsManagerProvider);
  }

  public static CanAppUserModifyUsersSettings newInstance(
      PermissionsManager permissionsManager) {
    return new CanAppUserModifyUsersSettings(permissionsManager);
  }
}
