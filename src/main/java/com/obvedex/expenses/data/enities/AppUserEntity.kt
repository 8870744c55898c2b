/*
 * Holds a user's identity, avatar colours, permissions and optional bank account list as a
 * kotlinx-serializable record.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Decoding accepts input without organisationBankAccounts and leaves it null; every other property
 * must be present.
 */
@Serializable
data class AppUserEntity(
    val id: String,
    val email: String,
    val displayName: String,
    val initials: String,
    val avatarColor: String,
    val avatarTextColor: String,
    val permissions: AppUserPermissionsEntity,
    val organisationBankAccounts: List<String>? = null
)
