/*
 * Yields CanAppUserUseExpensesApp objects, each built around the PermissionsManager that the
 * stored provider returns at call time. create() and the constructor merely keep the provider, and
 * get() routes through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanAppUserUseExpensesApp_Factory implements Factory<CanAppUserUseExpensesApp> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanAppUserUseExpensesApp_Factory(
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanAppUserUseExpensesApp get() {
    // A new CanAppUserUseExpensesApp is made on every call. Repeated lookups give separate
    // objects, not a cached one.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanAppUserUseExpensesApp_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanAppUserUseExpensesApp_Factory(permissionsManagerProvider);
  }

  public static CanAppUserUseExpensesApp newInstance(PermissionsManager permissionsManager) {
    return new CanAppUserUseExpensesApp(permissionsManager);
  }
}
