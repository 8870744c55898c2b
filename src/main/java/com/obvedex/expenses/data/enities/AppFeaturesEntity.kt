/*
 * Holds feature switches, all off by default, plus an optional tax type override, as a
 * kotlinx-serializable value.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a field yields false or null rather
 * than failing.
 */
@Serializable
data class AppFeaturesEntity(
    val isTaxRateRequired: Boolean = false,
    val taxTypeOverride: String? = null,
    val isProjectsEnabled: Boolean = false,
    val isMultiCurrencyEnabled: Boolean = false,
    val isCommercialContext: Boolean = false,
    val isBillableExpensesEnabled: Boolean = false,
    val isDistanceEnabled: Boolean = false,
    val isNonReimbursableExpensesEnabled: Boolean = false
)
