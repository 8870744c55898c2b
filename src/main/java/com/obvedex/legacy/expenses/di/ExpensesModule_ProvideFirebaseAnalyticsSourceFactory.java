/*
 * Wraps ExpensesModule.provideFirebaseAnalyticsSource as a Dagger Factory. get delegates to the
 * static method, which calls the module and throws if the result is null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesModule_ProvideFirebaseAnalyticsSourceFactory implements Factory<LegacyFirebaseAnalyticsSource> {
  private final ExpensesModule module;

  public ExpensesModule_ProvideFirebaseAnalyticsSourceFactory(ExpensesModule module) {
    this.module = module;
  }

  @Override
  public LegacyFirebaseAnalyticsSource get() {
    // Each call builds a new LegacyFirebaseAnalyticsSource bound to the module's application
    // context. A single instance comes only from caching in the component.
    return provideFirebaseAnalyticsSource(module);
  }

  public static ExpensesModule_ProvideFirebaseAnalyticsSourceFactory create(
      ExpensesModule module) {
    return new ExpensesModule_ProvideFirebaseAnalyticsSourceFactory(module);
  }

  public static LegacyFirebaseAnalyticsSource provideFirebaseAnalyticsSource(
      ExpensesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsSource());
  }
}
