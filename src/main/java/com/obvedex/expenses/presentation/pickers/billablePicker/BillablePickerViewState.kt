/*
 * Screen state for the billable picker: the current query, its search results and the permitted
 * picker type, each result tracked as an LCE.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import com.obvedex.expenses.presentation.shared.LCE

data class BillablePickerViewState(val searchQuery: String? = null,
                                   val content: LCE<BillablePickerViewContent> = LCE.Uninitialized,
                                   val type: LCE<PickerType> = LCE.Uninitialized) {

    enum class PickerType {
        Contacts,
        Projects,
        All
    }
}
