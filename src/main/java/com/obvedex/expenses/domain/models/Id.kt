package com.obvedex.expenses.domain.models

import java.util.UUID

/**
 * Id of any entity
 */
sealed class Id(open val id: String) {
    data class Value(
            override val id: String
    ) : Id(id) // just need id

    data class WithETag(
            override val id: String,
            val eTag: String
    ) : Id(id) // needs id with etag value

    data class Undefined(
            override val id: String = UUID.randomUUID().toString()
    ) : Id(id) // random id when none is given
}

/**
 * Null or empty input gives a fresh random Undefined id, so two calls never compare equal.
 */
fun Id(id: String?) = if (id.isNullOrEmpty()) Id.Undefined() else Id.Value(id)

fun IdWithETag(id: String, eTag: String?): Id =
        eTag?.let { Id.WithETag(id, it) } ?: Id.Value(id)

/**
 * Undefined ids yield null, hiding their generated UUID.
 */
fun Id.getValueOrNull(): String? = when(this) {
        is Id.Value,
        is Id.WithETag -> id
        else -> null
    }
