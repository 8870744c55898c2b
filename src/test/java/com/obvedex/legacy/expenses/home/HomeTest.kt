/*
 * Starts Home through HomeTestBase and checks what it offers for different users and organisation
 * settings. Those settings are changed with reseed and api before Home is built. The create
 * button's chooser and the activities it starts are read through Robolectric shadows, and mileage
 * claims go through the editor and back with finish. The rate-us prompt is followed through prefs
 * and promptDate, which read the stored prompt time from shared preferences. A test can therefore
 * set an old date and check whether a claim change moves it.
 */
package com.obvedex.legacy.expenses.home

import android.app.Activity
import android.content.Context
import android.view.View
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.settings.SettingsActivity
import com.obvedex.testing.createClaim
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import com.obvedex.expenses.presentation.R as NewR

/** Home from the launcher, its lists, the create button, the restricted-access notice and the rate-us prompt. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest : HomeTestBase() {
    /**
     * Declared with a getter, so every access reads the preferences afresh and sees the latest
     * commit.
     */
    private val prefs get() = app.getSharedPreferences("expenses_params.pref", Context.MODE_PRIVATE)
    /**
     * Reads -1 when no prompt date is stored.
     */
    private val promptDate get() = prefs.getLong("pref_last_iar_prompt_date", -1)

    @Test
    fun `Home shows the organisation and both lists, and a mileage claim made through its create button is listed`() {
        val home = home()
        shows(home.get(), "Team", "Mine", "Pending approval", "Bob Tane")
        val fab = home.get().findViewById<View>(R.id.fab)

        fab.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_expense_claim).performClick()
        idle()
        // Choosing an expense claim opens CaptureReceiptActivity first, not the editor.
        assertEquals(CaptureReceiptActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)

        fab.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_mileage_claim).performClick()
        idle()
        val (request, editor) = started(home, MileageClaimEditDetailsActivity::class.java)
        // The new mileage claim is saved without any input, so it is listed as a 0 km draft.
        toolbarAction(editor.get(), NewR.id.menu_save)
        finish(request, editor, home)

        home.get().findViewById<View>(R.id.personal_expenses).performClick()
        shows(home.get(), "Drafts", "0 km", "Travelled Today · Draft")
        val groups = api(ALICE_EMAIL, "GET", "v2/expenses/users/$ALICE_ID").getJSONArray("expenseGroups")
        // Flattens every group's items into one list, so claims are counted across all groups.
        val claims = (0 until groups.length()).flatMap { g -> groups.getJSONObject(g).getJSONArray("items").let { l -> (0 until l.length()).map(l::getJSONObject) } }
        // Two distance drafts count here, one of them being the claim just saved.
        assertEquals(2, claims.count { it.getString("type") == "DISTANCE" && it.getString("status") == "DRAFT" })
        // The saved claim sets the prompt date. It must fall within the last 60 seconds, which
        // allows for the test's own run time.
        assertTrue(waitFor { promptDate.takeIf { it > 0 } } > System.currentTimeMillis() - 60_000)
    }

    @Test
    fun `a claimant where mileage and receipt analysis are off sees only their list, and create goes straight to the expense editor`() {
        // Mileage is switched off both in the seeded features and in the organisation settings,
        // along with transcriptions.
        reseed(HARBOUR_BIKES) { it.getJSONObject("features").put("isDistanceEnabled", false) }
        api(ALICE_EMAIL, "PUT", "v2/organisation-settings", JSONObject().put("hasDistanceClaimsEnabled", false).put("hasTranscriptionsEnabled", false))
        val home = home(BOB)
        shows(home.get(), "Drafts")
        // With only the user's own list, the bottom navigation is hidden.
        assertFalse(home.get().findViewById<View>(R.id.bottom_navigation).visible())

        home.get().findViewById<View>(R.id.fab).performClick()
        idle()
        // With mileage off, the create button starts the expense editor directly, with no chooser.
        assertEquals(ExpenseEditActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)

        home.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // Home's up button opens SettingsActivity here.
        assertEquals(SettingsActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun `a claimant who may claim by receipt analysis but not by hand still chooses the claim type, and an expense starts at receipt capture`() {
        // Only manual creation of BOB's own claims is turned off. The chooser still appears, and
        // an expense claim starts at receipt capture.
        reseed(HARBOUR_BIKES, BOB_ID, """{"expenses":{"canCreateOwnManually":false}}""")
        val home = home(BOB)
        createClaim(home, R.id.action_expense_claim)
        assertEquals(CaptureReceiptActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun `a user who may view but not create claims gets the restricted-access notice once and no create button`() {
        // All four create permissions are off, so the user can view claims but not create them.
        reseed(HARBOUR_BIKES, CAROL_ID, """{"expenses":{"canCreateOwnManually":false,"canCreateOthersManually":false,""" +
            """"canCreateOwnByTranscription":false,"canCreateOthersByTranscription":false}}""")

        val home = home("carol.approver@example.test")
        shows(home.get(), "Team", "Mine", "You can't create claims")
        assertFalse(home.get().findViewById<View>(R.id.fab).visible())
        tap(home.get(), "Learn more")
        // Home is paused and resumed after "Learn more". The notice must not come back, so it is
        // shown only once.
        home.pause().resume()
        settle { home.get().findViewById<View>(R.id.pager).takeIf { it.visible() } }
        assertNull(findText(home.get(), "You can't create claims"))
    }

    @Test
    fun `after a claim change the rate-us prompt is due once the interval since the stored date has passed, and not within it`() {
        val home = home()
        home.get().findViewById<View>(R.id.personal_expenses).performClick()
        // Four months back is old enough that the next claim change makes the prompt due.
        val fourMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -4) }.timeInMillis
        prefs.edit().putLong("pref_last_iar_prompt_date", fourMonthsAgo).commit()

        val eTag = claim(ALICE_EMAIL, 15).getString("eTag")
        tap(home.get(), "12 km")
        val (request, editor) = started(home, MileageClaimEditDetailsActivity::class.java)
        assertEquals(claimId(15), request.getStringExtra(MileageClaimEditDetailsActivity.EXTRA_CLAIM_ID))
        toolbarAction(editor.get(), NewR.id.menu_save)
        finish(request, editor, home)
        // The stored date moves past the four-months-old value, which shows the prompt fired after
        // the save.
        val prompted = waitFor { promptDate.takeIf { it > fourMonthsAgo } }
        // A changed eTag shows that the save reached the stub.
        assertNotEquals(eTag, claim(ALICE_EMAIL, 15).getString("eTag"))

        tap(home.get(), "12 km")
        // The editor is answered with RESULT_OK without saving. Because the prompt date was just
        // set, this falls within the interval.
        answer(home, MileageClaimEditDetailsActivity::class.java, Activity.RESULT_OK)
        repeat(50) { idle(); Thread.sleep(20) }
        // The stored date is unchanged, so the prompt was not shown again within the interval.
        assertEquals(prompted, promptDate)
    }
}
