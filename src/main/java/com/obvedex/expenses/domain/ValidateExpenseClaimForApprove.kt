/*
 * Gathers the failures found in a normal expense claim before approval into a map keyed by error
 * type, so each kind of failure appears at most once. The vendor is checked for both claim types,
 * and the bank account is checked only for non-reimbursable claims, against the spender's own
 * account ids. After that, the purchase date is checked against the organisation's lock dates, and
 * each line item's account, amount and tax rate are checked.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.validators.ExpenseValidations
import java.text.ParseException

class ValidateExpenseClaimForApprove(
    private val expenseAccountsRepository: ExpenseAccountsRepository,
    private val orgSettingsRepository: OrgSettingsRepository,
) {

    /**
     * Neither exception is caught here, so the caller gets either the whole map or the exception,
     * never a partial result.
     */
    @Throws(NetworkException::class, ParseException::class)
    suspend fun execute(expense: ExpenseClaim.NormalExpenseClaim): Map<ExpenseValidationErrorType, ExpenseValidationError> {
        // A later error with the same error type replaces an earlier one. If two line items both
        // fail the amount check, only the second item's error is kept.
        val validationErrors: MutableMap<ExpenseValidationErrorType, ExpenseValidationError> = mutableMapOf()

        when (expense.type) {
            is ExpenseClaimType.Reimbursable -> {
                val vendorError = ExpenseValidations.validateVendor(vendor = expense.type.vendor)

                vendorError?.let { validationErrors[it.errorType] = it }
            }
            is ExpenseClaimType.NonReimbursable -> {
                val vendorError = ExpenseValidations.validateVendor(vendor = expense.type.vendor)

                vendorError?.let { validationErrors[it.errorType] = it }

                val bankAccountError = ExpenseValidations.validateBankAccount(
                    bankAccount = expense.type.bankAccount,
                    userBankAccountsIds = expense.spentBy.bankAccountIds
                )

                bankAccountError?.let { validationErrors[it.errorType] = it }
            }
        }


        val date = ExpenseValidations.validateDate(
            date = expense.purchaseDate,
            lockDates = orgSettingsRepository.getLockDates()
        )

        date?.let { validationErrors[it.errorType] = it }

        // With no items, no line-item checks run. The account list is fetched again for every
        // item, so a claim with three items makes three repository calls.
        expense.items.forEach { lineItem ->
            val lineItemAccountError = ExpenseValidations.validateAccountForLineItem(
                expenseClaimLineItem = lineItem,
                availableAccounts = expenseAccountsRepository.listExpenseAccountsForExpenseClaims()
            )

            lineItemAccountError?.let { validationErrors[it.errorType] = it }

            val lineItemAmountError = ExpenseValidations.validateAmountLineItem(lineItem)

            lineItemAmountError?.let { validationErrors[it.errorType] = it }

            val taxRateError = ExpenseValidations.validateTaxRateLineItem(lineItem)

            taxRateError?.let { validationErrors[it.errorType] = it }
        }

        return validationErrors
    }
}
