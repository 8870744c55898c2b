/*
 * Builds an account's display text, so code "100" with name "Travel" gives "100 - Travel", and a
 * null account gives "-".
 */
package com.obvedex.expenses.presentation.shared

import com.obvedex.expenses.domain.models.ClaimAccount

object Formatters {
    fun formatExpenseAccountText(expenseAccount: ClaimAccount?): String {
        return expenseAccount?.let { "${it.code} - ${it.name}" } ?: "-"
    }
}
