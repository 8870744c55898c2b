/*
 * Serializable record of a subscriber's first, last and display names and email.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class OrgSubscriberEntity(
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val email: String
)
