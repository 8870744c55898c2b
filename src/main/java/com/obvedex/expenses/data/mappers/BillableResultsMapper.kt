/*
 * Maps stored billable search results to domain results.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.BillableEntity
import com.obvedex.expenses.domain.models.BillableResults

/**
 * Each list keeps its order and size, item for item.
 */
fun BillableEntity.mapToDomain() = BillableResults(
    projects = projects.map { it.mapToDomain() },
    contacts = contacts.map { it.mapToDomain() }
)
