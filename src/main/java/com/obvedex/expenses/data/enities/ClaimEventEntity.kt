/*
 * Serializable claim status event; decoding requires only id, status and statusEnteredAtUtc, while
 * the other fields fall back to their defaults.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class ClaimEventEntity(
    val id: String,
    val message: String? = null,
    val status: String,
    val statusEnteredAtUtc: String,
    val systemMessages: List<String> = emptyList(),
    val user: UserEntity? = null
)
