package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * A Billable, which contains both Contacts and Projects. As json:
 *
 *   {
 *     "projects": [ ... ],
 *     "contacts": [ ... ]
 *   }
 */
@Serializable
data class BillableEntity(
  val projects: List<ProjectEntity> = listOf(),
  val contacts: List<ContactEntity> = listOf(),
)
