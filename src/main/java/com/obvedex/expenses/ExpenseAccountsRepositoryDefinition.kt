/*
 * Lets Koin resolve ExpenseAccountsRepository to the InitialDataRepository, so account data is
 * read from the same repository that loads initial data.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Relies on InitialDataRepository implementing ExpenseAccountsRepository and on an
 * InitialDataRepository binding being registered.
 */
internal object ExpenseAccountsRepositoryDefinition: Function2<Scope, DefinitionParameters, ExpenseAccountsRepository> {
    /**
     * Serves ExpenseAccountsRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExpenseAccountsRepository = scope.get<InitialDataRepository>()
}
