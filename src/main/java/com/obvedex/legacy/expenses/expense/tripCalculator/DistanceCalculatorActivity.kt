/*
 * Lets the user pick a start and end place, draws them and the route on a Google map, and hands
 * back a cropped screenshot plus the distance to the caller. Place pickers feed the view model,
 * and its state LiveData drives handleViewState, which sets the progress bar, error layout, bottom
 * sheet, place labels and map markers. The use-this-distance button hides the controls, fits the
 * camera to the route, waits, snapshots the map and writes a JPEG whose URI goes to the view
 * model. The activity finishes with RESULT_OK only when the view model emits
 * ReturnCalculatedDistanceScreenshot. The marker and polyline fields are shared across callbacks
 * and are removed before being replaced.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.place.PickPlace
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorEvent.ReturnCalculatedDistanceScreenshot
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceValue.Error
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceValue.Loading
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceValue.Value
import com.obvedex.legacy.expenses.expense.tripCalculator.ErrorType.DIRECTIONS_NOT_AVAILABLE
import com.obvedex.legacy.expenses.expense.tripCalculator.ErrorType.INTERNET_NOT_AVAILABLE
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.databinding.ActivityDistanceCalculatorBinding
import com.obvedex.legacy.expenses.view.applyPadding
import com.obvedex.legacy.expenses.view.resolveAttribute
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class DistanceCalculatorActivity : DaggerExpensesActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityDistanceCalculatorBinding

    /**
     * Looked up on every access rather than cached; the cast throws if the fragment in binding.map
     * is not a SupportMapFragment.
     */
    private val mapFragment
        get() = supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment

    internal val viewModel by viewModels<DistanceCalculatorViewModel> { viewModelFactory }

    /**
     * Null when the sheet's layout params are not CoordinatorLayout params or carry no
     * BottomSheetBehavior, so every caller uses ?. and then changes nothing.
     */
    private val distanceSummaryBehavior: BottomSheetBehavior<View>?
        get() = (binding.includeDistanceCalculatorBottom.root.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>

    /**
     * The map objects are kept so each can be removed before a replacement is added; otherwise
     * stale markers and routes would pile up on the map.
     */
    private var originMapMark: Marker? = null
    private var destinationMapMark: Marker? = null
    private var routePolyline: Polyline? = null

    /**
     * Registered as a field initializer because activity result launchers must exist before the
     * activity is started; a null result, when no place was chosen, is ignored.
     */
    private val pickOriginPlace = registerForActivityResult(PickPlace(R.string.start_location)) { place ->
        place?.let { viewModel.originLocationProvided(it) }
    }

    private val pickDestinationPlace = registerForActivityResult(PickPlace(R.string.end_location)) { place ->
        place?.let { viewModel.destinationLocationProvided(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistanceCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        viewModel.event.observe(this, EventObserver { event ->
            when (event) {
                is ReturnCalculatedDistanceScreenshot -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra(DISTANCE_SCREENSHOT_URI_EXTRA, event.uri)
                    resultIntent.putExtra(DISTANCE_VALUE_EXTRA, event.distanceValue)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                    true
                }
            }
        })

        // Observed after setupViews so the bindings, listeners and map setup exist before the
        // first state is rendered.
        viewModel.state.observe(this, ::handleViewState)
    }

    private fun handleViewState(viewState: DistanceCalculatorViewState) {
        // The route is removed on every state and redrawn only in the both-places-with-Value
        // branch of handleMapView, so any other state leaves no route on the map.
        routePolyline?.remove()
        binding.progressBar.visibility = if (viewState.distance is Loading) View.VISIBLE else View.GONE

        if (viewState.distance is Error) {
            handleErrorState(viewState.distance.errorType)
        } else {
            binding.includeErrorLayout.root.visibility = View.GONE
        }

        // The summary sheet is expanded only when a distance value exists; loading, error and
        // no-distance states hide it.
        if (viewState.distance is Value) {
            distanceSummaryBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            binding.includeDistanceCalculatorBottom.mileageToClaimValue.text = viewState.distance.distanceStringValue
            binding.includeDistanceCalculatorBottom.copyrightText.text = viewState.distance.copyright
        } else {
            distanceSummaryBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        handleMapView(viewState)

        // For example, a primary label "Main St" with secondary "Springfield" shows "Main St
        // Springfield"; a null origin shows an empty string, leaving the hint visible.
        binding.originLocation.text.text = buildPlaceName(
            primaryName = viewState.originPlace?.primaryLabel?.toString(),
            secondaryName = viewState.originPlace?.secondaryLabel?.toString()
        )
        binding.originLocation.cancelIcon.visibility = if (viewState.originPlace != null) View.VISIBLE else View.GONE

        binding.destinationLocation.text.text = buildPlaceName(
            primaryName = viewState.destinationPlace?.primaryLabel?.toString(),
            secondaryName = viewState.destinationPlace?.secondaryLabel?.toString()
        )
        binding.destinationLocation.cancelIcon.visibility = if (viewState.destinationPlace == null) View.GONE else View.VISIBLE
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mapFragment.getMapAsync { googleMap ->
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Uses the night bit of the current configuration's uiMode; the dark style JSON is
            // read from assets on each map-ready callback, and a null style resets to the default
            // look.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                val styleFileName = "maps_dark_theme_config.json"
                val mapStyle = assets.open(styleFileName).bufferedReader().use { it.readText() }
                googleMap.setMapStyle(MapStyleOptions(mapStyle))
            } else {
                googleMap.setMapStyle(null)
            }
        }

        binding.originLocation.text.hint = getString(R.string.start_location)
        // The marker is removed here directly because handleMapView only adds or replaces markers
        // and never removes one for a cleared place.
        binding.originLocation.cancelIcon.setOnClickListener {
            originMapMark?.remove()
            viewModel.clearOriginLocation()
        }
        // The current origin, or null when none is set, is passed as the picker's input.
        binding.originLocation.root.setOnClickListener { view ->
            pickOriginPlace.launch(viewModel.state.value?.originPlace)
        }
        binding.destinationLocation.text.hint = getString(R.string.end_location)
        binding.destinationLocation.root.setOnClickListener { view ->
            pickDestinationPlace.launch(viewModel.state.value?.destinationPlace)
        }
        binding.destinationLocation.cancelIcon.setOnClickListener {
            destinationMapMark?.remove()
            viewModel.clearDestinationLocation()
        }

        // Every sheet state change schedules the background update; onSlide is left empty.
        distanceSummaryBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateBottomSheetBackground()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        binding.includeDistanceCalculatorBottom.useThisDistanceButton.setOnClickListener {
            prepareUiAndTakeScreenshot()
        }

        binding.includeErrorLayout.action.setOnClickListener {
            viewModel.recalculateDistance()
        }
    }

    /**
     * Runs with the sheet root as receiver, so postDelayed posts on that view; after 600 ms the
     * MaterialShapeDrawable's interpolation is set to 1, its full shape, and a background of any
     * other type is left as it is.
     */
    private fun updateBottomSheetBackground() = with(binding.includeDistanceCalculatorBottom.root) {
        val background = binding.includeDistanceCalculatorBottom.root.background
        (background as? MaterialShapeDrawable)?.run {
            postDelayed({
                setInterpolation(1F)
            }, 600)
        }
    }

    /**
     * Shows the error layout and fills it per error type; the retry action is shown only for
     * INTERNET_NOT_AVAILABLE and calls recalculateDistance through the listener set in setupViews.
     */
    private fun handleErrorState(distanceErrorType: ErrorType) = with(binding.includeErrorLayout) {
        this.root.visibility = View.VISIBLE

        when (distanceErrorType) {
            DIRECTIONS_NOT_AVAILABLE -> {
                action.visibility = View.GONE
                icon.setImageResource(R.drawable.ic_location_v2)
                title.setText(R.string.problem_getting_directions)
                description.visibility = View.GONE
            }
            INTERNET_NOT_AVAILABLE -> {
                icon.setImageResource(R.drawable.ic_baseline_error)
                title.setText(R.string.header_generic_error)
                action.setText(R.string.label_retry)
                action.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing unless the state holds a Value; gestures are turned off so the camera cannot be
     * moved between framing and the snapshot.
     */
    private fun prepareUiAndTakeScreenshot() {
        (viewModel.state.value?.distance as? Value)?.let { distance ->
            val callback = OnMapReadyCallback { googleMap ->
                googleMap.uiSettings.setAllGesturesEnabled(false)
            }
            mapFragment.getMapAsync(callback)
            binding.originLocation.cancelIcon.visibility = View.GONE
            binding.destinationLocation.cancelIcon.visibility = View.GONE
            binding.includeDistanceCalculatorBottom.useThisDistanceButton.visibility = View.GONE

            prepareMapForScreenshot(distance.bounds)
        }
    }

    /**
     * Reverses what prepareUiAndTakeScreenshot changed, and is called here when writing the
     * screenshot file fails.
     */
    internal fun restoreUiAfterScreenshot() {
        mapFragment.getMapAsync { googleMap -> googleMap.uiSettings.setAllGesturesEnabled(true) }
        binding.originLocation.cancelIcon.visibility = View.VISIBLE
        binding.destinationLocation.cancelIcon.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        binding.includeDistanceCalculatorBottom.useThisDistanceButton.visibility = View.VISIBLE
    }

    /**
     * The map draws on its own surface, which drawing the view hierarchy does not pick up, so the
     * map snapshot is first placed into mapImage and then the whole root is drawn to a bitmap.
     */
    internal fun createScreenshot() {
        mapFragment.getMapAsync { googleMap ->
            googleMap.snapshot { bitmap ->
                binding.mapImage.setImageBitmap(bitmap)

                val file = FileUtils.createTempFileForImageCapture(this)
                val screenshot = createBitmapFromView(binding.root)

                try {
                    // Writes the JPEG at quality 85, and use closes the stream even when compress
                    // or flush throws.
                    FileOutputStream(file.path).use { fOut ->
                        screenshot.compress(Bitmap.CompressFormat.JPEG, 85, fOut)
                        fOut.flush()
                    }
                    viewModel.provideScreenshot(file.toURI().toString())
                } catch (e: IOException) {
                    Timber.e(e)
                    restoreUiAfterScreenshot()
                }
            }
        }
    }

    // Draws the view and crops the app bar off its top
    internal fun createBitmapFromView(view: View): Bitmap {
        val mapBelowToolbarBitmap = view.drawToBitmap()
        // Crops from the app bar's height downward at full width; for a 1920 px high root and a
        // 168 px app bar this gives a bitmap 1752 px high starting at y 168, which assumes the app
        // bar sits at the top of the root.
        return Bitmap.createBitmap(mapBelowToolbarBitmap, 0, binding.appBar.height, view.width, view.height - binding.appBar.height)
    }

    /**
     * Returns "" when the primary name is null or empty even if a secondary name exists, and joins
     * both with one space only when both are non-empty.
     */
    private fun buildPlaceName(primaryName: String?, secondaryName: String?): String {
        return if (primaryName.isNullOrEmpty()) {
            ""
        } else if (secondaryName.isNullOrEmpty()) {
            primaryName
        } else {
            "$primaryName $secondaryName"
        }
    }

    private fun handleMapView(viewState: DistanceCalculatorViewState) {
        val hasAtLeastOneLocation = (viewState.originPlace != null || viewState.destinationPlace != null)
        // The map shows only with at least one place and no error, and the trip container is
        // raised by R.dimen.dp_single only while the map is visible.
        binding.map.visibility = if (hasAtLeastOneLocation && viewState.distance !is Error) View.VISIBLE else View.GONE
        binding.tripContainer.elevation = if (binding.map.visibility == View.VISIBLE) resources.getDimension(R.dimen.dp_single) else 0F

        binding.blankStartAndEndLocationImage.visibility = if (viewState.distance !is Error) View.VISIBLE else View.GONE
        binding.blankStartAndEndLocationText.visibility = if (viewState.distance is Error) View.GONE else View.VISIBLE

        // Only one of the three branches can run: only a destination, only an origin, or both with
        // a Value. With both places but no Value, for example while loading, the markers are left
        // as they were.
        if (hasAtLeastOneLocation && viewState.destinationPlace != null && viewState.originPlace == null) {
            buildAndZoomDestinationMark(viewState.destinationPlace)
        } else if (hasAtLeastOneLocation && viewState.destinationPlace == null && viewState.originPlace != null) {
            buildAndZoomOriginMark(viewState.originPlace)
        } else if (hasAtLeastOneLocation && viewState.destinationPlace != null && viewState.originPlace != null && viewState.distance is Value) {
            buildAndZoomOriginAndDestinationMark(viewState.destinationPlace, viewState.originPlace, viewState.distance)
        }
    }

    private fun buildAndZoomOriginMark(place: Place) {
        mapFragment.getMapAsync { googleMap ->
            buildOriginMark(place, googleMap)
            // Padding is cleared because the summary sheet is hidden when only one place is set;
            // the camera then zooms to 18 on the new marker.
            googleMap.applyPadding(0, 0, 0, 0)
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    originMapMark?.position,
                    ZOOM_VALUE
                )
            )
        }
    }

    /**
     * Removing the previous marker first keeps at most one origin marker; when the place has no
     * Coordinates.Value, the options get no position.
     */
    private fun buildOriginMark(place: Place, googleMap: GoogleMap) {
        originMapMark?.remove()
        originMapMark = googleMap.addMarker(MarkerOptions().also { options ->
            when (val coordinates = place.coordinates) {
                is Coordinates.Value -> options.position(LatLng(coordinates.latitude, coordinates.longitude))
                else -> {}
            }
        })
    }

    private fun buildAndZoomDestinationMark(place: Place) {
        mapFragment.getMapAsync { googleMap ->
            buildDestinationMark(place, googleMap)
            googleMap.applyPadding(0, 0, 0, 0)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                destinationMapMark?.position,
                ZOOM_VALUE
            ))
        }
    }

    private fun buildDestinationMark(place: Place, googleMap: GoogleMap) {
        destinationMapMark?.remove()
        destinationMapMark = googleMap.addMarker(MarkerOptions().also { options ->
            when (val coordinates = place.coordinates) {
                is Coordinates.Value -> options.position(LatLng(coordinates.latitude, coordinates.longitude))
                else -> {}
            }
        })
    }

    private fun buildAndZoomOriginAndDestinationMark(destinationPlace: Place, originPlace: Place, distance: Value) {
        mapFragment.getMapAsync { googleMap ->
            buildOriginMark(originPlace, googleMap)
            buildDestinationMark(destinationPlace, googleMap)

            // The route color is the resolved data of the theme's colorAccent attribute, and the
            // points are the route geometry from the Value.
            val polylineOptions = PolylineOptions().color(
                resolveAttribute(
                    android.R.attr.colorAccent
                ).data
            ).addAll(distance.points.map { LatLng(it.latitude, it.longitude) })
            routePolyline = googleMap.addPolyline(polylineOptions)

            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // so an empty bounds list fails here.
            val bounds = LatLngBounds.Builder().also { boundsBuilder ->
                distance.bounds.forEach { coordinate ->
                    boundsBuilder.include(LatLng(coordinate.latitude, coordinate.longitude))
                }
            }.build()
            // Bottom padding equal to the sheet's height keeps the route from being drawn under
            // the expanded sheet. The edge padding is the density truncated to an int times 64,
            // for example density 2.75 gives 2 × 64 = 128 px.
            googleMap.applyPadding(bottom = binding.includeDistanceCalculatorBottom.root.height)
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    resources.displayMetrics.density.toInt() * MARKER_ICON_SIZE
                )
            )
        }
    }

    private fun prepareMapForScreenshot(boundsList: List<Coordinates.Value>) {
        val callback = OnMapReadyCallback { googleMap ->
            val bounds = LatLngBounds.Builder().also { boundsBuilder ->
                boundsList.forEach { coordinate ->
                    boundsBuilder.include(LatLng(coordinate.latitude, coordinate.longitude))
                }
            }.build()
            googleMap.applyPadding(bottom = binding.includeDistanceCalculatorBottom.root.height)
            // The screenshot is scheduled 500 ms ahead, before the camera moves, to give the map
            // time to render the new frame; moveCamera jumps without animating so the frame is
            // ready sooner.
            binding.map.handler.postDelayed({ createScreenshot() }, TIMEOUT_FOR_MAP_TO_LOAD_PROPERLY)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, resources.displayMetrics.density.toInt() * MARKER_ICON_SIZE))
        }
        mapFragment.getMapAsync(callback)
    }

    /**
     * The toolbar's up arrow, enabled in setupViews, acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Result extra keys under which the screenshot URI and the distance value are returned to
         * the caller.
         */
        const val DISTANCE_SCREENSHOT_URI_EXTRA = "distance-screenshot-uri-extra"
        const val DISTANCE_VALUE_EXTRA = "distance-value-extra"
        /**
         * Multiplied by the truncated screen density to get the bounds padding in pixels.
         */
        private const val MARKER_ICON_SIZE = 64
        /**
         * Camera zoom level used when only one marker is shown.
         */
        private const val ZOOM_VALUE = 18F
        /**
         * Delay in milliseconds between framing the map and taking the snapshot.
         */
        private const val TIMEOUT_FOR_MAP_TO_LOAD_PROPERLY = 500L
    }
}
