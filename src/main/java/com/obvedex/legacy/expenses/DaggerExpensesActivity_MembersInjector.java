/*
 * Dagger members injector that fills the androidInjector field of a DaggerExpensesActivity. On
 * each call, injectMembers fetches a DispatchingAndroidInjector from the provider and hands it to
 * the static setter, which other code can also call directly with an injector it already holds.
 */
package com.obvedex.legacy.expenses;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerExpensesActivity_MembersInjector implements MembersInjector<DaggerExpensesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerExpensesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerExpensesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerExpensesActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerExpensesActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerExpensesActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so the field must be accessible from this class.
    instance.androidInjector = androidInjector;
  }
}
