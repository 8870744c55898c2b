/*
 * Converts claim currency between its stored and domain forms.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ClaimCurrencyEntity
import com.obvedex.expenses.domain.models.ClaimCurrency

/**
 * A null rate becomes 1.0.
 */
fun ClaimCurrencyEntity.mapToDomain(): ClaimCurrency = ClaimCurrency(
    baseCurrencyCode = this.baseCurrencyCode,
    currencyCode = this.currencyCode,
    rate = this.currencyRate ?: 1.0
)

/**
 * A stored rate that was null therefore comes back as 1.0 after a round trip.
 */
fun ClaimCurrency.mapToEntity(): ClaimCurrencyEntity = ClaimCurrencyEntity(
    baseCurrencyCode = this.baseCurrencyCode,
    currencyCode = this.currencyCode,
    currencyRate = this.rate
)
