/*
 * Koin definition that builds GetExpensesPermissions from the UserRepository in the calling scope;
 * the same repository type also feeds both per-claim permission definitions.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetExpensesPermissions
import com.obvedex.expenses.domain.repositories.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExpensesPermissionsDefinition : Function2<Scope, DefinitionParameters, GetExpensesPermissions> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExpensesPermissions {
        return GetExpensesPermissions(
            scope.get<UserRepository>()
        )
    }
}
