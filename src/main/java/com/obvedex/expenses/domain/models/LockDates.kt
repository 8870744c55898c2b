/*
 * Holds two optional lock cutoff dates, hard and soft; either may be null.
 */
package com.obvedex.expenses.domain.models

import java.util.Date

data class LockDates(
    val hardLockDate: Date?,
    val softLockDate: Date?,
)
