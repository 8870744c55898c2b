package com.obvedex.legacy.expenses.expense.edit

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaimFromPhoto
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs J13-J17: the expense editor and the screens it opens, from where the app opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExpenseEditJobsTest : EditorTestBase() {
    private fun lineItem(editor: Controller, amount: String, description: String, account: String, addAnother: Boolean) {
        val (request, line) = started(editor, ExpenseLineItemEditActivity::class.java)
        waitFor { findText(line.get(), "NZD") }
        line.get().findViewById<EditText>(R.id.total).setText(amount)
        line.get().findViewById<EditText>(R.id.edit_text_description).setText(description)
        click(line, R.id.field_account)
        pick(line, AccountPickerActivity::class.java, account)
        if (addAnother) click(line, R.id.add_line_item) else line.get().onBackPressed()
        finish(request, line, editor)
    }

    @Test
    fun `J13 a claim created from Home with two line items and a receipt is saved as a draft, then opened from the list and submitted`() {
        val home = home()
        waitFor { home.get().findViewById<View>(R.id.fab).takeIf { it.visibility == View.VISIBLE } }.performClick()
        idle()
        home.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .dialog!!.findViewById<View>(R.id.action_expense_claim).performClick()
        idle()
        // Harbour Bikes reads receipts, so create goes to capture, whose "add details" opens the editor with the photo.
        val capture = shadowOf(home.get()).nextStartedActivity
        assertEquals(CaptureReceiptActivity::class.java.name, capture.component?.className)
        home.pause()
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java,
            CreateExpenseClaimFromPhoto().createIntent(app, Uri.fromFile(png()).toString())).setup()
        idle()
        assertEquals(View.VISIBLE, editor.get().findViewById<View>(R.id.image_file).visibility)
        menu(editor, R.id.menu_itemize)
        lineItem(editor, "20", "Lunch", "420 - Entertainment", addAnother = true)
        lineItem(editor, "30", "Taxi", "493 - Travel - National", addAnother = false)
        assertTrue(screenText(editor.get()).containsAll(listOf("20.00", "30.00", "50.00", "New claim")))
        menu(editor, R.id.menu_save)
        assertEquals(Activity.RESULT_OK, shadowOf(closed(editor)).resultCode)

        // The capture screen hands the result on, Home refreshes, and the draft is opened from "Mine".
        shadowOf(home.get()).receiveResult(capture, Activity.RESULT_OK, null)
        home.resume()
        click(home, R.id.personal_expenses)
        waitFor { findText(home.get(), "Lunch") }.clickableParent().performClick()
        idle()
        val (request, draft) = started(home, ExpenseEditActivity::class.java)
        waitFor { findText(draft.get(), "50.00") }
        click(draft, R.id.field_contact)
        pick(draft, ContactPickerActivity::class.java, "Cafe Hanoi")
        click(draft, R.id.field_bank_account)
        pick(draft, BankAccountPickerActivity::class.java, "Company Visa")
        menu(draft, R.id.menu_submit)
        assertEquals(Activity.RESULT_OK, shadowOf(closed(draft)).resultCode)

        val claim = stubClaim(request.getStringExtra("expense_id")!!)
        assertEquals("SUBMITTED", claim.status)
        assertEquals(listOf("Lunch" to 20.0, "Taxi" to 30.0), claim.lineItems.map { it.description to it.totalIncludingTax })
        assertEquals("receipt.png", claim.files!!.single().name)
        assertEquals("Cafe Hanoi" to "Company Visa", claim.vendor?.name to claim.organisationBankAccount?.name)
    }
}
