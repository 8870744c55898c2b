/*
 * Builds a CalculateExpenseClaimTotal for Koin, resolving appFeaturesRepository from the scope by
 * type, so a binding such as AppFeaturesRepositoryDefinition must be registered or get() throws.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.CalculateExpenseClaimTotal
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalculateExpenseClaimTotalDefinition : Function2<Scope, DefinitionParameters, CalculateExpenseClaimTotal> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): CalculateExpenseClaimTotal = CalculateExpenseClaimTotal(
        appFeaturesRepository = scope.get()
    )
}
