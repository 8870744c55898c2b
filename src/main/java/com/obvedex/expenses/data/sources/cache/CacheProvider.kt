package com.obvedex.expenses.data.sources.cache

class CacheProvider {

    private val cacheInstances = mutableListOf<CacheInstance<*>>()

    fun <T> provideCacheInstance(): CacheInstance<T> {
        val cacheInstance = CacheInstance<T>() // Create a new instance on each call
        // Every handed-out instance is kept so clearCache can empty it; the list only grows.
        cacheInstances.add(cacheInstance)
        return cacheInstance
    }

    // Clear all caches
    fun clearCache() {
        cacheInstances.forEach { it.clear() }
    }

}
