/*
 * Builds a blank mileage claim from the app user and two organisation settings. It fails before
 * building anything if the distance unit is missing or unrecognised, or if there is no default
 * currency. The claim starts New and unbilled, with a zero total and no history.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimCurrency
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.repositories.UserRepository

/**
 *  Use case for creating a new [MileageClaim].
 */
class CreateNewMileageClaim(
    private val userRepository: UserRepository,
    private val settingsRepository: OrgSettingsRepository,
    private val convertTrackingItemsToValues: ConvertTrackingItemsToValues,
) {

    /**
     * @return a New claim for the app user, in the organisation's distance unit and base currency,
     * with one tracking value per category and nothing chosen yet
     */
    @Throws(NetworkException::class)
    suspend fun execute(): MileageClaim {
        // Read first, so a failure here stops the call before any setting is read.
        val owner = userRepository.getAppUser()

        val unit = settingsRepository.getDistanceClaimUnit()
        // A null unit and DistanceUnit.Unknown are both rejected; the message shows the raw
        // unknown value, or null when the unit itself was null.
        if (unit == null || unit is DistanceUnit.Unknown) {
            throw IllegalStateException("Unknown value of distance unit: ${(unit as? DistanceUnit.Unknown)?.unknownValue}")
        }

        // This one code fills both currencyCode and baseCurrencyCode, so the two match on every
        // new claim.
        val currency = checkNotNull(settingsRepository.getDefaultCurrency()) { "Currency is null!" }

        // spentBy copies just four fields of the app user into a new User.
        return MileageClaim(
            spentBy = User(
                id = owner.id,
                displayName = owner.displayName,
                avatar = owner.avatar,
                bankAccountIds = owner.bankAccountIds
            ),
            billTo = Billable.None,
            currency = ClaimCurrency(
                currencyCode = currency,
                baseCurrencyCode = currency
            ),
            status = ClaimStatus.New,
            total = 0.0,
            distanceUnit = unit,
            trackingCategories = convertTrackingItemsToValues.execute(emptyList()),
            statusHistory = emptyList(),
        )
    }
}
