/*
 * Converts a stored bank account into its domain model.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.BankAccountEntity
import com.obvedex.expenses.domain.models.BankAccount
import com.obvedex.expenses.domain.models.BankAccountStatus

/**
 * A status string matching no enum value becomes UNKNOWN rather than throwing.
 */
fun BankAccountEntity.mapToDomain(): BankAccount = BankAccount(
    id = id,
    name = name,
    status = BankAccountStatus.values().find { it.value == status } ?: BankAccountStatus.UNKNOWN,
)
