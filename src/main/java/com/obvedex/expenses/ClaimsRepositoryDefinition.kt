/*
 * Assembles ClaimsRepositoryImpl for Koin from two scope lookups, the ExpensesApiAdapter and the
 * FileDataSource, passed to the constructor in that order.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.ClaimsRepositoryImpl
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.FileDataSource
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClaimsRepositoryDefinition : Function2<Scope, DefinitionParameters, ClaimsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClaimsRepository {
        // Both dependencies must have bindings in the scope for the repository to be built; the
        // definition parameters go unused.
        val expensesApi = scope.get<ExpensesApiAdapter>()
        val fileDataSource = scope.get<FileDataSource>()
        return ClaimsRepositoryImpl(expensesApi, fileDataSource)
    }
}
