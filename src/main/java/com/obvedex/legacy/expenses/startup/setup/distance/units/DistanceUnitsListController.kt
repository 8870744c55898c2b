/*
 * Turns an LCE result for distance-unit setup into Epoxy rows: an error row with retry, a loading
 * row, or one checkable row per unit. Taps are passed back through Listener, so the host decides
 * what a click does.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_

class DistanceUnitsListController(
    private val resources: Resources,
    val listener: Listener
) : TypedEpoxyController<LCE<SetupDistanceUnitsState>>() {

    override fun buildModels(data: LCE<SetupDistanceUnitsState>) {
        // Any LCE state other than Error or Content falls to the else branch and shows the loading
        // row.
        when (data) {
            is LCE.Error -> {
                add(GenericErrorModel_().apply {
                    id("error")
                    titleText(resources.getString(R.string.header_generic_error))
                    buttonText(resources.getString(R.string.label_retry))
                    onClick { listener.onRetryClicked() }
                })
            }
            is LCE.Content -> buildContent(data.content)
            else -> {
                add(GenericLoadingModel_().apply {
                    id("loading")
                    descriptionText(resources.getString(R.string.loading))
                })
            }
        }
    }

    private fun buildContent(content: SetupDistanceUnitsState) {
        content.units.forEach { unit ->
            add(CheckableTextModel_().apply {
                // The unit's name is the row id, which keeps rows stable between rebuilds so Epoxy
                // can diff them.
                id(unit.name)
                titleText(resources.getString(R.string.distance_unit_format, resources.getString(unit.spelledOutResId), resources.getString(unit.abbreviatedResId)))
                // Only the unit equal to content.selected is checked; if it matches no unit, no
                // row is checked.
                checked(unit == content.selected)
                onClick { listener.onUnitClicked(unit) }
            })
        }
    }

    /**
     * Row clicks only call these, and the controller holds no selection state of its own.
     */
    interface Listener {
        fun onUnitClicked(unit: DistanceUnit)
        fun onRetryClicked()
    }
}
