/*
 * Fills the injected fields of a MileageSetupDialogFragment from two providers. injectMembers
 * first gives the fragment a DispatchingAndroidInjector through the DaggerDialogFragment helper.
 * It then sets the fragment's viewModel field to a MileageSetupDialogViewModel. The static create
 * and injectViewModel methods let callers build this injector, or set the field by hand, without
 * going through an instance.
 */
package com.obvedex.legacy.expenses.startup.setup.dialog;

import com.obvedex.legacy.expenses.di.DaggerDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MileageSetupDialogFragment_MembersInjector implements MembersInjector<MileageSetupDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MileageSetupDialogViewModel> viewModelProvider;

  public MileageSetupDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MileageSetupDialogViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MileageSetupDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MileageSetupDialogViewModel> viewModelProvider) {
    return new MileageSetupDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MileageSetupDialogFragment instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each injectMembers call asks the provider again, so whether fragments share one view model
    // depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MileageSetupDialogFragment instance,
      MileageSetupDialogViewModel viewModel) {
    // The field is written directly, so viewModel cannot be private in the fragment.
    instance.viewModel = viewModel;
  }
}
