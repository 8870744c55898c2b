/*
 * Builds the navigation actions, which take no arguments, from the edit details screen to status
 * history and document; only the companion functions are usable.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.expenses.presentation.R

class MileageClaimEditDetailsFragmentDirections private constructor() {
    companion object {
        fun actionStatusHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_status_history)

        fun actionDocument(): NavDirections = ActionOnlyNavDirections(R.id.action_document)
    }
}
