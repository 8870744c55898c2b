/*
 * Koin definition creating GetIsAuthenticated around the scope's AuthenticationRepository; the
 * DefinitionParameters argument is part of Koin's definition signature and is not read here.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetIsAuthenticated
import com.obvedex.expenses.domain.repositories.AuthenticationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsAuthenticatedDefinition : Function2<Scope, DefinitionParameters, GetIsAuthenticated> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsAuthenticated {
        return GetIsAuthenticated(
            scope.get<AuthenticationRepository>()
        )
    }
}
