/*
 * Produces CurrencyPickerViewModel objects. get() asks the stored Provider for a GetCurrencies and
 * passes it to newInstance, so each call builds a separate view model. create wraps a Provider,
 * and newInstance builds one directly from a GetCurrencies the caller already has.
 */
package com.obvedex.legacy.expenses.expense.currency;

import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPickerViewModel_Factory implements Factory<CurrencyPickerViewModel> {
  private final Provider<GetCurrencies> getCurrenciesProvider;

  public CurrencyPickerViewModel_Factory(Provider<GetCurrencies> getCurrenciesProvider) {
    this.getCurrenciesProvider = getCurrenciesProvider;
  }

  @Override
  public CurrencyPickerViewModel get() {
    // The GetCurrencies dependency is fetched at this call, not in the constructor, so the factory
    // can be built before it exists.
    return newInstance(getCurrenciesProvider.get());
  }

  public static CurrencyPickerViewModel_Factory create(
      Provider<GetCurrencies> getCurrenciesProvider) {
    return new CurrencyPickerViewModel_Factory(getCurrenciesProvider);
  }

  public static CurrencyPickerViewModel newInstance(GetCurrencies getCurrencies) {
    return new CurrencyPickerViewModel(getCurrencies);
  }
}
