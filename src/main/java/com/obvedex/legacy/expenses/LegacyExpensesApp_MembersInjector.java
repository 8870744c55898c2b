/*
 * Dagger members injector for LegacyExpensesApp that fills the android injector field declared by
 * Dagger's application base class and the app's own themeManager field. Each injectMembers call
 * takes one value from each provider, setting the android injector first and the theme manager
 * second.
 */
package com.obvedex.legacy.expenses;

import com.obvedex.legacy.expenses.view.ThemeManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LegacyExpensesApp_MembersInjector implements MembersInjector<LegacyExpensesApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public LegacyExpensesApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<LegacyExpensesApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new LegacyExpensesApp_MembersInjector(androidInjectorProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(LegacyExpensesApp instance) {
    // The android injector field belongs to the base class, so this reuses the setter from
    // DaggerApplication's injector instead of writing the field here.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(LegacyExpensesApp instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
