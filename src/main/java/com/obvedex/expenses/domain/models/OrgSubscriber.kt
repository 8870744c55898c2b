/*
 * Immutable value holding a subscriber's names and email, all non-null.
 */
package com.obvedex.expenses.domain.models

data class OrgSubscriber(
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val email: String,
)
