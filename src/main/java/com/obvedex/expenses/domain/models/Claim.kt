/*
 * Describes one claim by its user, type, currency, status, documents and status history.
 */
package com.obvedex.expenses.domain.models

import java.util.Date

/**
 * The id, eTag, vendor, date, bank account, distance, folder and line items are nullable, but
 * documents and statusHistory are not.
 */
data class Claim(
    val id: String?,
    val eTag: String?,
    val user: User,
    val type: ClaimType,
    val distanceItem: Distance?,
    val bankAccount: BankAccount?,
    val vendor: Vendor?,
    val purchaseDate: Date?,
    val currency: ClaimCurrency,
    val lineItems: List<ClaimItem>?,
    val folder: Folder?,
    val status: ClaimStatus,
    val documents: List<Document>,
    val statusHistory: List<ClaimEvent>
)
