/*
 * Declares one synchronous operation that clears cached data, with no result.
 */
package com.obvedex.expenses.domain.repositories

interface CacheRepository {
    fun clearCache()
}
