@file:JvmName("CacheProviderKt")

package com.obvedex.expenses.data.sources.cache

/**
 * Retrieves the cached value if available; otherwise executes the provided function, stores its result in the cache,
 * and returns the computed value.
 *
 * @param block A function that returns the fallback value to store and return if the cache is empty.
 * @return The cached value if present, or the newly computed value assigned to the cache.
 */
fun <T> CacheInstance<T>.retrieveOrFallback(block: () -> T): T {

    val cached = this.retrieve()
    // A cached null counts as a miss, so a block that returns null runs again on every call.
    if(cached != null) return cached
    val computed = block()
    this.store(computed)

    return computed
}
