/*
 * Wraps ExpensesModule.providePermissionsManager as a Dagger Factory. get delegates to the static
 * method, which calls the module and throws if the result is null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesModule_ProvidePermissionsManagerFactory implements Factory<PermissionsManager> {
  private final ExpensesModule module;

  public ExpensesModule_ProvidePermissionsManagerFactory(ExpensesModule module) {
    this.module = module;
  }

  @Override
  public PermissionsManager get() {
    // Each call builds a new PermissionsManager, so sharing one depends on how the component wraps
    // this factory.
    return providePermissionsManager(module);
  }

  public static ExpensesModule_ProvidePermissionsManagerFactory create(ExpensesModule module) {
    return new ExpensesModule_ProvidePermissionsManagerFactory(module);
  }

  public static PermissionsManager providePermissionsManager(ExpensesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsManager());
  }
}
