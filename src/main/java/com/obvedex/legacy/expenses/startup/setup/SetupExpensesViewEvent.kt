/*
 * Holds the one-off events of the setup screen, whose only subclass is the singleton
 * SetupFinished.
 */
package com.obvedex.legacy.expenses.startup.setup

sealed class SetupExpensesViewEvent {
    object SetupFinished : SetupExpensesViewEvent()
}
