/*
 * Screen state: every unit offered and the one currently chosen.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import com.obvedex.legacy.expenses.model.expense.DistanceUnit

data class SetupDistanceUnitsState(
    val units: List<DistanceUnit>,
    val selected: DistanceUnit
)
