package com.obvedex.expenses.presentation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvedex.identity.Controller
import com.obvedex.identity.IdentityIntegration
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.testing.AppTestBase
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.obvedex.legacy.expenses.R as LR

/**
 * Test helper for the claim screens: Home as the app opens it after sign-in, a claim opened from
 * its row in a list, the screens' toolbars and dialogs, and the stub's API called as the
 * signed-in user.
 */
abstract class ClaimAppTestBase : AppTestBase() {

    /**
     * Signs [user] in to Harbour Bikes from the launcher and returns Home, which the splash opens;
     * [meanwhile] runs between the two.
     */
    fun home(user: String? = null, meanwhile: () -> Unit = {}): Controller = homeFrom(signedIn(user), meanwhile)

    fun homeFrom(splash: Controller, meanwhile: () -> Unit = {}): Controller {
        val intent = settle { shadowOf(splash.get()).nextStartedActivity }
        meanwhile()
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /** Moves Home to its "Mine" page. */
    fun mine(home: Controller) {
        val tabs = settle { home.get().findViewById<BottomNavigationView>(LR.id.bottom_navigation).takeIf { it.isShown } }
        tabs.selectedItemId = LR.id.personal_expenses
        settle { home.get().findViewById<ViewPager2>(LR.id.pager).takeIf { it.currentItem == 1 && it.scrollState == ViewPager2.SCROLL_STATE_IDLE } }
    }

    /** Taps the row showing [title] on [list]'s screen and builds the screen that the tap starts. */
    fun <T : Activity> open(list: Controller, title: String, type: Class<T>): Pair<Intent, ActivityController<T>> {
        val row = runCatching { settle { findText(list.get(), title) ?: null.also { views<RecyclerView>(list.get().window.decorView).forEach { it.scrollBy(0, 300) } } } }
        row.getOrElse { throw AssertionError("No \"$title\" in ${screenText(list.get())}") }.clickableParent().performClick()
        idle()
        return started(list, type)
    }

    /** Like waitFor, but moves the main looper's clock on too, so delayed steps (status dialogs) run. */
    fun <T : Any> settle(value: () -> T?): T {
        val end = System.nanoTime() + 20_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Waits for [activity] to finish and returns its result code. */
    fun finished(activity: Activity): Int = settle { activity.takeIf { it.isFinishing } }.let { shadowOf(it).resultCode }

    /** The destination [activity]'s navigation host shows. */
    fun shown(activity: Activity): Fragment? = ((activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Waits for [T] to be shown on [activity] with a toolbar whose menu offers [item], and returns that toolbar. */
    inline fun <reified T : Fragment> toolbarOf(activity: Activity, item: Int): Toolbar = settle {
        (shown(activity) as? T)?.view?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(item)?.isVisible == true }
    }

    /** The visible menu items of [toolbar] among [items]. */
    fun offered(toolbar: Toolbar, vararg items: Int) = items.filter { toolbar.menu.findItem(it).isVisible }

    /** The dialog on top, once a text of it holds [text]. */
    fun dialogSaying(text: String): Dialog = settle {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }
    }

    /** The views of [root] that are [T], depth first. */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View) = views<TextView>(root).filter { it.isShown }.map { it.text.toString() }

    /** The stub API's answer to [method] [path] as the signed-in user in Harbour Bikes. */
    fun api(path: String, method: String = "GET", body: RequestBody? = null): JsonObject {
        val token = IdentityIntegration.repository.getTokenData()!!.accessToken
        val request = Request.Builder().url(stub.apiUrl + "/apiv2/emag" + path).method(method, body)
            .header("Authorization", "Bearer $token").header("X-OrganisationID", HARBOUR_BIKES_ID).build()
        return http.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    /** The stored claim [id]. */
    fun claim(id: String) = api("/v2/expenses/$id")

    fun statusOf(id: String) = claim(id)["status"]!!.jsonPrimitive.content

    companion object {
        const val HARBOUR_BIKES_ID = "0a000000-0000-4000-8000-00000000000a"

        /** The id of the seed's claim [n] (stubs/README.md). */
        fun seeded(n: Int) = "c1a10000-0000-4000-8000-0000000000%02d".format(n)
    }
}
