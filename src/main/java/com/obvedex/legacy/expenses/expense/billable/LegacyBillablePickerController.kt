/*
 * Turns a LegacyBillablePickerViewState into Epoxy models for a picker of projects and contacts.
 * buildModels reads two nested LCE states: the outer one carries the PickerType and the inner one
 * carries the loaded LegacyBillablePickerViewContent. Either level can show the shared error row
 * or loading row before any content is reached. Content is split by PickerType into a projects
 * section, a contacts section, or both with a divider between them. Row clicks and the retry
 * button are passed on to the Listener given to the constructor.
 */
package com.obvedex.legacy.expenses.expense.billable

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.expense.Project
import com.obvedex.legacy.expenses.utils.parseColor
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.ItemWithInitialsModel_

class LegacyBillablePickerController(
  private val resources: Resources,
  val listener: Listener
) : TypedEpoxyController<LegacyBillablePickerViewState>() {

  /**
   * Any outer state other than Error or Content, such as Loading, falls through to the loading
   * row, and only Content unwraps to the PickerType.
   */
  override fun buildModels(data: LegacyBillablePickerViewState) {
    when (data.type) {
      is LCE.Error -> buildError()
      is LCE.Content -> buildContent(data.searchQuery, data.type.content, data.content)
      else -> buildLoading()
    }
  }

  private fun buildError() {
    GenericErrorModel_().apply {
      id("generic-error")
      titleText(resources.getString(R.string.header_generic_error))
      buttonText(resources.getString(R.string.label_retry))
      onClick { listener.onRetryClicked() }
    }.also(::add)
  }

  private fun buildLoading() {
    GenericLoadingModel_().apply {
      id("loading")
      descriptionText(resources.getString(R.string.loading))
    }.also(::add)
  }

  private fun buildContent(
    searchQuery: String?,
    type: LegacyBillablePickerViewState.PickerType,
    state: LCE<LegacyBillablePickerViewContent>
  ) {
    // Unlike the outer when, Loading has its own branch here, so the else catches only other LCE
    // subclasses and shows the type-specific empty state.
    when (state) {
      is LCE.Error -> buildError()
      is LCE.Content -> buildSearchResults(type, searchQuery, state.content)
      is LCE.Loading -> buildLoading()
      else -> buildEmptyState(type)
    }
  }

  private fun buildEmptyState(type: LegacyBillablePickerViewState.PickerType) {
    // Only Projects gets the project icon, while All and Contacts share the contact icon.
    val icon = when (type) {
      LegacyBillablePickerViewState.PickerType.Projects -> R.drawable.ic_add_to_project_tinted
      else -> R.drawable.ic_expense_contact_tinted
    }

    // This when is used as an expression without else, so it must cover every PickerType, and
    // adding a type will not compile until it gets a title.
    val title = when (type) {
      LegacyBillablePickerViewState.PickerType.All -> R.string.folder_assign_to_customer_or_project
      LegacyBillablePickerViewState.PickerType.Contacts -> R.string.message_expense_assign_to_customer
      LegacyBillablePickerViewState.PickerType.Projects -> R.string.folder_assign_to_project
    }

    GenericErrorModel_().apply {
      id("empty-state")
      icon(icon)
      titleText(resources.getString(title))
    }.also(::add)
  }

  private fun buildSearchResults(
    type: LegacyBillablePickerViewState.PickerType,
    searchQuery: String?,
    content: LegacyBillablePickerViewContent
  ) {
    // This when has no else, so empty content with a null or empty query adds no models at all and
    // leaves the list blank.
    when {
      // rudimentary empty state checks
      content.isNotEmpty() -> {

        // Projects are shown unless only contacts were asked for, and vice versa
        val hasProjects =
          type != LegacyBillablePickerViewState.PickerType.Contacts
        val hasContacts =
          type != LegacyBillablePickerViewState.PickerType.Projects

        // The order is fixed: projects, then the divider, then contacts. For All with two projects
        // and no contacts, this gives the projects header, two rows, the divider, the customers
        // header and the no-contacts row.
        buildProjectList(hasProjects, content, searchQuery)
        if (type == LegacyBillablePickerViewState.PickerType.All) {
          // Only add this if there are two lists to display
          DividerModel_().apply {
            id("group-separator")
          }.also(::add)
        }
        buildContactList(hasContacts, content, searchQuery)
      }
      // no results state if there's a query set, and no results.
      !searchQuery.isNullOrEmpty() -> {
        // This is reached only with empty content and a non-empty query, and the query is passed
        // as the format argument of the title string.
        GenericErrorModel_().apply {
          id("no-search-results")
          icon(R.drawable.ic_search_tinted)
          titleText(
            resources.getString(
              R.string.message_expense_no_project_no_customer_title,
              searchQuery
            )
          )
        }.also(::add)
      }
    }
  }

  private fun buildProjectList(
    hasProjects: Boolean,
    content: LegacyBillablePickerViewContent,
    searchQuery: String?
  ) {
    if (hasProjects) {
      HeaderModel_().apply {
        id("projects-header")
        headerText(resources.getString(R.string.header_projects))
      }.also(::add)

      // Each row uses the project id as its Epoxy id, so rows keep their identity across rebuilds,
      // with project.contactName as the title and the project name as the subtitle.
      content.projects.forEach { project ->
        ItemWithInitialsModel_().apply {
          id(project.id)
          titleText(project.contactName)
          subtitleText(project.name)
          initials(project.contactInitials)
          bgColor(project.contactAvatarColor.parseColor())
          fgColor(project.contactAvatarTextColor.parseColor())
          onClick { listener.onProjectClicked(project) }
        }.also(::add)
      }

      // A section with a header but no rows gets this row, which happens when only the other list
      // has items.
      if (content.projects.isEmpty()) {
        EmptyStateModel_().apply {
          id("no-projects")
          text(
            resources.getString(
              R.string.message_expense_no_project_no_customer_title,
              searchQuery
            )
          )
        }.also(::add)
      }
    }
  }

  private fun buildContactList(
    hasContacts: Boolean,
    content: LegacyBillablePickerViewContent,
    searchQuery: String?
  ) {
    if (hasContacts) {
      HeaderModel_().apply {
        id("projects-contacts")
        headerText(resources.getString(R.string.header_customers))
      }.also(::add)

      content.contacts.forEach { contact ->
        ItemWithInitialsModel_().apply {
          id(contact.id)
          titleText(contact.name)
          initials(contact.initials)
          bgColor(contact.avatarColor.parseColor())
          fgColor(contact.avatarTextColor.parseColor())
          onClick { listener.onContactClicked(contact) }
        }.also(::add)
      }

      if (content.contacts.isEmpty()) {
        EmptyStateModel_().apply {
          id("no-contacts")
          text(
            resources.getString(
              R.string.message_expense_no_project_no_customer_title,
              searchQuery
            )
          )
        }.also(::add)
      }
    }
  }

  /**
   * Receives the clicked Project or Contact from the item rows and the retry tap from the error
   * row.
   */
  interface Listener {
    fun onProjectClicked(project: Project)
    fun onContactClicked(contact: Contact)
    fun onRetryClicked()
  }
}
