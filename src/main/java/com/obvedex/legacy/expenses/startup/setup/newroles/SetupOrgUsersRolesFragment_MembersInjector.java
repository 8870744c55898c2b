/*
 * Fills the injected fields of a SetupOrgUsersRolesFragment. It uses the same two-step pattern as
 * the other setup fragments: a DispatchingAndroidInjector set through the support DaggerFragment
 * helper, then a ViewModelProvider.Factory written into viewModelFactory. create builds the
 * injector from the two providers. injectViewModelFactory is static, so the factory can be set
 * without an injector instance.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * This fragment gets a ViewModelProvider.Factory, through which it takes its view model.
 */
@SuppressWarnings("unchecked")
public final class SetupOrgUsersRolesFragment_MembersInjector implements MembersInjector<SetupOrgUsersRolesFragment> {
  /**
   * Read by injectMembers to satisfy the android injector field that the DaggerFragment helper
   * sets.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupOrgUsersRolesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector each time, keeping the two providers it is given.
   */
  public static MembersInjector<SetupOrgUsersRolesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupOrgUsersRolesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupOrgUsersRolesFragment instance) {
    // Order is android injector, then factory. Each provider is called once per injectMembers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SetupOrgUsersRolesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so viewModelFactory must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
