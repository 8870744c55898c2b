/*
 * Koin definition that builds an ApproveClaim from the ClaimsRepository found in the calling
 * scope; the definition parameters are never read.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.ApproveClaim
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApproveClaimDefinition : Function2<Scope, DefinitionParameters, ApproveClaim> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApproveClaim {
        // Koin's lookup fails here if no ClaimsRepository is registered.
        return ApproveClaim(
            scope.get<ClaimsRepository>()
        )
    }
}
