/*
 * Shows the organisation's receipt transcription setting and lets the user switch it. On creation
 * it emits loading, fetches the org settings in viewModelScope, and then emits content or an error
 * event. A switch first marks the content as updating and calls the toggle use case. On success it
 * emits the new value and a success event; on failure it clears the flag and emits an error event
 * carrying the requested value.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.contentOrNull
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReceiptAnalysisViewModel @Inject constructor(
    private val toggleReceiptAnalysis: ToggleReceiptAnalysis,
    private val getOrgSettings: GetOrgSettings,
    private val analyticsManager: LegacyAnalyticsTracker
) : LCEViewModel<ReceiptAnalysisState, ReceiptAnalysisEvent> () {

    init {
        emitLoading()
        viewModelScope.launch {
            try {
                val orgSettings = getOrgSettings.execute()

                val result = ReceiptAnalysisState(
                    transcriptionEnabled = orgSettings.hasTranscriptionsEnabled(),
                    updatingTranscription = false
                )
                emitContent(result)
            } catch (e: Exception) {
                emitEvent(ReceiptAnalysisEvent.ErrorLoadingSettings)
            }
        }
    }

    fun updateReceiptAnalysis(active: Boolean) {
        // State is only changed when content is already present, so nothing happens while loading
        // or after a failed load; the analytics call below still runs.
        state.value?.contentOrNull()?.let {
            emitContent(it.copy(updatingTranscription = true))

            viewModelScope.launch {
                try {
                    toggleReceiptAnalysis.execute(active)
                    // Built from the snapshot taken at the start of this call, with the enabled flag
                    // set to the requested value.
                    emitContent(
                        it.copy(
                            updatingTranscription = false,
                            transcriptionEnabled = active
                        )
                    )
                    emitEvent(ReceiptAnalysisEvent.ReceiptAnalysisUpdated)
                } catch (e: Exception) {
                    // Keeps transcriptionEnabled from the snapshot, so the switch goes back to its
                    // previous value.
                    emitContent(it.copy(updatingTranscription = false))
                    emitEvent(ReceiptAnalysisEvent.ErrorUpdatingReceiptAnalysis(active))
                }
            }
        }

        // This is logged as soon as the request is made, before the toggle finishes and whether or
        // not it succeeds.
        analyticsManager.logEnableReceiptAnalysis(active, FlowType.SETUP)
    }
}
