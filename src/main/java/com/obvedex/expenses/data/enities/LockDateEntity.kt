/*
 * Serializable pair of optional soft and hard lock times, kept as plain strings.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class LockDateEntity(
    val softLockedAt: String?,
    val hardLockedAt: String?
)
