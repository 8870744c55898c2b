/*
 * Builds the AuthenticationRepository binding for Koin by resolving an AuthenticationDataSource
 * from the current scope and wrapping it in AuthenticationRepositoryImpl.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.AuthenticationRepositoryImpl
import com.obvedex.expenses.domain.repositories.AuthenticationRepository
import com.obvedex.expenses.domain.sources.AuthenticationDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationRepositoryDefinition : Function2<Scope, DefinitionParameters, AuthenticationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationRepository {
        // The data source is looked up, not built, so an AuthenticationDataSource binding must
        // exist in the scope; the definition parameters go unused.
        val dataSource = scope.get<AuthenticationDataSource>()
        return AuthenticationRepositoryImpl(dataSource)
    }
}
