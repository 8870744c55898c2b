/*
 * Supplies a CaptureReceiptActivity with its android injector and view-model factory.
 * injectMembers reads the two stored providers once each. It routes the injector through
 * DaggerExpensesActivity_MembersInjector, the helper shared with the other expenses activities,
 * then sets the view-model factory field. Nothing is read from the providers until injection is
 * requested.
 */
package com.obvedex.legacy.expenses.expense.capture;

import androidx.lifecycle.ViewModelProvider;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CaptureReceiptActivity_MembersInjector implements MembersInjector<CaptureReceiptActivity> {
  /**
   * Queried for a DispatchingAndroidInjector each time injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CaptureReceiptActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CaptureReceiptActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CaptureReceiptActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CaptureReceiptActivity instance) {
    // The helper call sets the base-class injector; the following line then fills this activity's
    // own field.
    DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and separate, so the factory field can be injected alone; it assigns the activity's
   * field directly.
   */
  public static void injectViewModelFactory(CaptureReceiptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
