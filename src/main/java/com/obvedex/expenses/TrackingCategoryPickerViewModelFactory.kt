/*
 * Builds TrackingCategoryPickerViewModel for Koin, resolving GetTrackingCategoryById from the
 * scope on each call.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetTrackingCategoryById
import com.obvedex.expenses.presentation.pickers.trackingCategoryPicker.TrackingCategoryPickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackingCategoryPickerViewModelFactory :
    Function2<Scope, DefinitionParameters, TrackingCategoryPickerViewModel> {
    /**
     * The definition parameters are unused, and the scope lookup throws if GetTrackingCategoryById
     * has no Koin definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingCategoryPickerViewModel =
        TrackingCategoryPickerViewModel(
            scope.get<GetTrackingCategoryById>(
            )
        )
}
