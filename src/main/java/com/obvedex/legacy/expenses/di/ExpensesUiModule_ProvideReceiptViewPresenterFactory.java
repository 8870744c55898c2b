/*
 * Produces ReceiptViewContract.Presenter values by feeding a ReceiptViewPresenter from the held
 * provider into the module's binding method. The two fields are final and set only in the
 * constructor. get() goes through the static method, so the null check applies whether a caller
 * uses the factory or the static method directly.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewContract;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpensesUiModule_ProvideReceiptViewPresenterFactory implements Factory<ReceiptViewContract.Presenter> {
  private final ExpensesUiModule module;

  private final Provider<ReceiptViewPresenter> receiptViewPresenterProvider;

  public ExpensesUiModule_ProvideReceiptViewPresenterFactory(ExpensesUiModule module,
      Provider<ReceiptViewPresenter> receiptViewPresenterProvider) {
    this.module = module;
    this.receiptViewPresenterProvider = receiptViewPresenterProvider;
  }

  @Override
  public ReceiptViewContract.Presenter get() {
    // Resolves receiptViewPresenterProvider on every call; an instance is reused only if that
    // provider itself reuses one.
    return provideReceiptViewPresenter(module, receiptViewPresenterProvider.get());
  }

  public static ExpensesUiModule_ProvideReceiptViewPresenterFactory create(
      ExpensesUiModule module, Provider<ReceiptViewPresenter> receiptViewPresenterProvider) {
    return new ExpensesUiModule_ProvideReceiptViewPresenterFactory(module, receiptViewPresenterProvider);
  }

  /**
   * Takes the presenter ready-made, so it skips the provider entirely.
   */
  public static ReceiptViewContract.Presenter provideReceiptViewPresenter(ExpensesUiModule instance,
      ReceiptViewPresenter receiptViewPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptViewPresenter(receiptViewPresenter));
  }
}
