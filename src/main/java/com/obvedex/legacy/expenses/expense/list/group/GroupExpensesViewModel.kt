/*
 * Keeps a paged list of one user's expenses in a group and exposes it as LiveData view state,
 * along with one-shot navigation events. initialLoadOfExpenses must run first because it sets the
 * ids that every load reads. loadMore and reloadExpenses only adjust the state before calling the
 * same loader. That loader works out the page from the current list size, merges the result into
 * the list and caches the distance unit.
 */
package com.obvedex.legacy.expenses.expense.list.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.launch

import kotlin.math.ceil

class GroupExpensesViewModel @Inject constructor(
    private val getGroupUserExpenses: GetGroupUserExpenses,
    private val canExpenseBeOpenedInEditMode: CanExpenseBeOpenedInEditMode,
    private val analyticsTracker: LegacyAnalyticsTracker,
    private val getDistanceClaimUnit: GetDistanceClaimUnit,
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 25
    }

    private lateinit var groupId: String
    private lateinit var userId: String

    private val _state = MutableLiveData(ExpensesViewState(distanceClaimUnit = null, loading = true))
    val state: LiveData<ExpensesViewState> = _state

    private val _event = MutableLiveData<Event<ExpensesEvent>>()
    val event: LiveData<Event<ExpensesEvent>> = _event

    /**
     * Stores the user and group and loads the first page of expenses, once per user and group.
     */
    fun initialLoadOfExpenses(userId: String, groupId: String) {
        // Repeat calls with the same ids do nothing; checking userId's initialization first keeps
        // the comparison from reading unset lateinit fields.
        if (this::userId.isInitialized && this.userId == userId && this.groupId == groupId) return
        this.userId = userId
        this.groupId = groupId
        loadExpenses()
    }

    fun loadMore() {
        updateState { it.copy(loading = true, lastError = null) }
        loadExpenses()
    }

    fun reloadExpenses() {
        // Emptying the list sends the next request back to page 0, since loadExpenses derives the
        // page number from the list size.
        updateState { it.copy(expenses = emptyList(), loading = true, lastError = null, canLoadMore = true) }
        loadExpenses()
    }

    fun onExpenseClicked(expense: Expense) {
        val canBeEdited = canExpenseBeOpenedInEditMode.execute(expense)
        val isDistance = expense.isDistance
        // An expense with a null id returns early from each branch, so no event is emitted and
        // nothing is logged.
        val event = when {
            canBeEdited && isDistance -> expense.id?.let(ExpensesEvent::ShowDistanceEdit) ?: return
            !canBeEdited && isDistance -> expense.id?.let(ExpensesEvent::ShowDistanceView) ?: return
            canBeEdited && !isDistance -> expense.id?.let(ExpensesEvent::ShowExpenseEdit) ?: return
            !canBeEdited && !isDistance -> expense.id?.let(ExpensesEvent::ShowExpenseView) ?: return
            else -> throw IllegalStateException()
        }
        emitEvent(event)
        analyticsTracker.logUserAction("view_claim", expense.expenseType)
    }

    private fun loadExpenses() {
        // The state is read before launching, so the page number reflects the list as it was when
        // the load was requested.
        val state = _state.value ?: return
        viewModelScope.launch {
            try {
                // Pages count from 0: with 50 expenses held, 50/25 gives page 2; with 30 held,
                // ceil(1.2) also gives page 2.
                val pageNumber = ceil(state.expenses.size.toDouble() / PAGE_SIZE).toInt()
                val expenses = getGroupUserExpenses.execute(userId, groupId, pageNumber, PAGE_SIZE)
                // Reads the live state rather than the captured copy, so the unit is fetched only
                // while none is stored yet.
                val currentDistanceUnit = this@GroupExpensesViewModel.state.value?.distanceClaimUnit
                    ?: getDistanceClaimUnit.execute()
                // union keeps existing order and drops items equal to ones already held; a page
                // shorter than 25 stops further paging.
                updateState {
                    it.copy(
                        distanceClaimUnit = currentDistanceUnit,
                        expenses = it.expenses.union(expenses).toList(),
                        loading = false,
                        canLoadMore = expenses.size >= PAGE_SIZE
                    )
                }
            } catch (e: Throwable) {
                // A failure ends paging until reloadExpenses sets canLoadMore back to true.
                updateState { it.copy(loading = false, lastError = e, canLoadMore = false) }
            }
        }
    }

    /**
     * Applies block to the current state; the update is dropped if no value is set.
     */
    private fun updateState(block: (ExpensesViewState) -> ExpensesViewState) {
        val previous = _state.value ?: return
        _state.value = block(previous)
    }

    /**
     * Each call wraps the event in a new Event instance, so LiveData posts a new value even when
     * the event repeats.
     */
    private fun emitEvent(event: ExpensesEvent) {
        _event.value = Event(event)
    }
}
