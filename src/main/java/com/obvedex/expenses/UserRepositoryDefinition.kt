/*
 * Exposes InitialDataRepository as the UserRepository binding, returning the instance the Koin
 * scope resolves for InitialDataRepository, the same source AppFeaturesRepositoryDefinition uses.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): UserRepository = scope.get<InitialDataRepository>()
}
