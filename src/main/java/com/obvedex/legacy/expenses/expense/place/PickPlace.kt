/*
 * Launches PlacePickerActivity with an optional starting place and search hint, and returns the
 * picked place or null. Places travel as a Bundle under the "extra-place" key, converted by
 * helpers on PlacePickerActivity's companion.
 */
package com.obvedex.legacy.expenses.expense.place

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.legacy.expenses.model.Place

class PickPlace(private val searchHintRes: Int? = null) :

  ActivityResultContract<Place?, Place?>() {

  override fun createIntent(context: Context, input: Place?): Intent {
    return Intent(context, PlacePickerActivity::class.java).apply {
      input?.also { putExtra("extra-place", with(PlacePickerActivity) { it.toBundle() }) }
      searchHintRes?.also { putExtra("extra-search-hint-res", it) }
    }
  }

  /**
   * The result code is not checked; null is returned when there is no result intent or it lacks
   * the "extra-place" bundle.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): Place? {
    return intent
      ?.getBundleExtra("extra-place")
      ?.let { with(PlacePickerActivity) { it.toPlace() } }
  }

}
