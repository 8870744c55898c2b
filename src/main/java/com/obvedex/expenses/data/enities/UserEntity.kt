/*
 * Serializable user record with display details; both avatar colours are nullable.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class UserEntity(
    val id: String,
    val displayName: String,
    val avatarColor: String?,
    val avatarTextColor: String?,
    val initials: String,
    val organisationBankAccounts: List<String>? = null,
)
