/*
 * Fills the two injectable fields of a TeamExpensesFragment from Dagger providers. The static
 * create method wraps both providers in an injector, and each injectMembers call asks each
 * provider for a value again. It writes the Android injector first and the view model factory
 * second.
 */
package com.obvedex.legacy.expenses.expense.list.team;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TeamExpensesFragment_MembersInjector implements MembersInjector<TeamExpensesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TeamExpensesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TeamExpensesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TeamExpensesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TeamExpensesFragment instance) {
    // The Android injector field is written by DaggerFragment's own static injector helper, so
    // this class only supplies the value for it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TeamExpensesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay visible to this package; making
    // it private would break this line. The value is stored exactly as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
