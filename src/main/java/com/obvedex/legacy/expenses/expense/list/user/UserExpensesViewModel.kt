/*
 * Drives a screen that lists one user's expenses through loading, content and error states.
 * loadExpenses stores the user id and starts a fetch, refresh restarts the fetch from the current
 * state, and proceedLoading performs it and emits the result. The click handlers turn taps on an
 * expense, folder or group into one-off navigation events and log an analytics action. The stored
 * user id is used by loading and by label and group clicks, so loadExpenses must run first.
 */
package com.obvedex.legacy.expenses.expense.list.user

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.Folder
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.utils.LCEViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class UserExpensesViewModel @Inject constructor(
        private val getUserExpenses: GetUserExpenses,
        private val getDistanceClaimUnits: GetDistanceClaimUnit,
        private val canExpenseBeOpenedInEditMode: CanExpenseBeOpenedInEditMode,
        private val analyticsTracker: LegacyAnalyticsTracker,
        private val checkIfUserIsAppUser: CheckIfUserIsAppUser
) : LCEViewModel<UserExpensesViewState, UserExpensesEvent>() {

    /**
     * Set only by loadExpenses, and Kotlin throws if it is read before that, so proceedLoading
     * checks isInitialized first.
     */
    private lateinit var userId: String

    fun loadExpenses(userId: String) = viewModelScope.launch {
        this@UserExpensesViewModel.userId = userId

        emitLoading()
        proceedLoading()
    }

    fun refresh() = viewModelScope.launch {
        when {
            // A refresh already running, or a first load still in progress, is ignored. Existing
            // content stays on screen with refreshing set, and any other state falls back to full
            // loading.
            this@UserExpensesViewModel.state.value is LCE.Content -> {
                val vs = (this@UserExpensesViewModel.state.value as LCE.Content).content
                if (vs.refreshing) {
                    return@launch
                } else {
                    emitContent(vs.copy(refreshing = true))
                }
            }
            this@UserExpensesViewModel.state.value is LCE.Loading -> return@launch
            else -> {
                emitLoading()
            }
        }
        proceedLoading()
    }

    /**
     * Runs in its own coroutine, so callers return before the fetch finishes.
     */
    private fun proceedLoading() = viewModelScope.launch {
        if (!::userId.isInitialized) {
            emitError(IllegalStateException("{userId} is required to proceed loading"))
            return@launch
        }
        try {
            val userExpenses = getUserExpenses.execute(userId)
            // The claims analytics events are logged only for app users, chosen by whether any
            // expense group came back.
            if (checkIfUserIsAppUser.execute(userId)) when {
                userExpenses.groupedExpenses.isEmpty() -> analyticsTracker.logUserHasNoExpenseClaims()
                else -> analyticsTracker.logUserHasExpenseClaims()
            }
            val distanceUnit = getDistanceClaimUnits.execute()
            // The new state leaves refreshing at its default of false, which clears the flag that
            // refresh set.
            emitContent(UserExpensesViewState(
                    userExpenses = userExpenses,
                    distanceClaimUnit = distanceUnit
            ))
        } catch (t: Throwable) {
            // A failure from any of the three calls replaces shown content with the error state.
            Timber.e(t)
            emitError(t)
        }
    }

    fun onExpenseClicked(expense: Expense) {
        val editable = canExpenseBeOpenedInEditMode.execute(expense)
        val isDistance = expense.isDistance
        // Edit permission and distance type pick one of four screens; for example, an editable
        // distance claim opens ShowDistanceEdit. A null id returns from the whole method, so
        // neither an event nor the analytics log is emitted.
        when {
            editable && isDistance -> emitEvent(UserExpensesEvent.ShowDistanceEdit(
                    expenseId = expense.id ?: return)
            )
            !editable && isDistance -> emitEvent(UserExpensesEvent.ShowDistanceView(
                    expenseId = expense.id ?: return)
            )
            editable && !isDistance -> emitEvent(UserExpensesEvent.ShowExpenseEdit(
                    expenseId = expense.id ?: return)
            )
            !editable && !isDistance -> emitEvent(UserExpensesEvent.ShowExpenseView(
                    expenseId = expense.id ?: return)
            )
        }
        analyticsTracker.logUserAction("view_claim", expense.expenseType)
    }

    fun onLabelClicked(folder: Folder) {
        // Needs userId to have been set by loadExpenses.
        emitEvent(UserExpensesEvent.ShowFolderExpenses(
                userId = userId,
                folderId = folder.id,
                folderName = folder.name
        ))
        analyticsTracker.logUserActionNoExpenseType("select_label_filter")
    }

    fun onGroupClicked(groupType: ExpensesGroupType) {
        emitEvent(UserExpensesEvent.ShowGroupExpenses(
                userId = userId,
                group = groupType
        ))
        analyticsTracker.logUserActionNoExpenseType("view_show_all")
    }
}
