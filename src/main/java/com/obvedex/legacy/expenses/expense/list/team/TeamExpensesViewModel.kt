/*
 * Drives the team expenses screen. It loads team expenses grouped by user, plus the distance claim
 * unit, and publishes them as loading, content or error state. It also turns clicks into
 * navigation events. Construction starts the first load, and refresh reuses the same loading
 * coroutine while the current content stays shown behind a refreshing flag.
 */
package com.obvedex.legacy.expenses.expense.list.team

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamExpensesViewModel @Inject constructor(
    private val getDistanceClaimUnits: GetDistanceClaimUnit,
    private val getTeamExpenses: GetTeamExpenses,
    private val canExpenseBeOpenedInEditMode: CanExpenseBeOpenedInEditMode,
    private val analyticsTracker: LegacyAnalyticsTracker
) :
    LCEViewModel<TeamExpensesViewState, TeamExpensesEvent>() {

    init {
        loadExpenses()
    }

    fun loadExpenses() {
        emitLoading()
        proceedLoading()
    }

    fun refresh() = launchWithContent { currentState ->
        if (currentState.refreshing) {
            return@launchWithContent
        }
        emitContent(currentState.copy(refreshing = true))
        proceedLoading()
    }

    private fun proceedLoading() = viewModelScope.launch {
        try {
            // The two calls run one after the other, and a failure in either skips the content
            // emit and goes to the error state, even during a refresh.
            val usersToExpenses = getTeamExpenses.execute()
            val distanceUnit = getDistanceClaimUnits.execute()
            // The new state takes the default refreshing = false, which ends a refresh started
            // above.
            emitContent(
                TeamExpensesViewState(
                    expensesGroups = usersToExpenses,
                    distanceClaimUnit = distanceUnit
                )
            )
        } catch (t: Throwable) {
            emitError(t)
        }
    }

    fun onExpenseClicked(expense: Expense) {
        val expenseOpenedInEditMode = canExpenseBeOpenedInEditMode.execute(expense)
        val isDistanceExpense = expense.isDistance

        // The four branches cover every pairing of edit permission and distance type; for example,
        // an editable distance expense opens distance edit.
        when {
            expenseOpenedInEditMode && isDistanceExpense -> {
                emitEvent(TeamExpensesEvent.ShowDistanceEdit(expense.id ?: return))
            }
            !expenseOpenedInEditMode && isDistanceExpense -> {
                emitEvent(TeamExpensesEvent.ShowDistanceView(expense.id ?: return))
            }
            expenseOpenedInEditMode && !isDistanceExpense -> {
                emitEvent(TeamExpensesEvent.ShowExpenseEdit(expense.id ?: return))
            }
            !expenseOpenedInEditMode && !isDistanceExpense -> {
                emitEvent(TeamExpensesEvent.ShowExpenseView(expense.id ?: return))
            }
        }

        // Reached only when the expense id is non-null, since each branch returns early on a null
        // id and skips both event and analytics.
        analyticsTracker.logUserAction("view_claim", expense.expenseType)
    }

    fun onUserClicked(user: User) {
        emitEvent(TeamExpensesEvent.ShowUserExpensesScreen(user.id, user.displayName))
    }
}
