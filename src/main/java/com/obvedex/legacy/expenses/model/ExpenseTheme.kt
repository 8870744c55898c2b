/*
 * Enumerates three theme options: Light, Dark and System.
 */
package com.obvedex.legacy.expenses.model

enum class ExpenseTheme {
    Light,
    Dark,
    System
}
