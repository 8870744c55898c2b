package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.TaxRateEntity
import com.obvedex.expenses.domain.models.TaxRate

internal fun TaxRateEntity.mapToDomain(): TaxRate {
    // The domain description takes the entity's rate. The five canApplyTo flags copy straight
    // across.
    return TaxRate(
        type = type,
        name = name,
        description = rate,
        canApplyToAssets = canApplyToAssets,
        canApplyToEquity = canApplyToEquity,
        canApplyToLiabilities = canApplyToLiabilities,
        canApplyToExpenses = canApplyToExpenses,
        canApplyToRevenue = canApplyToRevenue
    )
}
