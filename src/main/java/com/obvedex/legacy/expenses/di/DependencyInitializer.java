/*
 * Builds the app-wide ExpensesComponent around an ExpensesModule that wraps the given context, and
 * each call returns a new, separate graph.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;

public final class DependencyInitializer {

  private DependencyInitializer() {
  }

  public static ExpensesComponent initAppDependencies(Context context) {
    return DaggerExpensesComponent.builder()
        .expensesModule(new ExpensesModule(context))
        .build();
  }
}
