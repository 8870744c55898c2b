/*
 * Runs org activation for the chosen distance unit and reports it through LCEViewModel as loading,
 * then content or error.
 */
package com.obvedex.legacy.expenses.startup.setup

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.utils.LCEViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SetupCompleteViewModel @Inject constructor(
    private val activateOrg: ActivateOrg
) : LCEViewModel<SetupCompleteViewState, Nothing>() {

    /**
     * Each call launches a separate coroutine, and one still running from an earlier call is not
     * cancelled.
     */
    fun activateOrg(distanceUnit: DistanceUnit) = viewModelScope.launch {
        emitLoading()
        try {
            activateOrg.execute(distanceUnit)
            emitContent(SetupCompleteViewState(true))
        } catch (error: Throwable) {
            emitError(error)
        }
    }
}
