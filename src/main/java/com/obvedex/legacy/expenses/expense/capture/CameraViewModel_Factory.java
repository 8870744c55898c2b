/*
 * Builds CameraViewModel instances for injection. The model takes no dependencies, so the one
 * shared factory returned by create serves every caller.
 */
package com.obvedex.legacy.expenses.expense.capture;

import dagger.internal.Factory;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  @Override
  public CameraViewModel get() {
    // A new CameraViewModel is still returned on every call.
    return newInstance();
  }

  public static CameraViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraViewModel newInstance() {
    return new CameraViewModel();
  }

  /**
   * Holder class, so INSTANCE is built only on the first create call.
   */
  private static final class InstanceHolder {
    private static final CameraViewModel_Factory INSTANCE = new CameraViewModel_Factory();
  }
}
