/*
 * Wraps decoded contacts; an absent items key yields an empty list.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactsResponse(
    val items: List<Contact> = listOf(),
)
