/*
 * Classifies a claim as reimbursable or non-reimbursable; only the non-reimbursable kind carries a
 * bank account and reconciled flag.
 */
package com.obvedex.expenses.domain.models

/**
 * Each subclass overrides vendor, so reading it on the base type yields the subclass value.
 */
sealed class ExpenseClaimType(open val vendor: Vendor? = null) {
    /**
     * Reimbursable
     */
    data class Reimbursable(override val vendor: Vendor? = null) : ExpenseClaimType()

    /**
     * Non Reimbursable
     */
    data class NonReimbursable(
            val bankAccount: BankAccount? = null,
            override val vendor: Vendor? = null,
            val isReconciled: Boolean = false,
    ) : ExpenseClaimType()
}
