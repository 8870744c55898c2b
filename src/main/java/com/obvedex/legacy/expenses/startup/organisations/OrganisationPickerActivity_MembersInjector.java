/*
 * Dagger members injector for the organisation picker activity. It sets two fields: the Android
 * injector that the DaggerAppCompatActivity base class needs, and the factory the activity uses to
 * get its view models. Both values come from providers that are read once for each injectMembers
 * call.
 */
package com.obvedex.legacy.expenses.startup.organisations;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrganisationPickerActivity_MembersInjector implements MembersInjector<OrganisationPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrganisationPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrganisationPickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrganisationPickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrganisationPickerActivity instance) {
    // The base-class Android injector is set first, through the base class's own injector helper,
    // and the view model factory after it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OrganisationPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment needs viewModelFactory to be non-private in the activity; it is set here
    // and not in a constructor, so it is only usable after injection.
    instance.viewModelFactory = viewModelFactory;
  }
}
