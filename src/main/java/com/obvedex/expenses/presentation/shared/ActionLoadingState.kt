/*
 * Models a user action's progress as idle, or as loading, succeeded or failed for a given
 * ActionType.
 */
package com.obvedex.expenses.presentation.shared

import com.obvedex.expenses.presentation.features.expenses.view.ActionType

sealed class ActionLoadingState {
    object Idle : ActionLoadingState()
    data class Success(val actionType: ActionType) : ActionLoadingState()
    data class Error(val actionType: ActionType) : ActionLoadingState()
    data class Loading(val actionType: ActionType) : ActionLoadingState()
}
