/*
 * Koin definition producing a GetAppFeatures that wraps the AppFeaturesRepository resolved from
 * the supplied scope.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetAppFeatures
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAppFeaturesDefinition : Function2<Scope, DefinitionParameters, GetAppFeatures> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAppFeatures {
        // Lookup happens inside invoke, so the repository must be registered before this
        // definition is first requested.
        return GetAppFeatures(
            scope.get<AppFeaturesRepository>()
        )
    }
}
