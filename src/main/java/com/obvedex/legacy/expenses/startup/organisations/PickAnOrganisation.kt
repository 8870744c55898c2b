/*
 * Launches the organisation picker and tells it whether to show logout. The result reports only
 * whether the picker finished with RESULT_OK.
 */
package com.obvedex.legacy.expenses.startup.organisations

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PickAnOrganisation : ActivityResultContract<Boolean, Boolean>() {

    companion object {
        private const val IS_LOG_OUT_SHOWN_EXTRA = "is-log-out-shown-extra"
    }

    override fun createIntent(context: Context, showLogout: Boolean?): Intent {
        val intent = Intent(context, OrganisationPickerActivity::class.java)
        // A null input is stored as false.
        intent.putExtra(IS_LOG_OUT_SHOWN_EXTRA, showLogout == true)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
         // Any other code gives false, including RESULT_CANCELED from backing out, and the
         // returned intent is never read.
         return resultCode == Activity.RESULT_OK
    }
}
