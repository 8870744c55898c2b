/*
 * Supplies CanExpenseBeOpenedInEditMode objects that depend on a PermissionsManager. The manager
 * comes from the stored provider each time get() is called. Direct construction with an existing
 * manager goes through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanExpenseBeOpenedInEditMode_Factory implements Factory<CanExpenseBeOpenedInEditMode> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public CanExpenseBeOpenedInEditMode_Factory(
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CanExpenseBeOpenedInEditMode get() {
    // Resolving the provider per call means each instance sees the PermissionsManager current at
    // that moment. No instance is reused.
    return newInstance(permissionsManagerProvider.get());
  }

  public static CanExpenseBeOpenedInEditMode_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new CanExpenseBeOpenedInEditMode_Factory(permissionsManagerProvider);
  }

  public static CanExpenseBeOpenedInEditMode newInstance(PermissionsManager permissionsManager) {
    return new CanExpenseBeOpenedInEditMode(permissionsManager);
  }
}
