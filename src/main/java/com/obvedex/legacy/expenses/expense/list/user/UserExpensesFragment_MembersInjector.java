/*
 * Fills the two injectable fields of a UserExpensesFragment from Dagger providers. The static
 * create method wraps both providers in an injector, and each injectMembers call asks each
 * provider for a value again. It writes the Android injector first and the view model factory
 * second.
 */
package com.obvedex.legacy.expenses.expense.list.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserExpensesFragment_MembersInjector implements MembersInjector<UserExpensesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserExpensesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserExpensesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserExpensesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserExpensesFragment instance) {
    // The Android injector field is written by DaggerFragment's static injector helper; this class
    // only passes in the provider's value.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UserExpensesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay visible to this package or this
    // assignment stops compiling. A null factory would be stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
