/*
 * Drives the billable picker screen: on creation it reads the user's permissions to choose a
 * picker type, and each search loads matching projects and contacts. Both flows write into one
 * shared state through updateState, each with its own LCE field, so retry reruns only the flow
 * that failed. Only one search runs at a time, because a new query cancels the previous job.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.FindBillable
import com.obvedex.expenses.domain.GetBillablePermissions
import com.obvedex.expenses.presentation.pickers.billablePicker.BillablePickerViewState.PickerType
import com.obvedex.expenses.presentation.shared.BaseViewModel
import com.obvedex.expenses.presentation.shared.LCE
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

class BillablePickerViewModel(
        private val findBillable: FindBillable,
        private val getBillablePermissions: GetBillablePermissions) : BaseViewModel<BillablePickerViewState>(BillablePickerViewState()) {

    /**
     * Holds the running search so that the next query can cancel it before its results arrive.
     */
    private var searchJob: Job? = null

    init {
        initializePickerType()
    }

    private fun initializePickerType() {
        updateState { it.copy(type = LCE.Loading) }
        viewModelScope.launch {
            try {
                val billablePermissions = getBillablePermissions.execute()

                // Example: billable and project permissions both true gives All, project
                // permission alone gives Projects, neither gives an error that ends as LCE.Error,
                // and billable alone gives Contacts.
                val pickerType = when {
                    // full billable features
                    billablePermissions.canAssociateBillableToExpense && billablePermissions.canAssociateProjectsToExpense -> PickerType.All
                    // only associate projects
                    billablePermissions.canAssociateProjectsToExpense -> PickerType.Projects
                    // not enabled (should closed)
                    !billablePermissions.canAssociateBillableToExpense -> error("User don't have permission to do billable claim")
                    // default, contact only
                    else -> PickerType.Contacts
                }

                updateState { it.copy(type = LCE.Content(pickerType)) }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Cannot retrieving user permissions")
                updateState { it.copy(type = LCE.Error(throwable)) }
            }
        }
    }

    fun retry() {
        val state = state.value ?: return
        // The two checks are independent, so if type and content both failed, the permissions load
        // and the search are both retried.
        if (state.type is LCE.Error) {
            initializePickerType()
        }
        if (state.content is LCE.Error) {
            searchBillable(state.searchQuery)
        }
    }

    fun searchBillable(query: String?) {
        searchJob?.cancel()
        // A null or empty query sets the results to Uninitialized and starts no search.
        updateState {
            it.copy(searchQuery = query,
                    content = if (query.isNullOrEmpty()) LCE.Uninitialized else LCE.Loading)
        }
        if (!query.isNullOrEmpty()) {
            searchJob = loadContent()
        }
    }

    private fun loadContent() = viewModelScope.launch {
        // Reads the query back from state, which searchBillable has just updated, instead of
        // taking it as a parameter.
        val currentState = state.value ?: return@launch
        try {
            val results = findBillable.execute(currentState.searchQuery)
            // Stops here if a newer search cancelled this job, so stale results never overwrite
            // the newer query's state.
            ensureActive()
            val viewContent = BillablePickerViewContent(projects = results.projects,
                                                        contacts = results.contacts)
            updateState { it.copy(content = LCE.Content(viewContent)) }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Cannot retrieve search results for billable")
            updateState { it.copy(content = LCE.Error(throwable)) }
        }
    }
}
