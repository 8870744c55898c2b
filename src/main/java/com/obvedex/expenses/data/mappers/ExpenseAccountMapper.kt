/*
 * Maps an expense account entity to the domain account and turns its status string into a status
 * type.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ExpenseAccountEntity
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimAccountStatus

private const val ACTIVE = "ACTIVE"
private const val ARCHIVED = "ARCHIVED"

internal fun ExpenseAccountEntity.mapToDomain(): ClaimAccount {
    // Matching is exact and case-sensitive, so any other string, such as "active", is kept inside
    // Unsupported rather than failing.
    val accountStatus = when (status) {
        ACTIVE -> ClaimAccountStatus.Active
        ARCHIVED -> ClaimAccountStatus.Archive
        else -> ClaimAccountStatus.Unsupported(status)
    }

    return ClaimAccount(
        id = id,
        name = name,
        code = code,
        status = accountStatus
    )
}
