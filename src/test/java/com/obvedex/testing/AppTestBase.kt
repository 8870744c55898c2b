package com.obvedex.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.Controller
import com.obvedex.identity.IdentityTestBase
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.splash.SplashActivity
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity
import com.obvedex.legacy.expenses.LegacyExpensesApp
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper for the app's jobs: the stub server runs and the host setting points the app at it;
 * Robolectric creates ExpensesApp from the manifest when the test first needs it (a subclass is
 * annotated @LazyApplication(ON)), and the test walks the app's own screens from SplashActivity.
 */
abstract class AppTestBase : IdentityTestBase(pointApp = true) {
    /** ExpensesApp starts Koin once per Application; the next test's Application starts it again. */
    @After
    fun stopApp() {
        stopKoin()
    }

    fun startApp(): Controller = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /** Signs in from the splash's button through the stub provider; [user] is a login hint. */
    fun signInFromSplash(splash: Controller, user: String? = null) {
        splash.get().findViewById<View>(R.id.login_button).performClick()
        idle()
        val (request, identity) = started(splash, IdentityIntegrationActivity::class.java)
        browserSignIn(identity, user)
        identity.get().findViewById<View>(com.obvedex.identity.integration.R.id.rememberMeButton).performClick()
        finish(request, identity, splash)
    }

    /** Picks [name] in the organisation picker that [caller] opened, scrolling down to it, and returns to the caller. */
    fun pickOrganisation(caller: Controller, name: String) {
        val (request, picker) = started(caller, OrganisationPickerActivity::class.java)
        val list = picker.get().findViewById<RecyclerView>(R.id.list)
        waitFor { findText(picker.get(), name) ?: null.also { list.scrollBy(0, list.height / 2) } }.clickableParent().performClick()
        finish(request, picker, caller)
    }

    /** Starts the app, signs in as [user] and picks [organisation]: the splash then moves on. */
    fun signedIn(user: String? = null, organisation: String = HARBOUR_BIKES): Controller {
        val splash = startApp()
        signInFromSplash(splash, user)
        pickOrganisation(splash, organisation)
        return splash
    }

    /** The next activity [caller] started, of [type], built and resumed. */
    fun <T : Activity> next(caller: Controller, type: Class<T>) = started(caller, type).second

    /** Waits until [caller] starts an activity, then as [started]. */
    fun <T : Activity> awaitStarted(caller: Controller, type: Class<T>) =
        waitFor { shadowOf(caller.get()).peekNextStartedActivity() }.let { started(caller, type) }

    /**
     * Restarts the stub from stubs/seed.json with [edit] made to the organisation named [organisation]; the app, which
     * reads the stub's port when it is created, must start after this.
     */
    fun reseed(organisation: String, edit: (JSONObject) -> Unit) {
        val seed = JSONObject(File("stubs/seed.json").readText())
        val orgs = seed.getJSONArray("organisations")
        edit((0 until orgs.length()).map(orgs::getJSONObject).first { it.getString("name") == organisation })
        stub.after()
        stub.seed = File.createTempFile("seed", ".json", File("target")).apply { deleteOnExit(); writeText(seed.toString()) }
        stub.before()
    }

    /** [reseed] with the per-member permission override [permissions] (JSON) for the user whose id is [userId]. */
    fun reseed(organisation: String, userId: String, permissions: String) = reseed(organisation) { org ->
        val members = org.getJSONArray("members")
        (0 until members.length()).map(members::getJSONObject).first { it.getString("userId") == userId }.put("permissions", JSONObject(permissions))
    }

    /** Calls the API through the app's own client (its identity, environment and organisation headers). */
    fun appApi(path: String): JsonObject = (app as LegacyExpensesApp).component.expenseApiFactory.getOkHttpClient()
        .newCall(Request.Builder().url("https://touch.example/apiv2/emag/$path").build()).execute()
        .use { Json.parseToJsonElement(it.body!!.string()).jsonObject }

    companion object {
        const val HARBOUR_BIKES = "Harbour Bikes Ltd"

        /** The texts of the visible views of [activity]'s screen, top to bottom. */
        fun screenText(activity: Activity): List<String> = visibleViews(activity.window.decorView)
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

        fun findText(activity: Activity, text: String): View? = findText(activity.window.decorView, text)

        /** The visible TextView showing [text] under [root], e.g. a dialog's decor view. */
        fun findText(root: View, text: String): View? =
            visibleViews(root).firstOrNull { it is TextView && it.text.toString() == text }

        private fun visibleViews(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleViews(g.getChildAt(it)) } } ?: emptyList())

        fun View.clickableParent(): View = if (isClickable || parent !is View) this else (parent as View).clickableParent()
    }
}
