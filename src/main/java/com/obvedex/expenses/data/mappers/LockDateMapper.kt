/*
 * Maps stored lock timestamps to domain lock dates, parsing each one that is present.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.LockDateEntity
import com.obvedex.expenses.domain.models.LockDates
import java.text.ParseException

/**
 * A null timestamp skips parsing and stays null, while a parse failure surfaces as ParseException.
 */
@Throws(ParseException::class)
internal fun LockDateEntity.mapToDomain(): LockDates {
    return LockDates(
        hardLockDate = hardLockedAt?.parseDate(),
        softLockDate = softLockedAt?.parseDate()
    )
}
