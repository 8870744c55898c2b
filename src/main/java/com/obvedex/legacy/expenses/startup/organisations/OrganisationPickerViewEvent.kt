/*
 * Two one-off events reporting whether saving the chosen organisation succeeded or failed.
 */
package com.obvedex.legacy.expenses.startup.organisations

sealed class OrganisationPickerViewEvent {

  object OnOrganisationSelected : OrganisationPickerViewEvent()

  object OnOrganisationSaveError : OrganisationPickerViewEvent()
}
