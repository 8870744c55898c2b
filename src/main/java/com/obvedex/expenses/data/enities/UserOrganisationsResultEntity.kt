/*
 * Serializable wrapper that holds a list of UserOrganisationEntity items under a results key.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class UserOrganisationsResultEntity(
    val results: List<UserOrganisationEntity>
)
