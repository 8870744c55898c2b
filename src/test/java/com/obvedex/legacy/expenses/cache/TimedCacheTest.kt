/*
 * Checks TimedCache through put and getIfNotExpired. Each read passes its own maximum age, and an
 * entry older than that is removed rather than skipped. With the first constructor argument at 2,
 * a third put evicts the entry used least recently.
 */
package com.obvedex.legacy.expenses.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimedCacheTest {

    @Test
    fun entryOlderThanTheReadsMaxAgeIsDroppedForGood() {
        val cache = TimedCache(50, 60_000L)
        cache.put("initialdata", "data")
        assertEquals("data", cache.getIfNotExpired("initialdata", 60_000L))

        // Sleeping 5 ms makes the entry older than the 1 ms maximum age the next read passes.
        Thread.sleep(5)
        assertNull(cache.getIfNotExpired("initialdata", 1L))
        // The expired entry is gone, so a read that would accept it finds nothing either.
        assertNull(cache.getIfNotExpired("initialdata", 60_000L))
    }

    @Test
    fun leastRecentlyUsedEntryGoesWhenFull() {
        val cache = TimedCache(2, 60_000L)
        cache.put("a", 1)
        cache.put("b", 2)
        // This read makes "a" the most recently used entry, so the third put evicts "b".
        cache.getIfNotExpired("a", 60_000L)
        cache.put("c", 3)

        assertNull(cache.getIfNotExpired("b", 60_000L))
        assertEquals(1, cache.getIfNotExpired("a", 60_000L))
        assertEquals(3, cache.getIfNotExpired("c", 60_000L))
    }
}
