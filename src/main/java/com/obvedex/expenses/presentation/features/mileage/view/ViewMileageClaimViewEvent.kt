package com.obvedex.expenses.presentation.features.mileage.view

/**
 * Sealed, so subclasses stay in this package and module, and a when over them can be exhaustive.
 */
sealed class ViewMileageClaimViewEvent
