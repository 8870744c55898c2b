/*
 * Holds the projects and contacts found by one billable search; isNotEmpty is true when either
 * list has any entry.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import com.obvedex.expenses.domain.models.Contact
import com.obvedex.expenses.domain.models.Project

data class BillablePickerViewContent(val projects: List<Project> = emptyList(),
                                     val contacts: List<Contact> = emptyList()) {
    val isNotEmpty
        get() = projects.isNotEmpty() || contacts.isNotEmpty()

}
