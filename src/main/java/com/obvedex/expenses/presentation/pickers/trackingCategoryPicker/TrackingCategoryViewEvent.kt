package com.obvedex.expenses.presentation.pickers.trackingCategoryPicker

/**
 * Event type parameter for the view model; no events are declared here.
 */
sealed class TrackingCategoryViewEvent
