/*
 * Drives the share target end to end: an ACTION_SEND intent is resolved through the package
 * manager, the activity is built and set up, and the test then reads its views and toolbar menu.
 * Saving presses the toolbar action, advances the looper clock until a dialog shows the expected
 * message, and then waits for the activity to finish. The test checks results by reading the
 * user's claims as JSON and picking the one claim whose id lacks the seeded prefix. The
 * ShadowFdImageDecoder shadow is installed for every test in the class.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.obvedex.expenses.presentation.R
import com.obvedex.identity.Controller
import com.obvedex.testing.AppTestBase
import com.obvedex.testing.ShadowFdImageDecoder
import com.obvedex.testing.claimsOf
import com.obvedex.testing.contentUri
import com.obvedex.testing.document
import com.obvedex.testing.home
import com.obvedex.testing.stubCall
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.shadows.ShadowDialog

/** Another app shares an image or a PDF (ACTION_SEND) into expenses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowFdImageDecoder::class])
class ShareIntoExpensesTest : AppTestBase() {
    /** Shares [uri] as the system's share sheet would: the manifest's SEND filter picks the screen. */
    private fun share(uri: Uri, type: String): Controller {
        // The shared uri travels as EXTRA_STREAM, with the MIME type set on the intent, which is
        // what a SEND filter matches on.
        val intent = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
        // If the manifest filter stopped matching, the test fails here instead of launching the
        // activity directly and passing.
        assertEquals(ShareIntoExpensesActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // setup takes the activity through create, start and resume with this intent.
        return Robolectric.buildActivity(ShareIntoExpensesActivity::class.java, intent).setup()
    }

    /** Waits while the main looper's clock runs, so the status dialog's delays pass. */
    private fun <T : Any> waitRunning(value: () -> T?): T = waitFor {
        // Advances the looper clock by 100 ms on each round, so delayed posts run, which a plain
        // idle would not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()
    }

    private fun save(sharing: Controller, message: String) {
        val menu = sharing.get().findViewById<Toolbar>(R.id.toolbar).menu
        // The save item may be missing or hidden until the screen has loaded.
        waitFor { menu.findItem(R.id.action_save)?.takeIf { it.isVisible } }
        menu.performIdentifierAction(R.id.action_save, 0)
        // Matches the dialog by the message it shows, so a dialog for a different outcome keeps
        // the wait going.
        waitRunning { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, message) } }
        waitRunning { sharing.get().takeIf { it.isFinishing } }
    }

    /**
     * A depth-first search of the view tree for a TextView whose whole text equals text; a partial
     * match does not count.
     */
    private fun findText(view: View, text: String): Boolean =
        (view as? android.widget.TextView)?.text?.toString() == text ||
            (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { findText(g.getChildAt(it), text) } } == true

    /**
     * Claims whose ids have the seeded prefix are excluded, and single fails if the save made no
     * new claim or more than one.
     */
    private fun newClaim(): JsonObject = claimsOf(ALICE).single { !it.text("id").startsWith("c1a10000-") }

    private fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content

    @Test
    fun `an image shared into expenses is sent for analysis as a claim in the current organisation`() {
        home()
        val sharing = share(document("receipt.jpg"), "image/jpeg")
        // Waits until the current organisation's name is shown, meaning the screen has loaded.
        waitFor { findText(sharing.get(), "Harbour Bikes Ltd") }
        assertTrue(findText(sharing.get(), "Expense claim")!!.isClickable)
        assertTrue(sharing.get().findViewById<View>(R.id.image_preview).isShown)

        save(sharing, "Saved. The receipt is being analysed.")
        val claim = newClaim()
        // With receipt analysis on, an image is saved as a draft awaiting transcription.
        assertEquals("TRANSCRIBING_DRAFT", claim.text("status"))
        assertEquals("image/jpeg", claim["files"]!!.jsonArray.single().jsonObject.text("mimeType"))
    }

    @Test
    fun `it checks in turn that someone is signed in, has chosen an organisation and may create claims there`() {
        // The checks run in order, so each later refusal needs the earlier condition met first.
        waitFor { findText(share(document("a.jpg"), "image/jpeg").get(), "Open the app and log in first") }
        val splash = startApp()
        // This user signs in but has no role, so the organisation check is reached next.
        signInFromSplash(splash, "dave.norole@example.test")
        waitFor { findText(share(document("b.jpg"), "image/jpeg").get(), "Open the app and choose an organisation first") }
        pickOrganisation(splash, HARBOUR_BIKES)
        // With an organisation chosen, the only check left is the permission to create claims.
        val refused = share(document("c.jpg"), "image/jpeg")
        waitFor { findText(refused.get(), "You can't create claims in Harbour Bikes Ltd. Ask Alice Nguyen for access.") }
    }

    @Test
    fun `a file over 25 MB is refused, and without the distance feature or receipt analysis an expense claim is saved`() {
        // Distance is turned off in the seeded features before the app starts.
        reseed(HARBOUR_BIKES) { it.getJSONObject("features").put("isDistanceEnabled", false) }
        home()
        // The stubbed settings turn off receipt analysis for this test.
        stubCall("v2/organisation-settings", json = """{"hasTranscriptionsEnabled":false}""")
        // setLength makes a file of 25,000,001 bytes without writing content, one byte over
        // 25,000,000, so the size limit is hit.
        val big = File(app.cacheDir, "scan.jpg").also { RandomAccessFile(it, "rw").use { file -> file.setLength(25_000_001) } }
        val tooBig = share(contentUri(big), "image/jpeg")
        waitFor { findText(tooBig.get(), "The file is too big") }

        val sharing = share(document("receipt.jpg"), "image/jpeg")
        // With distance off, the claim type label is not clickable, so the type cannot be changed.
        assertFalse(waitFor { findText(sharing.get(), "Expense claim") }.isClickable)
        save(sharing, "Claim saved")
        // With analysis off, the claim is saved as a plain draft, not a transcribing one.
        assertEquals("DRAFT", newClaim().text("status"))
    }

    @Test
    fun `a PDF shared as a mileage claim is saved as a mileage draft with the PDF`() {
        home()
        val sharing = share(document("fuel.pdf"), "application/pdf")
        // Clicking the type label opens a dialog for choosing the claim type.
        waitFor { findText(sharing.get(), "Expense claim") }.performClick()
        idle()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.action_mileage_claim).performClick()
        waitFor { findText(sharing.get(), "Mileage claim") }

        save(sharing, "Claim saved")
        val claim = newClaim()
        // Comparing a pair reports both the type and the status in one failure message.
        assertEquals("DISTANCE" to "DRAFT", claim.text("type") to claim.text("status"))
        assertEquals("application/pdf", claim["files"]!!.jsonArray.single().jsonObject.text("mimeType"))
    }
}
