/*
 * Holds the picker state in LiveData, loads contact pages through GetContacts and emits selections
 * as Event-wrapped values. searchContacts clears the list, cancels the running load and starts
 * from page 0. loadMore keeps the list and query, so the next page index comes from the held
 * count. Every state change goes through updateState, which copies the current value.
 */
package com.obvedex.legacy.expenses.expense.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.GetContacts
import com.obvedex.legacy.expenses.utils.Event
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactPickerViewModel @Inject constructor(
    private val getContacts: GetContacts
) : ViewModel() {

    /**
     * Starting with a non-null state lets updateState and loadContacts proceed from the first
     * call.
     */
    private val _state = MutableLiveData<ContactPickerViewState>(ContactPickerViewState(loading = true))
    val state: LiveData<ContactPickerViewState> = _state

    private val _event = MutableLiveData<Event<ContactPickerViewEvent>>()
    val event: LiveData<Event<ContactPickerViewEvent>> = _event

    private var loadJob: Job? = null

    fun searchContacts(query: String?) {
        updateState {
            it.copy(
                contacts = emptyList(),
                searchQuery = query,
                loading = true,
                lastError = null,
                canLoadMore = true
            )
        }
        // Cancelling stops a page for the old query from being merged into the freshly cleared
        // list.
        loadJob?.cancel()
        loadContacts()
    }

    /**
     * The running loadJob is not cancelled here, and loadJob is replaced by the new launch.
     */
    fun loadMore() {
        updateState {
            it.copy(
                loading = true,
                lastError = null
            )
        }
        loadContacts()
    }

    fun selectContact(contactId: String) {
        // An id not in the loaded list is ignored and emits nothing.
        val state = this._state.value ?: return
        state.contacts.firstOrNull { c -> c.id == contactId }
            ?.let { contact -> emitEvent(ContactPickerViewEvent.OnContactSelected(contact.name, contact.id)) }
    }

    fun createContact(name: String) {
        // A typed name has no id, so contactId keeps its null default.
        emitEvent(ContactPickerViewEvent.OnContactSelected(name))
    }

    private fun loadContacts() {
        // The query and page index are read now, but the merge below runs on the state current
        // when the page arrives.
        val currentState = _state.value ?: return
        loadJob = viewModelScope.launch {
            try {
                // The next page index follows from how many contacts are already loaded
                val contacts = getContacts.execute(
                    currentState.searchQuery,
                    ceil(currentState.contacts.size / PAGE_SIZE.toDouble()).toInt(),
                    PAGE_SIZE)
                // With 50 contacts held, the page index is ceil(50 / 25) = 2. Union keeps the
                // existing order and skips contacts equal to ones already held. A page shorter
                // than PAGE_SIZE stops paging. The add-new row needs the loaded list to have no
                // case-insensitive match for the untrimmed query.
                updateState { state ->
                    val merged = state.contacts.union(contacts).toList()
                    // When a search term matches no loaded name, creating a new contact stays
                    // possible.
                    state.copy(
                        contacts = merged,
                        loading = false,
                        canLoadMore = contacts.size >= PAGE_SIZE,
                        canCreateNewContact = state.searchQuery.isNullOrEmpty().not() && merged.none { contact -> contact.name.equals(state.searchQuery, ignoreCase = true) }
                    )
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation keeps a superseded search from showing as an error and
                // lets the coroutine end as cancelled.
                if (e is CancellationException) throw e
                // Setting lastError turns the empty list into the error row and stops load-more
                // requests until a retry clears it.
                updateState {
                    it.copy(loading = false, lastError = e)
                }
            }
        }
    }

    /**
     * Does nothing if the value is null. Otherwise the block's result replaces the state at once.
     */
    private fun updateState(block: (ContactPickerViewState) -> ContactPickerViewState) {
        val state = _state.value ?: return
        _state.value = block(state)
    }

    private fun emitEvent(event: ContactPickerViewEvent) {
        _event.value = Event(event)
    }

    companion object {
        /**
         * Serves both as the requested page size and as the full-page threshold that keeps paging
         * on.
         */
        private const val PAGE_SIZE = 25
    }
}
