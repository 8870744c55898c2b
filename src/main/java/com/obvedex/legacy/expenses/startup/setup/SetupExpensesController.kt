/*
 * Turns an LCE of the setup view state into Epoxy models for the setup screen. An Error adds a
 * single error card whose button hands retry to the listener given in the constructor, and every
 * non-Content state adds a single loading model. The controller keeps no state of its own, so each
 * build depends only on the data it is given.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_

internal class SetupExpensesController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<SetupExpensesViewState>>() {

    override fun buildModels(data: LCE<SetupExpensesViewState>) {
        if (data is LCE.Error) {
            val errorModel = GenericErrorModel_()
            errorModel.apply {
                // Fixed ids are enough because each build adds at most one model.
                id("error")
                titleText(resources.getString(R.string.header_generic_error))
                buttonText(resources.getString(R.string.try_again))
                // Retry is only forwarded; reloading is left to whoever implements Listener.
                onClick { listener.onRetryClicked() }
            }
            add(errorModel)
        } else if (data !is LCE.Content) {
            // Content renders nothing; every other state shows the loading model
            val loadingModel = GenericLoadingModel_()
            loadingModel.apply {
                id("loading")
                descriptionText(resources.getString(R.string.loading))
            }
            add(loadingModel)
        }
    }

    interface Listener {
        fun onRetryClicked()
    }
}
