/*
 * Declares a serializable wrapper around an error list, plus two constants naming purchase-date
 * lock-period error codes.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

const val BEFORE_HARD_LOCK = "purchasedateisbeforehardlockperiod"
const val BEFORE_SOFT_LOCK = "purchasedateisbeforesoftlockperiod"

@Serializable
data class ResponseErrors(
    val errors: List<Error>
)
