/*
 * Wraps ExpensesModule.provideApplicationContext as a Dagger Factory. get delegates to the static
 * method, which returns the module's stored application context and throws if it is null.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ExpensesModule module;

  public ExpensesModule_ProvideApplicationContextFactory(ExpensesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ExpensesModule_ProvideApplicationContextFactory create(ExpensesModule module) {
    return new ExpensesModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ExpensesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
