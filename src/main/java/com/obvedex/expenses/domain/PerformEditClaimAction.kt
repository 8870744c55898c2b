/*
 * Turns an edit-screen action into a single repository call. execute picks the mapper for the
 * claim kind, builds a Claim, then chooses the repository method by action. Mileage claims become
 * a Distance-typed Claim with one distance item and no line items. Normal expense claims become
 * Standard or NonReimbursable Claims with one ClaimItem per entry and no distance item. Both
 * mappers split the Id the same way, so id and eTag are derived identically on every path.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.Claim
import com.obvedex.expenses.domain.models.ClaimItem
import com.obvedex.expenses.domain.models.ClaimType
import com.obvedex.expenses.domain.models.Distance
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.TrackingItem
import com.obvedex.expenses.domain.repositories.ClaimsRepository

class PerformEditClaimAction(private val claimsRepository: ClaimsRepository) {
    suspend fun execute(expenseAction: EditClaimAction) {
        // Save uses the same repository method for both claim kinds. Approve and submit are
        // reached only from mileage claims, and transcribe only from normal expense claims.
        when (expenseAction) {
            is EditClaimAction.SaveMileageClaim -> {
                val claim = mapMileageClaimToClaim(expenseAction.mileageClaim)
                claimsRepository.saveModifiedClaim(claim)
            }
            is EditClaimAction.ApproveMileageClaim -> {
                val claim = mapMileageClaimToClaim(expenseAction.mileageClaim)
                claimsRepository.approveModifiedClaim(claim)
            }
            is EditClaimAction.SubmitMileageClaim -> {
                val claim = mapMileageClaimToClaim(expenseAction.mileageClaim)
                claimsRepository.submitModifiedClaim(claim)
            }
            is EditClaimAction.SaveExpenseClaim -> {
                val claim = mapNormalExpenseClaimToClaim(expenseAction.expenseClaim)
                claimsRepository.saveModifiedClaim(claim)
            }
            is EditClaimAction.TranscribeExpenseClaim -> {
                val claim = mapNormalExpenseClaimToClaim(expenseAction.expenseClaim)
                claimsRepository.transcribeClaim(claim)
            }
        }
    }

    private fun mapMileageClaimToClaim(mileageClaim: MileageClaim): Claim {
        // An Undefined id maps to null, and any other Id variant contributes its id. Only WithETag
        // also supplies an eTag, so a defined id without one is sent with a null eTag.
        return Claim(
            id = if (mileageClaim.id is Id.Undefined) {
                null
            } else {
                mileageClaim.id.id
            },
            eTag = if (mileageClaim.id is Id.WithETag) {
                mileageClaim.id.eTag
            } else {
                null
            },
            user = mileageClaim.spentBy,
            type = ClaimType.Distance,
            distanceItem = Distance(
                distanceDriven = mileageClaim.distanceDriven,
                distanceUnit = mileageClaim.distanceUnit,
                rate = mileageClaim.rate,
                accountId = mileageClaim.expenseAccount?.id,
                trackingItems = mileageClaim.trackingCategories.map {
                    // Each tracking category keeps its id, and a category with no selected value
                    // gets a null value id rather than being dropped.
                    TrackingItem(it.id, it.value?.id)
                },
                totalBeforeTax = mileageClaim.total,
                billable = mileageClaim.billTo,
                description = mileageClaim.description
            ),
            bankAccount = null,
            vendor = null,
            purchaseDate = mileageClaim.purchaseDate,
            currency = mileageClaim.currency,
            lineItems = emptyList(),
            folder = mileageClaim.folder,
            status = mileageClaim.status,
            documents = listOfNotNull(mileageClaim.document),
            statusHistory = mileageClaim.statusHistory
        )
    }

    private fun mapNormalExpenseClaimToClaim(expenseClaim: ExpenseClaim.NormalExpenseClaim): Claim {
        return Claim(
            id = if (expenseClaim.id is Id.Undefined) {
                null
            } else {
                expenseClaim.id.id
            },
            eTag = if (expenseClaim.id is Id.WithETag) {
                expenseClaim.id.eTag
            } else {
                null
            },
            user = expenseClaim.spentBy,
            type = if (expenseClaim.type is ExpenseClaimType.NonReimbursable) {
                ClaimType.NonReimbursable(isReconciled = expenseClaim.type.isReconciled)
            } else {
                ClaimType.Standard
            },
            distanceItem = null,
            bankAccount = if (expenseClaim.type is ExpenseClaimType.NonReimbursable) {
                expenseClaim.type.bankAccount
            } else {
                null
            },
            vendor = expenseClaim.type.vendor,
            purchaseDate = expenseClaim.purchaseDate,
            currency = expenseClaim.currency,
            lineItems = expenseClaim.items.map {
                // Produces one ClaimItem per entry in the same order, so an empty items list gives
                // empty lineItems.
                ClaimItem(
                    description = it.description,
                    accountId = it.expenseAccount?.id,
                    taxTypeCode = it.taxRate?.id,
                    isTaxIncluded = expenseClaim.isTaxIncluded,
                    total = it.amount,
                    billTo = it.billTo,
                    trackingItems = it.trackingCategories.map {
                        TrackingItem(it.id, it.value?.id)
                    },
                    id = it.id.id
                )
            },
            folder = expenseClaim.folder,
            status = expenseClaim.status,
            documents = listOfNotNull(expenseClaim.document),
            statusHistory = expenseClaim.statusHistory
        )
    }
}
