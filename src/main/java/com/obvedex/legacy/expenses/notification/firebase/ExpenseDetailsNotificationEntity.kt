/*
 * Serializable pair of an expense id and its status, both strings.
 */
package com.obvedex.legacy.expenses.notification.firebase

import kotlinx.serialization.Serializable

@Serializable
data class ExpenseDetailsNotificationEntity(val id: String, val status: String)
