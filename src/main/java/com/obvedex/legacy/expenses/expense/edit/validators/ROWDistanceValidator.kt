/*
 * Validates distance expenses for save, submit and approval, returning lists of integer error
 * codes rather than throwing. Submit checks the purchase date and then the Distance object's
 * driven distance, rate and account. Approve runs the submit checks and then appends the lock-date
 * codes from BaseValidator into the same list. Save only requires a non-blank purchase date.
 */
package com.obvedex.legacy.expenses.expense.edit.validators

import com.obvedex.legacy.expenses.expense.edit.EditContract
import com.obvedex.legacy.expenses.model.expense.Distance
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.utils.AccountUtils
import java.util.Calendar
import javax.inject.Inject

internal class ROWDistanceValidator @Inject constructor() : BaseValidator(),
    EditContract.Validator {

    override fun validateExpenseForSubmit(
        claim: Expense,
        initialData: InitialData?
    ): MutableList<Int> {
        val errors = ArrayList<Int>()
        // Submit flags only a null date string, while validateForSave also flags a blank one.
        if (claim.purchaseDateString == null) {
            errors.add(12)
        }
        val distanceObject = claim.distance
        // Account validity is worked out up front by AccountUtils from the distance's accountId,
        // the claim's expenseType and initialData, and is then passed in as a flag.
        if (initialData != null && distanceObject != null) {
            val accountValid = AccountUtils.isExpenseAccountValid(
                distanceObject.accountId,
                claim.expenseType,
                initialData
            )
            errors.addAll(
                validateDistanceForSubmit(
                    distanceObject,
                    accountValid
                )
            )
        } else {
            // Nothing to check against, so every distance field is reported
            errors.add(210)
            errors.add(214)
            errors.add(213)
            errors.add(212)
        }
        return errors
    }

    override fun validateForSave(expense: Expense): MutableList<Int> {
        val entityErrors = mutableListOf<Int>()
        if (expense.purchaseDateString.isNullOrBlank()) {
            entityErrors.add(12)
        }
        return entityErrors
    }

    override fun validateForApprove(
        expense: Expense,
        initialData: InitialData?,
        softLockDate: Calendar?,
        hardLockDate: Calendar?
    ): MutableList<Int> {
        // Submit codes come first, followed by at most one lock-date code; with a null date string
        // the lock-date step adds nothing, so only 12 reports the missing date.
        val entityErrors = validateExpenseForSubmit(expense, initialData)
        entityErrors.addAll(validateLockDates(expense, softLockDate, hardLockDate))
        return entityErrors
    }

    private fun validateDistanceForSubmit(
        distanceObject: Distance,
        accountValid: Boolean
    ): MutableList<Int> {
        val errors = ArrayList<Int>()
        val distance = distanceObject.distanceDriven
        // Null and non-positive values get different codes: a distanceDriven of null gives 210, 0
        // gives 211, and 12.5 gives nothing. The rate check below follows the same pattern with
        // 214 and 215.
        if (distance == null) {
            errors.add(210)
        } else if (distance <= 0) {
            errors.add(211)
        }

        val rate = distanceObject.rate
        if (rate == null) {
            errors.add(214)
        } else if (rate <= 0) {
            errors.add(215)
        }

        val accountId = distanceObject.accountId
        // The accountValid flag only counts when an id is present, so a blank id yields 213 and
        // never 220 as well.
        if (accountId.isNullOrBlank()) {
            errors.add(213)
        } else {
            if (!accountValid) {
                errors.add(220)
            }
        }
        return errors
    }
}
