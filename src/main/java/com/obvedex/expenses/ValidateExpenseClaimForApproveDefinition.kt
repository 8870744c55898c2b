/*
 * Builds a ValidateExpenseClaimForApprove, resolving expenseAccountsRepository and
 * orgSettingsRepository from the Koin scope by parameter type; get() throws if either has no
 * registered definition.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.ValidateExpenseClaimForApprove
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateExpenseClaimForApproveDefinition : Function2<Scope, DefinitionParameters, ValidateExpenseClaimForApprove> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): ValidateExpenseClaimForApprove = ValidateExpenseClaimForApprove(
        expenseAccountsRepository = scope.get(),
        orgSettingsRepository = scope.get()
    )
}
