/*
 * Holds one project record with its name, status and the linked contact's display details.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Only id is required; missing optional fields decode as null.
 */
@Serializable
data class ProjectEntity(
    val id: String,
    val name: String? = null,
    val contactId: String? = null,
    val contactName: String? = null,
    val status: String? = null,
    val contactAvatarColor: String? = null,
    val contactAvatarTextColor: String? = null,
    val contactInitials: String? = null
)
