/*
 * Builds ExpenseRequestInterceptor instances for Dagger. Each get() creates a new interceptor,
 * passing the DataManager as a Lazy and resolving the Context at once.
 */
package com.obvedex.legacy.expenses.api;

import android.content.Context;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseRequestInterceptor_Factory implements Factory<ExpenseRequestInterceptor> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ExpenseRequestInterceptor_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpenseRequestInterceptor get() {
    // DoubleCheck.lazy delays creating the DataManager until the interceptor first asks for it,
    // then returns that same instance on later calls.
    return newInstance(DoubleCheck.lazy(dataManagerProvider), contextProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get() runs.
   */
  public static ExpenseRequestInterceptor_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new ExpenseRequestInterceptor_Factory(dataManagerProvider, contextProvider);
  }

  public static ExpenseRequestInterceptor newInstance(Lazy<DataManager> dataManager,
      Context context) {
    return new ExpenseRequestInterceptor(dataManager, context);
  }
}
