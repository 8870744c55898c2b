/*
 * Holds the picker screen state: the search query, the search results and which billable kinds the
 * picker offers, each load starting Uninitialized.
 */
package com.obvedex.legacy.expenses.expense.billable

import com.obvedex.legacy.expenses.utils.LCE

data class LegacyBillablePickerViewState(
    val searchQuery: String? = null,
    val content: LCE<LegacyBillablePickerViewContent> = LCE.Uninitialized,
    val type: LCE<PickerType> = LCE.Uninitialized,
) {
    enum class PickerType {
        Contacts, Projects, All
    }
}
