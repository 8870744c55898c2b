/*
 * Supplies SharedPreferences for injection by delegating to ExpensesModule. Each get asks the
 * context provider for a Context and passes it, with the module, to the static
 * provideSharedPreferences. That method calls the module's own method and rejects a null result.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ExpensesModule module;

  private final Provider<Context> contextProvider;

  public ExpensesModule_ProvideSharedPreferencesFactory(ExpensesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ExpensesModule_ProvideSharedPreferencesFactory create(ExpensesModule module,
      Provider<Context> contextProvider) {
    return new ExpensesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(ExpensesModule instance, Context context) {
    // checkNotNullFromProvides throws when the module method returns null, so this factory never
    // hands out a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
