/*
 * Drives the receipt capture screen in Robolectric, from Home's new-claim action or from the
 * mileage editor. Each test first gets the camera permission, by answering the screen's request or
 * granting it beforehand. It then takes a photo or picks a document, and answers the confirm
 * dialog. Saved drafts are checked in the stub's stored claims through claimsOf and fileOf, and
 * the app's local copy through its cache directory. Capture's result goes back to its caller
 * through finish, which needs the request intent and the controllers that started returned.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsActivity
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.BaseEditActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.testing.AppTestBase
import com.obvedex.testing.LIGHT
import com.obvedex.testing.createClaim
import com.obvedex.testing.document
import com.obvedex.testing.home
import com.obvedex.testing.startedByAction
import com.obvedex.testing.claimsOf
import com.obvedex.testing.fileOf
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Receipt capture. The camera is the stand-in behind Camera2Config (stubs/), whose sensor sees a light sheet on a
 * dark table; CameraX takes the photo and OpenCV finds and crops the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class CaptureReceiptTest : AppTestBase() {
    /**
     * Waits for the screen's permission request and checks that it names the camera alone. It then
     * plays the user's answer. On a grant, the shadow app also holds the permission, so later
     * checks by the screen see it; a denial leaves it unheld.
     */
    private fun answerCameraRequest(capture: Controller, granted: Boolean) {
        val request = waitFor { shadowOf(capture.get()).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Calling onRequestPermissionsResult directly plays the system dialog's reply, and idle()
        // lets the screen react before the caller inspects it.
        capture.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    /** Captures from Home with the camera allowed beforehand. */
    private fun captureFromHome(home: Controller): Pair<Intent, Controller> {
        // Granting before capture starts lets these tests go straight to the shutter or the picker
        // without answering a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        createClaim(home, R.id.action_expense_claim)
        // Returns the intent Home used to start capture and the controller for that screen, the
        // pair that finish needs later to hand the result back.
        return started(home, CaptureReceiptActivity::class.java)
    }

    /**
     * Taps the document button, checks that the picker is an open-document request limited to
     * images and PDFs, and answers it with [document] as the user's choice.
     */
    private fun pickDocument(capture: Controller, document: Uri) {
        capture.get().findViewById<View>(R.id.pick_document_button).performClick()
        idle()
        val picker = shadowOf(capture.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals(listOf("image/*", "application/pdf"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        shadowOf(capture.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        idle()
    }

    /**
     * Taps the button labelled [label], then taps the option [choice] once a dialog is showing;
     * waitFor covers the dialog appearing only after the tap is processed.
     */
    private fun confirm(capture: Controller, label: String, choice: Int) {
        waitFor { findText(capture.get(), label) }.performClick()
        idle()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(choice).performClick()
    }

    @Test
    fun `a photo is cropped to the receipt and saved for later, and the analysing draft shows in my claims`() {
        val home = home()
        createClaim(home, R.id.action_expense_claim)
        val (request, capture) = started(home, CaptureReceiptActivity::class.java)
        // Unlike captureFromHome, this test goes through the permission request itself.
        answerCameraRequest(capture, granted = true)

        capture.get().findViewById<View>(R.id.shutter_button).performClick()
        // "Original" appears once the cropped photo is shown, as the toggle back to the uncropped
        // one.
        waitFor { findText(capture.get(), "Original") }
        confirm(capture, "Use this photo", R.id.save_for_later)
        // Home must receive capture's result before its lists are checked.
        finish(request, capture, home)

        waitFor { findText(home.get(), "Mine") }.clickableParent().performClick()
        waitFor { findText(home.get(), "Analysing receipt") }
        // single fails unless Alice has exactly one claim in TRANSCRIBING_DRAFT, the state a
        // saved-for-later capture leaves.
        val draft = claimsOf(ALICE).single { it["status"]!!.jsonPrimitive.content == "TRANSCRIBING_DRAFT" }
        val file = draft["files"]!!.jsonArray.single().jsonObject
        assertEquals("image/jpeg", file["mimeType"]!!.jsonPrimitive.content)
        // What went up is the crop: the sheet alone, turned on its side, without the table around it.
        val sent = fileOf(file).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(sent.width > sent.height)
        // The 0xF0F0F0 mask compares only the high four bits of each RGB channel, which tolerates
        // JPEG's small colour shifts. A light pixel at 2,2 means the crop starts inside the sheet.
        assertEquals(LIGHT.toLong() and 0xF0F0F0, sent.getPixel(2, 2).toLong() and 0xF0F0F0)
    }

    @Test
    fun `add details now opens the expense editor with the photo, the original once the crop is switched off`() {
        val home = home()
        val (_, capture) = captureFromHome(home)
        capture.get().findViewById<View>(R.id.shutter_button).performClick()
        // Tapping "Original" switches the crop off, and the toggle then reads "Crop".
        waitFor { findText(capture.get(), "Original") }.performClick()
        waitFor { findText(capture.get(), "Crop") }
        confirm(capture, "Use this photo", R.id.add_details_now)

        val editor = waitFor { shadowOf(capture.get()).nextStartedActivity }
        assertEquals(ExpenseEditActivity::class.java.name, editor.component?.className)
        // The editor gets the photo as a file URI extra. A size of 800x600 and a non-light pixel
        // near the corner show the whole frame, table included.
        val photo = BitmapFactory.decodeFile(editor.getParcelableExtra<Uri>(BaseEditActivity.ARG_FILE_URI)!!.path)
        assertEquals(800 to 600, photo.width to photo.height)
        assertTrue(photo.getPixel(5, 5) != LIGHT)
    }

    @Test
    fun `a PDF picked instead of a photo is saved for later, and the app keeps a copy under the file's id`() {
        val home = home()
        val (request, capture) = captureFromHome(home)
        pickDocument(capture, document("invoice.pdf"))
        // A picked PDF shows no crop toggle, and the confirm button speaks of a document rather
        // than a photo.
        assertNull(findText(capture.get(), "Original"))
        confirm(capture, "Use this document", R.id.save_for_later)
        finish(request, capture, home)

        val draft = claimsOf(ALICE).single { it["status"]!!.jsonPrimitive.content == "TRANSCRIBING_DRAFT" }
        val file = draft["files"]!!.jsonArray.single().jsonObject
        assertEquals("application/pdf", file["mimeType"]!!.jsonPrimitive.content)
        // The local copy is named by the file id the stub assigned, under cacheDir/receipts, and
        // must hold the same bytes that were uploaded.
        val copy = File(app.cacheDir, "receipts/${file["id"]!!.jsonPrimitive.content}.pdf")
        assertEquals(String(fileOf(file)), copy.readText())
    }

    @Test
    fun `called for a result by the mileage editor it returns the picked image and that it is not a PDF`() {
        val home = home()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        createClaim(home, R.id.action_mileage_claim)
        // In this test Home starts the mileage editor, and that editor's "Add a document" starts
        // capture for a result.
        val (_, editor) = started(home, MileageClaimEditDetailsActivity::class.java)
        waitFor { findText(editor.get(), "Add a document") }.performClick()
        val (request, capture) = startedByAction(editor, CaptureReceiptActivity::class.java)
        pickDocument(capture, document("page.jpg"))
        // Called for a result, "Use this photo" returns at once, with no save-for-later dialog to
        // answer.
        waitFor { findText(capture.get(), "Use this photo") }.performClick()

        val result = waitFor { shadowOf(capture.get()).resultIntent }
        assertEquals(Activity.RESULT_OK, shadowOf(capture.get()).resultCode)
        // The read defaults to true, so false here must have been set by the capture screen.
        assertFalse(result.getBooleanExtra("result-document-is-pdf", true))
        assertEquals(120, BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("result-document-url")).path).width)
        finish(request, capture, editor)
        // The mileage editor shows "Replace" once it has taken the returned document.
        waitFor { findText(editor.get(), "Replace") }
    }

    @Test
    fun `without the camera permission it says so and offers the app's settings`() {
        val home = home()
        createClaim(home, R.id.action_expense_claim)
        val (_, capture) = started(home, CaptureReceiptActivity::class.java)
        answerCameraRequest(capture, granted = false)

        // After a denial, the shutter is hidden and the screen offers the settings page instead.
        assertFalse(capture.get().findViewById<View>(R.id.shutter_button).isShown)
        waitFor { findText(capture.get(), "Open settings") }.performClick()
        val settings = shadowOf(capture.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent must point at this package's details page through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
