/*
 * Serves OrgSettingsRepository from the InitialDataRepository in Koin, so organisation settings
 * come from the same repository that loads initial data.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The return type requires InitialDataRepository to be an OrgSettingsRepository, and resolution
 * needs its binding in the scope.
 */
internal object OrgSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, OrgSettingsRepository> {
    /**
     * Serves OrgSettingsRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrgSettingsRepository = scope.get<InitialDataRepository>()
}
