/*
 * Turns PlacePickerViewState into Epoxy list models. Depending on the state it shows a single
 * loading row, a single error row with a retry button, or one two-line row per place. Clicks are
 * forwarded to Listener, which the activity implements.
 */
package com.obvedex.legacy.expenses.expense.place

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.PoweredByGoogleModel_
import com.obvedex.legacy.expenses.view.epoxy.TwoLineItemModel_

class PlacePickerController(
  private val resources: Resources,
  private val listener: Listener
) : TypedEpoxyController<PlacePickerViewState>() {

  interface Listener {
    fun onRetryClicked()
    fun onPlaceClicked(place: Place)
  }

  override fun buildModels(data: PlacePickerViewState) {
    // Loading is checked before the error flag, so a state with both set shows the loading row.
    when {
      data.isLoading -> buildLoading()
      data.hasError -> buildError()
      else -> buildContent(data.places)
    }
  }

  private fun buildLoading() {
    GenericLoadingModel_()
      .id("loading")
      .descriptionText(resources.getString(R.string.loading))
      .addTo(this)
  }

  private fun buildError() {
    GenericErrorModel_()
      .id("error")
      .titleText(resources.getString(R.string.header_generic_error))
      .buttonText(resources.getString(R.string.label_retry))
      .onClick { listener.onRetryClicked() }
      .addTo(this)
  }

  private fun buildContent(places: List<Place>) {
    places.forEach { place ->
      TwoLineItemModel_()
        .id(place.id)
        .title(place.primaryLabel)
        .subtitle(place.secondaryLabel)
        .onClick { listener.onPlaceClicked(place) }
        .addTo(this)
    }

    // The divider and attribution footer appear only below results. An empty list instead shows a
    // no-results row with a search icon and no retry button.
    if (places.isNotEmpty()) {
      DividerModel_()
        .id("divider")
        .addTo(this)

      PoweredByGoogleModel_()
        .id("powered-by-google")
        .addTo(this)
    } else {
      GenericErrorModel_()
        .id("no-results")
        .icon(R.drawable.ic_search_tinted)
        .titleText(resources.getString(R.string.no_locations_found))
        .addTo(this)
    }
  }
}
