package com.obvedex.legacy.expenses.splash

import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartRoutingTest : AppTestBase() {
    @Test
    fun `J1 J2 J3 signed out the splash offers to log in, and signing in then picking an organisation opens Home`() {
        val launcher = startApp()
        waitFor { findText(launcher.get(), "Log in") }

        signInFromSplash(launcher)
        pickOrganisation(launcher, HARBOUR_BIKES)

        val home = waitFor { shadowOf(launcher.get()).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(launcher.get().isFinishing)
    }
}
