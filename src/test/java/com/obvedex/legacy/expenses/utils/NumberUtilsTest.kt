/*
 * Pins NumberUtils' tolerance-based comparisons and the nullable roundToFractions extension,
 * checking values on both sides of the tolerance, a negative, a binary-rounding case, an explicit
 * digit count and null.
 */
package com.obvedex.legacy.expenses.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun `amounts within a millionth are equal, so rounding noise is neither a difference nor more than zero`() {
        // As a double 0.1 + 0.2 is 0.30000000000000004, so exact equality would fail here.
        assertTrue(NumberUtils.equals(0.1 + 0.2, 0.3))
        assertFalse(NumberUtils.equals(0.3, 0.30001))
        assertFalse(NumberUtils.greaterThanZero(0.0000001))
        assertTrue(NumberUtils.greaterThanZero(0.01))
        assertFalse(NumberUtils.greaterThanZero(-1.0))

        // Rounding keeps the double's exact value: 2.675 is stored just below, so it goes down.
        assertEquals(2.67, 2.675.roundToFractions()!!, 0.0)
        assertEquals(1.234568, 1.2345675.roundToFractions(6)!!, 0.0)
        assertNull(null.roundToFractions())
    }
}
