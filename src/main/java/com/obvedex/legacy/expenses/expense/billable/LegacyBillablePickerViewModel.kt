/*
 * Backs a picker for billable items. On creation it reads the user's permissions to decide whether
 * contacts, projects or both can be picked, and it runs a search whenever the query changes. Both
 * outcomes live in one view state as separate LCE values, set through updateState, so a failure in
 * one leaves the other alone. retry re-runs only the part that is in Error, and each new search
 * cancels the previous job before launching another.
 */
package com.obvedex.legacy.expenses.expense.billable

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions
import com.obvedex.expenses.presentation.shared.BaseViewModel
import com.obvedex.legacy.expenses.utils.LCE
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LegacyBillablePickerViewModel @Inject constructor(
    private val findBillable: FindBillable,
    private val getUserPermissions: GetUserPermissions,
) : BaseViewModel<LegacyBillablePickerViewState>(LegacyBillablePickerViewState()) {

    /**
     * Tracks the latest search so the next query can cancel it; it stays null until a non-empty
     * query arrives.
     */
    private var searchJob: Job? = null

    private fun initializePickerType() {
        updateState { it.copy(type = LCE.Loading) }
        viewModelScope.launch {
            try {
                val permissions = getUserPermissions.execute()
                val canContact = permissions.expensesBillablePermissions
                    .canAssociateWithExpense()
                val canProjects = permissions.expensesProjectsPermissions
                    .canAssociateWithExpense()

                // Contacts and projects together give All; with neither, error() throws
                // IllegalStateException, which the catch below turns into an Error type.
                val pickerType = when {
                    canContact && canProjects -> LegacyBillablePickerViewState.PickerType.All
                    canContact -> LegacyBillablePickerViewState.PickerType.Contacts
                    canProjects -> LegacyBillablePickerViewState.PickerType.Projects
                    else -> error(message = "User don't have permission to do billable claim")
                }
                updateState { it.copy(type = LCE.Content(pickerType)) }
            } catch (error: Throwable) {
                Timber.e(error, "Cannot retrieving user permissions")
                updateState { it.copy(type = LCE.Error(error)) }
            }
        }
    }

    fun retry() {
        val state = state.value ?: return
        if (state.type is LCE.Error) {
            initializePickerType()
        }
        // This is checked independently of the type, so if both loads failed, both are restarted.
        if (state.content is LCE.Error) {
            searchBillable(state.searchQuery)
        }
    }

    fun searchBillable(query: String?) {
        searchJob?.cancel()
        // An empty or null query, such as a cleared field, resets content to Uninitialized and
        // starts no search.
        updateState {
            it.copy(
                searchQuery = query,
                content = if (query.isNullOrEmpty()) LCE.Uninitialized else LCE.Loading
            )
        }
        if (query.isNullOrEmpty().not()) {
            searchJob = loadContent()
        }
    }

    private fun loadContent(): Job = viewModelScope.launch {
        val state = state.value ?: return@launch

        try {
            val billables = findBillable.execute(searchQuery = state.searchQuery ?: return@launch)
            updateState {
                it.copy(
                    content = LCE.Content(
                        LegacyBillablePickerViewContent(
                            projects = billables.projects,
                            contacts = billables.contacts
                        )
                    )
                )
            }
        } catch (error: Throwable) {
            // Rethrowing cancellation stops a superseded search from being shown as an Error.
            if (error is CancellationException) throw error
            Timber.e(error, "Cannot retrieve search results for billable")
            updateState { it.copy(content = LCE.Error(error)) }
        }
    }

    init {
        initializePickerType()
    }
}
