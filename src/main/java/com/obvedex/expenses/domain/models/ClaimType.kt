/*
 * A sealed set of claim kinds; NonReimbursable adds a reconciled flag and Unknown a non-null raw
 * value.
 */
package com.obvedex.expenses.domain.models

sealed class ClaimType {

    object Standard : ClaimType()

    object Distance : ClaimType()

    data class NonReimbursable(
        val isReconciled: Boolean,
    ) : ClaimType()

    data class Unknown(
        val value: String,
    ) : ClaimType()
}
