/*
 * Serializable project and contact lists; either list defaults to empty when its field is absent
 * from decoded input.
 */
package com.obvedex.legacy.expenses.model

import com.obvedex.legacy.expenses.model.expense.Project

import kotlinx.serialization.Serializable

@Serializable
data class BillableResponse(
    val projects: List<Project> = emptyList(),
    val contacts: List<Contact> = emptyList()
)
