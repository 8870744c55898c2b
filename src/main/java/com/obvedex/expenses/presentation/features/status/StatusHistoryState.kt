/*
 * Content payload holding the claim events in the order they are shown.
 */
package com.obvedex.expenses.presentation.features.status

import com.obvedex.expenses.domain.models.ClaimEvent

data class StatusHistoryState(
    val statusHistory: List<ClaimEvent>
)
