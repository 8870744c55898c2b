/*
 * Fills the injected fields of a SetupLandingFragment in a fixed order. First the
 * DispatchingAndroidInjector goes in through the support DaggerFragment helper, then a
 * ViewModelProvider.Factory is stored in viewModelFactory. create wraps the two providers in a new
 * injector, and the static setter lets callers set the factory alone.
 */
package com.obvedex.legacy.expenses.startup.setup.landing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SetupLandingFragment_MembersInjector implements MembersInjector<SetupLandingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupLandingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupLandingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupLandingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The factory provider is read again on every injectMembers call, not once per injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SetupLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct write to a package-visible field of the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
