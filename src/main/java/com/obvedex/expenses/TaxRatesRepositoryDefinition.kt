/*
 * Maps TaxRatesRepository to the InitialDataRepository in Koin, so tax rates are read from the
 * repository that loads initial data.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Works only while InitialDataRepository implements TaxRatesRepository and an
 * InitialDataRepository binding is registered in the scope.
 */
internal object TaxRatesRepositoryDefinition: Function2<Scope, DefinitionParameters, TaxRatesRepository> {
    /**
     * Serves TaxRatesRepository requests with the InitialDataRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaxRatesRepository = scope.get<InitialDataRepository>()
}
