/*
 * Represents an expense claim as one of two immutable variants: a minimal one with only id, user,
 * status and a required document, and a full one that adds date, type, currency, items, folder,
 * tax flag, total and status history.
 */
package com.obvedex.expenses.domain.models

import java.util.Date

sealed class ExpenseClaim {

    abstract val id: Id

    abstract val spentBy: User

    abstract val status: ClaimStatus

    abstract val document: Document?

    data class TranscribingExpenseClaim(
        override val id: Id = Id.Undefined(),
        override val document: Document,
        override val status: ClaimStatus,
        override val spentBy: User
    ): ExpenseClaim()

    /**
     * A new claim defaults to an undefined id, the current date, one blank item and a total that
     * is not yet calculated.
     */
    data class NormalExpenseClaim(
        override val id: Id = Id.Undefined(),
        override val spentBy: User,
        val purchaseDate: Date = Date(),
        val type: ExpenseClaimType = ExpenseClaimType.Reimbursable(),
        val currency: ClaimCurrency,
        val items: List<ExpenseClaimItem> = listOf(ExpenseClaimItem()),
        val folder: Folder?,
        override val status: ClaimStatus,
        val isTaxIncluded: Boolean,
        val total: ExpenseClaimTotal = ExpenseClaimTotal.NotCalculated,
        override val document: Document?,
        val statusHistory: List<ClaimEvent>
    ): ExpenseClaim()

}
