/*
 * Koin definition that builds GetClaimAccounts from the ExpenseAccountsRepository in the given
 * scope, the same repository type that GetExpenseClaimDefinition and
 * ValidateMileageClaimDefinition also request.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetClaimAccounts
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetClaimAccountsDefinition : Function2<Scope, DefinitionParameters, GetClaimAccounts> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetClaimAccounts {
        return GetClaimAccounts(
            scope.get<ExpenseAccountsRepository>()
        )
    }
}
