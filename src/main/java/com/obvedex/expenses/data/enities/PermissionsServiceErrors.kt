/*
 * Serializable error payload; messages may be absent (then null), and each entry may be null.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class PermissionsServiceErrors(
    val exceptionMessages: List<String?>? = null,
)
