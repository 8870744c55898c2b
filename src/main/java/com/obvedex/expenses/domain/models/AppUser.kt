/*
 * Models a user with identity, avatar, permissions and optional bank account ids.
 */
package com.obvedex.expenses.domain.models

data class AppUser(
    val id: String,
    val email: String,
    val displayName: String,
    val avatar: Avatar,
    val permissions: AppUserPermissions,
    val bankAccountIds: List<String>? = null,
)
