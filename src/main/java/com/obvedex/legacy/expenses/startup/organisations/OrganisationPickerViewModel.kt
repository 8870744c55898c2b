/*
 * Loads organisations as soon as the view model is created. It keeps the full list privately and
 * exposes a copy filtered by the search query through the state LiveData. Searching filters the
 * cached list and starts another load while no list is stored. Loading fetches the list and the
 * current selection, then filters again with whatever query the state holds when the fetch ends. A
 * selection is saved only if it is in the displayed list, and the outcome is sent as a one-shot
 * Event.
 */
package com.obvedex.legacy.expenses.startup.organisations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrganisationPickerViewModel @Inject constructor(
    private val getOrganisations: GetOrganisations,
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val setCurrentOrganisation: SetCurrentOrganisation
) : ViewModel() {

    private val _state = MutableLiveData(OrganisationPickerViewState())
    val state: LiveData<OrganisationPickerViewState> = _state

    private val _event = MutableLiveData<Event<OrganisationPickerViewEvent>>()
    val event: LiveData<Event<OrganisationPickerViewEvent>> = _event

    /**
     * Full unfiltered result of the last successful fetch. It stays null before the first fetch
     * finishes and after a failed one, and search uses that null to decide whether to load again.
     */
    private var organisations: List<Organisation>? = null

    init {
        loadOrganisations()
    }

    fun search(query: String?) {
        updateState {
            it.copy(
                organisations = filterOrganisations(query),
                searchQuery = query
            )
        }

        if (organisations == null) {
            loadOrganisations()
        }
    }

    fun selectOrganisation(organisation: Organisation) {
        // Only organisations in the currently filtered list can be saved; a null state counts as
        // not containing it.
        if (!(_state.value?.organisations?.contains(organisation) ?: false)) {
            return
        }

        viewModelScope.launch {
            try {
                // The selected event is only emitted after the save returns, and any thrown error
                // becomes the save-error event instead.
                setCurrentOrganisation.execute(organisation)
                emitEvent(OrganisationPickerViewEvent.OnOrganisationSelected)
            } catch (error: Throwable) {
                emitEvent(OrganisationPickerViewEvent.OnOrganisationSaveError)
            }
        }
    }

    private fun loadOrganisations() {
        updateState { it.copy(loading = true, hasError = false) }
        // Inside run, searchQuery is read from the state at launch, so the fetch uses that query.
        // The later filter reads the query at completion, so "ac" fetched then "acme" typed still
        // filters by "acme".
        _state.value?.run {
            viewModelScope.launch {
                try {
                    this@OrganisationPickerViewModel.organisations = getOrganisations.execute(searchQuery)

                    val currentSelectedOrg = getCurrentOrganisation.execute()

                    updateState {
                        it.copy(
                            organisations = filterOrganisations(it.searchQuery),
                            loading = false,
                            currentSelectedOrg = currentSelectedOrg
                        )
                    }
                } catch (error: Throwable) {
                    updateState { it.copy(loading = false, hasError = true) }
                }
            }
        }
    }

    private fun filterOrganisations(searchQuery: String?): List<Organisation> {
        return organisations.orEmpty().filter {
            // Case-insensitive substring match, so "ACM" matches "Acme Ltd"; a null or empty query
            // keeps every organisation.
            searchQuery.isNullOrEmpty() || it.name.contains(searchQuery, true)
        }
    }

    private fun updateState(block: (OrganisationPickerViewState) -> OrganisationPickerViewState) {
        // LiveData setValue must run on the main thread; viewModelScope coroutines run on the main
        // dispatcher, so the calls from launch blocks are valid.
        _state.value?.let { _state.value = block(it) }
    }

    private fun emitEvent(event: OrganisationPickerViewEvent) {
        _event.value = Event(event)
    }
}
