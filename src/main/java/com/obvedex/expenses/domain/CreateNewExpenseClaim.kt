/*
 * Builds a blank normal claim for the app user, taking the currency and distance unit from org
 * settings and the claim type from app features. Nothing is saved, and the caller receives the
 * built object.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.ClaimCurrency
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.repositories.UserRepository

/**
 *  Use case for creating a new [ExpenseClaim].
 */
class CreateNewExpenseClaim(
    private val userRepository: UserRepository,
    private val orgSettingsRepository: OrgSettingsRepository,
    private val appFeaturesRepository: AppFeaturesRepository,
) {

    /**
     * @return newly created [ExpenseClaim]
     */
    @Throws(NetworkException::class)
    @Suppress("TooGenericExceptionThrown")
    suspend fun execute(): ExpenseClaim.NormalExpenseClaim {
        val owner = userRepository.getAppUser()

        val unit = orgSettingsRepository.getDistanceClaimUnit()

        // An unrecognized distance unit stops creation with IllegalStateException before the
        // currency is read.
        if (unit is DistanceUnit.Unknown) {
            throw IllegalStateException("Unknown value of distance unit: ${unit.unknownValue}")
        }

        // A null default currency throws IllegalStateException through checkNotNull.
        val currency = checkNotNull(orgSettingsRepository.getDefaultCurrency()) { "Currency is null!" }

        val appFeatures = appFeaturesRepository.getAppFeatures()

        // Non-reimbursable is chosen only when the feature is on and the user has at least one
        // bank account id. A null or empty list falls back to reimbursable.
        val expenseClaimType = if (appFeatures.isNonReimbursableExpensesEnabled &&
            !owner.bankAccountIds.isNullOrEmpty()
        ) {
            ExpenseClaimType.NonReimbursable()
        } else {
            ExpenseClaimType.Reimbursable()
        }

        // The claim starts with the default currency as both claim and base currency, so no
        // conversion applies. It also starts with one zero-amount item, tax included, and no
        // folder, document or history.
        return ExpenseClaim.NormalExpenseClaim(
            spentBy = User(
                id = owner.id,
                displayName = owner.displayName,
                avatar = owner.avatar,
                bankAccountIds = owner.bankAccountIds
            ),
            type = expenseClaimType,
            currency = ClaimCurrency(
                currencyCode = currency,
                baseCurrencyCode = currency
            ),
            items = listOf(ExpenseClaimItem(amount = 0.0)),
            folder = null,
            status = ClaimStatus.New,
            isTaxIncluded = true,
            document = null,
            statusHistory = emptyList(),
        )
    }
}
