/*
 * Builds IsUserAuthenticated objects, which need no dependencies, so create returns one shared
 * factory instance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import dagger.internal.Factory;

public final class IsUserAuthenticated_Factory implements Factory<IsUserAuthenticated> {
  @Override
  public IsUserAuthenticated get() {
    return newInstance();
  }

  public static IsUserAuthenticated_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsUserAuthenticated newInstance() {
    return new IsUserAuthenticated();
  }

  /**
   * The holder is initialised on first access, giving a single lazily created factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final IsUserAuthenticated_Factory INSTANCE = new IsUserAuthenticated_Factory();
  }
}
