/*
 * Supplies CanActivateExpenses objects built around a PermissionsManager; get resolves the
 * provider and hands the result to newInstance, which calls the constructor.
 */
package com.obvedex.legacy.expenses.infrastructure;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanActivateExpenses_Factory implements Factory<CanActivateExpenses> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanActivateExpenses_Factory(Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanActivateExpenses get() {
    // Each get call makes a new CanActivateExpenses; the PermissionsManager it receives is
    // whatever the provider returns at that moment.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanActivateExpenses_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanActivateExpenses_Factory(permissionsManagerProvider);
  }

  public static CanActivateExpenses newInstance(PermissionsManager permissionsManager) {
    return new CanActivateExpenses(permissionsManager);
  }
}
