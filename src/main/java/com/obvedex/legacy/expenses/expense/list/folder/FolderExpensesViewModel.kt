/*
 * Holds the paged list of one user's expenses in one folder as observable view state, and turns
 * taps on an expense into one-shot navigation events. A caller first sets the user and folder with
 * initialLoadOfExpenses, and loadMore and reloadExpenses then reuse those ids. Each load runs in
 * viewModelScope, adds the fetched page to the current list, and records loading, any error and
 * whether another page may exist.
 */
package com.obvedex.legacy.expenses.expense.list.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.expense.list.group.ExpensesEvent
import com.obvedex.legacy.expenses.expense.list.group.ExpensesViewState
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.Event
import kotlinx.coroutines.launch
import javax.inject.Inject

// emits appropriate messages for a list given a user and folder
class FolderExpensesViewModel @Inject constructor(
    private val getFolderUserExpenses: GetFolderUserExpenses,
    private val canExpenseBeOpenedInEditMode: CanExpenseBeOpenedInEditMode,
    private val analyticsTracker: LegacyAnalyticsTracker,
    private val getDistanceClaimUnit: GetDistanceClaimUnit
) : ViewModel() {

    /**
     * Set only by initialLoadOfExpenses; if a load runs before that, reading them inside
     * loadExpenses throws and the catch there stores the error in lastError.
     */
    private lateinit var userId: String
    private lateinit var folderId: String

    private val _state = MutableLiveData<ExpensesViewState>(ExpensesViewState(distanceClaimUnit = null, loading = true))
    val state: LiveData<ExpensesViewState> = _state

    private val _event = MutableLiveData<Event<ExpensesEvent>>()
    val event: LiveData<Event<ExpensesEvent>> = _event

    fun initialLoadOfExpenses(userId: String, folderId: String) {
        // A repeat call with the same user and folder does nothing, so the loaded list is kept.
        if (this::userId.isInitialized && this.userId == userId && this.folderId == folderId) return
        this.userId = userId
        this.folderId = folderId
        loadExpenses()
    }

    fun loadMore() {
        // Keeps the current expenses so that the next page number follows from their count.
        updateState { state -> state.copy(loading = true, lastError = null) }
        loadExpenses()
    }

    fun reloadExpenses() {
        // Emptying the list makes loadExpenses ask for page 0 and refill from the start.
        updateState { state -> state.copy(expenses = listOf(), loading = true, lastError = null, canLoadMore = true) }
        loadExpenses()
    }

    fun onExpenseClicked(expense: Expense) {
        val isEditable = canExpenseBeOpenedInEditMode.execute(expense)
        val isDistance = expense.isDistance

        when {
            isEditable && isDistance -> {
                // An expense without an id returns here, so neither an event nor the view_claim
                // analytics call happens.
                val id = expense.id ?: return
                emitEvent(ExpensesEvent.ShowDistanceEdit(id))
            }
            !isEditable && isDistance -> {
                val id = expense.id ?: return
                emitEvent(ExpensesEvent.ShowDistanceView(id))
            }
            isEditable && !isDistance -> {
                val id = expense.id ?: return
                emitEvent(ExpensesEvent.ShowExpenseEdit(id))
            }
            !isEditable && !isDistance -> {
                val id = expense.id ?: return
                emitEvent(ExpensesEvent.ShowExpenseView(id))
            }
            else -> throw IllegalStateException()
        }

        analyticsTracker.logUserAction(
            "view_claim",
            expense.expenseType
        )
    }

    private fun loadExpenses() {
        // The snapshot is taken before launch, so the page comes from the list size at call time:
        // 0 items gives page 0, 25 gives 1, and 30 gives ceil(1.2)=2.
        val state = _state.value ?: return

        viewModelScope.launch {
            try {
                val expenses =
                    getFolderUserExpenses.execute(
                        userId = userId,
                        groupId = folderId,
                        page = kotlin.math.ceil(state.expenses.size.toDouble().div(PAGE_SIZE)).toInt(),
                        pageSize = PAGE_SIZE
                    )

                // The unit is fetched only while the state has none; after the first successful
                // load it is reused.
                val unit = this@FolderExpensesViewModel.state.value?.distanceClaimUnit
                    ?: getDistanceClaimUnit.execute()

                // union keeps earlier items first and drops a fetched expense equal to one already
                // shown; a page of 25 leaves canLoadMore true, and a page of 12 ends paging.
                updateState { previous ->
                    previous.copy(
                        distanceClaimUnit = unit,
                        expenses = previous.expenses.union(expenses).toList(),
                        loading = false,
                        canLoadMore = expenses.size >= PAGE_SIZE
                    )
                }
            } catch (e: Throwable) {
                // Any failure, including cancellation, stops loading but keeps the current list.
                updateState { it.copy(loading = false, lastError = e) }
            }
        }
    }

    /**
     * A null current value skips the update.
     */
    private fun updateState(block: (ExpensesViewState) -> ExpensesViewState) {
        val previous = _state.value ?: return
        _state.value = block(previous)
    }

    private fun emitEvent(event: ExpensesEvent) {
        _event.value = Event(event)
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
