/*
 * Wraps ExpensesModule.provideDispatcherProvider as a Dagger Factory. get delegates to the static
 * method, which calls the module and throws if the result is null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final ExpensesModule module;

  public ExpensesModule_ProvideDispatcherProviderFactory(ExpensesModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // Each call reaches the module, which builds a new DispatcherProviderImpl every time.
    return provideDispatcherProvider(module);
  }

  public static ExpensesModule_ProvideDispatcherProviderFactory create(ExpensesModule module) {
    return new ExpensesModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(ExpensesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
