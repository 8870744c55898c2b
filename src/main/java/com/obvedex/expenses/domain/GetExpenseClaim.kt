/*
 * Turns a claim from ClaimsRepository into a domain ExpenseClaim. execute fetches the claim by id
 * and passes it to mapClaim. mapClaim rejects any type other than Standard and NonReimbursable,
 * then sends transcribing statuses to a document-only TranscribingExpenseClaim and every other
 * status to a NormalExpenseClaim. The normal path maps line items by looking up accounts and tax
 * rates in their repositories and converting tracking items, then fills in the total via
 * CalculateExpenseClaimTotal. Bad data surfaces as IllegalStateException from check and error.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.Claim
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.ClaimType
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.IdWithETag
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository

/**
 * Retrieves a single expense claim from the repository
 *
 * @param convertTrackingItemsToValues Use case for converting tracking items into tracking values
 * @param calculateExpenseClaimTotal Use case for calculating the total of a claim
 * @param claimsRepository Repository for getting claim information
 * @param expenseAccountsRepository Repository for getting claim account information
 * @param taxRatesRepository Repository for getting tax rate information
 */
class GetExpenseClaim internal constructor(
    private val convertTrackingItemsToValues: ConvertTrackingItemsToValues,
    private val calculateExpenseClaimTotal: CalculateExpenseClaimTotal,
    private val claimsRepository: ClaimsRepository,
    private val expenseAccountsRepository: ExpenseAccountsRepository,
    private val taxRatesRepository: TaxRatesRepository,
) {
    suspend fun execute(id: String): ExpenseClaim {
        // Any exception from the repository reaches the caller unchanged, since nothing here
        // catches it.
        claimsRepository.get(id).let { apiClaim ->
            return mapClaim(apiClaim)
        }
    }

    suspend fun mapClaim(apiClaim: Claim): ExpenseClaim {
        // check throws IllegalStateException naming the type, so Distance and Unknown claims stop
        // here before any mapping.
        check(apiClaim.type == ClaimType.Standard || apiClaim.type is ClaimType.NonReimbursable) {
            "Claim has wrong type: ${apiClaim.type}"
        }

        // Both transcribing statuses skip line items, purchase date and type entirely; only the
        // id, first document, user and status are read.
        if (apiClaim.status == ClaimStatus.TranscribingSubmitted || apiClaim.status == ClaimStatus.TranscribingDraft) {
            return mapTranscribingExpenseClaim(apiClaim)
        }

        return mapNormalExpenseClaim(apiClaim)
    }

    /**
     * An empty documents list throws. The eTag is attached only when an id exists, and an absent
     * id becomes Id.Undefined.
     */
    private fun mapTranscribingExpenseClaim(apiClaim: Claim): ExpenseClaim.TranscribingExpenseClaim {
        return ExpenseClaim.TranscribingExpenseClaim(
            id = apiClaim.id?.let { IdWithETag(it, apiClaim.eTag) } ?: Id.Undefined(),
            document = apiClaim.documents.getOrNull(0) ?: error("Document for transcribing does not exist"),
            spentBy = apiClaim.user,
            status = apiClaim.status,
        )
    }

    /**
     * Throws when purchaseDate is null. isTaxIncluded comes from the first line item only and
     * defaults to true, so a claim whose lineItems is null maps as tax-inclusive with one blank
     * item.
     */
    suspend fun mapNormalExpenseClaim(apiClaim: Claim): ExpenseClaim.NormalExpenseClaim {
        return ExpenseClaim.NormalExpenseClaim(
            id = apiClaim.id?.let { IdWithETag(it, apiClaim.eTag) } ?: Id.Undefined(),
            purchaseDate = apiClaim.purchaseDate ?: error("Purchase date must not be null"),
            spentBy = apiClaim.user,
            type = when (val claimType = apiClaim.type) {
                ClaimType.Standard -> ExpenseClaimType.Reimbursable(vendor = apiClaim.vendor)

                ClaimType.Distance -> TODO()

                is ClaimType.NonReimbursable -> ExpenseClaimType.NonReimbursable(
                    bankAccount = apiClaim.bankAccount,
                    vendor = apiClaim.vendor,
                    isReconciled = claimType.isReconciled
                )

                is ClaimType.Unknown -> error("Unknown claim type")
            },
            currency = apiClaim.currency,
            items = mapClaimItems(apiClaim),
            folder = apiClaim.folder,
            status = apiClaim.status,
            isTaxIncluded = apiClaim.lineItems?.getOrNull(0)?.isTaxIncluded ?: true,
            document = apiClaim.documents.firstOrNull(),
            statusHistory = apiClaim.statusHistory,
        ).let { domainClaim ->
            val total = calculateExpenseClaimTotal.execute(
                isTaxIncluded = domainClaim.isTaxIncluded,
                items = domainClaim.items,
                currency = domainClaim.currency,
            )

            // The total depends on the items and tax flag already mapped above, so it is computed
            // afterwards and set with copy; the returned object is the copy.
            domainClaim.copy(total = total)
        }
    }

    /**
     * Items keep the order of apiClaim.lineItems, and a null list is treated like an empty one.
     * The account lookup is skipped when accountId is null, and the tax-rate lookup is skipped
     * when taxTypeCode is null.
     */
    suspend fun mapClaimItems(apiClaim: Claim): List<ExpenseClaimItem> {
        val claimItems = mutableListOf<ExpenseClaimItem>()
        apiClaim.lineItems?.forEach { claimItem ->
            claimItems.add(
                ExpenseClaimItem(
                    id = Id(claimItem.id),
                    amount = claimItem.total,
                    description = claimItem.description,
                    expenseAccount = claimItem.accountId?.let { expenseAccountsRepository.getExpenseAccount(it) },
                    taxRate = claimItem.taxTypeCode?.let { taxRatesRepository.getTaxRate(it) },
                    billTo = claimItem.billTo,
                    trackingCategories = convertTrackingItemsToValues.execute(claimItem.trackingItems),
                ),
            )
        }
        // A claim always has at least one (blank) item
        if (claimItems.isEmpty()) {
            claimItems.add(ExpenseClaimItem())
        }
        return claimItems
    }
}
