/*
 * Turns an OrganisationPickerViewState into Epoxy list rows: a loading row, an error row with
 * retry, an empty state with two actions, or one checkable row per organisation. Every tap is
 * forwarded to the Listener passed in by the host. The controller keeps no state beyond the
 * resources and listener, so each build depends only on the state it is given.
 */
package com.obvedex.legacy.expenses.startup.organisations

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.model.OrganisationStatus
import com.obvedex.legacy.expenses.model.OrganisationType
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateWithActionsModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_

class OrganisationPickerController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<OrganisationPickerViewState>() {

  interface Listener {
    fun onOrganisationClicked(organisation: Organisation)
    fun onLoginToXeroWeb()
    fun onLogout()
    fun onRetryClicked()
  }

  /**
   * The branches are checked in order and only one runs, so when loading and hasError are both
   * set, only the loading row is shown.
   */
  override fun buildModels(data: OrganisationPickerViewState) {
    if (data.loading) {
      add(GenericLoadingModel_().apply {
        id("loading")
        descriptionText(resources.getString(R.string.loading))
      })
    } else if (data.hasError) {
      add(GenericErrorModel_().apply {
        id("error")
        titleText(resources.getString(R.string.header_generic_error))
        buttonText(resources.getString(R.string.try_again))
        onClick {
          listener.onRetryClicked()
        }
      })
    } else {
      buildContent(data)
    }
  }

  private fun buildContent(data: OrganisationPickerViewState) {
    // The empty state needs both conditions: with a search query that matches nothing, no rows are
    // added at all.
    if (data.searchQuery.isNullOrEmpty() && data.organisations.isEmpty()) {
      add(EmptyStateWithActionsModel_().apply {
        id("empty-state")
        title(resources.getString(R.string.title_organisation_list_empty))
        description(resources.getString(R.string.message_organisation_list_empty))
        primaryAction(resources.getString(R.string.action_organisation_list_empty))
        onPrimaryActionClick { listener.onLoginToXeroWeb() }
        secondaryAction(resources.getString(R.string.log_out))
        onSecondaryActionClick { listener.onLogout() }
      })
    } else {
      data.organisations.forEach { organisation ->
        add(CheckableTextModel_().apply {
          // Organisation ids become Epoxy model ids, so they must be unique within the list for
          // diffing to work.
          id(organisation.id)
          titleText(organisation.name)
          // Checked by equality with currentSelectedOrg, so a null selection leaves every row
          // unchecked.
          checked(data.currentSelectedOrg == organisation)
          // Only active, non-demo organisations can be picked; the rest show why not
          when {
            // For example, an ACTIVE DEMO organisation falls to the second branch: it gets the
            // demo subtitle and no click handler.
            organisation.status == OrganisationStatus.ACTIVE && organisation.type != OrganisationType.DEMO ->
              onClick { listener.onOrganisationClicked(organisation) }
            organisation.type == OrganisationType.DEMO ->
              subtitleText(resources.getString(R.string.org_demo))
            else ->
              subtitleText(resources.getString(R.string.org_offline))
          }
        })
      }
    }
  }
}
