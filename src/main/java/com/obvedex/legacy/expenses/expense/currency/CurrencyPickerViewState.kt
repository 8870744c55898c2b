/*
 * Holds everything the picker screen draws; defaults describe a first load in progress with no
 * results, query or selection.
 */
package com.obvedex.legacy.expenses.expense.currency

import com.obvedex.legacy.expenses.model.expense.currency.CurrencyGroup

data class CurrencyPickerViewState(
    val loading: Boolean = true,
    val groupedCurrencies: List<CurrencyGroup> = emptyList(),
    val hasError: Boolean = false,
    val searchQuery: String? = null,
    val selectedId: String? = null
)
