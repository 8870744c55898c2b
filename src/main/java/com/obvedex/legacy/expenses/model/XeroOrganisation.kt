/*
 * Holds one organisation record as an immutable serializable value; with no defaults, decoding
 * fails if any field is missing.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

/**
 * The creation timestamp and status codes stay raw strings, unparsed and unchecked.
 */
@Serializable
data class XeroOrganisation(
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
    val canV1Expenses: Boolean
)
