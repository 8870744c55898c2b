/*
 * Declares a suspending search that turns a query string into BillableResults.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.BillableResults

interface BillableRepository {
    suspend fun findBillable(searchQuery: String): BillableResults
}
