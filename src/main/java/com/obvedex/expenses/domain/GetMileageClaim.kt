/*
 * Loads a claim by id and turns it into a MileageClaim, rejecting any claim that is not a distance
 * claim or lacks the fields a mileage view needs. execute fetches the claim, then mapClaim checks
 * the type, purchase date, distance item and unit before copying fields, and uses the other two
 * dependencies to resolve the expense account and tracking values.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Claim
import com.obvedex.expenses.domain.models.ClaimType
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.IdWithETag
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import java.util.Date

class GetMileageClaim constructor(
    private val claimsRepository: ClaimsRepository,
    private val convertTrackingItemsToValues: ConvertTrackingItemsToValues,
    private val expenseAccountsRepository: ExpenseAccountsRepository
) {
    @Throws(NetworkException::class, IllegalStateException::class)
    suspend fun execute(id: String): MileageClaim {
        val claim = claimsRepository.get(id)
        return mapClaim(claim)
    }

    @Throws(IllegalStateException::class, NetworkException::class)
    private suspend fun mapClaim(claim: Claim): MileageClaim {
        // Each failed check calls error, which throws IllegalStateException, so no partial
        // MileageClaim is ever built.
        if (claim.type != ClaimType.Distance) {
            error("Claim has wrong type: ${claim.type}")
        }

        val purchaseDate: Date =
            claim.purchaseDate ?: error("Purchase date must not be null")
        val distanceItem = claim.distanceItem ?: error("Distance item must not be null")
        if (distanceItem.distanceUnit is DistanceUnit.Unknown) {
            error("Distance unit is of wrong type: ${distanceItem.distanceUnit.unknownValue}")
        }

        // A claim without an id maps to Id.Undefined; otherwise the id is paired with the claim's
        // eTag.
        val id = claim.id?.let { IdWithETag(it, claim.eTag) } ?: Id.Undefined()
        val user = claim.user
        val currency = claim.currency

        val description = distanceItem.description
        // Account and billTo sit in the distance item, where PerformEditClaimAction writes them.
        val account = distanceItem.accountId?.let { expenseAccountsRepository.getExpenseAccount(it) }
        val billTo = distanceItem.billable
        val folder = claim.folder
        val status = claim.status
        // Only the first attached document becomes the receipt; further documents are dropped and
        // an empty list gives null.
        val receiptDocument: Document? = claim.documents.firstOrNull()
        val statusHistory = claim.statusHistory

        // A missing distance or rate counts as 0.0 only for the total: 12.5 units at rate 0.4
        // gives 5.0, while a null rate gives 0.0 even though the rate passed on below stays null.
        val distanceDriven = distanceItem.distanceDriven ?: 0.0
        val ratePerUnit = distanceItem.rate ?: 0.0
        val total = distanceDriven * ratePerUnit
        val distance = distanceItem.distanceDriven
        val distanceUnit = distanceItem.distanceUnit
        val rate = distanceItem.rate

        // Tracking items are taken from the distance item rather than the claim, matching where
        // the account and billTo are read.
        val trackingCategories = convertTrackingItemsToValues.execute(distanceItem.trackingItems)
        return MileageClaim(
            id = id,
            spentBy = user,
            description = description,
            expenseAccount = account,
            billTo = billTo,
            purchaseDate = purchaseDate,
            currency = currency,
            folder = folder,
            status = status,
            document = receiptDocument,
            total = total,
            distanceDriven = distance,
            distanceUnit = distanceUnit,
            rate = rate,
            trackingCategories = trackingCategories,
            statusHistory = statusHistory
        )
    }
}
