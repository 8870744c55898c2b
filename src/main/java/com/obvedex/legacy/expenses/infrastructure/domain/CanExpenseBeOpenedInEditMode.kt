/*
 * Reports whether a given expense may open in edit mode by passing it to the permissions manager,
 * which makes the whole decision.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.permission.PermissionsManager

import javax.inject.Inject

class CanExpenseBeOpenedInEditMode @Inject constructor(
    private val permissionsManager: PermissionsManager
) {

    fun execute(expense: Expense): Boolean = permissionsManager.canStartInEditMode(expense)
}
