package com.obvedex.expenses.data.enities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of a BankAccount. As JSON:
 *
 *   {
 *     "accountId": "...",
 *     "code": "089",
 *     "name": "Savings",
 *     "bankAccountNumber": "...",
 *     "currencyCode": "AUD",
 *     "status": "ACTIVE"
 *   }
 */
@Serializable
data class BankAccountEntity(
  @SerialName("accountId") val id: String,
  val code: String? = null,
  val name: String,
  @SerialName("bankAccountNumber") val accountNumber: String? = null,
  val currencyCode: String,
  val status: String,
)
