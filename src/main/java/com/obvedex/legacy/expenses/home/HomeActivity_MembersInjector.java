/*
 * Sets up HomeActivity instances by writing an Android injector and a ViewModel factory into them.
 * create wraps two providers into a reusable injector; injectMembers then draws one value from
 * each provider per call and assigns it, so one injector can serve several activity instances.
 */
package com.obvedex.legacy.expenses.home;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Assigning the Android injector is handed to DaggerExpensesActivity_MembersInjector; this
    // class writes only the factory itself.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory on HomeActivity has to remain visible to
    // this package; neither argument is checked for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
