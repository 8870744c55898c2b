/*
 * Sets up a LegacyBillablePickerActivity by filling its android injector and view-model factory
 * from two providers. injectMembers pulls one value from each provider at call time. The injector
 * goes through the DaggerExpensesActivity_MembersInjector helper shared with the other expenses
 * activities, and the factory is written here. Constructing this class does no lookups.
 */
package com.obvedex.legacy.expenses.expense.billable;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LegacyBillablePickerActivity_MembersInjector implements MembersInjector<LegacyBillablePickerActivity> {
  /**
   * Source of the DispatchingAndroidInjector handed to the shared activity helper; read on each
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LegacyBillablePickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LegacyBillablePickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LegacyBillablePickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LegacyBillablePickerActivity instance) {
    // The shared helper sets the android injector before this class sets its own field, matching
    // the order used for the other expenses activities.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment to the activity's viewModelFactory field, so that field must stay
   * non-private for this package-level write to compile.
   */
  public static void injectViewModelFactory(LegacyBillablePickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
