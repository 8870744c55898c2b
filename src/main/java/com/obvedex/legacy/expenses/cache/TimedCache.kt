package com.obvedex.legacy.expenses.cache

/**
 * A small in-memory cache whose entries carry the time they were stored. A read names the
 * largest age it accepts; older entries are dropped and read as missing. When more than
 * maxSize entries are held, the least recently used one is dropped.
 */
class TimedCache(private val maxSize: Int, private val defaultTimeToLiveMillis: Long) {

    private class Entry(val value: Any?, val storedAt: Long)

    private val entries = object : LinkedHashMap<String, Entry>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Entry>?): Boolean =
            size > maxSize
    }

    @Synchronized
    fun put(key: String, value: Any?) {
        entries[key] = Entry(value, System.currentTimeMillis())
    }

    /**
     * The value if it was stored less than maxAgeMillis ago, otherwise null.
     */
    @Synchronized
    fun getIfNotExpired(key: String, maxAgeMillis: Long = defaultTimeToLiveMillis): Any? {
        val entry = entries[key] ?: return null
        if (System.currentTimeMillis() - entry.storedAt >= maxAgeMillis) {
            entries.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun remove(key: String) {
        entries.remove(key)
    }

    @Synchronized
    fun clear() {
        entries.clear()
    }
}
