/*
 * Serializable record naming one property and the reason text reported for it.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class ExpenseServiceProblem(
   val property:String,
    val reason:String
)
