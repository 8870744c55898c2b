/*
 * Three entry points turn outside events into loading, content or error states through
 * LCEViewModel's emit methods. The fragment observes these states and the controller renders them.
 */
package com.obvedex.expenses.presentation.features.status

import com.obvedex.expenses.domain.models.ClaimEvent
import com.obvedex.expenses.presentation.shared.LCEViewModel

class StatusHistoryViewModel :
    LCEViewModel<StatusHistoryState, StatusHistoryEvent>() {

    fun statusHistoryUpdated(statusHistory: List<ClaimEvent>) {
        emitContent(StatusHistoryState(statusHistory))
    }

    fun statusHistoryFailedToLoad() {
        emitError(IllegalStateException("Failed to load status history"))
    }

    fun statusHistoryLoading() {
        emitLoading()
    }

}
