/*
 * Robolectric tests of the app lock and of choosing an environment at log in. Each lock test signs
 * in to Home, stores a lock method, pauses Home, moves the main looper's clock forward and resumes
 * it. It then checks whether IdentityIntegrationActivity starts and what the integration's
 * internal repository reports about the lock before and after unlocking. The last test starts from
 * the splash, picks "Local" in the environment selector, and follows browser sign-in and the
 * organisation choice through to Home.
 */
package com.obvedex.expenses

import android.app.KeyguardManager
import android.os.Looper
import android.view.View
import com.obvedex.identity.Controller
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.integration.R
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.testing.AppTestBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLockTest : AppTestBase() {
    /** Home, signed in with [lockMethod]; then the app goes to the background for [away] and comes back. */
    private fun homeAfter(lockMethod: LockMethod, away: Duration): Controller {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // awaitStarted returns a pair whose second element is the controller of the activity that
        // started, here Home.
        val home = awaitStarted(signedIn(), HomeActivity::class.java).second
        IdentityIntegration.repository.putLockMethod(lockMethod)
        home.pause()
        // Home stays paused while the clock advances, so all of away counts as time in the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(away)
        home.resume()
        return home
    }

    @Test
    fun `after five minutes away the app locks and the device credential unlocks it`() {
        // Six minutes is past the limit. The second test shows that four minutes leaves the app
        // unlocked and that five minutes and one second locks it.
        val home = homeAfter(LockMethod.DEVICE, Duration.ofMinutes(6))
        val (_, lock) = awaitStarted(home, IdentityIntegrationActivity::class.java)
        assertTrue(IdentityIntegration.internalRepository.isApplicationLocked())
        // The device-credential lock asks through a biometric prompt, and waitFor polls until one
        // is current.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The lock activity finishing is the sign that unlocking succeeded.
        waitFor { lock.get().takeIf { it.isFinishing } }
        assertFalse(IdentityIntegration.internalRepository.isApplicationLocked())
    }

    @Test
    fun `a shorter absence doesn't lock, and a password lock unlocks by signing in again`() {
        val home = homeAfter(LockMethod.PASSWORD, Duration.ofMinutes(4))
        // Runs pending main-looper work, so a lock that was due would already have started.
        idle()
        assertNull(shadowOf(home.get()).peekNextStartedActivity())

        home.pause()
        // Five minutes and one second, just over the limit, locks the app this time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1))
        home.resume()
        val (_, lock) = awaitStarted(home, IdentityIntegrationActivity::class.java)
        // A password lock unlocks through a new browser sign-in rather than a prompt.
        lock.get().findViewById<View>(R.id.passwordUnlockButton).performClick()
        browserSignIn(lock)
        waitFor { lock.get().takeIf { it.isFinishing } }
        assertFalse(IdentityIntegration.internalRepository.isApplicationLocked())
    }

    /**
     * The qa build's ExpensesApp installs the integration with debug = true (its flavour, a compile-time constant,
     * is production in this build), so the test installs it again with debug on over the app's own start.
     */
    @Test
    fun `configured as the qa build configures it, the splash's log in asks for the environment first`() {
        val splash = startApp()
        install(debug = true)
        splash.get().findViewById<View>(com.obvedex.legacy.expenses.R.id.login_button).performClick()
        val (request, identity) = awaitStarted(splash, IdentityIntegrationActivity::class.java)
        // waitFor polls until the newest dialog is showing. Its decor view is then searched for
        // the environment's label, and the label's nearest clickable ancestor is clicked.
        val selector = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        waitFor { findText(selector, "Local") }.clickableParent().performClick()
        browserSignIn(identity)
        identity.get().findViewById<View>(R.id.rememberMeButton).performClick()
        finish(request, identity, splash)
        pickOrganisation(splash, HARBOUR_BIKES)

        assertEquals(HomeActivity::class.java.name, waitFor { shadowOf(splash.get()).nextStartedActivity }.component?.className)
        // The chosen environment is kept in IdentityCore's config after sign-in.
        assertEquals("Local", IdentityCore.config.selectedEnvironment.id)
    }
}
