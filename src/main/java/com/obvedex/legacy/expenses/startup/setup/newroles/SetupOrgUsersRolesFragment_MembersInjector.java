package com.obvedex.legacy.expenses.startup.setup.newroles;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * This fragment gets both a ready view model and a ViewModelProvider.Factory. They come from
 * separate providers, and nothing here ties the injected view model to what the factory would
 * create.
 */
@SuppressWarnings("unchecked")
public final class SetupOrgUsersRolesFragment_MembersInjector implements MembersInjector<SetupOrgUsersRolesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SetupOrgUserRolesViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetupOrgUsersRolesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SetupOrgUserRolesViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupOrgUsersRolesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SetupOrgUserRolesViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetupOrgUsersRolesFragment_MembersInjector(androidInjectorProvider, viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupOrgUsersRolesFragment instance) {
    // Order is android injector, then view model, then factory. Each provider is called once per
    // injectMembers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModel cannot be private.
   */
  public static void injectViewModel(SetupOrgUsersRolesFragment instance,
      SetupOrgUserRolesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the field directly, so viewModelFactory cannot be private.
   */
  public static void injectViewModelFactory(SetupOrgUsersRolesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
