/*
 * Asks the system document picker for one image or PDF and returns its uri, or null when nothing
 * is chosen.
 */
package com.obvedex.legacy.expenses.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks a receipt document: an image or a PDF.
 */
class PickDocument : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(
        context: Context,
        input: Unit,
    ): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Uri? {
        // A cancel or any other non-OK code gives null, and an OK result without data also gives
        // null through the safe call below.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return intent?.data
    }
}
