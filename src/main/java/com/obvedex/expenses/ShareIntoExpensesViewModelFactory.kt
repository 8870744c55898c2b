/*
 * Creates ShareIntoExpensesViewModel for Koin by resolving ten dependencies from the scope on
 * every call. No definition parameters are read. The same AnalyticsTracker definition is also
 * requested by the claim detail factories.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.CreateNewExpenseClaim
import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.GetAppFeatures
import com.obvedex.expenses.domain.GetCurrentOrganisation
import com.obvedex.expenses.domain.GetExpensesPermissions
import com.obvedex.expenses.domain.GetIsAuthenticated
import com.obvedex.expenses.domain.GetOrgSubscriber
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PrepareFile
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.features.shareintoexpenses.ShareIntoExpensesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareIntoExpensesViewModelFactory : Function2<Scope, DefinitionParameters, ShareIntoExpensesViewModel>
{
    /**
     * Every line is a separate scope lookup, so a missing definition for any one of them makes the
     * whole construction throw. Because the arguments are positional, adding or reordering
     * constructor parameters means updating this list to match.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ShareIntoExpensesViewModel =
        ShareIntoExpensesViewModel(
            scope.get<PrepareFile>(),
            scope.get<GetExpensesPermissions>(),
            scope.get<GetIsAuthenticated>(),
            scope.get<GetAppFeatures>(),
            scope.get<GetCurrentOrganisation>(),
            scope.get<CreateNewExpenseClaim>(),
            scope.get<CreateNewMileageClaim>(),
            scope.get<PerformEditClaimAction>(),
            scope.get<GetOrgSubscriber>(),
            scope.get<AnalyticsTracker>(),
        )
}
