package com.obvedex.legacy.expenses.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvedex.identity.Controller
import com.obvedex.testing.AppTestBase
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import java.util.UUID
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.obvedex.expenses.presentation.R as NewR

/**
 * Test helper for Home and the claim lists: Home reached from the launcher, taps on what the screen
 * shows, results handed back for the screens the lists open, and calls to the stub's API as a seeded
 * user (for what the stub holds, and for another user's action between two looks at a list).
 */
abstract class HomeTestBase : AppTestBase() {
    private val tokens = mutableMapOf<String, String>()

    /** Signs [user] in to Harbour Bikes from the launcher; Home, once it shows the organisation. */
    fun home(user: String? = null): Controller {
        val home = next(signedIn(user), HomeActivity::class.java)
        waitFor { home.get().title?.toString()?.takeIf { it == HARBOUR_BIKES } }
        return home
    }

    /** Waits until [activity] shows all of [texts]; its screen text. */
    fun shows(activity: Activity, vararg texts: String): List<String> =
        waitFor { screenText(activity).takeIf { it.containsAll(texts.toList()) } }

    fun gone(activity: Activity, text: String) = waitFor { true.takeIf { findText(activity, text) == null } }

    fun tap(activity: Activity, text: String) {
        waitFor { findText(activity, text) }.clickableParent().performClick()
        idle()
    }

    /** Taps [text] on [dialog] once it shows it. */
    fun tap(dialog: Dialog, text: String) {
        settle { find(dialog.window!!.decorView, text) }.clickableParent().performClick()
        idle()
    }

    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * The activity [caller] started, which must be [type], plays its part: [meanwhile] (what it does in the stub),
     * then [code] is handed back; its intent.
     */
    fun answer(caller: Controller, type: Class<*>, code: Int = Activity.RESULT_OK, meanwhile: () -> Unit = {}): Intent {
        val intent = waitFor { shadowOf(caller.get()).nextStartedActivity }
        assertEquals(type.name, intent.component?.className)
        meanwhile()
        shadowOf(caller.get()).receiveResult(intent, code, null)
        idle()
        return intent
    }

    /** Pulls [activity]'s list down, as the user's swipe does. */
    fun pull(activity: Activity) {
        val swipe = activity.findViewById<SwipeRefreshLayout>(com.obvedex.legacy.expenses.R.id.swipe_container)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** Idles the main looper, moving its clock on (the claim screens' dialogs wait), until [value] is non-null. */
    fun <T : Any> settle(value: () -> T?): T {
        val end = System.nanoTime() + 20_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Picks [itemId] from the toolbar of the claim screen (a nav host) [activity] once offered; waits for it to close. */
    fun toolbarAction(activity: FragmentActivity, itemId: Int) {
        val navHost = activity.supportFragmentManager.findFragmentById(NewR.id.nav_host_fragment) as NavHostFragment
        val toolbar = settle {
            navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<Toolbar>(NewR.id.toolbar)
                ?.takeIf { it.menu.findItem(itemId)?.isVisible == true }
        }
        toolbar.menu.performIdentifierAction(itemId, 0)
        settle { activity.takeIf { it.isFinishing } }
    }

    /** Calls the stub's API below apiv2/emag/ as [email] in Harbour Bikes, with a JSON [body] or a [form]. */
    fun api(email: String, method: String, path: String, body: JSONObject? = null, form: Map<String, String>? = null): JSONObject {
        val request = Request.Builder().url("${stub.apiUrl}/apiv2/emag/$path")
            .header("Authorization", "Bearer ${tokens.getOrPut(email) { token(email) }}")
            .header("X-OrganisationID", HARBOUR_BIKES_ID)
            .method(method, form?.let { FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build() }
                ?: body?.toString()?.toRequestBody("application/json".toMediaType()))
            .build()
        return http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path: ${response.code} $text" }
            JSONObject(text.ifEmpty { "{}" })
        }
    }

    /** [email]'s access token from the stub provider (authorize with PKCE, then the code exchange). */
    private fun token(email: String): String {
        val verifier = "${UUID.randomUUID()}${UUID.randomUUID()}"
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val authorize = Uri.parse("${stub.identityUrl}/connect/authorize").buildUpon()
            .appendQueryParameter("client_id", "test").appendQueryParameter("redirect_uri", "test://auth")
            .appendQueryParameter("response_type", "code").appendQueryParameter("scope", "openid")
            .appendQueryParameter("code_challenge", challenge).appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("login_hint", email).build().toString()
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val code = Uri.parse(location).getQueryParameter("code")!!
        return JSONObject(provider("token", "grant_type" to "authorization_code", "code" to code,
            "redirect_uri" to "test://auth", "client_id" to "test", "code_verifier" to verifier)).getString("access_token")
    }

    /** Approves claim [n] as Alice, as another user does meanwhile. */
    fun approveAsAlice(n: Int): JSONObject =
        api(ALICE_EMAIL, "POST", "v2/expenses/approve/${claimId(n)}", form = mapOf("eTag" to claim(ALICE_EMAIL, n).getString("eTag")))

    fun claim(email: String, n: Int): JSONObject = api(email, "GET", "v2/expenses/${claimId(n)}")

    companion object {
        const val HARBOUR_BIKES_ID = "0a000000-0000-4000-8000-00000000000a"
        const val ALICE_EMAIL = "alice.admin@example.test"
        const val ALICE_ID = "a11ce000-0000-4000-8000-000000000001"
        const val BOB_ID = "b0b00000-0000-4000-8000-000000000002"
        const val CAROL_ID = "ca401000-0000-4000-8000-000000000003"
        const val WELLINGTON_TRIP = "f0000000-0000-4000-8000-000000000001"

        fun claimId(n: Int) = "c1a10000-0000-4000-8000-0000000000%02d".format(n)
        fun View.visible() = visibility == View.VISIBLE
    }
}
