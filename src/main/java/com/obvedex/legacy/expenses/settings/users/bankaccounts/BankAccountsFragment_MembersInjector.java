/*
 * Fills the injectable members of a BankAccountsFragment that already exists, for Dagger's
 * members-injection path. The two providers are held from construction and asked for a value again
 * on every injectMembers call. The Android injector goes through DaggerFragment_MembersInjector,
 * and the ViewModelProvider.Factory is assigned straight to the fragment's viewModelFactory field.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BankAccountsFragment_MembersInjector implements MembersInjector<BankAccountsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BankAccountsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BankAccountsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BankAccountsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The Android injector is set before the view model factory, so the DaggerFragment members are
   * already in place when the factory lands on the fragment.
   */
  @Override
  public void injectMembers(BankAccountsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the factory can be set without an injector instance; it assigns whatever value it
   * is given.
   */
  public static void injectViewModelFactory(BankAccountsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
