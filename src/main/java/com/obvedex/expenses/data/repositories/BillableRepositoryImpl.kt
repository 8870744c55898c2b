/*
 * Looks up billable items for a search term through the remote API adapter and converts the
 * returned entity to the domain model.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.data.mappers.mapToDomain
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.domain.models.BillableResults
import com.obvedex.expenses.domain.repositories.BillableRepository

class BillableRepositoryImpl(private val remoteDataSource: ExpensesApiAdapter) : BillableRepository {


    override suspend fun findBillable(searchQuery: String): BillableResults {

        // There is no try/catch here, so any network or parsing exception from the suspend call
        // reaches the caller unchanged.
        return remoteDataSource.findBillable(searchQuery).mapToDomain()

    }

}
