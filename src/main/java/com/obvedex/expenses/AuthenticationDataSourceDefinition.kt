/*
 * Supplies Koin with the AuthenticationDataSource binding by constructing
 * AuthenticationDataSourceImpl directly, needing nothing from the scope or the definition
 * parameters.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.sources.AuthenticationDataSource
import com.obvedex.expenses.presentation.datasources.AuthenticationDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationDataSourceDefinition : Function2<Scope, DefinitionParameters, AuthenticationDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationDataSource {
        // Each invoke returns a new object; whether it is shared depends on how this definition is
        // registered.
        return AuthenticationDataSourceImpl()
    }
}
