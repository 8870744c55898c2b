/*
 * Holds exactly one billing choice: none, a single project, or a single customer contact.
 */
package com.obvedex.expenses.domain.models

sealed class Billable {
    object None : Billable()
    data class BillableProject(val project: Project) : Billable()
    data class BillableCustomer(val customer: Contact) : Billable()
}
