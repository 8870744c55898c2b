/*
 * Holds a contact's id, name and avatar, all non-null.
 */
package com.obvedex.expenses.domain.models

data class Contact(
    val id: String,
    val name: String,
    val avatar: Avatar
)
