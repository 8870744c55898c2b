/*
 * Pairs two independent flags for linking billables and projects to an expense.
 */
package com.obvedex.expenses.domain.models

data class BillablePermissions(
    val canAssociateBillableToExpense: Boolean,
    val canAssociateProjectsToExpense: Boolean
)
