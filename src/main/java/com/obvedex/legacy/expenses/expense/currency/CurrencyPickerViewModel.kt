/*
 * Loads currency groups through GetCurrencies, narrows them to the search query and publishes the
 * result as CurrencyPickerViewState on state. Every change goes through updateState, which copies
 * the current value, so fields not named in a copy call are kept.
 */
package com.obvedex.legacy.expenses.expense.currency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrencies
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyGroup
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CurrencyPickerViewModel @Inject constructor(
    private val getCurrencies: GetCurrencies
) : ViewModel() {
    private val _state = MutableLiveData(CurrencyPickerViewState())
    val state: LiveData<CurrencyPickerViewState> = _state

    fun load(searchQuery: String? = null, selectedId: String? = null) {
        // Set before the coroutine starts, so observers see loading with the new query and
        // selection straight away; the later filter reads searchQuery from state, not from the
        // parameter.
        updateState { copy(loading = true, hasError = false, searchQuery = searchQuery, selectedId = selectedId) }
        viewModelScope.launch {
            try {
                val currencies = getCurrencies.execute()
                updateState {
                    copy(
                        loading = false,
                        groupedCurrencies = filterCurrencies(currencies, this.searchQuery)
                    )
                }
            } catch (e: Throwable) {
                Timber.e(e, "Can't load currency list")
                updateState {
                    // groupedCurrencies is left as it was, so a failed reload keeps the previous
                    // list in state while hasError is shown.
                    copy(loading = false, hasError = true)
                }
            }
        }
    }

    // Keeps currencies whose name or id contains the query and drops groups left empty
    private fun filterCurrencies(currencies: List<CurrencyGroup>, searchQuery: String?): List<CurrencyGroup> {
        // A null or empty query returns the fetched list as is.
        if (searchQuery.isNullOrEmpty()) return currencies
        return currencies
            .map { currencyGroup ->
                CurrencyGroup().also { group ->
                    group.name = currencyGroup.name
                    group.currencies = currencyGroup.currencies
                        .filter { currency ->
                            currency.name.contains(other = searchQuery, ignoreCase = true)
                                    || currency.id.contains(other = searchQuery, ignoreCase = true)
                        }
                }
            }
            .filterNot { it.currencies.isEmpty() }
    }

    private fun updateState(block: CurrencyPickerViewState.() -> CurrencyPickerViewState) {
        val currentState = _state.value ?: return
        _state.value = block.invoke(currentState)
    }
}
