/*
 * Holds one immutable set of home screen values: user id, organisation name and five boolean
 * access flags.
 */
package com.obvedex.legacy.expenses.home

data class HomeViewState(
    val appUserId: String,
    val organisationName: String,
    val canViewTeam: Boolean,
    val canViewOwn: Boolean,
    val canClaimExpensesManually: Boolean,
    val canClaimExpensesByTranscription: Boolean,
    val canClaimMileage: Boolean
)
