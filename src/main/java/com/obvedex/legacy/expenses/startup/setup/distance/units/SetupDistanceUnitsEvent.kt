/*
 * Defines the single event raised when a distance unit is chosen during setup.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import com.obvedex.legacy.expenses.model.expense.DistanceUnit

sealed class SetupDistanceUnitsEvent {
    data class OnDistanceUnitSelected(val unit: DistanceUnit) : SetupDistanceUnitsEvent()
}
