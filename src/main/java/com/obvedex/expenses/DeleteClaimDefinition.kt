/*
 * Builds a DeleteClaim, resolving claimRepository from the Koin scope by parameter type; get()
 * throws if that type has no registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.DeleteClaim
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteClaimDefinition : Function2<Scope, DefinitionParameters, DeleteClaim> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): DeleteClaim = DeleteClaim(
        claimRepository = scope.get()
    )
}
