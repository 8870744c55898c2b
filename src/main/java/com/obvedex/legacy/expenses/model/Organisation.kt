/*
 * Describes an organisation by id, short code, name, type, status and nullable status reason. Type
 * and status are serialized by their companion objects, and type defaults to STANDARD.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

@Serializable
data class Organisation(
    val id: String,
    val shortCode: String,
    val name: String,
    @Serializable(with = OrganisationType.Companion::class) val type: OrganisationType = OrganisationType.STANDARD,
    @Serializable(with = OrganisationStatus.Companion::class) val status: OrganisationStatus,
    val statusReason: String?
)
