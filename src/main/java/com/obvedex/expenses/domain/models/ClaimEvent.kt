/*
 * Pairs a status and date with an optional message, user and system errors (empty by default).
 */
package com.obvedex.expenses.domain.models

import java.util.Date

data class ClaimEvent(
    val id: String,
    val message: String? = null,
    val status: ClaimStatus,
    val utcDate: Date,
    val systemErrors: List<SystemError> = listOf(),
    val user: User?
)
