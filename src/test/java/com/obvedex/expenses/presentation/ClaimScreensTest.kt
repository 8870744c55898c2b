/*
 * Drives the newer claim screens end to end under Robolectric: each test signs in, reaches a
 * screen the way a user would (a list row, Home's new-claim button, an editor row, Settings), acts
 * through its toolbar menu, dialogs and pickers, and then checks both the screen and what the stub
 * API stores. Waiting goes through settle, which polls for up to twenty seconds while moving the
 * main looper's clock on, so loads and delayed dialogs get to run. A screen that ends is checked
 * with finished for its result code and then handed to finish together with its request and
 * caller. After that, claim, statusOf or claimsOf read the stored claim back, with seeded claims
 * found by seeded(n). The private helpers at the end bundle the multi-step flows (new mileage
 * claim, date, account, the account list) that several tests share.
 */
package com.obvedex.expenses.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.barteksc.pdfviewer.PDFView
import com.obvedex.expenses.presentation.features.document.DocumentFragment
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsActivity
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsFragment
import com.obvedex.expenses.presentation.features.expenses.view.analysingClaim.AnalysingClaimFragment
import com.obvedex.expenses.presentation.features.expenses.view.item.ExpenseItemDetailsFragment
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsActivity
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsFragment
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsActivity
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsFragment
import com.obvedex.expenses.presentation.features.status.StatusHistoryFragment
import com.obvedex.expenses.presentation.pickers.accountpicker.AccountPickerActivity
import com.obvedex.expenses.presentation.pickers.billablePicker.BillablePickerActivity
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.settings.SettingsActivity
import com.obvedex.legacy.expenses.splash.SplashActivity
import java.io.File
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import com.obvedex.legacy.expenses.R as LR

/**
 * The newer claim screens, from where the app opens them: a claim's row in Home's
 * lists, Home's button for a new mileage claim, the editor's rows for the pickers, Settings for the
 * cache. Each checks the screen and what the stub then holds. A tall screen keeps every row of a
 * claim on screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
class ClaimScreensTest : ClaimAppTestBase() {

    @Test
    fun `an expense claim from the team list shows the claim and is approved there, and the list refreshes`() {
        // home() with no user signs in as the default approver; seeded(2) is the hotel claim shown
        // in the team list.
        val home = home()
        val (request, details) = open(home, HOTEL, ExpenseClaimDetailsActivity::class.java)
        // Waiting for the approve item is what ensures the claim has loaded, because the menu
        // items only become visible once the claim is known.
        val toolbar = toolbarOf<ExpenseClaimDetailsFragment>(details.get(), R.id.menu_approve)
        assertEquals("Submitted", toolbar.title)
        assertTrue(screenText(details.get()).containsAll(listOf("Bob Tane", "NZD 229.00", HOTEL, "Rydges Hotel", "Jun 10, 2024",
            "493 - Travel - National", "GST on Expenses", "Wellington trip", "29.87", "Total")))
        assertTrue(details.get().findViewById<View>(R.id.document_view).isShown)
        // offered keeps only the visible items and preserves the order asked for, so this checks
        // that an approver sees approve, decline and edit but not delete.
        assertEquals(listOf(R.id.menu_approve, R.id.menu_decline, R.id.menu_edit),
            offered(toolbar, R.id.menu_approve, R.id.menu_decline, R.id.menu_edit, R.id.menu_delete))

        toolbar.menu.performIdentifierAction(R.id.menu_approve, 0)
        // The confirmation dialog comes from a delayed step, which settle's clock advance lets
        // run.
        dialogSaying("Claim approved")
        assertEquals(Activity.RESULT_OK, finished(details.get()))
        // Passing the request and Home along returns the finished screen to its caller, and the
        // list refresh checked below depends on that.
        finish(request, details, home)
        assertEquals("APPROVED", statusOf(seeded(2)))
        // takeIf turns false into null, so settle keeps polling until the row has gone from Home;
        // a plain Boolean would return at once.
        settle { (findText(home.get(), HOTEL) == null).takeIf { it } }
    }

    @Test
    fun `a decline asks for the reason in the app's field, needs a message at the stub, and a declined claim leaves the list`() {
        val home = home()
        val (request, details) = open(home, "Conference accommodation", ExpenseClaimDetailsActivity::class.java)
        val toolbar = toolbarOf<ExpenseClaimDetailsFragment>(details.get(), R.id.menu_decline)
        // The helper takes a toolbar so the same flow can serve the mileage claim further down;
        // the dialog must have exactly one EditText, and single() fails otherwise.
        fun decline(message: String, menu: Toolbar = toolbar) {
            menu.menu.performIdentifierAction(R.id.menu_decline, 0)
            val dialog = settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            views<EditText>(dialog.window!!.decorView).single().apply { assertEquals("Reason for declining", hint.toString()) }.setText(message)
            clickDialog(AlertDialog.BUTTON_POSITIVE)
        }
        // An empty reason still reaches the stub, which refuses it; the error dialog shows, the
        // screen stays open, and seeded(16) stays SUBMITTED.
        decline("")
        val failed = dialogSaying("Couldn't decline the claim")
        // The error dialog has to close before declining again, or dialogSaying and the
        // latest-dialog lookup would find this old one.
        settle { failed.takeIf { !it.isShowing } }
        assertFalse(details.get().isFinishing)
        assertEquals("SUBMITTED", statusOf(seeded(16)))

        decline("Please attach the receipt")
        assertEquals(Activity.RESULT_OK, finished(details.get()))
        finish(request, details, home)
        val declined = claim(seeded(16))
        assertEquals("DECLINED", declined["status"]!!.jsonPrimitive.content)
        // Status history is listed newest first (see the status-history test), so the first entry
        // is the decline and carries its message.
        assertEquals("Please attach the receipt", declined["statusHistory"]!!.jsonArray.first().jsonObject["message"]!!.jsonPrimitive.content)
        settle { (findText(home.get(), "Conference accommodation") == null).takeIf { it } }

        // The same Home is reused: once the expense claim has left the list, the mileage claim
        // seeded(11) opens from its "42.5 km" row.
        val (request2, mileage) = open(home, "42.5 km", MileageClaimDetailsActivity::class.java)
        decline("Which client?", toolbarOf<MileageClaimDetailsFragment>(mileage.get(), R.id.menu_decline))
        assertEquals(Activity.RESULT_OK, finished(mileage.get()))
        finish(request2, mileage, home)
        assertEquals("DECLINED", statusOf(seeded(11)))
    }

    @Test
    fun `a claimant deletes his own submitted claims, expense and mileage, and may not approve them`() {
        // Signed in as BOB, the claimant, who sees his own submitted claims with delete as the
        // only action offered.
        val home = home(BOB)
        val (request, details) = open(home, HOTEL, ExpenseClaimDetailsActivity::class.java)
        val toolbar = toolbarOf<ExpenseClaimDetailsFragment>(details.get(), R.id.menu_delete)
        assertEquals(listOf(R.id.menu_delete), offered(toolbar, R.id.menu_approve, R.id.menu_decline, R.id.menu_delete))
        toolbar.menu.performIdentifierAction(R.id.menu_delete, 0)
        // Delete asks for confirmation in a custom dialog whose confirm_button must be clicked;
        // deleting sets the stored status to ARCHIVED rather than removing the claim.
        dialogSaying("Are you sure").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, finished(details.get()))
        finish(request, details, home)
        assertEquals("ARCHIVED", statusOf(seeded(2)))
        settle { (findText(home.get(), HOTEL) == null).takeIf { it } }

        val (request2, mileage) = open(home, "42.5 km", MileageClaimDetailsActivity::class.java)
        val toolbar2 = toolbarOf<MileageClaimDetailsFragment>(mileage.get(), R.id.menu_delete)
        assertEquals(listOf(R.id.menu_delete), offered(toolbar2, R.id.menu_approve, R.id.menu_decline, R.id.menu_delete))
        toolbar2.menu.performIdentifierAction(R.id.menu_delete, 0)
        dialogSaying("Are you sure").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, finished(mileage.get()))
        finish(request2, mileage, home)
        assertEquals("ARCHIVED", statusOf(seeded(11)))
    }

    @Test
    fun `a line item of a claim with several opens from the claim`() {
        // The meanwhile block runs after sign-in, so api has a token, and before Home is built, so
        // Home's first load already includes the new claim.
        val home = home { submitClaimWithItems() }
        val (_, details) = open(home, "Staff lunch", ExpenseClaimDetailsActivity::class.java)
        toolbarOf<ExpenseClaimDetailsFragment>(details.get(), R.id.menu_approve)
        // The claim total is the sum of its two items: 46.00 + 23.50 = NZD 69.50.
        assertTrue(screenText(details.get()).containsAll(listOf("Items", "420 - Entertainment", "GST on Expenses • \"Staff lunch\"", "46.00",
            "493 - Travel - National", "23.50", "NZD 69.50")))
        // Tapping the 23.50 row navigates inside the same activity to the item's details fragment,
        // not to a new activity.
        settle { findText(details.get(), "23.50") }.clickableParent().performClick()
        settle { shown(details.get()) as? ExpenseItemDetailsFragment }
        val item = settle { screenText(details.get()).takeIf { "\"Taxi back to the office\"" in it } }
        assertTrue(item.containsAll(listOf("NZD 23.50", "493 - Travel - National", "GST on Expenses")))
        // The item screen shows only its own description, so the other item's quoted description
        // must be absent.
        assertFalse("\"Staff lunch\"" in item)
    }

    @Test
    fun `a claim still being analysed shows its receipt, and fill it out myself opens the editor`() {
        val home = home(BOB)
        // seeded(7) is still being analysed, so the details activity shows the analysing fragment
        // and not the claim's fields.
        val (request, details) = open(home, "Analysing receipt", ExpenseClaimDetailsActivity::class.java)
        val analysing = settle { shown(details.get()) as? AnalysingClaimFragment }
        val pdf = analysing.requireView().findViewById<PDFView>(R.id.pdf_view)
        settle { pdf.takeIf { it.isShown } }
        // The receipt is downloaded into the cache's receipts directory; exactly one file must be
        // there and it must start with the PDF header.
        assertTrue(File(app.cacheDir, "receipts").listFiles()!!.single().readText().startsWith("%PDF"))
        analysing.requireView().findViewById<View>(R.id.fill_it_out_myself_button).performClick()
        idle()
        val edit = shadowOf(details.get()).nextStartedActivity
        // The editor intent may be implicit, so it is resolved through the package manager before
        // its class is compared.
        assertEquals(ExpenseEditActivity::class.java.name, details.get().packageManager.resolveActivity(edit, 0)?.activityInfo?.name)
        assertEquals(seeded(7), edit.getStringExtra("expense_id"))
        // Feeding RESULT_OK back from the editor makes the details screen finish with RESULT_OK
        // too.
        shadowOf(details.get()).receiveResult(edit, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, finished(details.get()))
        finish(request, details, home)
    }

    @Test
    fun `a receipt opens full size from the claim, a photo and a PDF`() {
        val home = home { submitClaimWithItems() }
        val (request, withPhoto) = open(home, "Staff lunch", ExpenseClaimDetailsActivity::class.java)
        toolbarOf<ExpenseClaimDetailsFragment>(withPhoto.get(), R.id.menu_approve)
        withPhoto.get().findViewById<View>(R.id.document_view).clickableParent().performClick()
        // Tapping the document view replaces the claim with DocumentFragment in the same activity;
        // the photo claim is the one submitted by submitClaimWithItems.
        val photo = settle { (shown(withPhoto.get()) as? DocumentFragment)?.view?.findViewById<ImageView>(R.id.imageView) }
        // The image counts as shown only once a drawable is set and its top padding is zero.
        settle { photo.takeIf { it.drawable != null && it.paddingTop == 0 } }
        // The photo screen has no result of its own to wait for, so it is finished by hand before
        // the next claim is opened.
        withPhoto.get().finish()
        finish(request, withPhoto, home)

        val (_, withPdf) = open(home, HOTEL, ExpenseClaimDetailsActivity::class.java)
        toolbarOf<ExpenseClaimDetailsFragment>(withPdf.get(), R.id.menu_approve)
        withPdf.get().findViewById<View>(R.id.document_view).clickableParent().performClick()
        val document = settle { shown(withPdf.get()) as? DocumentFragment }
        settle { document.requireView().findViewById<PDFView>(R.id.pdf_view).takeIf { it.isShown } }
        // After the PDF opens, the receipts cache holds a single file, and it is the PDF.
        val cached = File(app.cacheDir, "receipts").listFiles()!!.single()
        assertTrue(cached.readText().startsWith("%PDF"))
    }

    @Test
    fun `a claim's status history opens from its details, newest first`() {
        val home = home()
        val (_, details) = open(home, HOTEL, ExpenseClaimDetailsActivity::class.java)
        toolbarOf<ExpenseClaimDetailsFragment>(details.get(), R.id.action_status_history)
            .menu.performIdentifierAction(R.id.action_status_history, 0)
        settle { shown(details.get()) as? StatusHistoryFragment }
        // Each history entry shows as initials, status and month, newest first, so Submitted comes
        // before Draft.
        assertEquals(listOf("BT", "Submitted", "June", "BT", "Draft", "June"), settle { screenText(details.get()).takeIf { "Submitted" in it } })
    }

    @Test
    fun `a mileage claim from the team list shows the trip and is approved there`() {
        val home = home()
        val (request, details) = open(home, "42.5 km", MileageClaimDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimDetailsFragment>(details.get(), R.id.menu_approve)
        // For a mileage claim an approver gets approve and decline but no delete.
        assertEquals(listOf(R.id.menu_approve, R.id.menu_decline), offered(toolbar, R.id.menu_approve, R.id.menu_decline, R.id.menu_delete))
        assertTrue(screenText(details.get()).containsAll(listOf("Bob Tane", "42.5 km", "Client visit - Kiwi Cycles", "Jun 11, 2024",
            "498 - Mileage Reimbursement", "Kiwi Cycles Ltd", "0.95", "NZD 40.38")))
        toolbar.menu.performIdentifierAction(R.id.menu_approve, 0)
        dialogSaying("Claim approved")
        assertEquals(Activity.RESULT_OK, finished(details.get()))
        finish(request, details, home)
        assertEquals("APPROVED", statusOf(seeded(11)))
        settle { (findText(home.get(), "42.5 km") == null).takeIf { it } }
    }

    @Test
    fun `a mileage claim created from Home is submitted with its date, trip, description and account`() {
        val home = home()
        val (request, editor) = newMileageClaim(home)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_submit)
        // The depth-first view order puts distance, rate and description first; destructuring
        // fails if there are fewer than three EditTexts.
        val (distance, rate, description) = views<EditText>(editor.get().window.decorView)
        distance.setText("25"); rate.setText("0.8"); description.setText("Ferry terminal run")
        pickDate(editor, "06/20/2024")
        pickAccount(editor, "498 - Mileage Reimbursement")
        // The total updates live: 25 km at 0.8 gives NZD 20.00, and waiting for it means the
        // fields have been read before submitting.
        settle { findText(editor.get(), "NZD 20.00") }
        toolbar.menu.performIdentifierAction(R.id.menu_submit, 0)
        dialogSaying("Claim submitted")
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)

        val stored = claimsOf(ALICE).single { (it["distance"] as? JsonObject)?.get("description")?.jsonPrimitive?.content == "Ferry terminal run" }
        assertEquals("SUBMITTED", stored["status"]!!.jsonPrimitive.content)
        // The date typed as 06/20/2024 is stored in ISO form.
        assertEquals("2024-06-20", stored["purchaseDate"]!!.jsonPrimitive.content)
        with(stored["distance"]!!.jsonObject) {
            // The account id stored is the one behind the "498 - Mileage Reimbursement" row picked
            // above.
            assertEquals(listOf("25", "0.8", "ac000000-0000-4000-8000-000000000498"),
                listOf("distanceDriven", "rate", "accountId").map { this[it]!!.jsonPrimitive.content })
        }
        // Home refreshes after the editor is finished and shows the new claim by its distance.
        settle { findText(home.get(), "25 km") }
    }

    @Test
    fun `a new mileage claim without a distance is refused before sending, and saves as a draft`() {
        val home = home()
        val (request, editor) = newMileageClaim(home)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_submit)
        // Only the description (the third EditText) is filled, so submitting must fail validation
        // on the client.
        views<EditText>(editor.get().window.decorView)[2].setText("Parked at the depot")
        toolbar.menu.performIdentifierAction(R.id.menu_submit, 0)
        val screen = settle { screenText(editor.get()).takeIf { "Required" in it } }
        // Three fields are marked Required together with a general error, and the stub must not
        // have received the claim.
        assertEquals(3, screen.count { it == "Required" })
        assertTrue("The claim couldn't be progressed" in screen)
        assertTrue(claimsOf(ALICE).none { (it["distance"] as? JsonObject)?.get("description")?.jsonPrimitive?.content == "Parked at the depot" })

        // Save keeps the incomplete claim as a DRAFT; validation applies only to submit.
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        assertEquals("DRAFT", claimsOf(ALICE).single { (it["distance"] as? JsonObject)?.get("description")?.jsonPrimitive?.content == "Parked at the depot" }["status"]!!.jsonPrimitive.content)
    }

    @Test
    fun `a new claim takes its claimant, label, trip and receipt from the screens it opens`() {
        val home = home()
        val (request, editor) = newMileageClaim(home)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_submit)
        // Distance is left empty here and later comes from the map screen; index 1 is the rate and
        // index 2 the description.
        views<EditText>(editor.get().window.decorView).let { it[1].setText("0.8"); it[2].setText("Courier run") }
        // Each editor row starts another activity by its intent action: the helper checks the
        // action, resolves the intent to a concrete class, builds that activity on a copy of the
        // intent, lets then act on it, and hands the result back to the editor.
        fun pick(row: View, action: String, then: (Controller) -> Unit) {
            row.clickableParent().performClick()
            idle()
            val intent = shadowOf(editor.get()).nextStartedActivity
            assertEquals(action, intent.action)
            val type = Class.forName(editor.get().packageManager.resolveActivity(intent, 0)!!.activityInfo.name).asSubclass(Activity::class.java)
            val screen = Robolectric.buildActivity(type, Intent(intent)).setup()
            then(screen)
            finish(intent, screen, editor)
        }
        fun hinted(hint: String) = settle { views<TextView>(editor.get().window.decorView).firstOrNull { it.hint == hint && it.isShown } }
        // Stands in for a screen that only returns data: it sets RESULT_OK with the given extras
        // and finishes.
        fun handBack(result: Intent): (Controller) -> Unit = { it.get().setResult(Activity.RESULT_OK, result); it.get().finish() }
        // The claimant row's text includes a trailing space, and the search strings keep it on
        // both sides of the pick.
        pick(settle { findText(editor.get(), "Alice Nguyen ") }, "PICK_USER") { users -> settle { findText(users.get(), "Bob Tane") }.clickableParent().performClick() }
        settle { findText(editor.get(), "Bob Tane ") }
        pick(hinted("Assign a label"), "PICK_FOLDER") { folders -> settle { findText(folders.get(), "Conference 2024") }.clickableParent().performClick() }
        settle { findText(editor.get(), "Conference 2024") }
        val screenshot = File(app.cacheDir, "trip.png").apply { writeBytes(PNG) }
        // The trip screen returns a screenshot URI and a distance of 18.4; with the rate of 0.8
        // the editor shows 18.4 × 0.8 = NZD 14.72.
        pick(settle { findText(editor.get(), "Use map") }, "CALCULATE_TRIP", handBack(Intent()
            .putExtra("distance-screenshot-uri-extra", Uri.fromFile(screenshot).toString()).putExtra("distance-value-extra", 18.4)))
        settle { findText(editor.get(), "NZD 14.72") }
        val receipt = File(app.cacheDir, "receipt.png").apply { writeBytes(PNG) }
        // The toolbar button opens document capture, which hands back a file URI; the stored claim
        // then lists a single file named receipt.png.
        pick(editor.get().findViewById(R.id.toolbar_button), "CAPTURE_EXPENSE_DOCUMENT",
            handBack(Intent().putExtra("result-document-url", Uri.fromFile(receipt).toString())))
        pickAccount(editor, "498 - Mileage Reimbursement")
        toolbar.menu.performIdentifierAction(R.id.menu_submit, 0)
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        // The claim belongs to the picked claimant, so it is looked up under BOB_ID rather than
        // ALICE.
        val stored = claimsOf(BOB_ID).single { (it["distance"] as? JsonObject)?.get("description")?.jsonPrimitive?.content == "Courier run" }
        assertEquals("SUBMITTED", stored["status"]!!.jsonPrimitive.content)
        assertEquals("Conference 2024", stored["folder"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("18.4", stored["distance"]!!.jsonObject["distanceDriven"]!!.jsonPrimitive.content)
        assertEquals("receipt.png", stored["files"]!!.jsonArray.single().jsonObject["name"]!!.jsonPrimitive.content)
    }

    @Test
    fun `a mileage claim from the Mine list is edited and saved`() {
        val home = home()
        mine(home)
        // seeded(15) is a draft in the Mine list, so its row opens the editor directly instead of
        // the details screen.
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        // The stored values show as 12.00 km at 0.95, giving NZD 11.40.
        assertTrue(screenText(editor.get()).containsAll(listOf("Draft", "12.00", "0.95", "Site visit - Bayside Builders", "Jun 16, 2024",
            "498 - Mileage Reimbursement", "Kiwi Cycles Ltd", "Auckland showroom fit-out", "Client visits", "NZD 11.40")))
        val (distance, _, description) = views<EditText>(editor.get().window.decorView)
        distance.setText("20"); description.setText("Site visit and back")
        // 20 km at the stored rate of 0.95 gives NZD 19.00.
        settle { findText(editor.get(), "NZD 19.00") }
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        dialogSaying("Claim saved")
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        with(claim(seeded(15))["distance"]!!.jsonObject) {
            assertEquals(listOf("20", "Site visit and back"), listOf("distanceDriven", "description").map { this[it]!!.jsonPrimitive.content })
        }
        settle { findText(home.get(), "20 km") }
    }

    @Test
    fun `changes are discarded on leaving, and the claim is deleted from the editor`() {
        val home = home()
        mine(home)
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        views<EditText>(editor.get().window.decorView)[2].setText("Changed my mind")
        // The looper is idled so the editor takes in the text change before back is pressed;
        // otherwise the discard prompt may not see any change.
        idle()
        editor.get().onBackPressedDispatcher.onBackPressed()
        idle()
        // Choosing the negative button discards the edits, so the editor ends with RESULT_CANCELED
        // and the stored description stays the same.
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(Activity.RESULT_CANCELED, finished(editor.get()))
        finish(request, editor, home)
        assertEquals("Site visit - Bayside Builders", claim(seeded(15))["distance"]!!.jsonObject["description"]!!.jsonPrimitive.content)

        val (request2, editor2) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        // The same claim opens again because discarding left it in the list; delete is available
        // from the editor's toolbar.
        toolbarOf<MileageClaimEditDetailsFragment>(editor2.get(), R.id.menu_delete).menu.performIdentifierAction(R.id.menu_delete, 0)
        dialogSaying("Are you sure").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, finished(editor2.get()))
        finish(request2, editor2, home)
        assertEquals("ARCHIVED", statusOf(seeded(15)))
        settle { (findText(home.get(), "12 km") == null).takeIf { it } }
    }

    @Test
    fun `a claim changed on the server meanwhile is not overwritten, the editor says so`() {
        val home = home()
        mine(home)
        val (_, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        // Posts the stored claim again with a different description, which changes it on the
        // server after the editor has loaded it.
        val current = claim(seeded(15)).toString().replace("Site visit - Bayside Builders", "Changed elsewhere")
        api("/v2/expenses/save", "POST", json(current))
        views<EditText>(editor.get().window.decorView)[2].setText("Changed here")
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        // The editor's save is refused and the screen stays open; the server keeps the other
        // change.
        dialogSaying("Couldn't save the claim")
        assertFalse(editor.get().isFinishing)
        assertEquals("Changed elsewhere", claim(seeded(15))["distance"]!!.jsonObject["description"]!!.jsonPrimitive.content)
    }

    @Test
    fun `the account picker searches the mileage accounts and returns the one picked`() {
        val home = home()
        mine(home)
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        // Before the search the picker lists both mileage accounts; after searching "motor" only
        // the target is left, which is then picked.
        pickAccount(editor, "449 - Motor Vehicle Expenses", search = "motor") { listed ->
            assertEquals(listOf("449 - Motor Vehicle Expenses", "498 - Mileage Reimbursement"), listed)
        }
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        // The stored account id follows the "449" account that was picked.
        assertEquals("ac000000-0000-4000-8000-000000000449", claim(seeded(15))["distance"]!!.jsonObject["accountId"]!!.jsonPrimitive.content)
    }

    @Test
    fun `a user who may bill to projects only gets the projects picker`() {
        // With association to expenses turned off for ALICE, the billable picker only offers
        // projects, as its search hint shows.
        reseed(HARBOUR_BIKES, ALICE, """{"billableExpenses":{"canAssociateWithExpense":false}}""")
        val home = home()
        mine(home)
        val (_, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        settle { findText(editor.get(), "Kiwi Cycles Ltd") }.clickableParent().performClick()
        idle()
        val (_, picker) = started(editor, BillablePickerActivity::class.java)
        val search = settle { views<SearchView>(picker.get().window.decorView).firstOrNull()?.takeIf { it.queryHint == "Search projects" } }
        search.setQuery("summer", false)
        settle { views<TextView>(picker.get().window.decorView).firstOrNull { it.text == "Summer tour 2024" && it.isShown } }
    }

    @Test
    fun `the billable picker searches customers and projects and returns the one picked`() {
        val home = home()
        mine(home)
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        fun pickBillable(query: String, title: String, subtitle: String) {
            // The billable row shows the current customer, first the seeded one and, after the
            // first pick, Bayside Builders.
            settle { findText(editor.get(), "Kiwi Cycles Ltd") ?: findText(editor.get(), "Bayside Builders") }.clickableParent().performClick()
            idle()
            val (intent, picker) = started(editor, BillablePickerActivity::class.java)
            settle { views<SearchView>(picker.get().window.decorView).firstOrNull() }.setQuery(query, false)
            val row = settle { views<TextView>(picker.get().window.decorView).firstOrNull { it.text == subtitle && it.isShown } }
            // A result row shows the subtitle searched for, and its clickable parent also holds
            // the title.
            assertTrue(title in texts(row.clickableParent()))
            row.clickableParent().performClick()
            finish(intent, picker, editor)
        }
        pickBillable("bay", "Bayside Builders", "Bayside Builders")
        // Picking a customer clears the project set before, so the old project name has to
        // disappear.
        settle { (findText(editor.get(), "Auckland showroom fit-out") == null).takeIf { it } }
        pickBillable("summer", "Tamaki Tours", "Summer tour 2024")
        settle { findText(editor.get(), "Summer tour 2024") }
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        // The project picked second is what gets saved, recorded by its id under distance.project.
        assertEquals("9a000000-0000-4000-8000-000000000002", claim(seeded(15))["distance"]!!.jsonObject["project"]!!.jsonObject["id"]!!.jsonPrimitive.content)
    }

    @Test
    fun `the tracking-option picker returns the option picked`() {
        val home = home()
        mine(home)
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        val toolbar = toolbarOf<MileageClaimEditDetailsFragment>(editor.get(), R.id.menu_save)
        settle { views<TextView>(editor.get().window.decorView).firstOrNull { it.hint == "Region" } }.clickableParent().performClick()
        idle()
        // The tracking-option sheet is a DialogFragment in the shown fragment's child manager,
        // found by its tag.
        val sheet = settle { shown(editor.get())!!.childFragmentManager.findFragmentByTag("tracking-category-picker") as? DialogFragment }
        val option = settle { views<TextView>(sheet.requireDialog().window!!.decorView).firstOrNull { it.text == "South Island" } }
        assertTrue("North Island" in texts(sheet.requireDialog().window!!.decorView))
        option.clickableParent().performClick()
        settle { findText(editor.get(), "South Island") }
        toolbar.menu.performIdentifierAction(R.id.menu_save, 0)
        assertEquals(Activity.RESULT_OK, finished(editor.get()))
        finish(request, editor, home)
        // Exactly one tracking item is stored, holding the id of the picked South Island option.
        val tracking = claim(seeded(15))["distance"]!!.jsonObject["trackingItems"]!!.jsonArray.single().jsonObject
        assertEquals("7c000000-0000-4000-8000-000000000102", tracking["trackingOptionId"]!!.jsonPrimitive.content)
    }

    @Test
    fun `the cached initial data is fetched again after Settings change and after log out`() {
        val home = home()
        mine(home)
        val entertainment = "420 - Entertainment"
        // The account list is cached: making the entertainment account available to distance
        // claims on the server does not change it until something refreshes the cache.
        assertFalse(entertainment in distanceAccounts(home))
        showInDistanceClaims(ENTERTAINMENT, true)
        assertFalse(entertainment in distanceAccounts(home))

        // Home's home-button item opens Settings; it is selected through a RoboMenuItem because
        // there is no real menu view to tap.
        home.get().optionsMenuSelected(android.R.id.home)
        val (request, settings) = started(home, SettingsActivity::class.java)
        settle { settings.get().findViewById<View>(LR.id.transcription_switch)?.takeIf { it.isShown } }.performClick()
        // The ?.isShowing == false test is false while no dialog exists, so this waits for the
        // switch's dialog to appear and then close.
        settle { (ShadowDialog.getLatestDialog()?.isShowing == false).takeIf { it } }
        settings.get().finish()
        finish(request, settings, home)
        // Changing the setting refetched the cached data, so the account now shows.
        assertTrue(entertainment in distanceAccounts(home))

        showInDistanceClaims(ENTERTAINMENT, false)
        home.get().optionsMenuSelected(android.R.id.home)
        val (_, settings2) = started(home, SettingsActivity::class.java)
        settle { settings2.get().findViewById<View>(LR.id.logout_text)?.takeIf { it.isShown } }.performClick()
        // peek waits for logout to start the next activity without taking the intent, so next can
        // still take it.
        settle { shadowOf(settings2.get()).peekNextStartedActivity() }
        val splash = next(settings2, SplashActivity::class.java)
        signInFromSplash(splash)
        pickOrganisation(splash, HARBOUR_BIKES)
        val home2 = homeFrom(splash)
        mine(home2)
        // After signing in again the cache is fetched anew and reflects the server change that was
        // reverted.
        assertFalse(entertainment in distanceAccounts(home2))
    }

    // -- helpers

    private fun Activity.optionsMenuSelected(id: Int) {
        // Selecting the item starts activities through the looper, so it is idled before the
        // caller checks what was started.
        onOptionsItemSelected(RoboMenuItem(id))
        idle()
    }

    /** Opens a new mileage claim from Home's button and the claim-type sheet. */
    private fun newMileageClaim(home: Controller): Pair<Intent, Controller> {
        // Home's floating button opens a sheet for choosing the claim type.
        settle { home.get().findViewById<View>(LR.id.fab).takeIf { it.isShown } }.performClick()
        idle()
        // The sheet is a DialogFragment in Home's own fragment manager, found by its tag.
        val sheet = settle { (home.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("tag-claim-type-picker") as? DialogFragment }
        sheet.requireView().findViewById<View>(LR.id.action_mileage_claim).performClick()
        idle()
        return started(home, MileageClaimEditDetailsActivity::class.java)
    }

    /** Picks [date] (as typed into the date picker's text field) for the claim in [editor]. */
    private fun pickDate(editor: Controller, date: String) {
        // The date row is reached through its "Spent on" label.
        settle { findText(editor.get(), "Spent on") }.clickableParent().performClick()
        idle()
        // The date picker sits in the parent manager of the shown fragment, unlike the tracking
        // sheet, which sits in its child manager.
        val picker = settle { shown(editor.get())!!.parentFragmentManager.findFragmentByTag("mileage-date-picker") as? DialogFragment }
        val window = picker.requireDialog().window!!.decorView
        // The Material date picker's header toggle switches from the calendar to text input, so
        // the date can be typed.
        window.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        idle()
        // The text field is waited for because it appears only after the toggle.
        settle { views<EditText>(window).firstOrNull { it.isShown } }.setText(date)
        window.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    /** Opens the account picker from the editor's account row, optionally searches, and picks [account]. */
    private fun pickAccount(editor: Controller, account: String, search: String? = null, listed: (List<String>) -> Unit = {}) {
        // The account row shows "Account" once an account is set, and otherwise only the "Choose
        // an account" hint, so either is accepted.
        settle { findText(editor.get(), "Account") ?: views<TextView>(editor.get().window.decorView).firstOrNull { it.hint == "Choose an account" } }
            .clickableParent().performClick()
        idle()
        val (intent, picker) = started(editor, AccountPickerActivity::class.java)
        // Only rows like "498 - Mileage Reimbursement" match the pattern; takeIf waits until the
        // list has loaded, and listed then gets the unfiltered list.
        listed(settle { screenText(picker.get()).filter { it.matches(Regex("\\d+ - .*")) }.takeIf { it.isNotEmpty() } })
        search?.let { query ->
            views<SearchView>(picker.get().window.decorView).single().setQuery(query, false)
            // After the query, the filtered list must be exactly the target account, so a search
            // that leaves other matches keeps waiting.
            settle { screenText(picker.get()).filter { it.matches(Regex("\\d+ - .*")) }.takeIf { it == listOf(account) } }
        }
        settle { findText(picker.get(), account) }.clickableParent().performClick()
        // The picker's result goes back to the editor, which then shows the account.
        finish(intent, picker, editor)
        settle { findText(editor.get(), account) }
    }

    /** The mileage accounts that the picker lists for the Mine list's claim "12 km". */
    private fun distanceAccounts(home: Controller): List<String> {
        // Opens the editor and its account picker, reads the list, and closes both without saving,
        // so the claim stays as it was.
        val (request, editor) = open(home, "12 km", MileageClaimEditDetailsActivity::class.java)
        settle { findText(editor.get(), "498 - Mileage Reimbursement") }.clickableParent().performClick()
        idle()
        val (intent, picker) = started(editor, AccountPickerActivity::class.java)
        val listed = settle { screenText(picker.get()).filter { it.matches(Regex("\\d+ - .*")) }.takeIf { it.isNotEmpty() } }
        picker.get().finish()
        finish(intent, picker, editor)
        editor.get().finish()
        finish(request, editor, home)
        return listed
    }

    /**
     * Turns the account's showInDistanceClaims flag on or off on the stub, which decides whether
     * it may appear in the mileage account list.
     */
    private fun showInDistanceClaims(accountId: String, show: Boolean) =
        api("/v1/accounts", "PUT", json("""{"items":[{"accountId":"$accountId","showInDistanceClaims":$show}]}"""))

    /** The claims of [userId] as the stub holds them. */
    private fun claimsOf(userId: String): List<JsonObject> =
        api("/v2/expenses/users/$userId/group/$ALL_GROUP?page=1&pageSize=100")["items"]!!.jsonArray.map { it.jsonObject }

    /** Submits, through the API as Alice, a claim at Cafe Hanoi with two line items and a photo of the receipt. */
    private fun submitClaimWithItems() {
        // Line items total 46 + 23.5 = 69.50; the accounts are the 420 and 493 accounts that the
        // details screen shows.
        val claim = """{"type":"STANDARD","purchaseDate":"2024-06-20","vendor":{"name":"Cafe Hanoi"},"lineItems":[
            {"description":"Staff lunch","accountId":"ac000000-0000-4000-8000-000000000420","taxTypeCode":"INPUT2","totalIncludingTax":46},
            {"description":"Taxi back to the office","accountId":"ac000000-0000-4000-8000-000000000493","taxTypeCode":"INPUT2","totalIncludingTax":23.5}]}"""
        // A multipart form with the claim JSON under "expense" and the PNG under "receipt", as the
        // submit endpoint takes it.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("expense", claim)
            .addFormDataPart("receipt", "lunch.png", PNG.toRequestBody("image/png".toMediaType())).build()
        // The stub answers with the stored claim, whose status must already be SUBMITTED.
        assertEquals("SUBMITTED", api("/v2/expenses/submit", "POST", body)["status"]!!.jsonPrimitive.content)
    }

    companion object {
        /**
         * The seeded hotel claim's title, used to find its row in Home's lists.
         */
        const val HOTEL = "Hotel - Wellington, 1 night"
        /**
         * The id of the "420 - Entertainment" account, whose flag the cache test switches.
         */
        const val ENTERTAINMENT = "ac000000-0000-4000-8000-000000000420"
        const val BOB_ID = "b0b00000-0000-4000-8000-000000000002"
        /**
         * The group path segment that claimsOf uses to list every claim of a user.
         */
        const val ALL_GROUP = "46ee7e39-3a1c-49c9-bc3e-35b92f4cad6f"

        /** A 1x1 PNG. */
        val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
