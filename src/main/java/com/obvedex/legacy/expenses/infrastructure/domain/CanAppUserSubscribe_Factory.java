/*
 * Hands out CanAppUserSubscribe objects built from a PermissionsManager. The manager is resolved
 * lazily through the stored provider on each get(). The static newInstance is the single place
 * where the object is actually constructed.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanAppUserSubscribe_Factory implements Factory<CanAppUserSubscribe> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanAppUserSubscribe_Factory(Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanAppUserSubscribe get() {
    // The provider is dereferenced here rather than in the constructor, so a null provider fails
    // only when get() is first called.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanAppUserSubscribe_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanAppUserSubscribe_Factory(permissionsManagerProvider);
  }

  public static CanAppUserSubscribe newInstance(PermissionsManager permissionsManager) {
    return new CanAppUserSubscribe(permissionsManager);
  }
}
