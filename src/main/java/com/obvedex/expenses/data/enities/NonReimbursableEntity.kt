/*
 * Serializable holder of a bank account currency code, its float rate and a reconciled flag.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class NonReimbursableEntity(
    val bankAccountCurrencyCode: String,
    val bankAccountCurrencyRate: Float,
    val isReconciled: Boolean
)
