/*
 * Groups project and contact lists, each empty unless supplied at construction.
 */
package com.obvedex.expenses.domain.models

data class BillableResults(
    val projects: List<Project> = emptyList(),
    val contacts: List<Contact> = emptyList()
)
