/*
 * Holds one expense account for kotlinx.serialization, whose accountId key fills the id property,
 * while the other properties use their own names.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseAccountEntity(
    @SerialName("accountId") val id: String,
    val name: String,
    val code: String,
    val defaultTaxType: String?,
    val showInExpenseClaims: Boolean,
    val showInDistanceClaims: Boolean,
    val status: String,
    val taxTypeConstraint: String
)
