package com.obvedex.legacy.expenses.startup.noaccess

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens [NoAccessActivity]; the result is true when it finished with result code 111.
 */
class OpenNoAccessPage : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, NoAccessActivity::class.java)
    }

    /**
     * Only code 111 gives true. Any other code, including RESULT_OK (-1) and RESULT_CANCELED (0),
     * gives false. The intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == 111
    }
}
