/*
 * Walks the expenses set-up wizard screen by screen against the stub server, then reads the stub's
 * data back through appApi to confirm what each step saved. Steps wraps one wizard activity:
 * screen waits for texts, tap clicks the nearest clickable ancestor of a text, and save sends the
 * options-menu save item. The wizard is reached from the splash for an organisation not yet
 * active, or from settings for the mileage-only flow. A last test checks that the list models'
 * reset drops their callbacks.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.view.View
import android.view.Window
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.settings.SettingsActivity
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.view.epoxy.ActionWithIconModel_
import com.obvedex.legacy.expenses.view.epoxy.BankAccountsHeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.CheckBoxItemModel_
import com.obvedex.legacy.expenses.view.epoxy.ChipModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderWithActionModel_
import com.obvedex.legacy.expenses.view.epoxy.ItemWithInitialsModel_
import com.obvedex.legacy.expenses.view.epoxy.SetupAccountsHeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.SetupOrgCompleteModel_
import com.obvedex.legacy.expenses.view.epoxy.SingleChoiceItemModel_
import com.obvedex.testing.AppTestBase
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SetupWizardTest : AppTestBase() {
    @Test
    fun `the wizard activates a new organisation and Home opens`() {
        // Kea Consulting is not active yet, so the splash starts the wizard rather than Home.
        val splash = signedIn(organisation = "Kea Consulting")
        val (request, wizard) = awaitStarted(splash, SetupExpensesActivity::class.java)
        val steps = Steps(wizard.get())

        steps.screen("Kea Consulting", "Set up expenses")
        steps.tap("Get started")
        steps.screen("Step 1 of 5", "Receipt analysis")
        steps.tap("Turn on receipt analysis")
        steps.screen("Step 2 of 5", "Choose a distance unit")
        steps.tap("Miles (mi)")
        steps.save()
        steps.screen("Step 3 of 5", "Choose the accounts for expense claims")
        // The later check expects showInExpenseClaims false for 420, so this tap clears an account
        // that was shown.
        steps.tap("420 - Entertainment")
        steps.save()
        steps.screen("Step 4 of 5", "Choose the accounts for mileage claims")
        steps.tap("429 - General Expenses")
        steps.save()
        steps.screen("Step 5 of 5", "Bob Tane")
        steps.tap("Bob Tane")
        // The role is picked in a dialog, so the text is searched under the latest dialog's decor
        // view instead of the wizard's.
        steps.tap("Submitter", waitFor { ShadowDialog.getLatestDialog() }.window!!.decorView)
        steps.save()
        steps.screen("Set-up complete", "You're all set")

        // appApi sends the app's own organisation header, so these reads see Kea's data.
        val data = appApi("v1/initialdata")
        val settings = data["organisation"]!!.jsonObject
        // State comes from activation; the other three values come from steps 1 and 2.
        assertEquals(listOf("ACTIVE", "true", "true", "MILES"), listOf("state", "hasTranscriptionsEnabled", "hasDistanceClaimsEnabled",
            "defaultDistanceClaimsUnit").map { settings[it]!!.jsonPrimitive.content })
        val accounts = appApi("v1/accounts")["items"]!!.jsonArray.map { it.jsonObject }.associateBy { it["code"]!!.jsonPrimitive.content }
        assertEquals("false", accounts["420"]!!["showInExpenseClaims"]!!.jsonPrimitive.content)
        assertEquals("true", accounts["429"]!!["showInDistanceClaims"]!!.jsonPrimitive.content)
        val bob = appApi("v1/users/roles")["items"]!!.jsonArray.first { it.jsonObject["firstName"]!!.jsonPrimitive.content == "Bob" }
        // The role chosen in the dialog at step 5.
        assertEquals("ROLE/EXPENSESSUBMITTER", bob.jsonObject["expensesRole"]!!.jsonPrimitive.content)

        steps.tap("Get started")
        finish(request, wizard, splash)
        // The splash then routes the now active organisation to Home.
        assertEquals(HomeActivity::class.java.name, waitFor { shadowOf(splash.get()).nextStartedActivity }.component?.className)
    }

    @Test
    fun `the mileage-only wizard from settings switches mileage claims on`() {
        // Tui Couriers has the distance feature but has not switched mileage claims on.
        val home = awaitStarted(signedIn(organisation = TUI_COURIERS), HomeActivity::class.java).second
        // The home item opens settings.
        home.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val settings = awaitStarted(home, SettingsActivity::class.java).second
        waitFor { findText(settings.get(), "Mileage claim accounts") }.performClick()
        val (request, wizard) = awaitStarted(settings, SetupExpensesActivity::class.java)
        val steps = Steps(wizard.get())

        steps.screen(TUI_COURIERS, "Set up mileage claims")
        steps.tap("Set up mileage")
        steps.screen("Set up expenses", "Choose the accounts for mileage claims")
        // Saves without tapping any account, and mileage claims still end up switched on.
        steps.save()
        steps.screen("You're all set")
        assertEquals("true", appApi("v1/initialdata")["organisation"]!!.jsonObject["hasDistanceClaimsEnabled"]!!.jsonPrimitive.content)
        steps.tap("Get started")
        // The wizard finishes itself from the last screen.
        waitFor { wizard.get().takeIf { it.isFinishing } }
    }

    @Test
    fun `the landing's settings icon opens the abbreviated settings, a skipped step moves on and back returns`() {
        val (_, wizard) = awaitStarted(signedIn(organisation = "Kea Consulting"), SetupExpensesActivity::class.java)
        val steps = Steps(wizard.get())
        steps.screen("Get started")
        // On the landing screen the home item opens settings in a short form: Log out is present,
        // account entries are not.
        wizard.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val (request, settings) = awaitStarted(wizard, SettingsActivity::class.java)
        waitFor { findText(settings.get(), "Log out") }
        assertNull(findText(settings.get(), "Expense claim accounts"))
        settings.get().onBackPressed()
        finish(request, settings, wizard)

        steps.tap("Get started")
        // Skipping leaves receipt analysis off, which the last check confirms on the stub.
        steps.tap("Skip")
        steps.screen("Step 2 of 5")
        // Back steps to the previous screen instead of closing the wizard.
        wizard.get().onBackPressed()
        steps.screen("Step 1 of 5", "Receipt analysis")
        assertEquals("false", appApi("v1/initialdata")["organisation"]!!.jsonObject["hasTranscriptionsEnabled"]!!.jsonPrimitive.content)
    }

    @Test
    fun `the list models reset to a blank state whose callbacks do nothing`() {
        // Throws if called, so running a callback after reset fails the test.
        val kept: () -> Unit = { error("reset kept the callback") }
        listOf(GenericErrorModel_().onClick(kept).reset().onClick(), CheckBoxItemModel_().onClick(kept).reset().onClick(),
            ChipModel_().onClick(kept).reset().onClick(), ActionWithIconModel_().onClick(kept).reset().onClick(),
            SingleChoiceItemModel_().onClick(kept).reset().onClick(), HeaderWithActionModel_().onClick(kept).reset().onClick(),
            ItemWithInitialsModel_().onClick(kept).reset().onClick(), SetupOrgCompleteModel_().onClick(kept).reset().onClick()).forEach { it() }
        // onCheck callbacks take a Boolean, so they are invoked with true.
        listOf(SetupAccountsHeaderModel_().onCheck { kept() }.reset().onCheck(), BankAccountsHeaderModel_().onCheck { kept() }.reset().onCheck())
            .forEach { it(true) }
    }

    /** Walks the wizard's screens: a step is shown by its texts, tapped by a text, saved from the menu. */
    inner class Steps(private val activity: android.app.Activity) {
        /**
         * root defaults to the wizard's window; pass a dialog's decor view for texts inside
         * dialogs.
         */
        fun tap(text: String, root: View = activity.window.decorView) = waitFor { findText(root, text) }.clickableParent().performClick()
        /**
         * Sends the save item through the options-panel route, as a toolbar tap would.
         */
        fun save() = activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_save))
        fun screen(vararg texts: String) = texts.forEach { text -> waitFor<View> { findText(activity, text) } }
    }

    private companion object {
        const val TUI_COURIERS = "Tui Couriers Ltd"
    }
}
