/*
 * Fills a ReceiptAnalysisFragment's injectable fields from three providers. Each injectMembers
 * call pulls one value from every provider and hands the Android injector to
 * DaggerFragment_MembersInjector. It then assigns the view model and the view model factory
 * through the two static helpers, which other code can also call to set one field on its own.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReceiptAnalysisFragment_MembersInjector implements MembersInjector<ReceiptAnalysisFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReceiptAnalysisViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReceiptAnalysisFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReceiptAnalysisViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReceiptAnalysisFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReceiptAnalysisViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReceiptAnalysisFragment_MembersInjector(androidInjectorProvider, viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReceiptAnalysisFragment instance) {
    // The base fragment's injector field is set first, then the fragment's own fields; each get()
    // may return a new or a shared instance depending on how that provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModel(ReceiptAnalysisFragment instance,
      ReceiptAnalysisViewModel viewModel) {
    // Assigns the field directly, so viewModel and viewModelFactory must stay non-private and
    // visible from this package.
    instance.viewModel = viewModel;
  }

  public static void injectViewModelFactory(ReceiptAnalysisFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
