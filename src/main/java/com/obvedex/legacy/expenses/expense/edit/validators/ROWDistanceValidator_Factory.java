/*
 * Supplies ROWDistanceValidator objects; the factory needs no inputs, so create returns one shared
 * factory from a lazily loaded holder class while get builds a new validator on every call.
 */
package com.obvedex.legacy.expenses.expense.edit.validators;

import dagger.internal.Factory;

public final class ROWDistanceValidator_Factory implements Factory<ROWDistanceValidator> {
  @Override
  public ROWDistanceValidator get() {
    return newInstance();
  }

  public static ROWDistanceValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ROWDistanceValidator newInstance() {
    return new ROWDistanceValidator();
  }

  private static final class InstanceHolder {
    private static final ROWDistanceValidator_Factory INSTANCE = new ROWDistanceValidator_Factory();
  }
}
