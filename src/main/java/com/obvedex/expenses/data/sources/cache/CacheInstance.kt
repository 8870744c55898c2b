/*
 * Holds one nullable value in memory; storing null looks the same as clearing.
 */
package com.obvedex.expenses.data.sources.cache

class CacheInstance<T> {

    private var value: T? = null

    fun store(value: T?) {
        this.value = value
    }

    fun retrieve(): T? {
        return value
    }

    // Clear the cache
    fun clear() {
        value = null
    }
}
