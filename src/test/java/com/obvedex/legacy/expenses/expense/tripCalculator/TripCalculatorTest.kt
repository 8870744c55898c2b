/*
 * Checks DistanceCalculatorActivity as opened from a new mileage claim's "Use map" button, with
 * both ends chosen in PlacePickerActivity. calculatorFromEditor walks Home, the mileage editor and
 * the calculator, and returns the handles needed to finish results back along that chain. search
 * and pickPlace open the picker from a row, type a query and let finish carry the chosen place
 * back. The shown distance, route line and pins are compared with the directions response that
 * stubCall fetches for the same coordinates. The result extras are then checked before they go
 * back to the editor.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsActivity
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity
import com.obvedex.testing.AppTestBase
import com.obvedex.testing.createClaim
import com.obvedex.testing.home
import com.obvedex.testing.startedByAction
import com.obvedex.testing.stubCall
import java.time.Duration
import kotlin.math.roundToInt
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The trip calculator, opened by the mileage editor's CALCULATE_TRIP action. Places come from the Places
 * stand-in's list (stubs/), the route from the stub's directions endpoint; the map is the Maps stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class TripCalculatorTest : AppTestBase() {
    /**
     * The editor's controller is kept, so the calculator's result can later be finished back into
     * it.
     */
    private fun calculatorFromEditor(): Triple<Controller, android.content.Intent, Controller> {
        val home = home()
        createClaim(home, R.id.action_mileage_claim)
        val (_, editor) = started(home, MileageClaimEditDetailsActivity::class.java)
        waitFor { findText(editor.get(), "Use map") }.performClick()
        idle()
        val (request, calculator) = startedByAction(editor, DistanceCalculatorActivity::class.java)
        return Triple(editor, request, calculator)
    }

    /** Opens the place search from [row], types [query] and returns the picker showing its results. */
    private fun search(calculator: Controller, row: Int, query: String): Pair<android.content.Intent, Controller> {
        calculator.get().findViewById<View>(row).performClick()
        val (request, picker) = started(calculator, PlacePickerActivity::class.java)
        idle()
        picker.get().findViewById<SearchView>(R.id.action_search).setQuery(query, false)
        // The main looper is advanced 400 ms after the query, so any delayed search work runs
        // before results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return request to picker
    }

    private fun pickPlace(calculator: Controller, row: Int, query: String, name: String) {
        val (request, picker) = search(calculator, row, query)
        // Waiting for the attribution text confirms that a result list has loaded. In the empty
        // case it is absent.
        waitFor { findText(picker.get(), "Powered by Google") }
        // The click goes to the clickable parent of the matching text, which is the result row.
        waitFor { findText(picker.get(), name) }.clickableParent().performClick()
        finish(request, picker, calculator)
    }

    private fun map(calculator: Controller): GoogleMap {
        // getMapAsync hands the map over in a callback. It is caught in a local, and waitFor polls
        // until it is set.
        var map: GoogleMap? = null
        ((calculator.get() as DistanceCalculatorActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return waitFor { map }
    }

    @Test
    fun `a trip picked on the map gives the route's distance and a snapshot back to the mileage editor`() {
        val (editor, request, calculator) = calculatorFromEditor()
        pickPlace(calculator, R.id.origin_location, "Wellington", "Wellington Railway Station")
        pickPlace(calculator, R.id.destination_location, "Airport", "Wellington Airport")

        val shown = waitFor { calculator.get().findViewById<TextView>(R.id.mileage_to_claim_value).text.takeIf { it.isNotEmpty() } }
        // The directions are fetched with the same coordinates as the two picked places, so the
        // expected values come from the stub instead of being written into the test.
        val route = stubCall("v1/directions?origin=-41.2787,174.7806&destination=-41.3272,174.8053").jsonObject
        // Worked example: a value of 7654 gives 7654 / 100 = 76.54, which rounds to 77, and 77 /
        // 10.0 gives 7.7. The km figure therefore has one decimal place.
        val km = (route["distance"]!!.jsonObject["value"]!!.jsonPrimitive.double / 100).roundToInt() / 10.0
        assertEquals("$km km", shown.toString())
        // The drawn polyline has exactly one point for each point in the stub's route.
        assertEquals(route["points"]!!.jsonArray.size, map(calculator).polylines.single().points.size)
        // The origin's pin stands at the station and the destination's at the airport.
        assertEquals(listOf(-41.2787 to 174.7806, -41.3272 to 174.8053), map(calculator).markers.map { it.position.latitude to it.position.longitude })

        waitFor { findText(calculator.get(), "Use this distance") }.performClick()
        // The looper is advanced 600 ms so the steps after the tap can finish before the result
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val result = waitFor { shadowOf(calculator.get()).resultIntent }
        // The distance extra must equal the computed km exactly, with a delta of 0.0.
        assertEquals(km, result.getDoubleExtra(DistanceCalculatorActivity.DISTANCE_VALUE_EXTRA, 0.0), 0.0)
        val snapshot = Uri.parse(result.getStringExtra(DistanceCalculatorActivity.DISTANCE_SCREENSHOT_URI_EXTRA)).path
        // The screenshot URI's path must decode to a bitmap with a width, so a real image file was
        // written.
        assertTrue(BitmapFactory.decodeFile(snapshot).width > 0)
        finish(request, calculator, editor)
        waitFor { findText(editor.get(), "$km") }
        // Back in the editor, the distance appears and "Replace" is offered.
        waitFor { findText(editor.get(), "Replace") }
    }

    @Test
    fun `a search without results says so, and the same place at both ends has no directions`() {
        val (_, _, calculator) = calculatorFromEditor()
        val (request, picker) = search(calculator, R.id.origin_location, "Timbuktu")
        waitFor { findText(picker.get(), "No locations found") }
        // With no results, the attribution line is not shown.
        assertNull(findText(picker.get(), "Powered by Google"))
        picker.get().findViewById<SearchView>(R.id.action_search).setQuery("Te Papa", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The same picker is reused for a second query without being reopened.
        waitFor { findText(picker.get(), "Te Papa Tongarewa") }.clickableParent().performClick()
        finish(request, picker, calculator)
        pickPlace(calculator, R.id.destination_location, "Te Papa", "Te Papa Tongarewa")

        // With the same place at both ends, the calculator reports a directions problem and the
        // map stays hidden.
        waitFor { findText(calculator.get(), "There was a problem getting directions") }
        assertTrue(calculator.get().findViewById<View>(R.id.map).visibility != View.VISIBLE)
    }
}
