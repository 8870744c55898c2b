/*
 * Builds MileageSetupDialogViewModel objects for the injection graph. get() pulls a
 * SaveAppUserDialogCloseChoice from the stored provider and hands it to newInstance, which calls
 * the view model's constructor. create wraps a provider in a new factory. newInstance can also be
 * called with a ready dependency.
 */
package com.obvedex.legacy.expenses.startup.setup.dialog;

import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MileageSetupDialogViewModel_Factory implements Factory<MileageSetupDialogViewModel> {
  private final Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider;

  public MileageSetupDialogViewModel_Factory(
      Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider) {
    this.saveAppUserDialogCloseChoiceProvider = saveAppUserDialogCloseChoiceProvider;
  }

  @Override
  public MileageSetupDialogViewModel get() {
    // Nothing is cached here: every get() reads the provider and returns a new view model.
    return newInstance(saveAppUserDialogCloseChoiceProvider.get());
  }

  public static MileageSetupDialogViewModel_Factory create(
      Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider) {
    return new MileageSetupDialogViewModel_Factory(saveAppUserDialogCloseChoiceProvider);
  }

  public static MileageSetupDialogViewModel newInstance(
      SaveAppUserDialogCloseChoice saveAppUserDialogCloseChoice) {
    return new MileageSetupDialogViewModel(saveAppUserDialogCloseChoice);
  }
}
