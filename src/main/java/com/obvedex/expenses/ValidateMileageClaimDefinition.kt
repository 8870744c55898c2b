/*
 * Koin definition building ValidateMileageClaim from two scope lookups, ExpenseAccountsRepository
 * and then OrgSettingsRepository, both of which must be registered before the first request.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateMileageClaimDefinition :
    Function2<Scope, DefinitionParameters, ValidateMileageClaim> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ValidateMileageClaim {
        // The argument order matches the constructor's parameters, and both repositories are
        // resolved anew on every invocation.
        return ValidateMileageClaim(
            scope.get<ExpenseAccountsRepository>(),
            scope.get<OrgSettingsRepository>()
        )
    }
}
