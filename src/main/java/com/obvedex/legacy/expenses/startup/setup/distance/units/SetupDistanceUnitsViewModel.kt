/*
 * Drives the distance-units screen: setup emits the initial state, select swaps in a new choice,
 * and save emits the choice as an event.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job

class SetupDistanceUnitsViewModel @Inject constructor() :
        LCEViewModel<SetupDistanceUnitsState, SetupDistanceUnitsEvent>() {

    fun setup(distanceUnitByDefault: DistanceUnit?) {
        // Units lists every DistanceUnit in declaration order; a null default preselects
        // KILOMETERS.
        emitContent(SetupDistanceUnitsState(
                units = DistanceUnit.values().toList(),
                selected = distanceUnitByDefault ?: DistanceUnit.KILOMETERS
        ))
    }

    fun select(unit: DistanceUnit): Job =
        launchWithContent {
            emitContent(it.copy(selected = unit))
        }

    fun save(): Job =
        launchWithContent {
            // Saving emits an event and leaves the state unchanged.
            emitEvent(SetupDistanceUnitsEvent.OnDistanceUnitSelected(it.selected))
        }
}
