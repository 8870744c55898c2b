/*
 * Holds a user's permission flags as eight maps from string keys to booleans, one per area,
 * encoded and decoded with kotlinx.serialization.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding input that lacks any of the eight fields fails.
 */
@Serializable
data class AppUserPermissionsEntity(
    val expenses: Map<String, Boolean>,
    val expensesUsers: Map<String, Boolean>,
    val expensesUserSettings: Map<String, Boolean>,
    val expensesFolders: Map<String, Boolean>,
    val expensesProjects: Map<String, Boolean>,
    val expensesOrganisations: Map<String, Boolean>,
    val billableExpenses: Map<String, Boolean>,
    val manageUsers: Map<String, Boolean>
)
