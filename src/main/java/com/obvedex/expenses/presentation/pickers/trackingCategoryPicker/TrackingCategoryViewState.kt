package com.obvedex.expenses.presentation.pickers.trackingCategoryPicker

import com.obvedex.expenses.domain.models.TrackingCategory
import com.obvedex.expenses.domain.models.TrackingCategoryOption

/**
 * Content state of the picker: the loaded category, plus the option to show as checked, which is
 * null when none matched.
 */
data class TrackingCategoryViewState(
    val category: TrackingCategory,
    val selectedOption: TrackingCategoryOption?
)
