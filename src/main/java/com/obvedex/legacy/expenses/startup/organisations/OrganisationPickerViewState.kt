/*
 * Immutable snapshot of the picker screen, replaced through copy. The defaults describe a loading
 * screen with no list, query or selection.
 */
package com.obvedex.legacy.expenses.startup.organisations

import com.obvedex.legacy.expenses.model.Organisation

data class OrganisationPickerViewState(
    val organisations: List<Organisation> = emptyList(),
    val loading: Boolean = true,
    val hasError: Boolean = false,
    val searchQuery: String? = null,
    val currentSelectedOrg: Organisation? = null
)
