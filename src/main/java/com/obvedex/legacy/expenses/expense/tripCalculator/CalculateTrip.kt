/*
 * Activity result contract that opens DistanceCalculatorActivity and reads a screenshot URI and a
 * distance back from the result intent, returning null when either one is absent.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CalculateTrip : ActivityResultContract<String, CalculateTrip.DistanceCalculatorResult?>() {

    data class DistanceCalculatorResult(val imageUri: String, val distanceValue: Double)

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, DistanceCalculatorActivity::class.java)
    }

    /**
     * Gives a result only when the code is RESULT_OK and the intent carries both the URI extra and
     * a distance other than the default; for example, RESULT_CANCELED or a missing URI both give
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DistanceCalculatorResult? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val imageUri = intent.getStringExtra("distance-screenshot-uri-extra") ?: return null
            // -1.0 marks a missing distance
            val distanceValue = intent.getDoubleExtra("distance-value-extra", -1.0)
            if (distanceValue != -1.0) {
                return DistanceCalculatorResult(imageUri, distanceValue)
            } else {
                return null
            }
        } else {
            null
        }
    }
}
