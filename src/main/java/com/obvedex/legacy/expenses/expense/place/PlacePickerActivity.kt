/*
 * Lets the user search for a place and returns the chosen one to the caller as an activity result.
 * Queries from the search view go to the view model, and each state it emits is handed to the list
 * controller. Tapping a row asks the view model for that place's details. A success event packs
 * the place under EXTRA_PLACE and finishes with RESULT_OK, while a failure shows a snackbar.
 * Location permission is requested on create, and once it is granted the current query is searched
 * again.
 */
package com.obvedex.legacy.expenses.expense.place

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityPlacePickerBinding
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.EventObserverHandled
import com.obvedex.legacy.expenses.view.setupSearchView
import javax.inject.Inject

class PlacePickerActivity : DaggerExpensesActivity(), PlacePickerController.Listener {

  private lateinit var binding: ActivityPlacePickerBinding

  @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
  internal val viewModel: PlacePickerViewModel by viewModels { viewModelFactory }
  /**
   * Created lazily so that resources is first read when the list is set up in onCreate, after the
   * activity has its context.
   */
  private val controller: PlacePickerController by lazy { PlacePickerController(resources, this) }
  /**
   * Assigned only in onCreateOptionsMenu; the permission and retry callbacks read it, so they
   * depend on the menu having been built.
   */
  private lateinit var searchView: SearchView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPlacePickerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.xuiToolbarMain)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    binding.list.setController(controller)

    // Each state the view model emits rebuilds the list through the controller.
    viewModel.state.observe(this, { controller.setData(it) })
    // A details success closes the picker with the place as the result; a failure keeps the picker
    // open and shows an error.
    viewModel.event.observe(this, EventObserverHandled<PlacePickerViewEvent> { event ->
      when (event) {
        is PlacePickerViewEvent.OnFetchDetailsSuccess -> deliverResult(event.place)
        is PlacePickerViewEvent.OnFetchDetailsFailure -> showFetchDetailsError()
      }
    })

    checkLocationPermission()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_search, menu)
    val (menuItem, searchView) = menu.setupSearchView(R.id.action_search) {
      // The search view is the only input, so collapsing it closes the picker.
      doOnCollapse = { finish() }
      doOnSearch = { viewModel.search(it) }
      // Callers may pass a string resource id under EXTRA_SEARCH_HINT; without one the hint is
      // R.string.search_hint.
      hintResId =
        intent.getIntExtra(
          EXTRA_SEARCH_HINT,
          R.string.search_hint
        )
    }
    // Expanded at once so the search field is open as soon as the picker appears.
    menuItem.expandActionView()
    this.searchView = searchView
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) =
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // An interrupted permission request delivers empty results
    if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
      // Reruns the current query now that location access is allowed; orEmpty turns a null query
      // into an empty string.
      viewModel.search(searchView.query?.toString().orEmpty())
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun onRetryClicked() {
    viewModel.search(searchView.query.toString())
  }

  override fun onPlaceClicked(place: Place) {
    viewModel.fetchPlaceDetails(place)
  }

  private fun checkLocationPermission() {
    if (ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        REQUEST_LOCATION_PERMISSION
      )
    }
  }

  private fun deliverResult(place: Place) {
    Intent().apply {
      putExtra(EXTRA_PLACE, place.toBundle())
    }.also {
      setResult(Activity.RESULT_OK, it)
      finish()
    }
  }

  private fun showFetchDetailsError() {
    Snackbar.make(
      binding.root,
      R.string.generic_error,
      Snackbar.LENGTH_SHORT
    ).show()
  }

  companion object {
    const val EXTRA_PLACE = "extra-place"
    const val EXTRA_SEARCH_HINT = "extra-search-hint-res"

    private const val EXTRA_PLACE_ID = "extra-place-id"
    private const val EXTRA_PLACE_PRIMARY_LABEL = "extra-place-primary-label"
    private const val EXTRA_PLACE_SECONDARY_LABEL = "extra-place-secondary-label"
    private const val EXTRA_PLACE_LATITUDE = "extra-place-latitude"
    private const val EXTRA_PLACE_LONGITUDE = "extra-place-longitude"

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the request made in
     * checkLocationPermission.
     */
    private const val REQUEST_LOCATION_PERMISSION = 100

    /**
     * Labels are stored as strings via toString. A place whose coordinates are not
     * Coordinates.Value is stored with 0.0 for both latitude and longitude.
     */
    internal fun Place.toBundle() = bundleOf(
      EXTRA_PLACE_ID to id,
      EXTRA_PLACE_PRIMARY_LABEL to primaryLabel.toString(),
      EXTRA_PLACE_SECONDARY_LABEL to secondaryLabel.toString(),
      EXTRA_PLACE_LATITUDE to ((coordinates as? Coordinates.Value)?.latitude ?: 0.0),
      EXTRA_PLACE_LONGITUDE to ((coordinates as? Coordinates.Value)?.longitude ?: 0.0)
    )

    /**
     * Returns null if the id or either label is missing. Coordinates always come back as
     * Coordinates.Value, so a place packed without coordinates is read back as 0.0, 0.0.
     */
    internal fun Bundle.toPlace(): Place? { return Place(
      id = getString(EXTRA_PLACE_ID) ?: return null,
      primaryLabel = getString(EXTRA_PLACE_PRIMARY_LABEL) ?: return null,
      secondaryLabel = getString(EXTRA_PLACE_SECONDARY_LABEL) ?: return null,
      coordinates = Coordinates.Value(
        latitude = getDouble(EXTRA_PLACE_LATITUDE, 0.0),
        longitude = getDouble(EXTRA_PLACE_LONGITUDE, 0.0)
      )
    ) }
  }
}
