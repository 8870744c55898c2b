/*
 * Returns a new StatusHistoryViewModel with no dependencies, ignoring both the scope and the
 * definition parameters.
 */
package com.obvedex.expenses

import com.obvedex.expenses.presentation.features.status.StatusHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatusHistoryViewModelFactory : Function2<Scope, DefinitionParameters, StatusHistoryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusHistoryViewModel = StatusHistoryViewModel()
}
