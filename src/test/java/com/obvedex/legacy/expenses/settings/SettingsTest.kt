/*
 * Drives the settings screen against the stub backend: a signed-in user reaches Home, its home
 * menu item opens SettingsActivity, and taps on visible text, on options in bottom sheets and on
 * the save menu item change settings. Each result is then read back from where it lands: the stub
 * API through appApi, shared preferences, the identity repository, AppCompatDelegate or the next
 * started intent. The private Controller helpers find views by their text and click the nearest
 * clickable parent; sheet() gives the decor view of the latest showing dialog so a tap can be
 * aimed at a sheet instead of the screen. The default signed-in user has team and account
 * settings; BOB is the plain claimant.
 */
package com.obvedex.legacy.expenses.settings

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.snackbar.Snackbar
import com.obvedex.expenses.data.StubApi
import com.obvedex.identity.Controller
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.legacy.expenses.LegacyExpensesApp
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.model.ExpenseTheme
import com.obvedex.legacy.expenses.notification.XeroRegistrationService
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity
import com.obvedex.legacy.expenses.splash.SplashActivity
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity
import com.obvedex.testing.AppTestBase
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest : AppTestBase() {
    /**
     * awaitStarted returns a pair whose second part is the started activity's Controller;
     * selecting android.R.id.home on Home opens settings.
     */
    private fun openSettings(user: String? = null): Controller {
        val home = awaitStarted(signedIn(user), HomeActivity::class.java).second
        home.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        return awaitStarted(home, SettingsActivity::class.java).second
    }

    /**
     * Searches the whole window by default; passing sheet() searches a dialog instead.
     */
    private fun Controller.tap(text: String, root: View = get().window.decorView) = waitFor { findText(root, text) }.clickableParent().performClick()
    /**
     * Fires the save menu item as the options panel would.
     */
    private fun Controller.save() = get().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_save))
    /**
     * Waits until the activity has started another and takes that intent.
     */
    private fun Controller.nextStarted(): Intent = waitFor { shadowOf(get()).nextStartedActivity }
    /**
     * Only a dialog that is showing counts, so a dismissed earlier one isn't picked.
     */
    private fun sheet() = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
    /**
     * Throws if no member has that first name.
     */
    private fun member(name: String): JsonObject = appApi("v1/users/roles")["items"]!!.jsonArray.map { it.jsonObject }
        .first { it["firstName"]!!.jsonPrimitive.content == name }
    /**
     * The organisation block of the stub's initial data holds the settings the screen changes.
     */
    private fun orgSettings() = appApi("v1/initialdata")["organisation"]!!.jsonObject

    @Test
    fun `settings from Home show the user and organisation, and receipt analysis is turned off on the server`() {
        val settings = openSettings()
        val screen = screenText(settings.get())
        assertTrue(screen.containsAll(listOf("Alice Nguyen", "alice.admin@example.test", HARBOUR_BIKES, "Expense claim accounts",
            "Mileage claim accounts", "Receipt analysis", "Team settings", "App lock", "Theme", "Get help", "Log out")))

        val analysis = settings.get().findViewById<CompoundButton>(R.id.transcription_switch)
        // Receipt analysis starts on for this organisation.
        assertTrue(analysis.isChecked)
        analysis.performClick()
        // The switch opens a dialog while the server call runs; once the latest dialog is no
        // longer showing, the change has been sent.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
        // The stub now has transcriptions off, and the switch stays off.
        assertEquals("false", orgSettings()["hasTranscriptionsEnabled"]!!.jsonPrimitive.content)
        assertFalse(analysis.isChecked)
    }

    @Test
    fun `a plain claimant gets no team or account settings, and switching organisation restarts the app at the splash with the new one`() {
        val settings = openSettings(BOB)
        // Tapping the organisation name offers the organisations to switch to.
        settings.tap(HARBOUR_BIKES)
        // Each lookup gives null when the text is absent, so this passes only if both rows are
        // missing.
        assertNull(findText(settings.get(), "Team settings") ?: findText(settings.get(), "Expense claim accounts"))
        pickOrganisation(settings, "Tui Couriers Ltd")
        val restart = settings.nextStarted()
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // The restart clears the task, so no screen of the old organisation stays behind.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals("0a000000-0000-4000-8000-00000000000f", orgSettings()["id"]!!.jsonPrimitive.content)
    }

    @Test
    fun `app lock method, theme and help are kept and applied`() {
        // A secure device lets the app offer the device lock as a method.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val settings = openSettings()
        val lock = settings.get().findViewById<CompoundButton>(R.id.auth_device_lock_switch)
        assertFalse(lock.isChecked)
        // Turning the lock on starts with the password method.
        lock.performClick()
        assertEquals(LockMethod.PASSWORD, IdentityIntegration.repository.getLockMethod())
        // Choosing device lock stores that method and shows the device checker view.
        settings.tap("Device lock")
        assertEquals(LockMethod.DEVICE, IdentityIntegration.repository.getLockMethod())
        assertEquals(View.VISIBLE, settings.get().findViewById<View>(R.id.auth_setting_device_checker).visibility)
        // Turning the lock off leaves it unlocked and hides the device lock option.
        lock.performClick()
        assertEquals(LockMethod.UNLOCKED, IdentityIntegration.repository.getLockMethod())
        assertNull(findText(settings.get(), "Device lock"))

        settings.tap("Theme")
        // A new night mode that leaves the host's day mode as it is: no open screen is recreated.
        settings.tap("System default", sheet())
        // Moves the main looper's clock on so delayed work after the pick has run before night
        // mode is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The theme manager keeps the choice as the system theme.
        assertEquals(ExpenseTheme.System, (app as LegacyExpensesApp).themeManager.getTheme())

        settings.tap("Get help")
        val browser = settings.nextStarted()
        // Help opens a view intent for the help article in a browser.
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://support.example/s/article/About-expense-claims", browser.dataString)
    }

    @Test
    fun `team settings change a user's role and assign bank accounts`() {
        val settings = openSettings()
        settings.tap("Team settings")
        val team = awaitStarted(settings, ManageTeamActivity::class.java).second
        team.tap("Bob Tane")
        // The role row opens a sheet in which the new role is picked.
        team.tap("Submitter")
        team.tap("Approver", sheet())
        // The assigned-accounts row opens the list; tapping an unassigned account adds it.
        team.tap("1 bank account assigned")
        team.tap("Business Cheque Account")
        team.save()
        // The row label updates after the save, and the stub then holds the new role and both
        // accounts.
        waitFor { findText(team.get(), "2 bank accounts assigned") }
        val bob = member("Bob")
        assertEquals("ROLE/EXPENSESAPPROVER", bob["expensesRole"]!!.jsonPrimitive.content)
        assertEquals(2, bob["organisationBankAccounts"]!!.jsonArray.size)
    }

    @Test
    fun `a locked role can't be changed`() {
        val settings = openSettings()
        settings.tap("Team settings")
        val team = awaitStarted(settings, ManageTeamActivity::class.java).second
        team.tap("Alice Nguyen")
        // A locked role opens no sheet: after idling, no dialog is showing.
        team.tap("Admin")
        idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun `the accounts expense claims may use are saved from settings`() {
        val settings = openSettings()
        settings.tap("Expense claim accounts")
        val accounts = awaitStarted(settings, SetupAccountsActivity::class.java).second
        // This account starts selected; tapping deselects it, which the stub shows after saving.
        accounts.tap("420 - Entertainment")
        accounts.save()
        waitFor { accounts.get().takeIf { it.isFinishing } }
        // The accounts screen finishes with RESULT_OK for the settings screen.
        assertEquals(Activity.RESULT_OK, shadowOf(accounts.get()).resultCode)
        val entertainment = appApi("v1/accounts")["items"]!!.jsonArray.map { it.jsonObject }.first { it["code"]!!.jsonPrimitive.content == "420" }
        assertEquals("false", entertainment["showInExpenseClaims"]!!.jsonPrimitive.content)
    }

    @Test
    fun `mileage claims keep at least one account`() {
        val settings = openSettings()
        settings.tap("Mileage claim accounts")
        val accounts = awaitStarted(settings, SetupAccountsActivity::class.java).second
        // Two accounts start selected; one is deselected on the main list, then the other from the
        // selected list, leaving none.
        waitFor { findText(accounts.get(), "Show 2 selected accounts") }
        accounts.tap("449 - Motor Vehicle Expenses")
        accounts.tap("Show 1 selected account")
        accounts.tap("498 - Mileage Reimbursement")
        accounts.save()
        idle()
        // Saving with none selected shows an error and keeps the screen open.
        waitFor { findText(accounts.get(), "Choose at least one account") }
        assertFalse(accounts.get().isFinishing)
    }

    @Test
    fun `log out from settings deletes the notification endpoint, forgets the user and goes back to the splash`() {
        val settings = openSettings()
        // Starting the registration service with an FCM token registers an endpoint whose removal
        // the logout must cover.
        val registration = Robolectric.buildService(XeroRegistrationService::class.java,
            Intent(app, XeroRegistrationService::class.java).putExtra(XeroRegistrationService.EXTRA_FCM_TOKEN, "device-token-1")).create()
        registration.startCommand(0, 1)
        val prefs = (app as LegacyExpensesApp).component.sharedPreferences
        val endpoint = waitFor { prefs.getString(XeroRegistrationService.ENDPOINT, null) }

        settings.tap("Log out")
        assertEquals(SplashActivity::class.java.name, settings.nextStarted().component?.className)
        val dataManager = (app as LegacyExpensesApp).component.dataManager
        // The data manager forgets the organisation and its cached data, preferences lose the
        // endpoint and the identity repository holds no token.
        assertNull(dataManager.currentOrgId)
        assertNull(dataManager.cachedInitialData)
        assertNull(prefs.getString(XeroRegistrationService.ENDPOINT, null))
        assertNull(IdentityIntegration.repository.getTokenData())
        // The stub's endpoint list is read through StubApi's client, and the saved endpoint id
        // must not be in it.
        val left = StubApi(stub).client.newCall(Request.Builder().url("${stub.apiUrl}/apiv2/emag/v1/notifications/endpoint").build()).execute()
            .use { Json.parseToJsonElement(it.body!!.string()).jsonObject["items"]!!.jsonArray }
        assertTrue(left.none { it.jsonObject["endpointId"]!!.jsonPrimitive.content == endpoint })
    }
}
