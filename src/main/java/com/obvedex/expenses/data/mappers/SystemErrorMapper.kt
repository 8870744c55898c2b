/*
 * Turns a server error code string into a SystemError case.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.domain.models.SystemError

internal fun mapSystemErrorToDomain(value: String): SystemError {
    // Each known code is compared ignoring case, so "PURCHASEDATEISBEFOREHARDLOCKPERIOD" still
    // gives BeforeHardLock, and any code that matches nothing is kept verbatim in Unknown.
    return when {
        "purchaseDateIsBeforeHardLockPeriod".equals(other = value, ignoreCase = true) -> {
            SystemError.BeforeHardLock
        }

        "purchaseDateIsBeforeSoftLockPeriod".equals(other = value, ignoreCase = true) -> {
            SystemError.BeforeSoftLock
        }

        "contactBillTermsPreventRaisingBillFromExpense".equals(
            other = value,
            ignoreCase = true
        ) -> {
            SystemError.ContactBillTermsPrevent
        }

        "maximumNumberOfInvoicesToApproveExceeded".equals(
            other = value,
            ignoreCase = true
        ) -> {
            SystemError.MaximumNumberOfInvoicesExceeded
        }

        else -> SystemError.Unknown(value)
    }
}
