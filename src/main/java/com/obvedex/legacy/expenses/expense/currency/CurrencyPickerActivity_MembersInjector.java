/*
 * Sets the injected fields of a CurrencyPickerActivity. Providers are stored at construction and
 * read only when injectMembers runs. It sets the Android injector through the shared
 * DaggerExpensesActivity_MembersInjector helper, then sets the ViewModel factory through the
 * static setter below, which callers can also use alone.
 */
package com.obvedex.legacy.expenses.expense.currency;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CurrencyPickerActivity_MembersInjector implements MembersInjector<CurrencyPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Read through get() on every injectMembers call, so injecting the same activity twice can
   * install a different factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CurrencyPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CurrencyPickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CurrencyPickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CurrencyPickerActivity instance) {
    // The injector field is written by the helper shared with other activities, not by a setter in
    // this class.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CurrencyPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct write to the activity's field, which therefore needs at least package access; any
    // earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
