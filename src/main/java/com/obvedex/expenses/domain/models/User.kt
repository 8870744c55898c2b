/*
 * A user with display name, avatar and a nullable list of bank account ids.
 */
package com.obvedex.expenses.domain.models

data class User(
    val id: String,
    val displayName: String,
    val avatar: Avatar,
    val bankAccountIds: List<String>?
)
