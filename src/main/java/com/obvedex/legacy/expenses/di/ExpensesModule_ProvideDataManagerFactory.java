/*
 * Wraps ExpensesModule.provideDataManager as a Dagger Factory. get fetches a context from its
 * provider and passes it to the static provideDataManager, which calls the module and throws if
 * the result is null.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ExpensesModule module;

  private final Provider<Context> contextProvider;

  public ExpensesModule_ProvideDataManagerFactory(ExpensesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataManager get() {
    // Each call builds and initializes a new DataManager through the module, so a single instance
    // holds only if the component wraps this factory in a caching provider.
    return provideDataManager(module, contextProvider.get());
  }

  public static ExpensesModule_ProvideDataManagerFactory create(ExpensesModule module,
      Provider<Context> contextProvider) {
    return new ExpensesModule_ProvideDataManagerFactory(module, contextProvider);
  }

  public static DataManager provideDataManager(ExpensesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(context));
  }
}
