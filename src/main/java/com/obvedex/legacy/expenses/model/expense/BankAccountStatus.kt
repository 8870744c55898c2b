/*
 * Bank account statuses; each value string equals its constant's name.
 */
package com.obvedex.legacy.expenses.model.expense

enum class BankAccountStatus(val value: String) {
    ACTIVE("ACTIVE"),
    ARCHIVED("ARCHIVED"),
    UNKNOWN("UNKNOWN");
}
