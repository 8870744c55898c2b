/*
 * Supplies RemoteConfigSource objects that need no dependencies. Because the factory has no state,
 * a single shared factory object is handed out through a lazily loaded holder class.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source;

import dagger.internal.Factory;

public final class RemoteConfigSource_Factory implements Factory<RemoteConfigSource> {
  @Override
  public RemoteConfigSource get() {
    return newInstance();
  }

  public static RemoteConfigSource_Factory create() {
    // InstanceHolder is initialized on the first create() call, and JVM class initialization runs
    // only once, so every caller receives the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigSource newInstance() {
    return new RemoteConfigSource();
  }

  private static final class InstanceHolder {
    private static final RemoteConfigSource_Factory INSTANCE = new RemoteConfigSource_Factory();
  }
}
