/*
 * Builds ExpenseClaimDetailsViewModel for Koin from one value the caller passes in and six
 * dependencies resolved from the scope. Callers therefore have to supply definition parameters
 * when they request this view model.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetExpenseClaim
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetUserPermissionsForExpenseClaim
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateExpenseClaimForApprove
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExpenseClaimDetailsViewModelFactory : Function2<Scope, DefinitionParameters, ExpenseClaimDetailsViewModel> {
    /**
     * The first definition parameter must be a String, for example one passed with parametersOf.
     * If it is absent or has another type, elementAt fails before any scope lookup runs. Arguments
     * are positional, so this order must match the constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) : ExpenseClaimDetailsViewModel = ExpenseClaimDetailsViewModel  (
        parametersHolder.elementAt<String>(0, String::class),
        scope.get<GetExpenseClaim>(),
        scope.get<GetUserPermissionsForExpenseClaim>(),
        scope.get<PerformViewClaimAction>(),
        scope.get<ValidateExpenseClaimForApprove>(),
        scope.get<GetLockDates>(),
        scope.get<AnalyticsTracker>(),
    )
}
