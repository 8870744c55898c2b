package com.obvedex.expenses.presentation.features.expenses.view

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetExpenseClaim
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetUserPermissionsForExpenseClaim
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateExpenseClaimForApprove
import com.obvedex.expenses.domain.ViewClaimAction
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.presentation.analytics.AnalyticsEventNames
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.ExpenseType
import com.obvedex.expenses.presentation.analytics.FileType
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.LCEViewModel
import com.obvedex.expenses.presentation.shared.contentOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by the details activity and its fragments. Loads the claim as soon as it is created.
 */
class ExpenseClaimDetailsViewModel(
    private val expenseId: String,
    private val getExpenseClaim: GetExpenseClaim,
    private val getUserPermissionsForExpenseClaim: GetUserPermissionsForExpenseClaim,
    private val performViewClaimAction: PerformViewClaimAction,
    private val validateExpenseClaimForApprove: ValidateExpenseClaimForApprove,
    private val getLockDates: GetLockDates,
    private val analyticsTracker: AnalyticsTracker
) : LCEViewModel<ViewExpenseClaimViewState, ViewExpenseClaimViewEvent>() {

    init {
        load()
    }

    fun load() {
        emitLoading()
        viewModelScope.launch {
            try {
                val expenseClaim = getExpenseClaim.execute(expenseId)
                emitContent(
                    ViewExpenseClaimViewState(
                        expenseClaim = expenseClaim,
                        permissions = getUserPermissionsForExpenseClaim.execute(expenseClaim),
                        loadingPdf = false,
                        actionLoadingState = ActionLoadingState.Idle,
                        validationErrors = emptyMap(),
                        lockDates = getLockDates.execute()
                    )
                )
                analyticsTracker.logUserAction(AnalyticsEventNames.VIEW_CLAIM, expenseClaim.expenseType())
            } catch (e: Exception) {
                Timber.e(e, "Error during loading expense claim with id: $expenseId")
                emitError(e)
            }
        }
    }

    /**
     * Only a normal claim can be approved. Validation errors are shown instead of calling the
     * server.
     */
    fun approve() {
        val viewState = state.value.contentOrNull() ?: return
        val expenseClaim = viewState.expenseClaim as? ExpenseClaim.NormalExpenseClaim ?: return
        viewModelScope.launch {
            val validationErrors = try {
                validateExpenseClaimForApprove.execute(expenseClaim)
            } catch (e: Exception) {
                Timber.e(e)
                emitContent(viewState.copy(actionLoadingState = ActionLoadingState.Error(ActionType.APPROVE)))
                return@launch
            }
            if (validationErrors.isNotEmpty()) {
                emitContent(viewState.copy(validationErrors = validationErrors))
                return@launch
            }
            perform(viewState.copy(validationErrors = emptyMap()), ActionType.APPROVE, ViewClaimAction.ApproveExpenseClaim(expenseClaim))
        }
    }

    fun decline(message: String) {
        val viewState = state.value.contentOrNull() ?: return
        viewModelScope.launch {
            perform(viewState, ActionType.DECLINE, ViewClaimAction.DeclineExpenseClaim(viewState.expenseClaim, message))
        }
    }

    fun delete() {
        val viewState = state.value.contentOrNull() ?: return
        viewModelScope.launch {
            perform(viewState, ActionType.DELETE, ViewClaimAction.DeleteExpenseClaim(viewState.expenseClaim))
        }
    }

    fun errorActionStateHandled() {
        state.value.contentOrNull()?.let {
            emitContent(it.copy(actionLoadingState = ActionLoadingState.Idle))
        }
    }

    fun logEdit() {
        state.value.contentOrNull()?.let {
            analyticsTracker.logUserAction(
                if (it.permissions.userFieldPermissions.isAppUser) AnalyticsEventNames.EDIT_OWN else AnalyticsEventNames.EDIT,
                it.expenseClaim.expenseType()
            )
        }
    }

    private suspend fun perform(viewState: ViewExpenseClaimViewState, actionType: ActionType, action: ViewClaimAction) {
        emitContent(viewState.copy(actionLoadingState = ActionLoadingState.Loading(actionType)))
        try {
            performViewClaimAction.execute(action)
            emitContent(viewState.copy(actionLoadingState = ActionLoadingState.Success(actionType)))
            logSuccessfulAction(viewState, actionType)
        } catch (e: Exception) {
            Timber.e(e)
            emitContent(viewState.copy(actionLoadingState = ActionLoadingState.Error(actionType)))
        }
    }

    private fun logSuccessfulAction(viewState: ViewExpenseClaimViewState, actionType: ActionType) {
        val expenseClaim = viewState.expenseClaim
        val isOwn = viewState.permissions.userFieldPermissions.isAppUser
        when (actionType) {
            ActionType.APPROVE -> analyticsTracker.logApproveAction(
                expenseClaimType = expenseClaim.expenseType(),
                fileType = when (expenseClaim.document?.isPdf) {
                    true -> FileType.PDF
                    false -> FileType.IMAGE
                    null -> FileType.NONE
                },
                isApproveOwn = isOwn
            )
            ActionType.DECLINE -> analyticsTracker.logUserAction(
                if (isOwn) AnalyticsEventNames.DECLINE_OWN else AnalyticsEventNames.DECLINE,
                expenseClaim.expenseType()
            )
            ActionType.DELETE -> analyticsTracker.logUserAction(AnalyticsEventNames.DELETE_OWN, expenseClaim.expenseType())
            else -> {}
        }
    }

    private fun ExpenseClaim.expenseType() =
        if (this is ExpenseClaim.NormalExpenseClaim && type is ExpenseClaimType.NonReimbursable) ExpenseType.NON_REIMBURSABLE
        else ExpenseType.EXPENSE
}
