/*
 * Supplies SetupDistanceUnitsViewModel objects, which take no dependencies. create returns a
 * single shared factory, and each get() builds a new view model through newInstance.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupDistanceUnitsViewModel_Factory implements Factory<SetupDistanceUnitsViewModel> {
  @Override
  public SetupDistanceUnitsViewModel get() {
    return newInstance();
  }

  public static SetupDistanceUnitsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetupDistanceUnitsViewModel newInstance() {
    return new SetupDistanceUnitsViewModel();
  }

  // The JVM initializes this holder on first use, so INSTANCE is created lazily and exactly once.
  private static final class InstanceHolder {
    private static final SetupDistanceUnitsViewModel_Factory INSTANCE = new SetupDistanceUnitsViewModel_Factory();
  }
}
