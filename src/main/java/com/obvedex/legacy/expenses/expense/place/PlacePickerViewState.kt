/*
 * Immutable screen state that starts with no query, no places and loading on.
 */
package com.obvedex.legacy.expenses.expense.place

import com.obvedex.legacy.expenses.model.Place

data class PlacePickerViewState(
    val query: String? = null,
    val places: List<Place> = listOf(),
    val hasError: Boolean = false,
    val isLoading: Boolean = true
)
