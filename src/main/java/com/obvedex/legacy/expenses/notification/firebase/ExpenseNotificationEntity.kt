/*
 * Serializable payload holding a list of expense entries decoded from push data.
 */
package com.obvedex.legacy.expenses.notification.firebase

import kotlinx.serialization.Serializable

@Serializable
data class ExpenseNotificationEntity(val expenses: List<ExpenseDetailsNotificationEntity>)
