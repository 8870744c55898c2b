/*
 * Turns a BillablePickerViewState into Epoxy rows for a picker of projects and customers.
 * buildModels unwraps two nested LCE states. The outer one carries the PickerType, and the inner
 * one holds the loaded projects and contacts. At each level the state can fall back to an error,
 * loading or empty-state row. Loaded content is split by type into a project section, an optional
 * divider and a contact section, with a message row when a section or the whole search has no
 * matches. Row taps and the retry action go back only through the Listener.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.Contact
import com.obvedex.expenses.domain.models.Project
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DividerModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.EmptyModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.HeaderModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.pickers.billablePicker.BillablePickerViewState.PickerType
import com.obvedex.expenses.presentation.shared.LCE

/**
 * Resources resolves every displayed string, and listener receives the clicks from the rows built
 * here.
 */
class BillablePickerController(
        private val resources: Resources,
        val listener: Listener
) : TypedEpoxyController<BillablePickerViewState>() {

    /**
     * The outer LCE decides whether the picker type is known yet. Any state other than Error or
     * Content shows the loading row, and only Content goes on to read data.content.
     */
    override fun buildModels(data: BillablePickerViewState) {
        when (data.type) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildContent(data.searchQuery, data.type.content, data.content)
            else -> buildLoading()
        }
    }

    private fun buildError() {
        // Both LCE levels use this row, and its fixed id allows at most one error row per build.
        ErrorModel(
                iconResId = R.drawable.ic_search,
                title = resources.getString(R.string.header_generic_error),
                actionLabel = resources.getString(R.string.label_retry),
                onAction = {
                    listener.onRetryClicked()
                }
        ).id("generic-error").addTo(this)
    }

    private fun buildLoading() {
        LoadingModel(resources.getString(R.string.loading)).id("loading").addTo(this)
    }

    /**
     * Any inner state other than Error, Content or Loading falls to the empty state, which is
     * chosen by picker type, not by search text.
     */
    private fun buildContent(searchQuery: String?, type: PickerType, state: LCE<BillablePickerViewContent>) {
        when (state) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildSearchResults(type, searchQuery, state.content)
            is LCE.Loading -> buildLoading()
            else -> buildEmptyState(type)
        }
    }

    private fun buildEmptyState(type: PickerType) {
        // Only Projects uses the billable icon; All and Contacts both use the person icon.
        val iconResId = when (type) {
            PickerType.Projects -> R.drawable.ic_billable
            else -> R.drawable.ic_person
        }

        // This when is used as an expression, so it must cover every PickerType, and a new type
        // needs its own message here before the code compiles.
        val textResId = when (type) {
            PickerType.All -> R.string.folder_assign_to_customer_or_project
            PickerType.Contacts -> R.string.message_expense_assign_to_customer
            PickerType.Projects -> R.string.folder_assign_to_project
        }

        ErrorModel(
                iconResId = iconResId,
                title = resources.getString(textResId)
        ).id("empty-state").addTo(this)
    }

    private fun buildSearchResults(type: PickerType, searchQuery: String?, content: BillablePickerViewContent) {
        // Example: with type Contacts, showProjects is false and showContacts is true, so only the
        // customer header and rows appear and no divider is added. With All, both sections render
        // around the divider.
        if (content.isNotEmpty) {
            val showProjects = type != PickerType.Contacts
            val showContacts = type != PickerType.Projects

            buildProjectList(showProjects, content, searchQuery)

            if (type == PickerType.All) {
                DividerModel().id("group-separator").addTo(this)
            }

            buildContactList(showContacts, content, searchQuery)
        } else if (!searchQuery.isNullOrEmpty()) {
            // This branch runs only when content is empty and the query has text, and the query is
            // formatted into the message. An empty result with a null or empty query adds no rows
            // at all.
            ErrorModel(
                    iconResId = R.drawable.ic_search,
                    title = resources.getString(R.string.message_expense_no_project_no_customer_title, searchQuery)
            ).id("no-search-results").addTo(this)
        }
    }

    /**
     * hasProjects gates the whole section. A shown section always gets its header, even with no
     * projects, and then a single message row.
     */
    private fun buildProjectList(hasProjects: Boolean, content: BillablePickerViewContent, searchQuery: String?) {
        if (hasProjects) {
            HeaderModel(
                    primary = resources.getString(R.string.header_projects)
            ).id("projects-header").addTo(this)

            // Each row uses the project id as its Epoxy id so rows stay stable across rebuilds.
            // The title is the project's customer and the subtitle is the project name.
            content.projects.forEach { project ->
                DoubleLineWithAvatarModel(
                        avatar = project.contact.avatar,
                        title = project.contact.name,
                        subtitle = project.name,
                        onClick = {
                            listener.onProjectClicked(project)
                        }
                ).id(project.id).addTo(this)
            }

            // Marks a shown section that has no projects, using the same search message as the
            // no-results row.
            if (content.projects.isEmpty()) {
                EmptyModel(resources.getString(R.string.message_expense_no_project_no_customer_title, searchQuery)).id("no-projects").addTo(this)
            }
        }
    }

    private fun buildContactList(hasContacts: Boolean, content: BillablePickerViewContent, searchQuery: String?) {
        if (hasContacts) {
            HeaderModel(resources.getString(R.string.header_customers)).id("projects-contacts").addTo(this)

            // Contact rows are keyed by contact id, and tapping one reports the domain Contact
            // unchanged.
            content.contacts.forEach { contact ->
                DoubleLineWithAvatarModel(
                        avatar = contact.avatar,
                        title = contact.name,
                        subtitle = contact.name,
                        onClick = {
                            listener.onContactClicked(contact)
                        }
                ).id(contact.id).addTo(this)
            }

            if (content.contacts.isEmpty()) {
                EmptyModel(resources.getString(R.string.message_expense_no_project_no_customer_title, searchQuery)).id("no-contacts").addTo(this)
            }
        }
    }

    /**
     * Implemented by the host to react to a selection and to reload after an error.
     */
    interface Listener {
        fun onProjectClicked(project: Project)
        fun onContactClicked(contact: Contact)
        fun onRetryClicked()
    }
}
