/*
 * Fills the two injectable fields of a PlacePickerActivity from Dagger providers. The static
 * create method wraps both providers in an injector, and each injectMembers call reads each
 * provider again. It writes the Android injector first and the view model factory second.
 */
package com.obvedex.legacy.expenses.expense.place;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlacePickerActivity_MembersInjector implements MembersInjector<PlacePickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlacePickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlacePickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PlacePickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlacePickerActivity instance) {
    // The Android injector is written through DaggerExpensesActivity's static injector helper
    // rather than a fragment helper, so that helper must accept a PlacePickerActivity.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PlacePickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must remain visible to this package. The
    // value is stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
