package com.obvedex.legacy.expenses.expense.billable

import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.expense.Project

/**
 * Just contains the projects & contacts, and a helper to check if they exist
 */
data class LegacyBillablePickerViewContent(
  val projects: List<Project> = emptyList(),
  val contacts: List<Contact> = emptyList()
) {
  /**
   * True if either list has at least one item; the controller uses this to choose between lists
   * and the no-results state.
   */
  fun isNotEmpty(): Boolean {
    return projects.isNotEmpty() || contacts.isNotEmpty()
  }
}
