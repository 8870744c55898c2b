package com.obvedex.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvedex.legacy.expenses.splash.SplashActivity
import com.obvedex.testing.StubServer
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command's host (README): runs stubs/server.js, points the app's environments at it,
 * lets Robolectric create ExpensesApp from the manifest and start the launcher, SplashActivity,
 * and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @get:Rule
    val stub = StubServer(pointApp = true)

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("== ${splash.javaClass.simpleName} (stub server on ${stub.baseUrl})")
        screenText(splash).forEach { println("  $it") }
    }

    companion object {
        /** The texts of the visible views of an activity's screen, top to bottom. */
        fun screenText(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            walk(activity.window.decorView)
            return texts
        }
    }
}
