/*
 * Converts claims between the stored entity shape and the domain model. Each nested part goes
 * through its own mapToDomain or mapToEntity extension, while type and status strings go through
 * private lookups. Reading a claim needs the selected identity environment to resolve document
 * URLs, and it throws when a non-reimbursable claim has no reconciled flag.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ClaimEntity
import com.obvedex.expenses.domain.models.Claim
import com.obvedex.expenses.domain.models.ClaimType
import com.obvedex.identity.core.IdentityCore

/**
 * Document URLs are built against the "touch" base URL of the currently selected environment, with
 * a local fallback when that key is absent.
 */
fun ClaimEntity.mapToDomain(): Claim {
    return Claim(
        id = id,
        eTag = eTag,
        user = user.mapToDomain(),
        type = mapClaimTypeToDomain(type, nonReimbursable?.isReconciled),
        distanceItem = distance?.mapToDomain(),
        bankAccount = organisationBankAccount?.mapToDomain(),
        vendor = vendor?.mapToDomain(),
        purchaseDate = purchaseDate?.parseDate(),
        currency = currency.mapToDomain(),
        lineItems = lineItems?.map { it.mapToDomain() },
        folder = folder?.mapToDomain(),
        status = mapClaimStatusToDomain(status),
        documents = files.map { it.mapToDomain(IdentityCore.config.selectedEnvironment.baseUrls["touch"] ?: "http://localhost") },
        statusHistory = statusHistory.map { it.mapToDomain() }
    )
}

fun Claim.mapToEntity(): ClaimEntity {
    return ClaimEntity(
        id,
        eTag,
        user.mapToEntity(),
        vendor?.mapToEntity(),
        mapClaimTypeToEntity(type),
        distanceItem?.mapToEntity(),
        null,
        null,
        purchaseDate?.toEntity(),
        currency.mapToEntity(),
        emptyList(),
        folder?.mapToEntity(),
        mapClaimStatusToEntity(status),
        documents.map { it.mapToEntity() }
    )
}

private const val STANDARD = "STANDARD"
private const val DISTANCE = "DISTANCE"
private const val NON_REIMBURSABLE = "NON_REIMBURSABLE"

/**
 * Unknown types are written as an empty string, which reads back as Unknown("") rather than the
 * original type string.
 */
private fun mapClaimTypeToEntity(claimType: ClaimType): String {
    return when (claimType) {
        ClaimType.Standard -> STANDARD
        ClaimType.Distance -> DISTANCE
        is ClaimType.NonReimbursable -> NON_REIMBURSABLE
        is ClaimType.Unknown -> ""
    }
}

/**
 * The reconciled flag only matters for NON_REIMBURSABLE, and there a null flag throws
 * IllegalStateException. Any unmatched string, such as "MILEAGE", is kept as Unknown("MILEAGE").
 */
private fun mapClaimTypeToDomain(type: String, isReconciled: Boolean?): ClaimType {
    return when (type) {
        STANDARD -> ClaimType.Standard
        DISTANCE -> ClaimType.Distance
        NON_REIMBURSABLE -> ClaimType.NonReimbursable(isReconciled
            ?: error("isReconciled must not be null for NON_REIMBURSABLE"))

        else -> ClaimType.Unknown(type)
    }
}
