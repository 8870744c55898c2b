package com.obvedex.expenses.presentation.features.mileage.view

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.domain.ValidationType
import com.obvedex.expenses.domain.ViewClaimAction
import com.obvedex.expenses.presentation.analytics.AnalyticsEventNames
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.ExpenseType
import com.obvedex.expenses.presentation.analytics.FileType
import com.obvedex.expenses.presentation.features.expenses.view.ActionType
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.LCEViewModel
import com.obvedex.expenses.presentation.shared.contentOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by the details activity and its fragments. Loads the claim as soon as it is created.
 */
class MileageClaimDetailsViewModel(
    private val expenseId: String,
    private val getMileageClaim: GetMileageClaim,
    private val getLockDates: GetLockDates,
    private val getUserPermissionsForMileageClaim: GetUserPermissionsForMileageClaim,
    private val performViewClaimAction: PerformViewClaimAction,
    private val validateMileageClaim: ValidateMileageClaim,
    private val analyticsTracker: AnalyticsTracker
) : LCEViewModel<ViewMileageClaimViewState, ViewMileageClaimViewEvent>() {

    init {
        load()
    }

    fun load() {
        emitLoading()
        viewModelScope.launch {
            try {
                val mileageClaim = getMileageClaim.execute(expenseId)
                emitContent(
                    ViewMileageClaimViewState(
                        mileageClaim = mileageClaim,
                        // Nothing is edited here, so the claim is its own server copy.
                        permissions = getUserPermissionsForMileageClaim.execute(mileageClaim, mileageClaim),
                        loadingPdf = false,
                        actionLoadingState = ActionLoadingState.Idle,
                        validationErrors = emptyMap(),
                        lockDates = getLockDates.execute()
                    )
                )
                analyticsTracker.logUserAction(AnalyticsEventNames.VIEW_CLAIM, ExpenseType.MILEAGE)
            } catch (e: Exception) {
                Timber.e(e, "Error during loading mileage claim with id: $expenseId")
                emitError(e)
            }
        }
    }

    /**
     * The claim must pass full validation first; its errors are shown instead of calling the
     * server.
     */
    fun approve() {
        val viewState = state.value.contentOrNull() ?: return
        viewModelScope.launch {
            val validationErrors = try {
                validateMileageClaim.execute(viewState.mileageClaim, ValidationType.FULL_VALIDATION)
            } catch (e: Exception) {
                Timber.e(e)
                emitContent(viewState.copy(actionLoadingState = ActionLoadingState.Error(ActionType.APPROVE)))
                return@launch
            }
            if (validationErrors.isNotEmpty()) {
                emitContent(viewState.copy(validationErrors = validationErrors))
                return@launch
            }
            perform(viewState.copy(validationErrors = emptyMap()), ActionType.APPROVE, ViewClaimAction.ApproveMileageClaim(viewState.mileageClaim))
        }
    }

    fun decline(message: String) {
        val viewState = state.value.contentOrNull() ?: return
        viewModelScope.launch {
            perform(viewState, ActionType.DECLINE, ViewClaimAction.DeclineMileageClaim(viewState.mileageClaim, message))
        }
    }

    fun delete() {
        val viewState = state.value.contentOrNull() ?: return
        viewModelScope.launch {
            perform(viewState, ActionType.DELETE, ViewClaimAction.DeleteMileageClaim(viewState.mileageClaim))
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
                ExpenseType.MILEAGE
            )
        }
    }

    private suspend fun perform(viewState: ViewMileageClaimViewState, actionType: ActionType, action: ViewClaimAction) {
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

    private fun logSuccessfulAction(viewState: ViewMileageClaimViewState, actionType: ActionType) {
        val isOwn = viewState.permissions.userFieldPermissions.isAppUser
        when (actionType) {
            ActionType.APPROVE -> analyticsTracker.logApproveAction(
                expenseClaimType = ExpenseType.MILEAGE,
                fileType = when (viewState.mileageClaim.document?.isPdf) {
                    true -> FileType.PDF
                    false -> FileType.IMAGE
                    null -> FileType.NONE
                },
                isApproveOwn = isOwn
            )
            ActionType.DECLINE -> analyticsTracker.logUserAction(
                if (isOwn) AnalyticsEventNames.DECLINE_OWN else AnalyticsEventNames.DECLINE,
                ExpenseType.MILEAGE
            )
            ActionType.DELETE -> analyticsTracker.logUserAction(AnalyticsEventNames.DELETE_OWN, ExpenseType.MILEAGE)
            else -> {}
        }
    }
}
