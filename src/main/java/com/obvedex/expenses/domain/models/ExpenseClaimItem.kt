/*
 * Holds one line of a claim, with every field defaulting to empty or none, so ExpenseClaimItem()
 * gives a blank line.
 */
package com.obvedex.expenses.domain.models

data class ExpenseClaimItem(
    val id: Id = Id.Undefined(),
    val amount: Double? = null,
    val description: String? = null,
    val expenseAccount: ClaimAccount? = null,
    val taxRate: TaxRate? = null,
    val billTo: Billable = Billable.None,
    val trackingCategories: List<TrackingCategoryValue> = listOf()
)
