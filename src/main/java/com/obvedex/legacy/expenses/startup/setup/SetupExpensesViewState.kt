/*
 * Immutable snapshot of the expenses setup flow's UI: organisation and navigation flags, the
 * distance unit, the ordered step screens, and where the user currently is among them.
 */
package com.obvedex.legacy.expenses.startup.setup

import com.obvedex.legacy.expenses.model.expense.DistanceUnit

data class SetupExpensesViewState(
        val orgName: String,
        val canNavigateBack: Boolean,
        val skipIntro: Boolean,
        val distanceUnit: DistanceUnit,
        val steps: List<SetupExpensesScreen>,
        val screen: SetupExpensesScreen,
        val rootScreen: SetupExpensesScreen,
        val currentStep: Int,
        val totalSteps: Int,
)
