/*
 * Creates a new StatusHistoryPresenter on each get call, since the presenter needs no
 * dependencies. create returns one shared factory held in a nested class, which is initialized on
 * first access.
 */
package com.obvedex.legacy.expenses.expense.status;

import dagger.internal.Factory;

public final class StatusHistoryPresenter_Factory implements Factory<StatusHistoryPresenter> {
  @Override
  public StatusHistoryPresenter get() {
    return newInstance();
  }

  public static StatusHistoryPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusHistoryPresenter newInstance() {
    return new StatusHistoryPresenter();
  }

  private static final class InstanceHolder {
    private static final StatusHistoryPresenter_Factory INSTANCE = new StatusHistoryPresenter_Factory();
  }
}
