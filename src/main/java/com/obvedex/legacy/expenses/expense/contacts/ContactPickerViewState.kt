/*
 * Immutable state for a searchable contact list, holding its query, loading, error, paging and
 * create-new flags.
 */
package com.obvedex.legacy.expenses.expense.contacts

import com.obvedex.legacy.expenses.model.Contact

data class ContactPickerViewState(
    val contacts: List<Contact> = emptyList(),
    val searchQuery: String? = null,
    val loading: Boolean = false,
    val lastError: Throwable? = null,
    val canLoadMore: Boolean = true,
    val canCreateNewContact: Boolean = false
)
