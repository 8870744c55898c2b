/*
 * Events the place picker emits once, after a details fetch succeeds or fails.
 */
package com.obvedex.legacy.expenses.expense.place

import com.obvedex.legacy.expenses.model.Place

sealed class PlacePickerViewEvent {
    data class OnFetchDetailsSuccess(val place: Place) : PlacePickerViewEvent()
    object OnFetchDetailsFailure : PlacePickerViewEvent()
}
