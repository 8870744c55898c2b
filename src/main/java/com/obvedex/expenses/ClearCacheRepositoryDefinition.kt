/*
 * Answers ClearCacheRepository lookups in Koin with the InitialDataRepository, so clearing the
 * cache acts on the object that holds initial data.
 */
package com.obvedex.expenses

import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.expenses.data.repositories.InitialDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * InitialDataRepository must implement ClearCacheRepository for this return type, and its binding
 * must exist in the scope.
 */
internal object ClearCacheRepositoryDefinition : Function2<Scope, DefinitionParameters, ClearCacheRepository> {
    /**
     * Serves ClearCacheRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearCacheRepository = scope.get<InitialDataRepository>()
}
