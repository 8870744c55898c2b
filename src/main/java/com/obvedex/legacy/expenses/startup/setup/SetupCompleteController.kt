/*
 * Shows the state of activating expenses as a single Epoxy row at a time: an error card with a
 * retry button, a completion card, or a loading row with a message. Clicks on those rows go back
 * through Listener, so the host decides what retry and completion do.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.SetupOrgCompleteModel_

class SetupCompleteController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<SetupCompleteViewState>>() {

    /**
     * A null state and any LCE case other than Error or Content both take the loading branch, so
     * the list shows loading before the first setData call.
     */
    override fun buildModels(data: LCE<SetupCompleteViewState>?) {
        when (data) {
            is LCE.Error -> add(GenericErrorModel_().apply {
                id("error")
                titleText(resources.getString(R.string.expense_activation_error_title))
                descriptionText(resources.getString(R.string.expense_activation_error_message))
                buttonText(resources.getString(R.string.try_again))
                onClick { listener.onRetryClicked() }
            })
            is LCE.Content -> add(SetupOrgCompleteModel_().apply {
                id("content")
                onClick { listener.onCompleteClicked() }
            })
            else -> add(GenericLoadingModel_().apply {
                id("loading")
                descriptionText(resources.getString(R.string.activating_expenses))
            })
        }
    }

    interface Listener {
        fun onRetryClicked()
        fun onCompleteClicked()
    }
}
