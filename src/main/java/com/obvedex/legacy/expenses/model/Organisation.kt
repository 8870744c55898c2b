package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

/**
 * Type falls back to STANDARD when absent, but status has no default.
 */
@Serializable
data class Organisation(
    val id: String,
    val shortCode: String,
    val name: String,
    val type: OrganisationType = OrganisationType.STANDARD,
    val status: OrganisationStatus,
    val statusReason: String?
)
