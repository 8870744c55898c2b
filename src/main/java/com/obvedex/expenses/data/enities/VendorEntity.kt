/*
 * Serializable vendor record whose contactId and name may be null.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * If isAvailable is missing from the decoded input, kotlinx.serialization uses the default of
 * true.
 */
@Serializable
data class VendorEntity(
    val contactId: String?,
    val name: String?,
    val isAvailable: Boolean = true
)
