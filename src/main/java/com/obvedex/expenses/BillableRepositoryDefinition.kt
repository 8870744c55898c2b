/*
 * Creates the BillableRepository binding for Koin, wiring BillableRepositoryImpl to the
 * ExpensesApiAdapter resolved from the scope.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.BillableRepositoryImpl
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.domain.repositories.BillableRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BillableRepositoryDefinition : Function2<Scope, DefinitionParameters, BillableRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillableRepository {
        // The adapter is looked up rather than constructed, so this repository uses whatever
        // adapter instance the scope hands out and needs an ExpensesApiAdapter binding.
        val expensesApiAdapter = scope.get<ExpensesApiAdapter>()
        return BillableRepositoryImpl(expensesApiAdapter)
    }
}
