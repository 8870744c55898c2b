/*
 * Describes one expense claim as a serializable data class that nests user, vendor, currency, line
 * items, files and status history.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Defaulted properties may be missing from decoded input, but id, distance and purchaseDate have
 * no default and must be present, even as null.
 */
@Serializable
data class ClaimEntity (
    val id: String?,
    val eTag: String? = null,
    val user: UserEntity,
    val vendor: VendorEntity? = null,
    val type: String,
    val distance: DistanceEntity?,
    val nonReimbursable: NonReimbursableEntity? = null,
    val organisationBankAccount: BankAccountEntity? = null,
    val purchaseDate: String?,
    val currency: ClaimCurrencyEntity,
    val lineItems: List<ClaimLineItemEntity>? = null,
    val folder: FolderEntity? = null,
    val status: String? = null,
    val files: List<DocumentEntity> = emptyList(),
    val statusHistory: List<ClaimEventEntity> = emptyList()
)
