/*
 * Fills the two injected fields of a DistanceCalculatorActivity: the Android injector and the
 * ViewModel factory. A caller builds this injector once through create with two providers, then
 * calls injectMembers for each activity instance. Each call pulls a fresh value from each
 * provider, so whether activities share a factory depends on how those providers are bound.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DistanceCalculatorActivity_MembersInjector implements MembersInjector<DistanceCalculatorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DistanceCalculatorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DistanceCalculatorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DistanceCalculatorActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DistanceCalculatorActivity instance) {
    // The Android injector is written through DaggerExpensesActivity_MembersInjector, so this
    // class sets only viewModelFactory itself.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DistanceCalculatorActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible from this package in
    // DistanceCalculatorActivity; a null instance throws NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
