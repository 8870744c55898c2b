/*
 * Serializable contact record: only id is required, and absent display fields decode as null.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class ContactEntity (
    val id: String,
    val name: String? = null,
    val avatarColor: String? = null,
    val avatarTextColor: String? = null,
    val initials: String? = null
)
