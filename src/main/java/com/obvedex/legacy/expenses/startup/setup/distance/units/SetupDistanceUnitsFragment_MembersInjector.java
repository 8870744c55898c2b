/*
 * Fills the injected fields of a SetupDistanceUnitsFragment. injectMembers passes a
 * DispatchingAndroidInjector to the support-library DaggerFragment helper. It then stores a
 * ViewModelProvider.Factory in the fragment's viewModelFactory field. The fragment receives the
 * factory itself rather than a built view model, and create builds this injector from the two
 * providers.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SetupDistanceUnitsFragment_MembersInjector implements MembersInjector<SetupDistanceUnitsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the general ViewModelProvider.Factory, so this injector is not bound to any concrete
   * view model class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupDistanceUnitsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupDistanceUnitsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupDistanceUnitsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupDistanceUnitsFragment instance) {
    // The android injector is set before the factory, and each provider is read once per
    // injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SetupDistanceUnitsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must be visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
