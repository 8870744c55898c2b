/*
 * Flags gating association with an expense and viewing all items.
 */
package com.obvedex.expenses.domain.models.permissions

data class BillablePermissions(val canAssociateWithExpense: Boolean, val canViewAll: Boolean)
