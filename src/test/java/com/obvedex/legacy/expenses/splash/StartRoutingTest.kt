/*
 * Drives the app's start routing under Robolectric against the stub server: each test starts the
 * splash launcher, signs in, picks an organisation and asserts which activity the launcher starts
 * next. Possible destinations are Home, the organisation picker, set-up, no-access, subscribe and
 * restricted access. Each child screen is opened with started and closed with finish before the
 * caller's next step is checked. reseed and the base-URL property change what the app reads when
 * it is created, so tests call them before starting the app. Gate sits between the app and the
 * stub to cut the network while the stub keeps its data.
 */
package com.obvedex.legacy.expenses.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvedex.identity.Controller
import com.obvedex.identity.IdentityIntegration
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessActivity
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessActivity
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeActivity
import com.obvedex.testing.AppTestBase
import io.intercom.android.sdk.Intercom
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * LazyApplication ON defers creating the Application until a test first needs it, which lets
 * reseed and System properties take effect first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartRoutingTest : AppTestBase() {
    @Test
    fun `signed out the splash offers to log in, and signing in then picking an organisation opens Home`() {
        val launcher = startApp()
        waitFor { findText(launcher.get(), "Log in") }
        // ExpensesApp.onCreate ran to its end: the stand-ins it starts after Dagger, the theme, OpenCV and Koin recorded it
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled && Intercom.client().keys.isNotEmpty())

        // Signing in from this splash leaves no organisation chosen, so the splash opens the
        // picker next.
        signInFromSplash(launcher)
        pickOrganisation(launcher, HARBOUR_BIKES)

        assertStarted(launcher, HomeActivity::class.java)
        // The splash finishes once it hands off to Home, so it does not stay under Home.
        assertTrue(launcher.get().isFinishing)
        // The choice is kept: the next start sends its header and goes straight to Home
        assertStarted(startApp(), HomeActivity::class.java)
    }

    @Test
    fun `signed in with no organisation the start opens the picker, whose search filters, whose demo and inactive organisations can't be picked, and whose log-out signs out`() {
        // The first start only stores a token; the second start is signed in with no organisation,
        // so it routes to the picker.
        signInFromSplash(startApp())
        val launcher = startApp()
        val (request, picker) = started(launcher, OrganisationPickerActivity::class.java)
        waitFor { findText(picker.get(), HARBOUR_BIKES) }
        assertTrue(screenText(picker.get()).containsAll(listOf("Demo Company (NZ)", "Demo organisation", "Closed Traders Ltd", "Offline")))
        // performClick returns false when no click listener ran, so these rows are listed but
        // cannot be picked.
        listOf("Demo Company (NZ)", "Closed Traders Ltd").forEach { assertFalse((waitFor { findText(picker.get(), it) }.parent as View).performClick()) }

        (picker.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("kea", false)
        // The filter has applied only when Kea is shown and Harbour Bikes is gone; the lowercase
        // query also shows matching ignores case here.
        waitFor { findText(picker.get(), KEA)?.takeIf { findText(picker.get(), HARBOUR_BIKES) == null } }

        // In the picker, the toolbar's home item is the log-out, after which the launcher shows
        // Log in again.
        picker.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        finish(request, picker, launcher)
        assertSignedOut(launcher)
    }

    @Test
    fun `only canActivate opens set-up and errors in permissions the generic no-access page, each returning to the picker, and the subscribe page's log-out signs out`() {
        // Replaces one member's Harbour Bikes permissions with an errors payload, so the
        // permissions call fails instead of reporting a missing role.
        reseed(HARBOUR_BIKES, ALICE, """{"errors":[{"userMessage":"No access","type":"Forbidden"}]}""")
        val launcher = signedIn(organisation = KEA)
        // Cancelling set-up sends the launcher back to the picker, which the following
        // pickOrganisation relies on.
        shadowOf(launcher.get()).receiveResult(assertStarted(launcher, SetupExpensesActivity::class.java), Activity.RESULT_CANCELED, null)

        pickOrganisation(launcher, HARBOUR_BIKES)
        val (request, noAccess) = started(launcher, NoAccessActivity::class.java)
        assertTrue(screenText(noAccess.get()).containsAll(listOf("You don't have access to expenses", "Ask an administrator of your organisation for access.")))
        // The no-access page stays open until the user leaves it.
        assertFalse(noAccess.get().isFinishing)
        noAccess.get().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        finish(request, noAccess, launcher)

        // Pukeko Design is not subscribed, so picking it opens the subscribe page.
        pickOrganisation(launcher, PUKEKO)
        val (subscribeRequest, subscribe) = started(launcher, SubscribeActivity::class.java)
        waitFor { subscribe.get().findViewById<View>(R.id.btn_logout) }.performClick()
        finish(subscribeRequest, subscribe, launcher)
        assertSignedOut(launcher)
    }

    @Test
    fun `a failing initialdata call shows the error view, whose log-out signs out and whose retry reloads`() {
        // The app reaches the stub only through the gate, and the property is set before startApp
        // so the app created lazily reads it.
        val gate = Gate(stub.port)
        System.setProperty("identity.environment.baseUrl", gate.url)
        val launcher = startApp()
        signInFromSplash(launcher)
        pickWhileDown(launcher, gate)
        // The error view's log-out signs out even though the API is unreachable at that point.
        waitFor { findText(launcher.get(), "Log out") }.performClick()
        assertSignedOut(launcher)

        signInFromSplash(launcher)
        pickWhileDown(launcher, gate)
        // The gate was reopened inside pickWhileDown, so the retry reaches the stub and routes to
        // Home.
        waitFor { findText(launcher.get(), "Try again") }.performClick()
        assertStarted(launcher, HomeActivity::class.java)
        gate.close()
    }

    @Test
    fun `with no expenses role the no-access page names the subscriber, and its log-out signs out`() {
        val launcher = signedIn("dave.norole@example.test")
        val (request, noAccess) = started(launcher, NoAccessActivity::class.java)
        waitFor { noAccess.get().title?.toString()?.takeIf { it == HARBOUR_BIKES } }
        assertTrue(screenText(noAccess.get()).containsAll(listOf("Contact Alice Nguyen for access to expenses", "Ask the subscriber to give you access to expenses.")))
        noAccess.get().findViewById<View>(R.id.btn_logout).performClick()
        finish(request, noAccess, launcher)
        assertSignedOut(launcher)
    }

    @Test
    fun `the subscribe page opens the pricing page for the organisation's short code and re-checks on return - the paywall holds until the organisation subscribes, then Home`() {
        // Pukeko Design has no subscription, so the launcher opens the subscribe page.
        val launcher = signedIn(organisation = PUKEKO)
        val (request, page) = started(launcher, SubscribeActivity::class.java)
        // The browser intent's URL must end with this short-code parameter.
        assertTrue(subscribeOnWeb(page).dataString!!.endsWith("sc=!PkDs2"))
        finish(request, page, launcher)

        // Back from the browser the launcher checks again and, still unsubscribed, opens the
        // subscribe page a second time.
        val (againRequest, again) = started(launcher, SubscribeActivity::class.java)
        // Subscribes the organisation on the stub directly, with the signed-in user's bearer
        // token, and requires a 200 response.
        http.newCall(Request.Builder().url("${stub.baseUrl}/stub/organisations/$PUKEKO_ID/subscribe").post(ByteArray(0).toRequestBody())
            .header("Authorization", "Bearer ${IdentityIntegration.repository.getTokenData()!!.accessToken}").build()).execute().use { assertEquals(200, it.code) }
        subscribeOnWeb(again)
        finish(againRequest, again, launcher)
        // This time the check finds the subscription, so the launcher moves on to Home.
        assertStarted(launcher, HomeActivity::class.java)
    }

    @Test
    fun `Home's notice opens the restricted-access page, which names the subscriber to ask`() {
        // With view-only permissions Home shows its notice that leads to restricted access.
        reseed(PUKEKO, BOB_ID, VIEW_ONLY)
        val page = restrictedAccess(signedIn(BOB, PUKEKO))
        waitFor { findText(page.get(), "Ask Alice Nguyen, who manages your organisation's subscription, to subscribe so you can create claims.") }
        // The subscribe button is hidden for a member who does not manage the subscription.
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.btn_subscribe).visibility)
        page.get().findViewById<View>(R.id.btn_okay).performClick()
        assertEquals(111, shadowOf(page.get()).resultCode)
    }

    @Test
    fun `a subscriber is offered the pricing page for the organisation's short code`() {
        reseed(PUKEKO, ALICE, VIEW_ONLY)
        val page = restrictedAccess(signedIn(organisation = PUKEKO))
        waitFor { findText(page.get(), "Subscribe to create claims") }
        assertTrue(subscribeOnWeb(page).dataString!!.endsWith("sc=!PkDs2"))
        // Coming back from the browser finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).resultCode)
    }

    private fun restrictedAccess(launcher: Controller): Controller {
        val home = next(launcher, HomeActivity::class.java)
        waitFor { findText(home.get(), "Learn more") }.performClick()
        return next(home, RestrictedAccessActivity::class.java)
    }

    /** Picks Harbour Bikes with the API out of reach: the splash shows its error view; then the network comes back. */
    private fun pickWhileDown(launcher: Controller, gate: Gate) {
        val (request, picker) = started(launcher, OrganisationPickerActivity::class.java)
        val row = waitFor { findText(picker.get(), HARBOUR_BIKES) }
        // The gate shuts only after the picker has loaded its list, so only the load that follows
        // the pick fails.
        gate.open = false
        row.clickableParent().performClick()
        finish(request, picker, launcher)
        waitFor { findText(launcher.get(), "We had trouble loading some data.") }
        // The gate reopens only after the error view is up, so the next sign-in or retry reaches
        // the stub.
        gate.open = true
    }

    /** Clicks Subscribe, checks that the browser was opened, and comes back from it; returns the browser's intent. */
    private fun subscribeOnWeb(page: Controller): Intent {
        waitFor { page.get().findViewById<View>(R.id.btn_subscribe) }.performClick()
        val browser = shadowOf(page.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Any result coming back from the browser makes the page finish.
        shadowOf(page.get()).receiveResult(browser, Activity.RESULT_CANCELED, null)
        assertTrue(page.get().isFinishing)
        return browser
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call checks the next
     * start; only the component's class name is compared.
     */
    private fun assertStarted(caller: Controller, type: Class<out Activity>): Intent =
        waitFor { shadowOf(caller.get()).nextStartedActivity }.also { assertEquals(type.name, it.component?.className) }

    private fun assertSignedOut(splash: Controller) {
        waitFor { findText(splash.get(), "Log in") }
        // Signed out means the splash offers Log in again and the repository holds no token.
        assertNull(IdentityIntegration.repository.getTokenData())
    }

    /**
     * A door in front of the stub's port: shut, it drops the app's open connections and refuses new ones, as when the
     * network is down, while the stub keeps its state.
     */
    private class Gate(target: Int) : Closeable {
        /**
         * Port 0 takes a free port, and the listener binds to loopback only.
         */
        private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        /**
         * The copy-on-write list lets the setter iterate while the accept thread adds sockets.
         */
        private val sockets = CopyOnWriteArrayList<Socket>()
        val url = "http://127.0.0.1:${server.localPort}"

        /**
         * Volatile because the test thread writes this flag while the accept thread reads it.
         */
        @Volatile var open = true
            set(value) {
                field = value
                // Closing both sockets of every pair ends their pipe threads, dropping open
                // connections.
                if (!value) sockets.onEach { runCatching { it.close() } }.clear()
            }

        init {
            thread(isDaemon = true) {
                while (true) {
                    // Once close() shuts the listener, accept throws; runCatching turns that into
                    // null and the loop ends.
                    val app = runCatching { server.accept() }.getOrNull() ?: break
                    // While shut, each new connection is closed at once, as if refused.
                    if (!open) { app.close(); continue }
                    val stub = Socket(server.inetAddress, target)
                    sockets += listOf(app, stub)
                    pipe(app, stub)
                    // One pipe thread per direction carries the traffic between the app and the
                    // stub.
                    pipe(stub, app)
                }
            }
        }

        private fun pipe(from: Socket, to: Socket) = thread(isDaemon = true) {
            // copyTo blocks until end of stream or a socket closes; the exceptions this raises are
            // swallowed.
            runCatching { from.getInputStream().copyTo(to.getOutputStream()) }
            // Shutting down output passes end of stream on to the other side.
            runCatching { to.shutdownOutput() }
        }

        /**
         * Only the listener closes; pipes already open run until their sockets close.
         */
        override fun close() = server.close()
    }

    private companion object {
        const val KEA = "Kea Consulting"
        const val PUKEKO = "Pukeko Design"
        const val PUKEKO_ID = "0a000000-0000-4000-8000-00000000000d"
        const val BOB_ID = "b0b00000-0000-4000-8000-000000000002"
        /**
         * The permissions override that allows only viewing one's own claims.
         */
        const val VIEW_ONLY = """{"expenses":{"canViewOwn":true}}"""
    }
}
