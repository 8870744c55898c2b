/*
 * Creates MileageClaimDetailsViewModel for Koin from a caller-supplied String parameter and six
 * dependencies taken from the scope. It mirrors the expense claim factory, but the constructor
 * order is different.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MileageClaimDetailsViewModelFactory : Function2<Scope, DefinitionParameters, MileageClaimDetailsViewModel> {
    /**
     * The argument order here is GetLockDates second, then permissions, which is not the order the
     * expense details factory uses. Each line must stay aligned with this constructor's own
     * parameter list.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MileageClaimDetailsViewModel =
        MileageClaimDetailsViewModel(
            parametersHolder.elementAt<String>(0, String::class),
            scope.get<GetMileageClaim>(),
            scope.get<GetLockDates>(),
            scope.get<GetUserPermissionsForMileageClaim>(),
            scope.get<PerformViewClaimAction>(),
            scope.get<ValidateMileageClaim>(),
            scope.get<AnalyticsTracker>(),
        )
}
