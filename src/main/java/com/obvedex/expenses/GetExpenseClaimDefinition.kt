/*
 * Koin definition assembling GetExpenseClaim from five scope lookups: two other domain objects and
 * three repositories. ConvertTrackingItemsToValues can be supplied by
 * ConvertTrackingItemsToValuesDefinition, and CalculateExpenseClaimTotal must also be registered,
 * or the lookup fails.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.CalculateExpenseClaimTotal
import com.obvedex.expenses.domain.ConvertTrackingItemsToValues
import com.obvedex.expenses.domain.GetExpenseClaim
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExpenseClaimDefinition : Function2<Scope, DefinitionParameters, GetExpenseClaim> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExpenseClaim {
        // Arguments follow the constructor's positional order.
        return GetExpenseClaim(
            scope.get<ConvertTrackingItemsToValues>(),
            scope.get<CalculateExpenseClaimTotal>(),
            scope.get<ClaimsRepository>(),
            scope.get<ExpenseAccountsRepository>(),
            scope.get<TaxRatesRepository>()
        )
    }
}
