/*
 * Copies each feature flag from the stored features entity into the domain AppFeatures one for
 * one, with no defaults or conversions.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.AppFeaturesEntity
import com.obvedex.expenses.domain.models.AppFeatures

fun AppFeaturesEntity.mapToDomain(): AppFeatures {
    return AppFeatures(
        isTaxRateRequired = this.isTaxRateRequired,
        taxTypeOverride = this.taxTypeOverride,
        isProjectsEnabled = this.isProjectsEnabled,
        isMultiCurrencyEnabled = this.isMultiCurrencyEnabled,
        isCommercialContext = this.isCommercialContext,
        isBillableExpensesEnabled = this.isBillableExpensesEnabled,
        isDistanceEnabled = this.isDistanceEnabled,
        isNonReimbursableExpensesEnabled = this.isNonReimbursableExpensesEnabled,
    )
}
