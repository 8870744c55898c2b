/*
 * Declares suspending tax-rate lookups; getTaxRate returns a nullable result, and both declare
 * NetworkException.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.TaxRate

interface TaxRatesRepository {
    @Throws(NetworkException::class)
    suspend fun listTaxRates(): List<TaxRate>
    @Throws(NetworkException::class)
    suspend fun getTaxRate(id: String): TaxRate?
}
