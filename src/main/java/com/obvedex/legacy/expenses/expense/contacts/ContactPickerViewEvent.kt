/*
 * Picker result: chosen name, with contactId null for a new name.
 */
package com.obvedex.legacy.expenses.expense.contacts

sealed class ContactPickerViewEvent {
    data class OnContactSelected(val name: String, val contactId: String? = null) : ContactPickerViewEvent()
}
