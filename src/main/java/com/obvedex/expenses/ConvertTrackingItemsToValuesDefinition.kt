/*
 * Koin definition that creates a ConvertTrackingItemsToValues around the
 * TrackingCategoriesRepository resolved from the scope it runs in.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.ConvertTrackingItemsToValues
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConvertTrackingItemsToValuesDefinition : Function2<Scope, DefinitionParameters, ConvertTrackingItemsToValues> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ConvertTrackingItemsToValues {
        // The parameters argument goes unused, and each invocation constructs a new instance; how
        // often that happens depends on how the definition is registered.
        return ConvertTrackingItemsToValues(
            scope.get<TrackingCategoriesRepository>()
        )
    }
}
