package com.obvedex.legacy.expenses.startup.setup.dialog

import androidx.lifecycle.ViewModel
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice
import javax.inject.Inject

/**
 * ViewModel that records the user's choice when the mileage setup dialog is closed.
 *
 * @property saveAppUserDialogCloseChoice saves the dialog close choice
 */
class MileageSetupDialogViewModel @Inject constructor(
    private val saveAppUserDialogCloseChoice: SaveAppUserDialogCloseChoice
) : ViewModel() {

    /**
     * Saves the dialog close choice.
     *
     * @see MileageSetupDialogFragment
     */
    fun onUserCloseMileageSetupDialog() {
        // Called from both dialog buttons, so the same choice is saved whether the user closes or
        // opens setup.
        saveAppUserDialogCloseChoice.execute()
    }

}
