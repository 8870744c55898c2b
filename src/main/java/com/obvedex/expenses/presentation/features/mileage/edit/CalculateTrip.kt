/*
 * An activity result contract that launches the "CALCULATE_TRIP" action with no input and turns
 * the returned intent into a screenshot URI paired with a distance. It returns null unless the
 * result code is RESULT_OK, the intent carries a URI string and a distance extra was supplied.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class CalculateTrip : ActivityResultContract<Unit, CalculateTrip.DistanceCalculatorResult?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent("CALCULATE_TRIP")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DistanceCalculatorResult? {
        val hasImage = resultCode == Activity.RESULT_OK && intent != null &&
                intent.hasExtra(DISTANCE_SCREENSHOT_URI_EXTRA)

        return if (hasImage) {
            val imageUri = intent!!.getStringExtra(DISTANCE_SCREENSHOT_URI_EXTRA)
            // The -1.0 default lets an absent distance extra be told apart from a supplied one in
            // the check below.
            val distance = intent.getDoubleExtra(DISTANCE_VALUE_EXTRA, -1.0)
            imageUri?.let {
                // -1.0 marks a missing distance value
                if (distance != -1.0) {
                    DistanceCalculatorResult(imageUri, distance)
                } else {
                    null
                }
            }
        } else null
    }

    data class DistanceCalculatorResult(val imageUri: String, val distanceValue: Double)

    companion object {
        const val DISTANCE_SCREENSHOT_URI_EXTRA = "distance-screenshot-uri-extra"
        const val DISTANCE_VALUE_EXTRA = "distance-value-extra"
    }
}
