/*
 * A sealed result with three cases: one with no payload, and two that each wrap a single Project
 * or Contact.
 */
package com.obvedex.legacy.expenses.expense.billable

import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.expense.Project

/**
 * This result contains the project/billable contact that was selected.
 */
sealed class LegacyBillablePickerResult {

  /**
   * Unlike the other two cases, this one carries no value.
   */
  object Nothing : LegacyBillablePickerResult()

  data class BillableProject(val project: Project) : LegacyBillablePickerResult()

  data class BillableContact(val contact: Contact) : LegacyBillablePickerResult()

}
