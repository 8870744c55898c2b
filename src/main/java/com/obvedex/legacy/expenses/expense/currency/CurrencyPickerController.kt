/*
 * Renders a CurrencyPickerViewState as an Epoxy list, showing exactly one of four layouts: a
 * loading row, an error row with retry, an empty-results message, or the grouped currency list.
 * The grouped list has a header per shown group, a divider before each shown group except the one
 * at index 0, and one checkable row per currency. Row and retry clicks go straight to the Listener
 * given by the owner, which decides how the state changes and what rebuild follows.
 */
package com.obvedex.legacy.expenses.expense.currency

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.currency.Currency
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_

class CurrencyPickerController(private val resources: Resources, val listener: Listener) :
    TypedEpoxyController<CurrencyPickerViewState>() {

    interface Listener {
        fun onRetryClicked()
        fun onCurrencyClicked(currency: Currency)
    }

    override fun buildModels(data: CurrencyPickerViewState) {
        // Branch order sets priority: loading hides an error, and either hides the empty message,
        // so a state with loading and hasError both true shows only the loading row.
        when {
            data.loading -> buildLoading()
            data.hasError -> buildError()
            data.groupedCurrencies.isEmpty() -> buildEmptyState()
            else -> buildContent(data)
        }
    }

    private fun buildLoading() {
        add(GenericLoadingModel_().apply {
            id("loading")
            descriptionText(resources.getString(R.string.loading))
        })
    }

    private fun buildError() {
        add(GenericErrorModel_().apply {
            id("error")
            titleText(resources.getString(R.string.header_generic_error))
            buttonText(resources.getString(R.string.label_retry))
            onClick { listener.onRetryClicked() }
        })
    }

    private fun buildEmptyState() {
        add(EmptyStateModel_().apply {
            id("empty")
            text(resources.getString(R.string.currencies_no_search_results))
        })
    }

    private fun buildContent(data: CurrencyPickerViewState) {
        data.groupedCurrencies.forEachIndexed { index, currencyGroup ->
            if (currencyGroup.currencies.isEmpty()) return@forEachIndexed
            if (index != 0) {
                add(DividerModel_().apply {
                    // Prefixed so it differs from the header's id, which is the bare group name.
                    id("divider-${currencyGroup.name}")
                })
            }
            add(HeaderModel_().apply {
                id(currencyGroup.name)
                headerText(currencyGroup.name)
            })
            currencyGroup.currencies.forEach { currency ->
                add(CheckableTextModel_().apply {
                    id(currency.id)
                    titleText("${currency.id} - ${currency.name}")
                    checked(currency.id == data.selectedId)
                    onClick {
                        listener.onCurrencyClicked(currency)
                    }
                })
            }
        }
    }
}
