/*
 * Immutable value holding one Boolean, setupCompleted, with data-class equality and copy.
 */
package com.obvedex.legacy.expenses.startup.setup

data class SetupCompleteViewState(val setupCompleted: Boolean)
