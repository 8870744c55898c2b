/*
 * Exposes the InitialDataRepository as a CacheRepository in Koin, so cache requests reach the
 * initial data loader rather than a separate implementation.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.CacheRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The return type requires InitialDataRepository to be a CacheRepository, and resolution needs an
 * InitialDataRepository binding in the scope.
 */
internal object CacheRepositoryDefinition : Function2<Scope, DefinitionParameters, CacheRepository> {
    /**
     * Serves CacheRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CacheRepository = scope.get<InitialDataRepository>()
}
