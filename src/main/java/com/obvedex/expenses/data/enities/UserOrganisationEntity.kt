/*
 * Holds one organisation record as plain strings, flags and a role list, which
 * kotlinx.serialization encodes and decodes by property name.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws a missing-field error whenever any key is absent.
 */
@Serializable
data class UserOrganisationEntity(
    val id: String,
    val shortCode: String,
    val name: String,
    val versionCode: String,
    val role: String,
    val type: String,
    val statusCode: String,
    val setupStatusCode: String,
    val isPractice: Boolean,
    val isOffline: Boolean,
    val isInTrial: Boolean,
    val roles: List<String>,
    val createdDateUTC: String,
    val canV1Expenses: Boolean,
)
