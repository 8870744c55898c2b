/*
 * Lets the user search for, select or create a contact and hands the chosen id and name back to
 * the calling screen. Search queries and list callbacks go to the view model, and each new view
 * state is passed to the controller, which builds the list. A selection event from the view model
 * sets the activity result and finishes. Callers start it with getLaunchIntent and read the answer
 * with extractResult; both use the same extra key.
 */
package com.obvedex.legacy.expenses.expense.contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityContactPickerBinding
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.applyAdjustResizeFix
import com.obvedex.legacy.expenses.view.doResetScrollOnFirstItemChange
import com.obvedex.legacy.expenses.view.setupSearchView
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ContactPickerActivity : DaggerExpensesActivity(),
    ContactPickerController.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ContactPickerViewModel by viewModels { viewModelFactory }
    /**
     * Built lazily so that resources is read only on first use in onCreate, after the activity has
     * a context.
     */
    private val controller: ContactPickerController by lazy {
        ContactPickerController(
            resources,
            listener = this
        )
    }
    private lateinit var binding: ActivityContactPickerBinding
    /**
     * Assigned in onCreateOptionsMenu. onRetryClicked reads it, so a retry before the menu exists
     * would throw.
     */
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.list.setController(controller)
        binding.list.doResetScrollOnFirstItemChange()

        viewModel.state.observe(this) { vs ->

            if (vs.contacts.isNotEmpty() && vs.lastError != null) {
                showErrorBanner()
            }

            controller.setData(vs)
        }

        // Events are wrapped, so each selection reaches deliverResult once even if the observer is
        // attached again.
        viewModel.event.observe(this, EventObserver {
            when (it) {
                is ContactPickerViewEvent.OnContactSelected -> {
                    deliverResult(it.contactId, it.name)
                    true
                }
            }
        })

        applyAdjustResizeFix(binding.root)
    }

    private fun showErrorBanner() {
        // The indefinite snackbar stays until dismissed; its action retries by loading the next
        // page.
        Snackbar.make(binding.root, R.string.header_generic_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) { viewModel.loadMore() }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // Collapsing the search closes the picker. Expanding it at once below means the screen
        // opens with the search field active.
        val (it, sv) = menu.setupSearchView(R.id.action_search) {
            doOnCollapse = { finish() }
            doOnSearch = { query -> viewModel.searchContacts(query) }
            hintResId = R.string.add_or_search_contact
        }
        searchView = sv
        it.expandActionView()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * The result is put on the activity's own launch intent, which is returned to the caller; the
     * id may be null.
     */
    private fun deliverResult(id: String?, name: String) {
        setResult(
            Activity.RESULT_OK,
            intent.putExtra(
                EXTRA_RESULT,
                ContactPickerResult(id, name)
            )
        )
        finish()
    }

    override fun onRetryClicked() {
        // Re-runs the current query text, which is null when the field has no query.
        viewModel.searchContacts(searchView.query?.toString())
    }

    override fun onContactClicked(contact: Contact) {
        viewModel.selectContact(contact.id)
    }

    override fun onCreateNewContact(name: String) {
        viewModel.createContact(name)
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    data class ContactPickerResult(
        val id: String?,
        val name: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match createFromParcel: id first, then name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ContactPickerResult> {
            override fun createFromParcel(parcel: Parcel): ContactPickerResult {
                // name is written from a non-null property, so the forced read holds for parcels
                // made by writeToParcel.
                return ContactPickerResult(parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContactPickerResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The same key is used by deliverResult to write the result and by extractResult to read
         * it.
         */
        private const val EXTRA_RESULT =
            "extra-contact-picker-result"

        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, ContactPickerActivity::class.java)
        }

        @JvmStatic
        fun extractResult(data: Intent) = data.getParcelableExtra<ContactPickerResult>(EXTRA_RESULT)
    }
}
