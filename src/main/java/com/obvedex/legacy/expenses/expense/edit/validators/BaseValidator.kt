/*
 * Checks an expense's purchase date against optional soft and hard lock dates and returns integer
 * error codes for subclasses to merge with their own.
 */
package com.obvedex.legacy.expenses.expense.edit.validators

import com.obvedex.legacy.expenses.model.expense.Expense
import java.util.Calendar

internal open class BaseValidator {

    protected fun validateLockDates(
        expense: Expense,
        softLockDate: Calendar?,
        hardLockDate: Calendar?
    ): MutableList<Int> {
        val entityErrors = mutableListOf<Int>()
        if (expense.purchaseDateString == null) return entityErrors

        // The hard lock date is checked first; only one lock date error is reported
        val purchaseDateCal = expense.purchaseDateCal!!
        // Calendar.before returns false for a null argument, so a missing lock date never adds an
        // error.
        if (purchaseDateCal.before(hardLockDate)) {
            return mutableListOf(14)
        } else if (purchaseDateCal.before(softLockDate)) {
            entityErrors.add(13)
        }
        return entityErrors
    }
}
