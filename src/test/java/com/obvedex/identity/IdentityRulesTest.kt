/*
 * Checks the rules that sit around the main flows, using the same IdentityTestBase helpers and
 * stub server. The rules cover when each lock method is offered, what cancelling the login page
 * does, and how a stored locked flag is enforced and lifted only by the same user. They also cover
 * how forgetting the user restarts the app, when an environment may be chosen, and how a 401 is
 * retried once before an unrecoverable refresh failure reaches the error handler. Each test
 * installs the integration first, so listener events and stored state start from that call.
 */
package com.obvedex.identity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.IdentityLoginActivity
import com.obvedex.identity.error.IdentityErrorHandler
import com.obvedex.identity.error.IdentityUnrecoverableError
import com.obvedex.identity.integration.R
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.identity.ui.main.IdentityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityRulesTest : IdentityTestBase() {

    /**
     * An activity that implements IdentityUnlockedActivity, used to show that such an activity is
     * not sent to the lock screen.
     */
    class UnlockedActivity : ComponentActivity(), IdentityUnlockedActivity

    @Test
    fun `the device lock is offered only on a secure device, and the password only after confirming`() {
        install()
        val host = host()
        val result = host.launch(IdentityIntegration.login())
        val (request, identity) = started(host, IdentityIntegrationActivity::class.java)
        browserSignIn(identity)
        // The keyguard is not marked secure in this test, so the whole device-lock group is
        // hidden.
        assertEquals(View.GONE, identity.get().findViewById<View>(R.id.lockDeviceGroup).visibility)

        identity.get().findViewById<View>(R.id.dontRememberMeButton).performClick()
        // The negative button of the confirmation dialog backs out, and no token has been stored
        // at that point.
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertNull(IdentityIntegration.repository.getTokenData())
        identity.get().findViewById<View>(R.id.dontRememberMeButton).performClick()
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        // The positive button of the second confirmation stores the tokens with PASSWORD as the
        // lock method, and finish() then hands the result back to the host.
        finish(request, identity, host)

        assertTrue(result() is IdentityResult.Success)
        assertEquals(LockMethod.PASSWORD, IdentityIntegration.repository.getLockMethod())
    }

    @Test
    fun `backing out of the sign-in page gives Cancelled and forgets the stored user`() {
        install()
        val host = host()
        signIn(host)
        // A second login is started while ALICE is already signed in, so cancelling it has a
        // stored user to forget.
        val result = host.launch(IdentityIntegration.login())
        val (request, identity) = started(host, IdentityIntegrationActivity::class.java)
        val (loginRequest, login) = started(identity, IdentityLoginActivity::class.java)

        // The login activity's result is passed back to the identity screen first, and then the
        // identity screen's result is passed back to the host, in that order.
        login.get().onBackPressed()
        finish(loginRequest, login, identity)
        finish(request, identity, host)

        assertTrue(result() is IdentityResult.Cancelled)
        assertNull(IdentityIntegration.repository.getTokenData())
        assertEquals("logout $ALICE", events.last())
    }

    @Test
    fun `the stored locked flag locks on resume, and only the same user's sign-in unlocks`() {
        // 300_000 ms is five minutes; no time passes in this test, so only the stored flag can
        // cause the lock.
        install(lockStrategy = TimeoutLockStrategy(app, 300_000))
        val host = host()
        // dontRememberMeButton with the confirmation stores PASSWORD, so the lock screen unlocks
        // by signing in through the browser.
        signIn(host, R.id.dontRememberMeButton)
        IdentityIntegration.internalRepository.setApplicationLocked(true)
        // The resume checks the stored flag and starts the lock screen even though no time passed.
        host.pause().resume()
        val (_, lock) = started(host, IdentityIntegrationActivity::class.java)

        // Signing in as BOB is a different user, so the lock screen stays open, the flag stays set
        // and ALICE stays the stored user.
        browserSignIn(lock, user = BOB)
        assertFalse(lock.get().isFinishing)
        assertTrue(IdentityIntegration.internalRepository.isApplicationLocked())
        assertEquals(ALICE, IdentityIntegration.repository.getUserData()?.userId)

        // This dismisses the dialog that the mismatched sign-in left showing; the default sign-in
        // then matches ALICE and unlocks.
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        browserSignIn(lock)
        assertTrue(lock.get().isFinishing)
        assertFalse(IdentityIntegration.internalRepository.isApplicationLocked())
        assertEquals("unlock PASSWORD", events.last())
    }

    @Test
    fun `forget user on the lock screen logs out and restarts the app, and an unlocked activity never locks`() {
        install(lockStrategy = TimeoutLockStrategy(app, 300_000))
        val host = host()
        signIn(host, R.id.dontRememberMeButton)
        IdentityIntegration.internalRepository.setApplicationLocked(true)
        // Starting an IdentityUnlockedActivity while the flag is set starts no other activity, so
        // no lock screen appears for it.
        Robolectric.buildActivity(UnlockedActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        host.pause().resume()
        val (_, lock) = started(host, IdentityIntegrationActivity::class.java)
        // Clearing the queue makes sure the next started activity read afterwards is the restart
        // and not an earlier start.
        shadowOf(app).clearNextStartedActivities()
        lock.get().findViewById<View>(R.id.forgetButton).performClick()
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        assertNull(IdentityIntegration.repository.getTokenData())
        val restart = shadowOf(app).nextStartedActivity
        // host() registered ComponentActivity as the MAIN/LAUNCHER activity, so the restart
        // targets the launcher with FLAG_ACTIVITY_CLEAR_TASK.
        assertEquals(ComponentActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun `an environment can't be chosen while signed in, and a release build ignores the stored choice`() {
        install()
        val host = host()
        signIn(host)
        // Installing in debug while signed in still shows the selector, but picking another row
        // throws IllegalArgumentException.
        install(debug = true)
        host.launch(IdentityIntegration.login())
        started(host, IdentityIntegrationActivity::class.java)
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.environmentSelector)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertThrows(IllegalArgumentException::class.java) {
            rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }

        // The stored id is set directly to Local, and a release install must still choose
        // Production and expose no debug environments.
        IdentityIntegration.internalRepository.putCurrentEnvironmentId("Local")
        install(debug = false)
        assertEquals("Production", IdentityCore.config.selectedEnvironment.id)
        assertTrue(IdentityIntegration.debugEnvironments.isEmpty())
    }

    @Test
    fun `a 401 is answered by one refresh and a retry, and a refused refresh goes to the error handler`() {
        val errors = mutableListOf<Pair<Activity?, IdentityUnrecoverableError>>()
        install(errorHandler = object : IdentityErrorHandler {
            override fun onUnrecoverableError(activity: Activity?, error: IdentityUnrecoverableError) {
                errors += activity to error
            }
        })
        val host = host()
        signIn(host)
        val before = IdentityIntegration.repository.getTokenData()!!
        // Revoking only the access token makes the API answer 401 while the local expiry is still
        // in the future.
        provider("revocation", "token" to before.accessToken)

        // The 200 comes from one refresh followed by one retry of the same request, and the stored
        // access token changes as a result.
        assertEquals(200, apiClient().newCall(organisations()).execute().code)
        val after = IdentityIntegration.repository.getTokenData()!!
        assertNotEquals(before.accessToken, after.accessToken)

        // With the refresh token revoked and the token expired, the refresh is refused and the
        // call returns 401.
        provider("revocation", "token" to after.refreshToken)
        expireStoredToken()
        assertEquals(401, apiClient().newCall(organisations()).execute().code)
        val (activity, error) = errors.single()
        // The handler receives the host, the activity in front, together with TokenRefreshFailed
        // carrying the provider's 400 and its invalid_grant body.
        assertSame(host.get(), activity)
        assertEquals(400, (error as IdentityUnrecoverableError.TokenRefreshFailed).code)
        assertTrue(error.message!!.contains("invalid_grant"))
    }
}
