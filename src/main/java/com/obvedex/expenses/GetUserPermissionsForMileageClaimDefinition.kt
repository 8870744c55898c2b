/*
 * Koin definition producing GetUserPermissionsForMileageClaim from the scope's UserRepository; the
 * repository is looked up at each invocation, so a UserRepository must be registered where this
 * scope can reach it.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.repositories.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserPermissionsForMileageClaimDefinition : Function2<Scope, DefinitionParameters, GetUserPermissionsForMileageClaim> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserPermissionsForMileageClaim {
        return GetUserPermissionsForMileageClaim(
            scope.get<UserRepository>()
        )
    }
}
