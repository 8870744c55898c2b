package com.obvedex.expenses

import com.obvedex.expenses.domain.DeclineClaim
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * DeclineClaim takes only the claim repository from scope. defParams is unused.
 */
internal object DeclineClaimDefinition : Function2<Scope, DefinitionParameters, DeclineClaim> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): DeclineClaim = DeclineClaim(
        claimsRepository = scope.get()
    )
}
