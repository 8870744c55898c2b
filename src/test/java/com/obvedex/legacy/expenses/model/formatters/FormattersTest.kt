/*
 * Checks number and distance formatting in the model: an expense total and a rate shown with the
 * device's grouping and a set count of decimals, text typed by the user parsed back, and a
 * distance's driven amount, unit title and total. The first test switches the JVM default locale
 * to German to show both formatting and parsing follow it, then restores the device locale in a
 * finally block so later tests are unaffected. Robolectric supplies the resources for the distance
 * title.
 */
package com.obvedex.legacy.expenses.model.formatters

import android.app.Application
import com.obvedex.legacy.expenses.model.expense.Distance
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.ExpenseViewUtils
import java.text.ParseException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattersTest {
    @Test
    fun `amounts show two decimals in the device's number format and parse back from what the user typed`() {
        // 1234.5 gets a grouping separator and is padded to two decimals.
        assertEquals("1,234.50", Expense(expenseTotal = 1234.5).expenseTotalString)
        // A claim with no total shows an empty string, not a zero amount.
        assertEquals("", Expense().expenseTotalString)
        // Asking for fewer decimals still shows two; more are kept up to the maximum.
        assertEquals("5.00", DecimalFormatter.formatNumber(5.0, 0))
        // The third argument turns grouping off; 1234.56781 rounds to four decimals, 1234.5678.
        assertEquals("1234.5678", DecimalFormatter.formatNumber(1234.56781, 4, false))

        assertEquals(1234.5, DecimalFormatter.parseNumber("1,234.5"), 0.0)
        // A lone decimal separator counts as zero instead of failing.
        assertEquals(0.0, DecimalFormatter.parseNumber("."), 0.0)
        // Parsing stops at the first character that isn't part of a number, so trailing text is
        // dropped; only empty input throws.
        assertEquals(12.0, DecimalFormatter.parseNumber("12x"), 0.0)
        assertThrows(ParseException::class.java) { DecimalFormatter.parseNumber("") }

        // Kept so the finally block can put the default back even when an assertion fails.
        val device = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            assertEquals("1.234,50", 1234.5.formatNumber())
            // Parsing follows the default locale too: here "," is the decimal separator, so "1,5"
            // is 1.5, where above "1,234.5" was read with a grouping comma.
            assertEquals(0.0, DecimalFormatter.parseNumber(","), 0.0)
            assertEquals(1.5, DecimalFormatter.parseNumber("1,5"), 0.0)
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun `a distance shows without forced decimals, zero when missing, in the claim's own unit, and its total is rounded to cents`() {
        val resources = RuntimeEnvironment.getApplication().resources
        val trip = Distance(distanceDriven = 12.5, unit = DistanceUnit.MILES, rate = 0.7812345)

        // Distances get no padding, so 12.5 stays 12.5, while grouping still applies to larger
        // values.
        assertEquals("12.5", trip.distanceDrivenString)
        assertEquals("0", Distance().distanceDrivenString)
        assertEquals("1,250", Distance(distanceDriven = 1250.0).distanceDrivenString)
        // The rate is cut to four decimals: 0.7812345 shows as 0.7812.
        assertEquals("0.7812", trip.formattedRateString)
        // The claim's own unit wins over the default passed in; a claim with no distance shows
        // zero in the default unit.
        assertEquals("12.5 mi", ExpenseViewUtils.getDistanceTitle(Expense(distance = trip), DistanceUnit.KILOMETERS, resources))
        assertEquals("0 km", ExpenseViewUtils.getDistanceTitle(Expense(), DistanceUnit.KILOMETERS, resources))
        // An unknown unit name falls back to the given default instead of failing.
        assertEquals(DistanceUnit.MILES, DistanceUnit.tryParse("miles", DistanceUnit.KILOMETERS))
        assertEquals(DistanceUnit.KILOMETERS, DistanceUnit.tryParse("leagues", DistanceUnit.KILOMETERS))

        // finalize works out the total: 12.5 × 0.7812345 = 9.76543125, rounded to cents gives
        // 9.77.
        trip.finalize()
        assertEquals(9.77, trip.totalBeforeTax!!, 0.0)
        // A distance without a rate finalizes to a total of zero.
        assertEquals(0.0, Distance(distanceDriven = 40.0).apply { finalize() }.totalBeforeTax!!, 0.0)
    }
}
