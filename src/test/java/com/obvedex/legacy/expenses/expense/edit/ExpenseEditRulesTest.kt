/*
 * Drives the expense editor end to end under Robolectric. Each test opens a stored claim through
 * editClaim, either as the default user or as BOB. It then works the screen with the click, pick,
 * pickInSheet, popup and menu helpers and checks both the visible text and the claim the stub
 * keeps, read back with stubClaim. Whenever a test changes a claim it follows the same order: menu
 * action, then closed(editor), then stubClaim. That way the stored claim is only read once the
 * editor has finished.
 */
package com.obvedex.legacy.expenses.expense.edit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaim
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity
import com.obvedex.legacy.expenses.users.UserPickerActivity
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog
import com.obvedex.testing.document
import com.obvedex.testing.home
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The rules and branches the editor's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExpenseEditRulesTest : EditorTestBase() {
    @Test
    fun `an approver approves another user's submitted claim, and may not delete it`() {
        val editor = editClaim(claimId(2))
        // Without BOB the claim opens as the default user, who is not the claimant here. The menu
        // therefore has Approve and no Delete, which is the rule this test checks.
        assertEquals(listOf("Itemise", "Save", "Approve", "Status history"), actions(editor))
        menu(editor, R.id.menu_approve)
        // The editor must finish with RESULT_OK before the claim is read back, so the APPROVED
        // status is checked on the stub after the action, not just on screen.
        assertEquals(Activity.RESULT_OK, shadowOf(closed(editor)).resultCode)
        assertEquals("APPROVED", stubClaim(claimId(2)).status)
    }

    @Test
    fun `the owner deletes a draft, which the menu offers with save and submit but not approve`() {
        val editor = editClaim(claimId(1), BOB)
        // As the owner of draft 1, BOB gets Save draft, Submit and Delete, and no Approve.
        assertEquals(listOf("Itemise", "Save draft", "Submit", "Status history", "Delete"), actions(editor))
        menu(editor, R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as LegacyStatusDialog).findViewById<View>(R.id.confirm_button).performClick()
        // Delete only takes effect after the confirm button in LegacyStatusDialog. The stub then
        // marks the claim ARCHIVED instead of removing it.
        assertEquals(Activity.RESULT_OK, shadowOf(closed(editor)).resultCode)
        assertEquals("ARCHIVED", stubClaim(claimId(1)).status)
    }

    @Test
    fun `a required amount left empty is reported and nothing is sent`() {
        val editor = editClaim(claimId(1), BOB)
        // The eTag is captured before submitting. Comparing it afterwards shows whether the stub
        // stored anything for this claim.
        val eTag = stubClaim(claimId(1)).eTag
        editor.get().findViewById<EditText>(R.id.total).setText("")
        menu(editor, R.id.menu_submit)
        assertTrue(screenText(editor.get()).containsAll(listOf("Failed to submit", "Required")))
        // A failed validation leaves the editor open, unlike the success paths that end in
        // closed().
        assertFalse(editor.get().isFinishing)
        assertEquals(eTag, stubClaim(claimId(1)).eTag)
    }

    @Test
    fun `a foreign currency amount is converted through the API`() {
        val editor = editClaim(claimId(1), BOB)
        click(editor, R.id.text_currency)
        pick(editor, CurrencyPickerActivity::class.java, "USD - United States Dollar")
        // USD 86.40 at the stub's rate of 1 / 0.61 NZD, tax exempt as foreign amounts are.
        waitFor { findText(editor.get(), "1.639344") }
        // Worked example: 86.40 × (1 / 0.61) = 141.639…, which is shown as 141.64. The foreign
        // amount is labelled "No GST" instead of carrying a tax line.
        assertTrue(screenText(editor.get()).containsAll(listOf("USD 86.40", "141.64", "No GST")))
        menu(editor, R.id.menu_save)
        closed(editor)
        val claim = stubClaim(claimId(1))
        // The claim keeps USD as its expense currency, while the base-currency total holds the
        // converted 141.64.
        assertEquals("USD" to 141.64, claim.expenseCurrency?.currencyCode to claim.calculatedTotalBaseCurrency)
    }

    @Test
    fun `a claim switched to tax exclusive adds the tax on top of its lines`() {
        val editor = editClaim(claimId(1), BOB)
        click(editor, R.id.expenseEditSubtotalLabel)
        // Choosing "Tax exclusive" in the subtotal label's sheet changes how the claim's single
        // line is taxed.
        pickInSheet(editor, "Tax exclusive")
        // 86.40 before 15% GST.
        assertTrue(screenText(editor.get()).containsAll(listOf("Subtotal (tax exclusive)", "86.40", "12.96", "99.36")))
        menu(editor, R.id.menu_save)
        closed(editor)
        val claim = stubClaim(claimId(1))
        // Worked example: 86.40 × 15% = 12.96, so the expense total becomes 99.36. The line keeps
        // 86.40 as its amount before tax and has isTaxIncluded set to false.
        assertEquals(Triple(false, 86.4, 99.36), Triple(claim.lineItems.single().isTaxIncluded, claim.lineItems.single().totalBeforeTax, claim.expenseTotal))
    }

    @Test
    fun `a company card claim paid with personal money becomes reimbursable, with a typed supplier`() {
        val editor = editClaim(claimId(12), BOB)
        // Claim 12 starts out paid with company money, with a card shown as the payment source.
        assertTrue(screenText(editor.get()).containsAll(listOf("Paid with company money", "Company Visa")))
        click(editor, R.id.field_reimbursable)
        pickInSheet(editor, "Paid with personal money")
        // Switching to personal money hides the bank account field, and the saved claim ends up
        // with no organisationBankAccount.
        assertEquals(View.GONE, editor.get().findViewById<View>(R.id.field_bank_account).visibility)
        // The supplier is typed straight into the contact input, without opening the contact
        // picker.
        editor.get().findViewById<EditText>(R.id.contact_text_input).setText("Corner Dairy")
        menu(editor, R.id.menu_save)
        closed(editor)
        val claim = stubClaim(claimId(12))
        // For a personal-money claim the stored expense type is STANDARD, and the vendor is the
        // typed name.
        assertEquals(listOf("STANDARD", null, "Corner Dairy"), listOf(claim.expenseType, claim.organisationBankAccount, claim.vendor?.name))
    }

    @Test
    fun `a label given a new name is created with the claim`() {
        val editor = editClaim(claimId(1), BOB)
        click(editor, R.id.field_folder)
        // started returns both the intent that launched FoldersActivity and its controller. The
        // label screen can then be driven and its result handed back to the editor.
        val (request, labels) = started(editor, FoldersActivity::class.java)
        // The create button is clicked only once it is visible, after the label screen has loaded.
        waitFor { labels.get().findViewById<View>(R.id.fab_create_folder).takeIf { it.visibility == View.VISIBLE } }.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.text_field)!!.setText("Workshop")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // finish hands the label screen's result back to the editor, which must show the new name
        // before the claim is saved.
        finish(request, labels, editor)
        assertTrue(screenText(editor.get()).contains("Workshop"))
        menu(editor, R.id.menu_save)
        closed(editor)
        val folder = stubClaim(claimId(1)).folder!!
        assertEquals("Workshop", folder.name)
        // A non-empty id shows that the label exists on the stub after the save, not just as a
        // name on the claim.
        assertTrue(folder.id!!.isNotEmpty())
    }

    @Test
    fun `a supplier the contact search does not find is added by name`() {
        val editor = editClaim(claimId(12), BOB)
        editor.get().findViewById<View>(R.id.field_contact).findViewById<View>(R.id.form_field_image_right).performClick()
        click(editor, R.id.field_contact)
        // The search text is typed into the picker. When nothing matches, the picker offers to add
        // the typed name as a new contact.
        pick(editor, ContactPickerActivity::class.java, "Add \"Corner Dairy\" as a new contact", search = "Corner Dairy")
        assertTrue(screenText(editor.get()).contains("Corner Dairy"))
        menu(editor, R.id.menu_save)
        closed(editor)
        // The stub makes the new name a contact.
        val vendor = stubClaim(claimId(12)).vendor!!
        assertEquals("Corner Dairy", vendor.name)
        assertTrue(vendor.contactId!!.isNotEmpty())
    }

    @Test
    fun `a new claim for another claimant takes their bank account, and can no longer be saved as a draft`() {
        // Home is paused and the editor is built directly from CreateExpenseClaim's intent, so no
        // existing claim id is involved.
        home().pause()
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java, CreateExpenseClaim().createIntent(app, Unit)).setup()
        idle()
        // A new claim by the default user offers Approve alongside Save draft and Submit.
        assertEquals(listOf("Itemise", "Save draft", "Submit", "Approve"), actions(editor))
        click(editor, R.id.field_user)
        pick(editor, UserPickerActivity::class.java, "Bob Tane")
        assertTrue(screenText(editor.get()).containsAll(listOf("Bob Tane", "Company Visa")))
        // Once the claimant is changed to another user, Save draft drops out of the menu, while
        // Submit and Approve stay.
        assertEquals(listOf("Itemise", "Submit", "Approve"), actions(editor))
    }

    @Test
    fun `a PDF receipt is viewed, then replaced by another PDF`() {
        val editor = editClaim(claimId(2))
        click(editor, R.id.file_layout)
        popup(R.id.menu_view_file)
        val (request, viewer) = started(editor, ReceiptViewActivity::class.java)
        // The PDF is fetched through the API, kept in the cache and handed to the PDF view.
        waitFor { viewer.get().findViewById<View>(R.id.pdf_view).takeIf { it.visibility == View.VISIBLE } }
        // Exactly one cached receipt, starting with the PDF header, shows that the download went
        // to the receipts cache folder.
        assertTrue(File(app.cacheDir, "receipts").listFiles()!!.single().readText().startsWith("%PDF"))
        viewer.get().onBackPressed()
        // The viewer is closed with back, and finish returns to the editor before the receipt is
        // replaced.
        finish(request, viewer, editor)
        click(editor, R.id.file_layout)
        popup(R.id.menu_replace_file)
        popup(R.id.menu_pdf_library)
        // The PDF library choice starts a document picker for application/pdf. The test reads that
        // intent and answers it itself with receiveResult.
        val pick = shadowOf(editor.get()).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "application/pdf", pick.action to pick.type)
        shadowOf(editor.get()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(document("invoice.pdf")))
        idle()
        menu(editor, R.id.menu_save)
        closed(editor)
        // After the replace, a single file stays on the claim and it is a PDF.
        assertEquals(listOf("application/pdf"), stubClaim(claimId(2)).files!!.map { it.mimeType })
    }

    @Test
    fun `a deleted receipt is gone from the claim`() {
        val editor = editClaim(claimId(8), BOB)
        click(editor, R.id.file_layout)
        popup(R.id.menu_delete_file)
        // Deleting hides the receipt card, and the empty slot offers "Add receipt" instead.
        assertEquals(View.GONE, editor.get().findViewById<View>(R.id.card_file).visibility)
        assertTrue(screenText(editor.get()).contains("Add receipt"))
        menu(editor, R.id.menu_save)
        closed(editor)
        // The saved claim's files are an empty list, not null.
        assertEquals(emptyList<Any>(), stubClaim(claimId(8)).files)
    }
}
