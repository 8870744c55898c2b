/*
 * Builds ExpensesViewModelFactory objects for the injection graph from a map that ties each
 * ViewModel class to a provider of that ViewModel. get() resolves the map through creatorsProvider
 * and hands it to newInstance, which calls the constructor directly.
 */
package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ExpensesViewModelFactory_Factory implements Factory<ExpensesViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ExpensesViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ExpensesViewModelFactory get() {
    // The map is fetched again on every get(), so each factory built here holds whatever map the
    // provider returns at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static ExpensesViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ExpensesViewModelFactory_Factory(creatorsProvider);
  }

  public static ExpensesViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ExpensesViewModelFactory(creators);
  }
}
