/*
 * Declares an empty sealed base type for edit mileage claim view events.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

sealed class EditMileageClaimViewEvent
