/*
 * Holds an organisation's settings decoded with kotlinx.serialization; only id and state must be
 * present, and every other field falls back to null when its key is absent.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Since class is a Kotlin keyword, the JSON key "class" is read into classification.
 */
@Serializable
data class OrgSettingsEntity(
    val id: String,
    @SerialName("class")
    val classification: String? = null,
    val baseCurrencyCode: String? = null,
    val state: String,
    val hasTranscriptionsEnabled: Boolean? = null,
    val hasDistanceClaimsEnabled: Boolean? = null,
    val defaultAccountId: String? = null,
    val expectsLongDistanceDrivers: String? = null,
    val defaultDistanceClaimsUnit: String? = null,
    val inboundEmail: String? = null,
)
