package com.obvedex.expenses.presentation.features.mileage.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.expenses.presentation.R

/**
 * Not instantiable; use the companion factories, whose actions carry no arguments.
 */
class MileageClaimDetailsFragmentDirections private constructor() {
    companion object {
        fun actionStatusHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_status_history)

        fun actionDocument(): NavDirections = ActionOnlyNavDirections(R.id.action_document)
    }
}
