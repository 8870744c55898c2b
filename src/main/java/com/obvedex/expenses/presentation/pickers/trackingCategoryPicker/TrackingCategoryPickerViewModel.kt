/*
 * Loads one tracking category by id and publishes it through the inherited LCE emitters. It emits
 * loading first, then content with the matching option, or an error if the lookup throws. Each
 * call launches in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.obvedex.expenses.presentation.pickers.trackingCategoryPicker

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetTrackingCategoryById
import com.obvedex.expenses.presentation.shared.LCEViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackingCategoryPickerViewModel(
    private val getTrackingCategoryById: GetTrackingCategoryById
) : LCEViewModel<TrackingCategoryViewState, TrackingCategoryViewEvent>() {

    fun loadCategoryOptions(trackingCategoryId: String, trackingCategoryOptionId: String?) {
        emitLoading()

        viewModelScope.launch {
            try {
                val category = getTrackingCategoryById.execute(trackingCategoryId)
                // This yields null when no option matches, for example when the id is absent from
                // the category's options.
                val option = category.options.firstOrNull { option ->
                    option.id == trackingCategoryOptionId
                }
                emitContent(
                    TrackingCategoryViewState(
                        category = category,
                        selectedOption = option
                    )
                )
            } catch (e: Exception) {
                // Any exception is logged and then becomes the error state, which the fragment
                // renders as its error row.
                Timber.e(e)
                emitError(e)
            }
        }
    }
}
