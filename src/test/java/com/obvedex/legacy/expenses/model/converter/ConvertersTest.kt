/*
 * Reads API-shaped JSON with the app's shared object mapper and checks two converters built from
 * it: StatusHistoryConverter, which turns a claim's status events into typed rows for the status
 * history list, and CurrenciesConverter, which filters grouped currencies by a search query into
 * header and currency rows. The history test compares whole row lists through `describe`, which
 * reduces each row to its type, status and text so that one string list covers order and content
 * at once. Robolectric supplies the application context and resources the converter needs for
 * labels, dates and icons.
 */
package com.obvedex.legacy.expenses.model.converter

import android.app.Application
import android.graphics.Color
import com.fasterxml.jackson.core.type.TypeReference
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.api.ExpenseApiFactory
import com.obvedex.legacy.expenses.model.expense.ExpenseEvent
import com.obvedex.legacy.expenses.model.expense.StatusListItem
import com.obvedex.legacy.expenses.model.startup.InitialData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The status history rows and the currency picker's list, from JSON as the API sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertersTest {
    /**
     * The Robolectric application gives the converter real string and drawable resources.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The mapper the app's API layer uses, so field names and status spellings are read exactly as
     * in the app.
     */
    private val mapper = ExpenseApiFactory.OBJECT_MAPPER

    @Test
    fun `status history - user events with quoted messages and their author, system events with icons and their codes spelled out`() {
        // The current instant in UTC, so three of the events fall on today and get the "Today"
        // label; the declined event keeps a fixed date, which must show with its year.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val history = mapper.readValue<List<ExpenseEvent>>("""[
            {"status":"SUBMITTED","statusEnteredAtUtc":"$now","user":{"id":"$BOB","displayName":"Bob Tane","initials":"BT","avatarColor":"#123456"}},
            {"status":"DECLINED","message":"Missing receipt","statusEnteredAtUtc":"2024-03-05T12:00:00Z","user":{"id":"$ALICE","displayName":"Alice Nguyen","initials":"AN"}},
            {"status":"APPROVED_FAULTED_INVALID","message":"Bill not raised","statusEnteredAtUtc":"$now","user":{"id":"$ALICE"},
             "systemMessages":["contactBillTermsPreventRaisingBillFromExpense","PurchaseDateIsBeforeHardLockPeriod","aCodeTheAppDoesNotKnow"]},
            {"status":"PAID","statusEnteredAtUtc":"$now"}]""", object : TypeReference<List<ExpenseEvent>>() {})
        // hardLockDate is set before the rows are built because the lock-date system message
        // embeds it, as the expected text shows.
        val converter = StatusHistoryConverter(history).apply { hardLockDate = "31 Dec 2023" }

        // true asks for the two header rows, types 0 and 1; the call with false below leaves them
        // out.
        val rows = converter.getStatusListItems(context, true)
        // Per event: a status row (type 2 for the first two events, type 3 for the last two), then
        // for a user message a quoted type 4 row and a type 5 author row, and a closing type 6
        // row. The faulted approval shows its system messages in place of its own message, each
        // known code as one sentence and the unknown code adding no words.
        assertEquals(listOf(
            "0", "1",
            "2 Submitted", "6",
            "2 Declined", "4 \"Missing receipt\"", "5 - Alice Nguyen", "6",
            "3 Approved with errors", "5 The contact's bill terms prevent a bill from being raised.\nThe date is before the lock date 31 Dec 2023.\n\n", "6",
            "3 Paid", "6"), rows.map(::describe))
        // Status row of the submitted event: date label, the author's initials and the hex avatar
        // colour parsed to a colour int.
        assertEquals(listOf("Today", "BT", Color.parseColor("#123456")), rows[2].run { listOf(statusDate, initials, initialsBackground) })
        // The date itself is the failure message, so a mismatch shows what was rendered.
        assertTrue(rows[4].statusDate, rows[4].statusDate.contains("2024"))
        // Rows 8 and 11 are the status rows of the faulted and paid events; they get the warning
        // and paid icons.
        assertEquals(listOf(R.drawable.ic_status_history_warning, R.drawable.ic_status_history_paid), listOf(rows[8].iconResId, rows[11].iconResId))

        // Read-only screens get no header rows; no history gives no rows at all.
        assertEquals(rows.drop(2).map(::describe), converter.getStatusListItems(context, false).map(::describe))
        assertEquals(emptyList<StatusListItem>(), StatusHistoryConverter(emptyList()).getStatusListItems(context, true))
    }

    @Test
    fun `currencies - each group with matches becomes a header and its currencies, matched on code or name`() {
        // The "Empty" group has no items; the test expects it never to produce a header.
        val data = mapper.readValue("""{"currencies":{"groups":[
            {"name":"Popular","items":[{"id":"NZD","name":"New Zealand Dollar"},{"id":"USD","name":"US Dollar"}]},
            {"name":"Other","items":[{"id":"AUD","name":"Australian Dollar"},{"id":"JPY","name":"Japanese Yen"}]},
            {"name":"Empty","items":[]}]}}""", InitialData::class.java)
        val converter = CurrenciesConverter().apply { setCurrencyGroups(data.groupedCurrencies.currencyGroups) }
        // Each call changes the query on the same converter, so results don't carry over; headers
        // print by name and currencies by id.
        fun list(query: String) = converter.apply { setQuery(query) }.currencyListItems.map { it.header ?: it.currency.id }

        // An empty query keeps every currency of every group that has any.
        assertEquals(listOf("Popular", "NZD", "USD", "Other", "AUD", "JPY"), list(""))
        // The leading space is ignored and the match is on name without regard to case: the three
        // dollar currencies stay, the yen goes.
        assertEquals(listOf("Popular", "NZD", "USD", "Other", "AUD"), list(" DOL"))
        // Matched on code; "Popular" has no match left, so its header goes too.
        assertEquals(listOf("Other", "JPY"), list("jp"))
    }

    /**
     * Nulls are skipped, so a header row with no status or text prints only its type.
     */
    private fun describe(row: StatusListItem) = listOfNotNull(row.type.toString(), row.status, row.text).joinToString(" ")

    companion object {
        const val ALICE = "a11ce000-0000-4000-8000-000000000001"
        const val BOB = "b0b00000-0000-4000-8000-000000000002"
    }
}
