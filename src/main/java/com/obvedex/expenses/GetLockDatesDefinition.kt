/*
 * Koin definition that builds a GetLockDates use case around the org settings repository found in
 * the given scope.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetLockDates
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameter type in GetLockDates selects the definition.
 */
internal object GetLockDatesDefinition : Function2<Scope, DefinitionParameters, GetLockDates> {
    /**
     * scope.get() throws when no OrgSettingsRepository definition is registered.
     */
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): GetLockDates = GetLockDates(
        orgSettingsRepository = scope.get()
    )
}
