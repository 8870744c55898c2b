/*
 * Receives an image or PDF shared from another app, reads its content URI and size, and hands them
 * to ShareIntoExpensesViewModel. It then renders whatever view state the view model publishes.
 * onCreate builds the binding and the status dialog handler, passes any shared file to the view
 * model and starts observing state. Each emission switches between the loading, error and content
 * groups and rebuilds the options menu, so Save appears only once the state is ready. Claim type
 * picks and Save taps go back to the view model, and the dialog handler's success callback closes
 * the screen.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ActivityShareIntoExpensesBinding
import com.obvedex.expenses.presentation.pickers.claimtypepicker.ClaimTypePickerFragment
import com.obvedex.expenses.presentation.shared.ClaimDetailsStatusDialogHandler
import com.obvedex.expenses.presentation.views.resolveAttribute
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements both listener interfaces so the claim type picker and the status dialog handler can
 * call back into this activity.
 */
class ShareIntoExpensesActivity : AppCompatActivity(),
    ClaimTypePickerFragment.Listener,
    ClaimDetailsStatusDialogHandler.Listener {

    private val viewModel: ShareIntoExpensesViewModel by viewModel()

    private lateinit var binding: ActivityShareIntoExpensesBinding
    private lateinit var statusDialogHandler: ClaimDetailsStatusDialogHandler

    /**
     * Set to true once a ready state has been drawn, so that later ready emissions, such as after
     * a claim type change or during saving, do not reload the PDF preview. As a plain field it
     * goes back to false whenever the activity is recreated.
     */
    private var hasFileLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareIntoExpensesBinding.inflate(layoutInflater)
        // The handler keeps this activity as its listener until onDestroy calls clearListeners.
        statusDialogHandler = ClaimDetailsStatusDialogHandler(context = this, listener = this)
        setContentView(binding.root)

        // Set up header
        binding.includeHeader.primaryView.setText(R.string.share_into_expenses_header)
        binding.includeHeader.primaryView.visibility = View.VISIBLE
        binding.includeHeader.trailingView.visibility = View.GONE

        // Set up toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_cancel)
        }

        // Handle send intent
        val isSendWithFile = intent?.action == Intent.ACTION_SEND
        if (isSendWithFile) {
            if (intent.type?.startsWith("image/") == true) {
                handleSendFile(intent)
            } else if (intent.type?.startsWith("application/pdf") == true) {
                handleSendFile(intent)
            }
        }

        bindViewState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share_into_expenses, menu)
        // The Save item's visibility is settled later in onPrepareOptionsMenu, not at inflation.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button shows the cancel icon set in onCreate, and it closes the screen
                // without saving.
                finish()
                true
            }
            R.id.action_save -> {
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // invalidateOptionsMenu in the state observer reruns this on every emission, so Save shows
        // only while the state is the ready state.
        menu.findItem(R.id.action_save).isVisible =
            viewModel.state.value is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        statusDialogHandler.clearListeners()
    }

    override fun onExpenseClaimSelected() {
        viewModel.selectClaimType(ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.EXPENSE)
    }

    override fun onMileageClaimSelected() {
        viewModel.selectClaimType(ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.MILEAGE)
    }

    private fun bindViewState() {
        // On each emission the container visibility and menu are refreshed first. The status
        // dialog gets the action loading state only for ready states, and null for loading and
        // error states.
        viewModel.state.observe(this) { viewState ->
            // Loading / content / error visibility
            setLoadingContentErrorVisibility(viewState)

            // Menu
            invalidateOptionsMenu()

            // Dialog
            statusDialogHandler.refreshStatusDialog(
                (viewState as? ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState)?.actionLoadingState
            )

            when (viewState) {
                is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState -> {
                    // The claim type row can be tapped only when both expense and mileage claims
                    // are available; any other availability fixes the shown type.
                    setClaimTypeEnabled(viewState.expenseClaimTypeAvailable == ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimTypeAvailable.EXPENSE_AND_MILEAGE)
                    binding.organisation.text = viewState.orgName
                    // Any other selected value leaves the claim type label as it was.
                    when (viewState.selectedClaimType) {
                        ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.EXPENSE -> binding.claimType.setText(
                            R.string.expense_claim
                        )
                        ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.MILEAGE -> binding.claimType.setText(
                            R.string.distance_claim
                        )
                        else -> { /* no op */ }
                    }
                    // A PDF is loaded into its viewer only on the first ready state. An image is
                    // set again from the same file on every ready emission, for example after the
                    // claim type changes.
                    if (viewState.isPdf) {
                        if (!hasFileLoaded) {
                            binding.pdfPreview.fromFile(viewState.file).load()
                            binding.imagePreview.visibility = View.GONE
                            binding.pdfPreview.visibility = View.VISIBLE
                        }
                    } else {
                        binding.imagePreview.setImageURI(Uri.fromFile(viewState.file))
                        binding.imagePreview.visibility = View.VISIBLE
                        binding.pdfPreview.visibility = View.GONE
                    }
                    hasFileLoaded = true
                }
                is ShareIntoExpensesViewState.ShareIntoExpensesErrorState -> {
                    setErrorView(viewState.errorType)
                }
                ShareIntoExpensesViewState.ShareIntoExpensesLoadingViewState -> {
                    binding.includeLoading.titleView.setText(R.string.loading)
                }
            }
        }
    }

    /**
     * Exactly one of content, loading and error is visible for each of the three state kinds.
     */
    private fun setLoadingContentErrorVisibility(viewState: ShareIntoExpensesViewState) {
        if (viewState is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.includeLoading.root.visibility = View.GONE
            binding.includeError.root.visibility = View.GONE
        } else if (viewState is ShareIntoExpensesViewState.ShareIntoExpensesErrorState) {
            binding.contentGroup.visibility = View.GONE
            binding.includeLoading.root.visibility = View.GONE
            binding.includeError.root.visibility = View.VISIBLE

        } else if (viewState == ShareIntoExpensesViewState.ShareIntoExpensesLoadingViewState) {
            binding.contentGroup.visibility = View.GONE
            binding.includeLoading.root.visibility = View.VISIBLE
            binding.includeError.root.visibility = View.GONE
        }
    }

    private fun setClaimTypeEnabled(enabled: Boolean) {
        if (enabled) {
            // The accent colour is resolved from the theme, and its data field is used directly as
            // the text colour.
            val colorRes = resolveAttribute(android.R.attr.colorAccent, true)
            binding.claimType.setOnClickListener {
                ClaimTypePickerFragment().show(supportFragmentManager, TAG_CLAIM_TYPE_PICKER)
            }
            binding.claimType.setTextColor(colorRes.data)
            // Index 2 of getCompoundDrawables is the right-hand drawable; its alpha shows (255) or
            // hides (0) the row's trailing icon. getOrNull and the safe call skip it when no such
            // drawable is set.
            binding.claimType.compoundDrawables.getOrNull(END_ICON_INDEX)?.alpha =
                FULL_ALPHA
        } else {
            val colorRes = getPrimaryTextColor()
            binding.claimType.setOnClickListener(null)
            // View.setOnClickListener marks the view clickable even when given null, so
            // clickability has to be turned off after clearing the listener.
            binding.claimType.isClickable = false
            binding.claimType.setTextColor(colorRes)
            binding.claimType.compoundDrawables.getOrNull(END_ICON_INDEX)?.alpha =
                TRANSPARENT_ALPHA
        }
    }

    /**
     * Resolves textColorPrimary through the theme, then reads it from a styled-attribute array.
     * The default is -1 when no colour can be read, and the array is recycled before returning.
     */
    private fun getPrimaryTextColor(): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val arr = obtainStyledAttributes(
            typedValue.data,
            intArrayOf(
                android.R.attr.textColorPrimary
            )
        )
        val primaryTextColor = arr.getColor(0, -1)
        arr.recycle()
        return primaryTextColor
    }

    /**
     * Each error type sets only the title and hides the description. Only GenericError shows an
     * action button, and PermissionsIssue formats its org and subscriber names into the message.
     */
    private fun setErrorView(errorType: ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType) {
        if (errorType == ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.FileTooBig) {
            binding.includeError.titleView.setText(R.string.file_too_big_error)
            binding.includeError.titleView.visibility = View.VISIBLE
            binding.includeError.descriptionView.visibility = View.GONE
            binding.includeError.actionButton.visibility = View.GONE
        } else if (errorType == ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.GenericError) {
            binding.includeError.titleView.setText(R.string.header_generic_error)
            binding.includeError.titleView.visibility = View.VISIBLE
            binding.includeError.descriptionView.visibility = View.GONE

            binding.includeError.actionButton.visibility = View.VISIBLE
            binding.includeError.actionButton.setText(R.string.label_retry)
            binding.includeError.actionButton.setOnClickListener {
                // Retry reruns the file handling with the activity's own launching intent, so the
                // same shared URI is offered to the view model again.
                handleSendFile(intent)
            }

        } else if (errorType == ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.Unauthenticated) {
            binding.includeError.titleView.setText(R.string.not_authenticated_error)
            binding.includeError.titleView.visibility = View.VISIBLE
            binding.includeError.descriptionView.visibility = View.GONE
            binding.includeError.actionButton.visibility = View.GONE
        } else if (errorType is ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.PermissionsIssue) {
            binding.includeError.titleView.text = getString(
                R.string.no_permission_contact_support,
                errorType.orgName,
                errorType.subscriberName
            )
            binding.includeError.titleView.visibility = View.VISIBLE
            binding.includeError.descriptionView.visibility = View.GONE
            binding.includeError.actionButton.visibility = View.GONE
        } else if (errorType == ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.NoOrgSelected) {
            binding.includeError.titleView.setText(R.string.no_org_selected_error)
            binding.includeError.titleView.visibility = View.VISIBLE
            binding.includeError.descriptionView.visibility = View.GONE
            binding.includeError.actionButton.visibility = View.GONE
        }
    }

    /**
     * Called by the dialog handler once its success display has finished, which ends the share
     * flow.
     */
    override fun successDelayFinished() {
        finish()
    }

    /**
     * Lets the view model clear the error action state after the dialog has shown it.
     */
    override fun errorActionStateHandled() {
        viewModel.errorActionStateHandled()
    }

    /**
     * Reads EXTRA_STREAM as a Uri; a missing or non-Uri extra does nothing. The PDF flag comes
     * from the content resolver's MIME type, not the intent's type. For example, an intent typed
     * application/pdf whose provider reports a different type is passed on with isPdf false.
     */
    private fun handleSendFile(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { uri ->
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                // Without a SIZE column or any row, nothing is provided to the view model.
                // return@use leaves only the lambda, so the cursor is still closed.
                if (sizeIndex < 0 || !cursor.moveToFirst()) return@use

                viewModel.provideFileUri(
                    fileUriPath = uri.toString(),
                    isPdf = contentResolver.getType(uri) == "application/pdf",
                    fileSize = cursor.getLong(sizeIndex)
                )
            }
        }
    }

    companion object {
        /**
         * Fragment tag used when showing the claim type picker through the support fragment
         * manager.
         */
        private const val TAG_CLAIM_TYPE_PICKER = "tag-claim-type-picker"
        private const val END_ICON_INDEX = 2
        private const val TRANSPARENT_ALPHA = 0
        private const val FULL_ALPHA = 255
    }
}
