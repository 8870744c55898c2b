package com.obvedex.expenses

import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.expenses.data.repositories.InitialDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearCacheRepositoryDefinition : Function2<Scope, DefinitionParameters, ClearCacheRepository> {
    /**
     * Reuses InitialDataRepository through a cast, which throws if it does not implement
     * ClearCacheRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearCacheRepository = (scope.get<InitialDataRepository>() as ClearCacheRepository)
}
