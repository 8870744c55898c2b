/*
 * Builds a PerformEditClaimAction, resolving claimsRepository from the Koin scope by parameter
 * type; get() throws if that type has no registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.PerformEditClaimAction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PerformEditClaimActionDefinition : Function2<Scope, DefinitionParameters, PerformEditClaimAction> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): PerformEditClaimAction = PerformEditClaimAction(
        claimsRepository = scope.get()
    )
}
