/*
 * Holds one bank account's id, name and BankAccountStatus as an immutable value.
 */
package com.obvedex.expenses.domain.models

data class BankAccount(
    val id: String,
    val name: String,
    val status: BankAccountStatus,
)
