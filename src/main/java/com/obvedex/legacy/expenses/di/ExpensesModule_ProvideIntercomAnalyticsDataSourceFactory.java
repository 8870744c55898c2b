/*
 * Wraps ExpensesModule.provideIntercomAnalyticsDataSource as a Dagger Factory. get delegates to
 * the static method, which calls the module and throws if the result is null.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory implements Factory<LegacyIntercomAnalyticsSource> {
  private final ExpensesModule module;

  public ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory(ExpensesModule module) {
    this.module = module;
  }

  @Override
  public LegacyIntercomAnalyticsSource get() {
    // Each call builds a new LegacyIntercomAnalyticsSource through the module, so one shared
    // instance depends on caching in the component.
    return provideIntercomAnalyticsDataSource(module);
  }

  public static ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory create(
      ExpensesModule module) {
    return new ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory(module);
  }

  public static LegacyIntercomAnalyticsSource provideIntercomAnalyticsDataSource(
      ExpensesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomAnalyticsDataSource());
  }
}
