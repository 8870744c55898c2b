/*
 * Fills a DaggerDialogFragment's androidInjector field. injectMembers takes an injector from the
 * stored provider and passes it to the static injectAndroidInjector, which does the assignment.
 * That static method is public, so a caller that already holds an injector can set the field
 * without a provider.
 */
package com.obvedex.legacy.expenses.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Assigns androidInjector on DaggerDialogFragment. The provider is queried on every
 * injectMembers call, not once at construction.
 */
public final class DaggerDialogFragment_MembersInjector implements MembersInjector<DaggerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A direct field write, so androidInjector has to stay visible to this class rather than
    // private.
    instance.androidInjector = androidInjector;
  }
}
