package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaxRatesRepositoryDefinition: Function2<Scope, DefinitionParameters, TaxRatesRepository> {
    /**
     * The cast throws ClassCastException unless InitialDataRepository implements
     * TaxRatesRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaxRatesRepository = (scope.get<InitialDataRepository>() as TaxRatesRepository)
}
