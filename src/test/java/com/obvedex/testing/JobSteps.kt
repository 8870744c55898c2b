package com.obvedex.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.obvedex.identity.Controller
import com.obvedex.identity.apiClient
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.home.HomeActivity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Test helpers for the capture, share and trip jobs: steps through the app's own screens, and the stub's view. */

/** Signs [user] in from the launcher and returns Home, which the splash opens. */
fun AppTestBase.home(user: String? = null): Controller {
    val splash = signedIn(user)
    waitFor { shadowOf(splash.get()).peekNextStartedActivity() }
    return next(splash, HomeActivity::class.java)
}

/** Taps Home's create button and picks [type] (R.id.action_expense_claim or R.id.action_mileage_claim). */
fun AppTestBase.createClaim(home: Controller, type: Int) {
    waitFor { home.get().findViewById<View>(R.id.fab).takeIf { it.isShown } }.performClick()
    idle()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(type).performClick()
    idle()
}

/** Builds the activity that [caller] started by an implicit action, as the manifest resolves it. */
fun <T : Activity> AppTestBase.startedByAction(caller: Controller, type: Class<T>): Pair<Intent, ActivityController<T>> {
    val intent = shadowOf(caller.get()).nextStartedActivity
    val resolved = app.packageManager.resolveActivity(intent, 0)?.activityInfo
    check(resolved?.name == type.name) { "${intent.action} resolves to ${resolved?.name}" }
    caller.pause()
    return intent to Robolectric.buildActivity(type, Intent(intent).setClassName(app, resolved!!.name)).setup()
}

/** A document another app offers: a content uri of a file in the cache, a JPEG of a light page or a small PDF. */
fun AppTestBase.document(name: String): Uri {
    val file = File(app.cacheDir, name)
    if (name.endsWith(".pdf")) file.writeText("%PDF-1.4\n% $name\n%%EOF\n") else file.outputStream().use {
        Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(LIGHT) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    return contentUri(file)
}

/** The app's FileProvider uri of [file]. */
fun AppTestBase.contentUri(file: File): Uri {
    // FileProvider keeps the roots it first resolved, which were another test's data directory.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    return FileProvider.getUriForFile(app, app.getString(R.string.file_authority), file)
}

/** The stub's answer to an API call made as the signed-in user in [organisation]; [json] is a PUT's body. */
fun stubBytes(path: String, organisation: String = HARBOUR_BIKES_ID, json: String? = null): ByteArray {
    val request = Request.Builder().url("http://localhost:8080/apiv2/emag/$path").header("X-OrganisationID", organisation)
    json?.let { request.put(it.toRequestBody("application/json".toMediaType())) }
    return apiClient().newCall(request.build()).execute().use { it.body!!.bytes() }
}

fun stubCall(path: String, organisation: String = HARBOUR_BIKES_ID, json: String? = null): JsonElement =
    Json.parseToJsonElement(String(stubBytes(path, organisation, json)))

/** The claims of [user] in Harbour Bikes, as the stub holds them. */
fun claimsOf(user: String) = stubCall("v2/expenses/users/$user/group/ALL?page=1&pageSize=50").jsonObject["items"]!!
    .jsonArray.map { it.jsonObject }

/** The bytes of a claim's [file], as the stub serves them. */
fun fileOf(file: JsonObject): ByteArray = stubBytes("v1/receipt-image/${file["id"]!!.jsonPrimitive.content}")

const val HARBOUR_BIKES_ID = "0a000000-0000-4000-8000-00000000000a"
const val LIGHT = 0xFFF3F1EA.toInt()
