/*
 * Builds a GetMileageClaim, resolving claimsRepository, convertTrackingItemsToValues and
 * expenseAccountsRepository from the Koin scope by their parameter types; get() throws for any
 * without a registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetMileageClaim
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMileageClaimDefinition : Function2<Scope, DefinitionParameters, GetMileageClaim> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): GetMileageClaim = GetMileageClaim(
        claimsRepository = scope.get(),
        convertTrackingItemsToValues = scope.get(),
        expenseAccountsRepository = scope.get()
    )
}
