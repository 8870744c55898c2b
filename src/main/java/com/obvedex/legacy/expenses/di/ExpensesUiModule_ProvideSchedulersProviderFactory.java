/*
 * Wraps the module's SchedulersProvider binding in a Factory. Unlike the presenter factories, it
 * needs only the module, because the module method takes no arguments and builds the value itself.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesUiModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final ExpensesUiModule module;

  public ExpensesUiModule_ProvideSchedulersProviderFactory(ExpensesUiModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Each call runs the module method again, which creates a new SchedulersWrapper.
    return provideSchedulersProvider(module);
  }

  public static ExpensesUiModule_ProvideSchedulersProviderFactory create(ExpensesUiModule module) {
    return new ExpensesUiModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(ExpensesUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
