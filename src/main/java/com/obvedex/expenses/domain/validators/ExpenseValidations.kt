/*
 * Checks single fields of expense line items and mileage claims against context that the caller
 * passes in: available accounts, lock dates and the user's bank account ids. Each function returns
 * the first ExpenseValidationError it finds, or null when the field passes. None of them throws or
 * keeps state, so callers decide which checks to run and gather the results. Line item account,
 * amount and tax errors carry the item id from getValueOrNull; the other errors are built without
 * one.
 */
package com.obvedex.expenses.domain.validators

import com.obvedex.expenses.domain.models.BankAccount
import com.obvedex.expenses.domain.models.BankAccountStatus
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimAccountStatus
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.Vendor
import com.obvedex.expenses.domain.models.getValueOrNull
import java.util.Date

/**
 * Holds no state, so its functions are independent of one another and can be called in any order.
 */
object ExpenseValidations {
    /**
     * Upper bound for the total in validateMileageTotal. A total equal to this value passes.
     */
    private const val MAXIMUM_DISTANCE_TOTAL =
        99999999.99
    /**
     * This function checks if user has selected account and if so checks if its correct and valid
     *
     * @param expenseClaimLineItem line item to be validated
     * @param availableAccounts lists of available accounts
     * @return [ExpenseValidationError] if found any errors, otherwise null
     */
    fun validateAccountForLineItem(expenseClaimLineItem: ExpenseClaimItem, availableAccounts: List<ClaimAccount>): ExpenseValidationError? {
        // Both branches inside let return, so the elvis fallback runs only when no account is set;
        // that case yields EXPENSE_MUST_HAVE_PURCHASER_USER_ID with the item id.
        expenseClaimLineItem.expenseAccount?.let {
            // The helper returns true for an invalid account, so true maps to
            // EXPENSE_ACCOUNT_IS_INVALID.
            if (checkExpenseAccountStatusAndAvailability(expenseClaimLineItem.expenseAccount, availableAccounts)) {
                return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID, expenseClaimLineItem.id.getValueOrNull())
            } else {
                return null
            }
        } ?: return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_PURCHASER_USER_ID, expenseClaimLineItem.id.getValueOrNull())
    }

    /**
     * This function checks if user has selected account and if so checks if its correct and valid for mileage claims
     *
     * @param mileageClaim to be validated
     * @param availableAccounts lists of available accounts
     * @return [ExpenseValidationError] if found any errors, otherwise null
     */
    fun validateAccountForMileageClaim(mileageClaim: MileageClaim, availableAccounts: List<ClaimAccount>): ExpenseValidationError? {
        // This follows the same flow as the line item check, but with no item id: the
        // invalid-account error passes null explicitly, and the missing-account error omits the
        // argument.
        mileageClaim.expenseAccount?.let {
            if (checkExpenseAccountStatusAndAvailability(mileageClaim.expenseAccount, availableAccounts)) {
                return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID, null)
            } else {
                return null
            }
        } ?: return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_PURCHASER_USER_ID)
    }

    /**
     * Returns true when the account fails. A null or non-Active account fails at once, and an
     * Active one fails when no available account shares its id. For example, an Active account A
     * checked against available accounts B and C makes find return null, so the result is true.
     */
    private fun checkExpenseAccountStatusAndAvailability(expenseAccount: ClaimAccount?, availableAccounts: List<ClaimAccount>): Boolean =
        if (expenseAccount?.status == ClaimAccountStatus.Active) {
            // The status check already proved the account non-null, so its id is read directly;
            // matching compares ids only.
            availableAccounts.find {
                it.id == expenseAccount.id
            } == null
        } else {
            true
        }

    /**
     * A null vendor fails as missing, and a Contact whose isAvailable is false fails as
     * unavailable; any other vendor passes. The let lambda ends in an if without else and yields
     * Unit, so the elvis fires only for a null vendor.
     */
    fun validateVendor(vendor: Vendor?): ExpenseValidationError? {
        vendor?.let {
            if (it is Vendor.Contact && !it.isAvailable) {
                return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_CONTACT_NOT_AVAILABLE)
            }
        } ?: return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_VENDOR)
        return null
    }

    /**
     * The hard lock is checked first, so a date before both lock dates reports the hard-lock
     * error. Date.before is strict, so a date equal to a lock date passes, and a null lock date is
     * skipped.
     */
    fun validateDate(date: Date, lockDates: LockDates): ExpenseValidationError? {
        lockDates.hardLockDate?.let {
            if (date.before(it)) {
                return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK)
            }
        }

        lockDates.softLockDate?.let {
            if (date.before(it)) {
                return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK)
            }
        }

        return null
    }

    /**
     * The checks run in a fixed order and the first failure wins: a missing account, then no user
     * accounts at all, then an account that is inactive or not among the user's ids.
     */
    fun validateBankAccount(bankAccount: BankAccount?, userBankAccountsIds: List<String>?): ExpenseValidationError? {

        if (bankAccount == null) {
            return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_BANK_ACCOUNT)
        }

        // isNullOrEmpty treats null and empty alike, and its contract smart-casts the list to
        // non-null for the contains call below.
        if (userBankAccountsIds.isNullOrEmpty()) {
            return ExpenseValidationError(ExpenseValidationErrorType.USER_HAS_NO_BANK_ACCOUNTS_AVAILABLE)
        }

        if (bankAccount.status != BankAccountStatus.ACTIVE ||
            !userBankAccountsIds.contains(bankAccount.id)
        ) {
            return ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE)
        }

        return null
    }

    /************************************************************************
     **        MILEAGE CLAIM : DISTANCE VALIDATION                         **
     ************************************************************************/

    fun validateDistanceForMileageClaim(mileageClaim: MileageClaim): ExpenseValidationError? {
        // Null, zero and negative distances all fail, and any positive distance passes.
        if (mileageClaim.distanceDriven == null || mileageClaim.distanceDriven <= 0.0) {
            return ExpenseValidationError(ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_VALUE)
        }
        return null
    }

    /************************************************************************
     **        MILEAGE CLAIM : DISTANCE RATE VALIDATION                    **
     ************************************************************************/

    fun validateDistanceRateForMileageClaim(mileageClaim: MileageClaim): ExpenseValidationError? {
        // The rate follows the same rule as distance: it must be non-null and strictly positive.
        if (mileageClaim.rate == null || mileageClaim.rate <= 0.0) {
            return ExpenseValidationError(ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_RATE_VALUE)
        }
        return null
    }

    /**
     * Only the upper bound is checked, so a zero total passes here, while 100000000.0 fails.
     */
    fun validateMileageTotal(mileageClaim: MileageClaim): ExpenseValidationError? {
        // The total is already distance times rate.
        if (mileageClaim.total > MAXIMUM_DISTANCE_TOTAL) {
            return ExpenseValidationError(ExpenseValidationErrorType.MILEAGE_TOTAL_IS_TOO_BIG)
        }
        return null
    }

    /************************************************************************
     **      LINE ITEM : AMOUNT VALIDATION                                 **
     ************************************************************************/
    fun validateAmountLineItem(expenseClaimLineItem: ExpenseClaimItem): ExpenseValidationError? {
        // An amount of 0.0 fails and 0.01 passes; the error carries the item id.
        return if (expenseClaimLineItem.amount == null || expenseClaimLineItem.amount <= 0.0) {
            ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_AMOUNT_VALUE, expenseClaimLineItem.id.getValueOrNull())
        } else {
            null
        }
    }

    fun validateTaxRateLineItem(expenseClaimLineItem: ExpenseClaimItem): ExpenseValidationError? {
        // This checks only that a tax rate is present, not whether it is among any available
        // rates.
        return if (expenseClaimLineItem.taxRate == null) {
            ExpenseValidationError(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_TAX_RATE, expenseClaimLineItem.id.getValueOrNull())
        } else {
            null
        }
    }
}
