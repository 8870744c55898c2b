/*
 * Gathers the failures of a mileage claim into a map keyed by error type, one entry per kind of
 * failure. The purchase date, checked against the organisation's lock dates, and the mileage total
 * are checked for every claim. The account, distance and rate checks run only under full
 * validation, with the account checked against the accounts listed for distance claims.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.validators.ExpenseValidations

class ValidateMileageClaim(
    private val expenseAccountsRepository: ExpenseAccountsRepository,
    private val orgSettingsRepository: OrgSettingsRepository,
) {

    suspend fun execute(expense: MileageClaim, validationType: ValidationType): Map<ExpenseValidationErrorType, ExpenseValidationError> {
        // A later error with the same error type overwrites an earlier one, so each type keeps
        // only its last error.
        val validationErrors: MutableMap<ExpenseValidationErrorType, ExpenseValidationError> = mutableMapOf()

        val date = ExpenseValidations.validateDate(
            date = expense.purchaseDate,
            lockDates = orgSettingsRepository.getLockDates()
        )

        date?.let { validationErrors[it.errorType] = it }

        val total = ExpenseValidations.validateMileageTotal(expense)

        total?.let { validationErrors[it.errorType] = it }

        // drafts skip the account, distance and rate checks
        when (validationType) {
            // Returning here means the distance-claim account list is never read, so a draft makes
            // only the lock-dates repository call.
            ValidationType.DRAFT -> return validationErrors
            ValidationType.FULL_VALIDATION -> {}
        }

        val accountError = ExpenseValidations.validateAccountForMileageClaim(
            mileageClaim = expense,
            availableAccounts = expenseAccountsRepository.listExpenseAccountsForDistanceClaims()
        )

        accountError?.let { validationErrors[it.errorType] = it }

        val distanceError = ExpenseValidations.validateDistanceForMileageClaim(expense)

        distanceError?.let { validationErrors[it.errorType] = it }

        val rateError = ExpenseValidations.validateDistanceRateForMileageClaim(expense)

        rateError?.let { validationErrors[it.errorType] = it }


        return validationErrors
    }
}
