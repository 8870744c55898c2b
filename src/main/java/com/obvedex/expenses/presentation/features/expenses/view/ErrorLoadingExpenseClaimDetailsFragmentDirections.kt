/*
 * Supplies argument-free navigation directions from the error screen to the loading screen. The
 * private constructor leaves only the companion factory.
 */
package com.obvedex.expenses.presentation.features.expenses.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.expenses.presentation.R

class ErrorLoadingExpenseClaimDetailsFragmentDirections private constructor() {
  companion object {
    fun actionErrorFragmentToLoadingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_errorFragment_to_loadingFragment)
  }
}
