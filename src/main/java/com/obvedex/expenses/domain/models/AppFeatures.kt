/*
 * Bundles boolean feature switches and an optional, nullable tax type override into one immutable
 * value compared by content.
 */
package com.obvedex.expenses.domain.models

data class AppFeatures(
    val isTaxRateRequired: Boolean,
    val taxTypeOverride: String?,
    val isProjectsEnabled: Boolean,
    val isMultiCurrencyEnabled: Boolean,
    val isCommercialContext: Boolean,
    val isBillableExpensesEnabled: Boolean,
    val isDistanceEnabled: Boolean,
    val isNonReimbursableExpensesEnabled: Boolean
) {}
