package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.BillableResults
import com.obvedex.expenses.domain.repositories.BillableRepository

class FindBillable(private val billableRepository: BillableRepository) {

    /**
     * Projects and customers matching the query; no query searches with an empty one.
     */
    suspend fun execute(query: String?): BillableResults {
        return billableRepository.findBillable(query.orEmpty())
    }
}
