/*
 * Creates a BillablePickerViewModel for Koin by resolving its two use cases from the scope. Any
 * definition parameters are ignored.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.FindBillable
import com.obvedex.expenses.domain.GetBillablePermissions
import com.obvedex.expenses.presentation.pickers.billablePicker.BillablePickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BillablePickerViewModelFactory : Function2<Scope, DefinitionParameters, BillablePickerViewModel> {
    /**
     * If either use case has no Koin definition, the scope lookup throws here, so the view model
     * is never built.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) : BillablePickerViewModel = BillablePickerViewModel  (
        scope.get<FindBillable>(),
        scope.get<GetBillablePermissions>())
}
