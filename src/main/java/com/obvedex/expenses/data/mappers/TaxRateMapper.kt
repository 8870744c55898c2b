package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.TaxRateEntity
import com.obvedex.expenses.domain.models.TaxRate

internal fun TaxRateEntity.mapToDomain(): TaxRate {
    // The domain id is the entity's type. The five canApplyTo flags copy straight across.
    return TaxRate(
        id = type,
        name = name,
        rate = rate,
        canApplyToAssets = canApplyToAssets,
        canApplyToEquity = canApplyToEquity,
        canApplyToLiabilities = canApplyToLiabilities,
        canApplyToExpenses = canApplyToExpenses,
        canApplyToRevenue = canApplyToRevenue
    )
}
