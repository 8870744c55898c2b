/*
 * Builds MileageClaimEditDetailsViewModel for Koin from an optional first definition parameter
 * plus eight dependencies resolved from the scope. Unlike the view-only factory, it reads that
 * parameter as a nullable String.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MileageClaimEditDetailsViewModelFactory : Function2<Scope, DefinitionParameters, MileageClaimEditDetailsViewModel> {
    /**
     * Reading parameter 0 as String? passes a nullable value through to the view model's first
     * argument. The remaining arguments are positional and must keep this order.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) : MileageClaimEditDetailsViewModel = MileageClaimEditDetailsViewModel (
        parametersHolder.elementAt<String?>(0, String::class),
        scope.get<CreateNewMileageClaim>(),
        scope.get<GetUserPermissionsForMileageClaim>(),
        scope.get<GetLockDates>(),
        scope.get<GetMileageClaim>(),
        scope.get<ValidateMileageClaim>(),
        scope.get<PerformEditClaimAction>(),
        scope.get<PerformViewClaimAction>(),
        scope.get<AnalyticsTracker>()
   )
}
