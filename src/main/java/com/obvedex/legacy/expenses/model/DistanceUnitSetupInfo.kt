/*
 * Carries one Jackson-mapped flag for mileage unit setup, which defaults to true.
 */
package com.obvedex.legacy.expenses.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DistanceUnitSetupInfo(
    @param:JsonProperty
    val mileageUnitSetupRequired: Boolean = true
)
