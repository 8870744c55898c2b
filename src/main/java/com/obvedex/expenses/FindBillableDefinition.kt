/*
 * Builds a FindBillable, resolving billableRepository from the Koin scope by parameter type; get()
 * throws if that type has no registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.FindBillable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindBillableDefinition : Function2<Scope, DefinitionParameters, FindBillable> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): FindBillable = FindBillable(
        billableRepository = scope.get()
    )
}
