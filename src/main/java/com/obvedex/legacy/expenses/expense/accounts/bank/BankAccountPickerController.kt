/*
 * An Epoxy controller that turns the picker's LCE state into list rows. An error gives one retry
 * row, content gives one checkable row per account, and everything else gives a loading row. Row
 * and retry clicks are passed to the Listener, which the activity implements.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_

class BankAccountPickerController(
    private val resources: Resources,
    internal val listener: Listener
) : TypedEpoxyController<LCE<BankAccountPickerViewState>>() {

    interface Listener {
        fun onBankAccountClicked(bankAccountId: String)
        fun onRetryClicked()
    }

    override fun buildModels(data: LCE<BankAccountPickerViewState>?) {
        // Null data, and any LCE that is neither Content nor Error, shows the loading row.
        when (data) {
            is LCE.Content -> buildContent(data.content)
            is LCE.Error -> buildError()
            else -> buildLoading()
        }
    }

    private fun buildError() {
        GenericErrorModel_()
            .id("generic-error")
            .titleText(resources.getString(R.string.header_generic_error))
            .buttonText(resources.getString(R.string.label_retry))
            .onClick { listener.onRetryClicked() }
            .addTo(this)
    }

    private fun buildLoading() {
        GenericLoadingModel_()
            .id("loading")
            .descriptionText(resources.getString(R.string.loading))
            .addTo(this)
    }

    private fun buildContent(data: BankAccountPickerViewState) {
        data.accounts.forEach {
            CheckableTextModel_()
                .id(it.id)
                .checked(it.id == data.selectedAccountId)
                .titleText(it.name)
                .onClick { listener.onBankAccountClicked(it.id) }
                .addTo(this)
        }
    }
}
