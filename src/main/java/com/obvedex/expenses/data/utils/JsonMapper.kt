/*
 * Shared Json setup: lenient parsing, unknown keys ignored, special floats allowed, array-form
 * polymorphism, and defaults not encoded.
 */
package com.obvedex.expenses.data.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
object JsonMapper {
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
        encodeDefaults = false
    }
}
