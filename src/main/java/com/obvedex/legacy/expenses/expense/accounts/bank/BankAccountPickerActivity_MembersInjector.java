/*
 * Fills the two injectable members of a BankAccountPickerActivity from providers held since
 * construction. When injectMembers runs, it reads each provider. It passes the android injector to
 * the shared DaggerExpensesActivity_MembersInjector helper and writes the view-model factory field
 * itself. Building this object reads neither provider.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BankAccountPickerActivity_MembersInjector implements MembersInjector<BankAccountPickerActivity> {
  /**
   * Read once per injectMembers call, so each injected activity gets whatever the provider returns
   * at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BankAccountPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BankAccountPickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BankAccountPickerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BankAccountPickerActivity instance) {
    // The android injector is stored before the view-model factory; both provider reads happen
    // inside this call, not at construction.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can set this single field without the other; it assigns the activity's field
   * directly, which needs that field visible to this package.
   */
  public static void injectViewModelFactory(BankAccountPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
