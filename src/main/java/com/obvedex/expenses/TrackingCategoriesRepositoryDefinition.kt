/*
 * Resolves TrackingCategoriesRepository to the InitialDataRepository in Koin, so tracking
 * categories come from the same repository that loads initial data.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The return type requires InitialDataRepository to implement TrackingCategoriesRepository, and
 * resolution needs an InitialDataRepository binding in the scope.
 */
internal object TrackingCategoriesRepositoryDefinition: Function2<Scope, DefinitionParameters, TrackingCategoriesRepository> {
    /**
     * Serves TrackingCategoriesRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingCategoriesRepository = scope.get<InitialDataRepository>()
}
