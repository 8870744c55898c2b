/*
 * Drives the expense editor end to end in Robolectric against the stub API. Claims are created
 * through Home, through the photo contract or through CreateExpenseClaim. They are filled through
 * the line item editor, pickers and bottom sheets, then saved or submitted. stubClaim or
 * stubClaimWith then reads back what reached the stub. The lineItem and swipeAway helpers play the
 * line editor and a swipe gesture. closed() waits out the editor's delayed finish before any
 * result code is read.
 */
package com.obvedex.legacy.expenses.expense.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.LegacyExpensesApp
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaim
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaimFromPhoto
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity
import com.obvedex.legacy.expenses.expense.status.StatusHistoryActivity
import com.obvedex.testing.createClaim
import com.obvedex.testing.home
import java.time.Duration
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The expense editor and the screens it opens, from where the app opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExpenseEditJobsTest : EditorTestBase() {
    /** Fills the line item editor [editor] opened; [more] edits it further before it closes. */
    private fun lineItem(editor: Controller, amount: String, description: String?, account: String?, addAnother: Boolean, more: (Controller) -> Unit = {}) {
        // started pairs the intent the editor launched with a controller for the line screen.
        // finish then hands that screen's result back to the editor, so the two calls bracket
        // every line edit.
        val (request, line) = started(editor, ExpenseLineItemEditActivity::class.java)
        // Waiting for the currency label means the screen has loaded before any field is set.
        waitFor { findText(line.get(), "NZD") }
        line.get().findViewById<EditText>(R.id.total).setText(amount)
        description?.let { line.get().findViewById<EditText>(R.id.edit_text_description).setText(it) }
        account?.let {
            click(line, R.id.field_account)
            pick(line, AccountPickerActivity::class.java, it)
        }
        // [more] runs after the basic fields and before the screen closes, so its picks land on
        // the same line.
        more(line)
        // Add another hands control back to the editor, which starts a new line screen that the
        // next lineItem call picks up with started. Back ends the sequence. Either way the line is
        // kept, as the totals checked afterwards show.
        if (addAnother) click(line, R.id.add_line_item) else line.get().onBackPressed()
        finish(request, line, editor)
    }

    @Test
    fun `a claim created from Home with two line items and a receipt is saved as a draft, then opened from the list and submitted`() {
        val home = home()
        createClaim(home, R.id.action_expense_claim)
        // Harbour Bikes reads receipts, so create goes to capture, whose "add details" opens the editor with the photo.
        val capture = shadowOf(home.get()).nextStartedActivity
        assertEquals(CaptureReceiptActivity::class.java.name, capture.component?.className)
        home.pause()
        // The editor opens through the CreateExpenseClaimFromPhoto contract with png()'s file URI,
        // so the receipt image view shows from the start.
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java,
            CreateExpenseClaimFromPhoto().createIntent(app, Uri.fromFile(png()).toString())).setup()
        idle()
        assertEquals(View.VISIBLE, editor.get().findViewById<View>(R.id.image_file).visibility)
        // Itemize switches the claim to line items, and lineItem then expects the line screen the
        // editor started.
        menu(editor, R.id.menu_itemize)
        lineItem(editor, "20", "Lunch", "420 - Entertainment", addAnother = true)
        lineItem(editor, "30", "Taxi", "493 - Travel - National", addAnother = false)
        // The total 50.00 is 20 + 30; "New claim" is the title of the unsaved claim.
        assertTrue(screenText(editor.get()).containsAll(listOf("20.00", "30.00", "50.00", "New claim")))
        menu(editor, R.id.menu_save)
        // closed() runs the looper until the editor finishes, so the result code is read only
        // after the save has completed.
        assertEquals(Activity.RESULT_OK, shadowOf(closed(editor)).resultCode)

        // The capture screen hands the result on, Home refreshes, and the draft is opened from "Mine".
        shadowOf(home.get()).receiveResult(capture, Activity.RESULT_OK, null)
        home.resume()
        click(home, R.id.personal_expenses)
        waitFor { findText(home.get(), "Lunch") }.clickableParent().performClick()
        idle()
        // Opening the draft from the list starts the editor with an expense_id extra, which is
        // read at the end to fetch the claim.
        val (request, draft) = started(home, ExpenseEditActivity::class.java)
        waitFor { findText(draft.get(), "50.00") }
        // Contact and bank account are set only on the reopened draft, so the submit must also
        // carry changes made after the first save.
        click(draft, R.id.field_contact)
        pick(draft, ContactPickerActivity::class.java, "Cafe Hanoi")
        click(draft, R.id.field_bank_account)
        pick(draft, BankAccountPickerActivity::class.java, "Company Visa")
        menu(draft, R.id.menu_submit)
        assertEquals(Activity.RESULT_OK, shadowOf(closed(draft)).resultCode)

        val claim = stubClaim(request.getStringExtra("expense_id")!!)
        assertEquals("SUBMITTED", claim.status)
        // Both lines keep their order and amounts through save and submit: Lunch 20, then Taxi 30.
        assertEquals(listOf("Lunch" to 20.0, "Taxi" to 30.0), claim.lineItems.map { it.description to it.totalIncludingTax })
        assertEquals("receipt.png", claim.files!!.single().name)
        assertEquals("Cafe Hanoi" to "Company Visa", claim.vendor?.name to claim.organisationBankAccount?.name)
    }

    @Test
    fun `a claim itemised into three lines, one edited and one swiped away, keeps the totals in step`() {
        home().pause()
        // CreateExpenseClaim takes Unit and opens a blank claim with no receipt.
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java, CreateExpenseClaim().createIntent(app, Unit)).setup()
        idle()
        menu(editor, R.id.menu_itemize)
        lineItem(editor, "100", "Dinner", "420 - Entertainment", addAnother = true)
        lineItem(editor, "40", "Train", "493 - Travel - National", addAnother = true)
        lineItem(editor, "10", "Tip", "429 - General Expenses", addAnother = false)
        // The three lines give 100 + 40 + 10 = 150.00.
        assertTrue(screenText(editor.get()).containsAll(listOf("100.00", "40.00", "10.00", "150.00")))
        // Tapping the Dinner line's account row reopens that line. lineItem then sets its amount
        // to 120 and keeps its description, since none is passed.
        waitFor { findText(editor.get(), "420 - Entertainment") }.clickableParent().performClick()
        idle()
        lineItem(editor, "120", null, "449 - Motor Vehicle Expenses", addAnother = false) { line ->
            click(line, R.id.field_tax_rate)
            // Tax rate and tracking come from bottom sheets. The project comes from a full picker,
            // after a search for "kiwi".
            pickInSheet(line, "Zero Rated Expenses")
            click(line, R.id.field_tracking_category_2)
            pickInSheet(line, "Sales")
            click(line, R.id.field_project)
            pick(line, LegacyBillablePickerActivity::class.java, "Auckland showroom fit-out", search = "kiwi")
        }
        // The Zero Rated line carries no tax, the two GST lines 40 * 3 / 23 + 10 * 3 / 23.
        assertTrue(screenText(editor.get()).containsAll(listOf("449 - Motor Vehicle Expenses", "120.00", "Zero Rated Expenses • \"Dinner\"", "170.00", "6.52")))
        // Swiping away the Tip line leaves 120 + 40 = 160.00 and tax of 40 * 3 / 23 = 5.22.
        swipeAway(findText(editor.get(), "429 - General Expenses")!!.clickableParent())
        assertTrue(screenText(editor.get()).containsAll(listOf("160.00", "5.22")))
        menu(editor, R.id.menu_save)
        closed(editor)

        // The claim is found by its first line's description, which is still "Dinner" after the
        // edit.
        val lines = stubClaimWith("Dinner").lineItems
        assertEquals(listOf(120.0, 40.0), lines.map { it.totalIncludingTax })
        // The account id and tax type code are the API's values behind the labels that were
        // picked.
        assertEquals("ac000000-0000-4000-8000-000000000449" to "ZERORATEDINPUT", lines[0].accountId to lines[0].taxTypeCode)
        assertEquals("Auckland showroom fit-out", lines[0].project?.name)
        // The option picked as "Sales" must be among the line's tracking items, whatever else they
        // hold.
        assertTrue(lines[0].trackingItems!!.any { it.trackingOptionId == "7c000000-0000-4000-8000-000000000201" })
    }

    @Test
    fun `a line item opened while the organisation's data can't be fetched still shows its amount and says so`() {
        // Bob's claim 1 opens while the stub still answers normally.
        val editor = editClaim(claimId(1), BOB)
        stub.after()
        (app as LegacyExpensesApp).component.dataManager.clearCaches()
        // With the caches cleared after stub.after(), the line screen must fetch the
        // organisation's data again, and the test expects an error message while the line's own
        // values still show.
        menu(editor, R.id.menu_itemize)
        val line = started(editor, ExpenseLineItemEditActivity::class.java).second
        waitFor { findText(line.get(), "Something went wrong") }
        assertEquals("Fuel for delivery van", line.get().findViewById<EditText>(R.id.edit_text_description).text.toString())
        // startsWith lets the total's formatting of trailing digits vary.
        assertTrue(line.get().findViewById<EditText>(R.id.total).text.startsWith("86.4"))
    }

    /**
     * Drags [row] from near its right edge to near its left in ten moves 16 ms apart, then gives
     * the removal two seconds of looper time.
     */
    private fun swipeAway(row: View) {
        val list = row.parent as RecyclerView
        // Every touch stays at the row's vertical centre, measured in the list's coordinates,
        // because the row's top is relative to its parent.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // All events share downTime t and set eventTime to t plus [at], so the gesture has one
        // consistent timeline, and each event is processed before the next.
        fun touch(action: Int, x: Float, at: Long) { list.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, y, 0)); idle() }
        touch(MotionEvent.ACTION_DOWN, row.right - 5f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, row.right - 5f - it * row.width / 10f, it * 16L) }
        // The release comes 200 ms in, near the left edge, almost a full row width from where the
        // drag began.
        touch(MotionEvent.ACTION_UP, row.left + 5f, 200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun `the pickers return their choices to the editor, which saves them`() {
        // Twenty more suppliers: Z Energy, last by name, comes on the contact picker's second page.
        reseed(HARBOUR_BIKES) { org -> (1..20).forEach { n -> org.getJSONArray("contacts").put(JSONObject().put("id", "c0000000-0000-4000-8000-0000000001%02d".format(n))
            .put("name", "Supplier %02d".format(n)).put("isSupplier", true).put("isCustomer", false).put("status", "ACTIVE")) } }
        home().pause()
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java, CreateExpenseClaim().createIntent(app, Unit)).setup()
        idle()
        // "Workshop tools" is also how stubClaimWith finds this claim at the end.
        editor.get().findViewById<EditText>(R.id.total).setText("64.50")
        editor.get().findViewById<EditText>(R.id.edit_text_description).setText("Workshop tools")
        click(editor, R.id.field_expense_account)
        // A search that matches no account empties the list and says so.
        val (accountRequest, accounts) = started(editor, AccountPickerActivity::class.java)
        // The search field is the action view of the picker's search menu item, which is reached
        // through the shadow's options menu.
        val accountSearch = shadowOf(accounts.get()).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        accountSearch.setQuery("no such account", false)
        waitFor { shown(accounts.get().window.decorView, "No accounts match your search") }
        // shown scrolls every list before it gives up, so null here means the account is missing
        // from the filtered list, not just off screen.
        assertNull(shown(accounts.get().window.decorView, "449 - Motor Vehicle Expenses"))
        accountSearch.setQuery("motor", false)
        waitFor { shown(accounts.get().window.decorView, "449 - Motor Vehicle Expenses") }.clickableParent().performClick()
        finish(accountRequest, accounts, editor)
        click(editor, R.id.field_tax_rate)
        pickInSheet(editor, "GST on Imports")
        click(editor, R.id.field_tracking_category_1)
        pickInSheet(editor, "South Island")
        click(editor, R.id.field_purchase_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2024, Calendar.JUNE, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click(editor, R.id.field_folder)
        pick(editor, FoldersActivity::class.java, "Client visits")
        click(editor, R.id.field_assign_to_customer_or_project)
        pick(editor, LegacyBillablePickerActivity::class.java, "Bayside Builders", search = "bay")
        click(editor, R.id.field_contact)
        // scroll = true moves the contact list to its end on each try, which brings in the second
        // page that holds Z Energy.
        pick(editor, ContactPickerActivity::class.java, "Z Energy", scroll = true)
        click(editor, R.id.field_bank_account)
        pick(editor, BankAccountPickerActivity::class.java, "Business Cheque Account")
        // The screen shows the date as "Jun 20, 2024", while the saved claim holds it as
        // "2024-06-20".
        assertTrue(screenText(editor.get()).containsAll(listOf("Jun 20, 2024", "Z Energy", "449 - Motor Vehicle Expenses",
            "GST on Imports", "Business Cheque Account", "Bayside Builders", "Client visits", "South Island")))
        menu(editor, R.id.menu_save)
        closed(editor)
        val claim = stubClaimWith("Workshop tools")
        val line = claim.lineItems.single()
        // The line keeps the account, tax type, South Island tracking option and billable
        // customer. The claim itself keeps the date, folder, contact and bank account.
        assertEquals(listOf("ac000000-0000-4000-8000-000000000449", "GSTONIMPORTS", "7c000000-0000-4000-8000-000000000102", "Bayside Builders"),
            listOf(line.accountId, line.taxTypeCode, line.trackingItems!!.single().trackingOptionId, line.customerContact?.name))
        assertEquals(listOf("2024-06-20", "Client visits", "Z Energy", "Business Cheque Account"),
            listOf(claim.purchaseDateString, claim.folder?.name, claim.vendor?.name, claim.organisationBankAccount?.name))
    }

    @Test
    fun `the receipt image is viewed, then replaced from the gallery`() {
        val editor = editClaim(claimId(8), BOB)
        // The stored image's drawable is kept so that the replacement can later be told apart from
        // it by identity.
        val stored = waitFor { editor.get().findViewById<ImageView>(R.id.image_file).drawable as? BitmapDrawable }
        click(editor, R.id.file_layout)
        popup(R.id.menu_view_file)
        val (request, viewer) = started(editor, ReceiptViewActivity::class.java)
        waitFor { viewer.get().findViewById<ImageView>(R.id.receipt_image).drawable as? BitmapDrawable }
        // The viewer's only text is its "Receipt" title.
        assertEquals(listOf("Receipt"), screenText(viewer.get()))
        viewer.get().onBackPressed()
        finish(request, viewer, editor)

        click(editor, R.id.file_layout)
        popup(R.id.menu_replace_file)
        // Replace opens a second popup to choose the source. The photo library then asks for
        // device permissions, which allow() grants.
        popup(R.id.menu_photo_library)
        allow(editor)
        val gallery = shadowOf(editor.get()).nextStartedActivity
        // The gallery starts through a chooser, so the GET_CONTENT intent is found in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
        shadowOf(editor.get()).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("gallery.png"))))
        // Waits for a bitmap drawable other than the stored one, which means the gallery image has
        // replaced it.
        waitFor { editor.get().findViewById<ImageView>(R.id.image_file).drawable.takeIf { it is BitmapDrawable && it !== stored } }
        menu(editor, R.id.menu_save)
        closed(editor)
        // After the save, the claim holds only the new file.
        assertEquals(listOf("gallery.png"), stubClaim(claimId(8)).files!!.map { it.name })
    }

    @Test
    fun `a declined claim shows its decline reason, and its status history lists each status change, newest first`() {
        val editor = editClaim(claimId(4), BOB)
        // A view counts only while visible, so a hidden decline reason would read as null and fail
        // the match.
        assertEquals(listOf("\"Team lunches need pre-approval.\"", "- Alice Nguyen"),
            listOf(R.id.text_decline_reason, R.id.text_decline_reason_approver).map { id ->
                editor.get().findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
        menu(editor, R.id.menu_status_history)
        val history = started(editor, StatusHistoryActivity::class.java).second.get()
        // Seeded as drafted and submitted by Bob, then declined by Alice with a message.
        val rows = waitFor { screenText(history).takeIf { it.size > 1 } }
        // Three dated rows, one for each status change.
        assertEquals(3, rows.count { it.endsWith(", 2024") })
        // With dates dropped, each row shows the actor's initials and the status, newest first.
        // The decline row also shows its message and the approver.
        assertEquals(listOf("AN", "Declined", "\"Team lunches need pre-approval.\"", "- Alice Nguyen", "BT", "Submitted", "BT", "Draft"),
            rows.drop(1).filterNot { it.endsWith(", 2024") })
    }
}
