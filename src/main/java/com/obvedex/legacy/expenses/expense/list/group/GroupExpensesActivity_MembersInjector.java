/*
 * Dagger members injector for GroupExpensesActivity. injectMembers takes an Android injector and a
 * view model factory from its providers and writes both into the activity. The first goes through
 * the static helper of DaggerExpensesActivity_MembersInjector, and the second goes straight into
 * the activity's viewModelFactory field.
 */
package com.obvedex.legacy.expenses.expense.list.group;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GroupExpensesActivity_MembersInjector implements MembersInjector<GroupExpensesActivity> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GroupExpensesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GroupExpensesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GroupExpensesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupExpensesActivity instance) {
    // The Android injector is set by the shared helper, so this class writes only the group
    // activity's own field.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the given view model provider factory into the activity's viewModelFactory field.
   */
  public static void injectViewModelFactory(GroupExpensesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so viewModelFactory must be visible within this package and cannot
    // be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
