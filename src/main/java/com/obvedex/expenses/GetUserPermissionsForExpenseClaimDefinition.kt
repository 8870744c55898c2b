/*
 * Koin definition producing GetUserPermissionsForExpenseClaim from the UserRepository in the given
 * scope; it differs from the mileage-claim permissions definition only in the type it builds.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetUserPermissionsForExpenseClaim
import com.obvedex.expenses.domain.repositories.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserPermissionsForExpenseClaimDefinition : Function2<Scope, DefinitionParameters, GetUserPermissionsForExpenseClaim> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserPermissionsForExpenseClaim {
        return GetUserPermissionsForExpenseClaim(
            scope.get<UserRepository>()
        )
    }
}
