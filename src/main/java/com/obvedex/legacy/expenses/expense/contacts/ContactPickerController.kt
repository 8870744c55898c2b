/*
 * Turns a ContactPickerViewState into Epoxy rows: a loading row, an error row with a retry button,
 * or the content list. The content list is an optional add-new action, then one row per contact,
 * then a trailing load-more row. Taps and the binding of the load-more row are passed to the
 * Listener, so paging is driven by scrolling that row into view.
 */
package com.obvedex.legacy.expenses.expense.contacts

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.utils.parseColor
import com.obvedex.legacy.expenses.view.epoxy.actionWithIcon
import com.obvedex.legacy.expenses.view.epoxy.genericError
import com.obvedex.legacy.expenses.view.epoxy.genericLoading
import com.obvedex.legacy.expenses.view.epoxy.inlineLoading
import com.obvedex.legacy.expenses.view.epoxy.itemWithInitials

class ContactPickerController(
        private val resources: Resources,
        private val listener: Listener
) : TypedEpoxyController<ContactPickerViewState>() {
    init {
        // With duplicate filtering on, Epoxy drops later models that reuse an id, so two contacts
        // sharing an id show as one row.
        setFilterDuplicates(true)
    }

    /**
     * A null state comes before the first data and shows as loading.
     */
    override fun buildModels(data: ContactPickerViewState?) {
        if (data == null) {
            buildLoading()
            return
        }
        when {
            // For an empty list, an error wins, then a missing query means loading. A query with
            // no matches, such as "zz", still builds content, which can hold only the add-new row.
            data.contacts.isEmpty() -> when {
                data.lastError != null -> buildError()
                data.searchQuery.isNullOrEmpty() -> buildLoading()
                else -> buildContent(data)
            }
            else -> buildContent(data)
        }
    }

    private fun buildError() {
        genericError {
            id("generic-error")
            titleText(resources.getString(R.string.header_generic_error))
            buttonText(resources.getString(R.string.label_retry))
            onClick { listener.onRetryClicked() }
        }
    }

    private fun buildLoading() {
        genericLoading {
            id("loading")
            descriptionText(resources.getString(R.string.loading))
        }
    }

    private fun buildContent(data: ContactPickerViewState) {
        if (data.canCreateNewContact) {
            data.searchQuery?.let { query ->
                if (query.isNotEmpty()) {
                    // The label and the callback get the trimmed query, so "  Ann " becomes "Ann".
                    val query = query.trim()
                    actionWithIcon {
                        id("add-new-contact")
                        text(resources.getString(R.string.add_new_contact, query))
                        onClick { listener.onCreateNewContact(query) }
                    }
                }
            }
        }
        data.contacts.forEach { contact ->
            itemWithInitials {
                // Contact ids double as model ids, which lets Epoxy diff rows across pages.
                id(contact.id)
                titleText(contact.name)
                initials(contact.initials)
                bgColor(contact.avatarColor.parseColor())
                fgColor(contact.avatarTextColor.parseColor())
                onClick { listener.onContactClicked(contact) }
            }
        }
        // The row is still shown while loading or after an error, but it does not request a page
        // then.
        if (data.canLoadMore) {
            inlineLoading {
                id("loading-more")
                // Request the next page once the loading row is bound, unless a load is running or failed
                if (!data.loading && data.lastError == null) {
                    onBind { _, _, _ -> listener.onLoadMore() }
                }
            }
        }
    }

    /**
     * Implemented by the host of the controller, which receives every user action and each paging
     * request from the rows.
     */
    interface Listener {
        fun onRetryClicked()
        fun onLoadMore()
        fun onContactClicked(contact: Contact)
        fun onCreateNewContact(name: String)
    }
}
