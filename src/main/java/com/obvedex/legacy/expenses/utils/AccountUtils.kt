/*
 * Checks whether an expense account may be used for an expense type by matching its ID against the
 * startup data's account list for that type.
 */
package com.obvedex.legacy.expenses.utils

import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.startup.InitialData

object AccountUtils {
    @JvmStatic
    fun isExpenseAccountValid(accountId: String?, expenseType: String?, initialData: InitialData): Boolean {
        initialData.getExpenseAccount(accountId)?.apply {
            return isExpenseAccountValid(this, expenseType, initialData)
        }
        return false
    }

    @JvmStatic
    fun isExpenseAccountValid(account: ExpenseAccount, expenseType: String?, initialData: InitialData): Boolean {
        // Only DISTANCE picks the distance list; null or any other type uses the expense list, and
        // a null list means invalid.
        return when (expenseType) {
            "DISTANCE" -> {
                initialData.showInDistanceClaimsAccounts?.find {
                    it.accountId == account.accountId
                }
            }
            else -> {
                initialData.showInExpenseClaimsAccounts?.find {
                    it.accountId == account.accountId
                }
            }
        } != null
    }
}
