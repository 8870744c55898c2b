/*
 * Lists bank account states; each one's value string matches its constant name.
 */
package com.obvedex.expenses.domain.models

enum class BankAccountStatus(val value: String) {
    ACTIVE("ACTIVE"), ARCHIVED("ARCHIVED"), UNKNOWN("UNKNOWN")
}
