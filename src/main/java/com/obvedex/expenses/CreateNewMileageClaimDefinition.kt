/*
 * Builds a CreateNewMileageClaim for Koin; userRepository, settingsRepository and
 * convertTrackingItemsToValues are each resolved from the scope by the constructor parameter's
 * type, and get() throws if any lacks a definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.CreateNewMileageClaim
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateNewMileageClaimDefinition : Function2<Scope, DefinitionParameters, CreateNewMileageClaim> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): CreateNewMileageClaim = CreateNewMileageClaim(
        userRepository = scope.get(),
        settingsRepository = scope.get(),
        convertTrackingItemsToValues = scope.get()
    )
}
