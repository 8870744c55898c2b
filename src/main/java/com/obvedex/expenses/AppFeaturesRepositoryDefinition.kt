/*
 * Exposes InitialDataRepository as the AppFeaturesRepository binding: invoke resolves
 * InitialDataRepository from the Koin scope and returns it under that interface, so lookups
 * receive whatever its own definition yields.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppFeaturesRepositoryDefinition : Function2<Scope, DefinitionParameters, AppFeaturesRepository> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): AppFeaturesRepository =
        scope.get<InitialDataRepository>()
}
