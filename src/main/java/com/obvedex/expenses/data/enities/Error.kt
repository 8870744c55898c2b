/*
 * Serializable error record holding messages, a type, a status code kept as text, and nested extra
 * details.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key still decodes, leaving that field null.
 */
@Serializable
data class Error(
    var correlationId: String? = null,
    var userMessage: String? = null,
    var developerMessage: String? = null,
    var type: String? = null,
    var statusCode: String? = null,
    var additionalInfo: AdditionalInfo? = null,
)
