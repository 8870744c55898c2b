package com.obvedex.expenses.clearcache

/**
 * clearCache returns nothing, so callers cannot tell what was removed.
 */
interface ClearCacheRepository {

    /**
     * This removes all information stored in the application's cache
     * */
    fun clearCache()
}
