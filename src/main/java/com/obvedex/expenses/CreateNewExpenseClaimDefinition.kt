package com.obvedex.expenses

import com.obvedex.expenses.domain.CreateNewExpenseClaim
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * userRepository and appFeaturesRepository can both come from InitialDataRepository when bound by
 * UserRepositoryDefinition and AppFeaturesRepositoryDefinition.
 */
internal object CreateNewExpenseClaimDefinition : Function2<Scope, DefinitionParameters, CreateNewExpenseClaim> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): CreateNewExpenseClaim = CreateNewExpenseClaim(
        userRepository = scope.get(),
        orgSettingsRepository = scope.get(),
        appFeaturesRepository = scope.get()
    )
}
