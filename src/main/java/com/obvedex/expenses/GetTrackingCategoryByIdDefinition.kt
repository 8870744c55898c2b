/*
 * Builds a GetTrackingCategoryById, resolving trackingCategoriesRepository from the Koin scope by
 * parameter type; get() throws if that type has no registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetTrackingCategoryById
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTrackingCategoryByIdDefinition : Function2<Scope, DefinitionParameters, GetTrackingCategoryById> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): GetTrackingCategoryById = GetTrackingCategoryById(
        trackingCategoriesRepository = scope.get()
    )
}
