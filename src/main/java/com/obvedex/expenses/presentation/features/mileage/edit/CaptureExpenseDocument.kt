/*
 * An activity result contract that starts the "CAPTURE_EXPENSE_DOCUMENT" action, asking it to
 * return with a result, and reads back the captured document URL as a string.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import timber.log.Timber

class CaptureExpenseDocument : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent("CAPTURE_EXPENSE_DOCUMENT").apply {
            putExtra(ARG_SHOULD_RETURN_WITH_RESULT, true)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        Timber.d("NEW IMAGE RECIEVED")
        // The result is null when the activity was cancelled or returned no intent. With RESULT_OK
        // but no URL extra, getStringExtra also gives null.
        val hasImage = resultCode == Activity.RESULT_OK && intent != null

        return if (hasImage) {
            intent!!.getStringExtra(RESULT_DOCUMENT_URL)
        } else null
    }

    companion object {
        private const val ARG_SHOULD_RETURN_WITH_RESULT = "arg-should-return-with-result"
        private const val RESULT_DOCUMENT_URL = "result-document-url"
        private const val RESULT_DOCUMENT_IS_PDF = "result-document-is-pdf"
    }
}
