/*
 * Fills the injected fields of a SetupExpensesActivity. injectMembers sets the Android injector
 * through the injector of its base activity, DaggerExpensesActivity, then assigns the ViewModel
 * factory. Both values are fetched from their providers on every call, so repeated injection may
 * yield new instances unless the providers are scoped.
 */
package com.obvedex.legacy.expenses.startup.setup;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SetupExpensesActivity_MembersInjector implements MembersInjector<SetupExpensesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupExpensesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupExpensesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupExpensesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupExpensesActivity instance) {
    // The base-activity injector sets the inherited Android injector field, so it must match the
    // activity's superclass.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment requires viewModelFactory to stay non-private and visible within this
   * package.
   */
  public static void injectViewModelFactory(SetupExpensesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
