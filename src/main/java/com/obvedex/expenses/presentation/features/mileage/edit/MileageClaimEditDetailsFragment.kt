/*
 * Edits one mileage claim. The form is a RecyclerView built by a controller, and the fragment also
 * owns the toolbar, its menu and the document thumbnail. Edits and taps arrive through the
 * controller's listener callbacks. Each one goes straight to the view model or starts a picker
 * launcher, and each launcher's callback lambda passes a non-null result on to the view model. A
 * single state observer then redraws the menu, the thumbnail, the controller's data, the toolbar
 * title and the status dialog. The launchers and binding are assigned in onViewCreated, so
 * callbacks that use them depend on the view having been created.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialSharedAxis
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.domain.models.Folder
import com.obvedex.expenses.domain.models.TrackingCategoryValue
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentMileageClaimEditDetailsBinding
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.pickers.accountpicker.GetClaimAccount
import com.obvedex.expenses.presentation.pickers.billablePicker.GetBillable
import com.obvedex.expenses.presentation.pickers.trackingCategoryPicker.TrackingCategoryPickerFragment
import com.obvedex.expenses.presentation.shared.ClaimDetailsStatusDialogHandler
import com.obvedex.expenses.presentation.shared.LCE
import com.obvedex.expenses.presentation.shared.TRANSITION_TIME
import com.obvedex.expenses.presentation.shared.contentOrNull
import com.obvedex.expenses.presentation.views.StatusDialog
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Implements the controller's, the status dialog handler's and the tracking picker's listener
 * interfaces, so all three call back into this fragment directly.
 */
class MileageClaimEditDetailsFragment :
        Fragment(R.layout.fragment_mileage_claim_edit_details),
        ClaimDetailsStatusDialogHandler.Listener,
        MileageClaimEditDetailsController.Listener,
        TrackingCategoryPickerFragment.TrackingOptionListener {

    private val args: MileageClaimEditDetailsFragmentArgs by navArgs()

    /**
     * Scoped to the hosting activity rather than this fragment, so other destinations in the same
     * activity that request it with the same owner get this instance and its state. The expense id
     * from the navigation arguments is passed when it is created.
     */
    private val editDetailsViewModel: MileageClaimEditDetailsViewModel by sharedViewModel(
            owner = { ViewModelOwner.from(requireActivity()) }
    ) { parametersOf(args.expenseId) }

    /**
     * The launchers are lateinit and only assigned in bindContracts. Launching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickUser: ActivityResultLauncher<Unit>
    private lateinit var pickAccount: ActivityResultLauncher<GetClaimAccount.GetClaimAccountParams>
    private lateinit var pickBillable: ActivityResultLauncher<Unit>
    private lateinit var calculateTrip: ActivityResultLauncher<Unit>
    private lateinit var captureExpenseDocument: ActivityResultLauncher<Unit>
    private lateinit var pickFolder: ActivityResultLauncher<PickFolder.FolderArguments>
    private lateinit var binding: FragmentMileageClaimEditDetailsBinding
    private lateinit var statusDialogHandler: ClaimDetailsStatusDialogHandler
    private var deleteDialog: StatusDialog? = null
    /**
     * Last mainError the observer saw. A scroll to the top is requested only when a different,
     * non-null error arrives.
     */
    private var lastSummaryErrorType: ExpenseValidationSummaryErrorType? = null
    /**
     * Set by the state observer and consumed by the model-build listener, so the scroll happens
     * after the controller has built the models for that state.
     */
    private var shouldScrollToTop = false

    /**
     * Lazy, so resources is first read when the controller is first used, once the fragment is
     * attached.
     */
    private val controller: MileageClaimEditDetailsController by lazy {
        MileageClaimEditDetailsController(resources, this)
    }

    /**
     * A null result is ignored, leaving the current user unchanged.
     */
    private val updateUser: (User?) -> Unit = {
        it?.let(editDetailsViewModel::onUserUpdated)
    }

    private val updateAccount: (ClaimAccount?) -> Unit = {
        it?.let(editDetailsViewModel::onExpenseAccountUpdated)
    }

    /**
     * Billable.None never reaches the view model, so this callback cannot clear a billable.
     * Removal goes through onBillableRemoved instead.
     */
    private val updateBillable: (Billable) -> Unit = {
        if (it !is Billable.None)
            editDetailsViewModel.onBillableUpdated(it)
    }

    /**
     * The document name is the last path segment of the image URI string. For example,
     * "/x/y/trip.png" gives "trip.png".
     */
    private val updateTrip: (CalculateTrip.DistanceCalculatorResult?) -> Unit = {
        it?.let { result -> editDetailsViewModel.onTripProvided(result.imageUri, result.distanceValue, File(result.imageUri).name) }
    }

    private val updateFolder: (Folder?) -> Unit = {
        it?.let(editDetailsViewModel::onFolderProvided)
    }

    private val updateDocument: (String?) -> Unit = {
        it?.let(editDetailsViewModel::onDocumentProvided)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so it exists for the whole fragment
        // lifetime. Its listeners are cleared in onDestroy.
        statusDialogHandler = ClaimDetailsStatusDialogHandler(requireContext(), this)
        // Registered with this fragment as lifecycle owner, so the system back press reaches
        // onBackPressed only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes the whole activity, not just this destination.
     */
    override fun successDelayFinished() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun errorActionStateHandled() {
        editDetailsViewModel.errorActionStateHandled()
    }

    override fun onUseMapClicked() {
        calculateTrip.launch()
    }

    override fun onBillableClicked() {
        pickBillable.launch()
    }

    override fun onDestroy() {
        super.onDestroy()
        statusDialogHandler.clearListeners()
    }

    override fun onBillableRemoved() {
        editDetailsViewModel.onBillableRemoved()
    }

    override fun onFolderClicked() {
        // Does nothing unless the state is Content. The picker receives the spender's id and the
        // currently selected folder.
        editDetailsViewModel.state.value.contentOrNull()?.let {
            pickFolder.launch(PickFolder.FolderArguments(
                it.mileageClaim.spentBy.id,
                it.mileageClaim.folder
            ))
        }
    }

    override fun onFolderRemoved() {
        editDetailsViewModel.onFolderRemoved()
    }

    override fun onTrackingRemoveClicked(categoryId: String) {
        editDetailsViewModel.onTrackingCategoryOptionRemoved(categoryId)
    }

    override fun onTrackingCategoryClicked(category: TrackingCategoryValue) {
        TrackingCategoryPickerFragment.newInstance(category)
            .show(childFragmentManager, "tracking-category-picker")
    }

    override fun onTrackingOptionSelected(trackingOption: TrackingCategoryValue) {
        editDetailsViewModel.onTrackingOptionUpdated(trackingOption)
    }

    /**
     * Pairs each result contract with its callback lambda. Called from onViewCreated, which runs
     * before the fragment is started.
     */
    private fun bindContracts() {
        pickUser = registerForActivityResult(PickUser(), updateUser)
        pickAccount = registerForActivityResult(GetClaimAccount(), updateAccount)
        pickBillable = registerForActivityResult(GetBillable(), updateBillable)
        calculateTrip = registerForActivityResult(CalculateTrip(), updateTrip)
        captureExpenseDocument = registerForActivityResult(CaptureExpenseDocument(), updateDocument)
        pickFolder = registerForActivityResult(PickFolder(), updateFolder)
    }

    private fun addScrollToTopListener() {
        // Runs after every model build. The flag makes it act once per new error, and the app bar
        // is expanded so the top of the list is visible.
        controller.addModelBuildListener {
            if (shouldScrollToTop) {
                // A fresh RecyclerView.State is passed only because the layout manager's
                // smoothScrollToPosition signature requires one.
                binding.content.layoutManager?.smoothScrollToPosition(binding.content, RecyclerView.State(), 0)
                binding.appBar.setExpanded(true)
                shouldScrollToTop = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMileageClaimEditDetailsBinding.bind(view)
        bindContracts()
        // Holds the enter transition until the first pre-draw, so views such as the
        // "document_root" thumbnail are laid out before any transition runs.
        postponeEnterTransition()
        view.doOnPreDraw { // Start the postponed enter transition once the view is about to draw
            startPostponedEnterTransition()
        }
        binding.content.setController(controller)
        binding.content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setupToolbar()
        binding.toolbarButton.setOnClickListener {
            captureExpenseDocument.launch()
            editDetailsViewModel.logCaptureExpenseDocument()
        }
        addScrollToTopListener()
        // Must match the name paired with the thumbnail in FragmentNavigatorExtras when navigating
        // to the document screen.
        binding.imageToolbar.transitionName = "document_root"

        editDetailsViewModel.state.observe(viewLifecycleOwner) {
            val shouldShowToolbarImage = it is LCE.Content
            if (shouldShowToolbarImage) {
                // Example: null → X sets the flag, X → X does not, and X → null stores null. A
                // later X then scrolls again. Approve, save and submit also reset the stored
                // value, so a repeated error after an action scrolls too.
                if (lastSummaryErrorType != (it as LCE.Content).content.mainError
                    && it.content.mainError != null) {
                    shouldScrollToTop = true
                }
                lastSummaryErrorType = it.content.mainError
                bindImageToolbar(it.content.mileageClaim.document)
                binding.toolbarButton.text =
                    if (it.content.mileageClaim.document != null) getString(R.string.replace)
                    else getString(R.string.add_a_document)
            }
            // Loading and error states hide both the thumbnail and its button. Only Content shows
            // them.
            binding.toolbarButton.visibility = if (shouldShowToolbarImage) View.VISIBLE else View.GONE
            binding.imageToolbar.visibility = if (shouldShowToolbarImage) View.VISIBLE else View.GONE
            refreshToolbarActionsVisibility(it)
            // Setting data triggers a model build, which is when the scroll listener acts on
            // shouldScrollToTop.
            controller.setData(it)
            bindToolbar(it)
            // Outside Content a null action state is passed to the handler.
            statusDialogHandler.refreshStatusDialog(it.contentOrNull()?.actionState)
        }
    }

    /**
     * The thumbnail is clickable only when a document exists. Without a document, the listener and
     * image from an earlier state are left as they were.
     */
    private fun bindImageToolbar(document: Document?) {
        binding.imageToolbar.isClickable = document != null
        if (document != null) {
            binding.imageToolbar.setOnClickListener {
                val extras = FragmentNavigatorExtras(binding.imageToolbar to "document_root")
                // A Hold exit keeps this screen visible underneath while the shared thumbnail
                // transition plays. Clearing reenterTransition removes any transition set by the
                // status-history route.
                reenterTransition = null
                exitTransition = Hold().apply {
                    duration = TRANSITION_TIME
                }
                findNavController().navigate(MileageClaimEditDetailsFragmentDirections.actionDocument(), extras)
            }
            val imageUri = Uri.parse(document.uri)
            // PDFs get a static icon. Only images are loaded through Glide, with a spinning
            // placeholder.
            if (document.isPdf) {
                binding.imageToolbar.setImageResource(R.drawable.ic_pdf_tinted)
            } else {
                val circularProgressDrawable = CircularProgressDrawable(requireContext())
                with(circularProgressDrawable) {
                    strokeWidth = LOADING_STROKE_WIDTH
                    centerRadius = CENTER_RADIUS
                    start()
                }


                Glide.with(binding.imageToolbar)
                    .load(imageUri)
                    .error(R.drawable.ic_receipt_loading_error)
                    .placeholder(circularProgressDrawable)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still show the error drawable. CENTER keeps
                        // that icon unscaled.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.imageToolbar.scaleType = ImageView.ScaleType.CENTER
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the loaded image itself. CENTER_CROP
                            // fills the toolbar image area.
                            binding.imageToolbar.scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }
                    })
                    .into(binding.imageToolbar)
            }
        }
    }

    override fun onDistanceChanged(distance: Double?) {
        editDetailsViewModel.onDistanceChanged(distance)
    }

    override fun onRateChanged(rate: Double?) {
        editDetailsViewModel.onRateChanged(rate)
    }

    override fun onDescriptionChanged(description: String) {
        editDetailsViewModel.onDescriptionChanged(description)
    }

    override fun onRetryClicked() {
        editDetailsViewModel.reloadExpense()
    }

    override fun onDateClicked() {
        // Opens nothing unless the state is Content. Allowed days run from the same month and day
        // MAXIMUM_YEAR_GAP years back up to today, and the backward validator also blocks future
        // days.
        editDetailsViewModel.state.value.contentOrNull()?.let {
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
            val fromYear = Calendar.getInstance()
            // Example: if today is day D of month M in year Y, the window starts at day D of month
            // M in year Y−10.
            fromYear.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - MAXIMUM_YEAR_GAP)
            val constraints = constraintsBuilder
                .setStart(parseLocalDateToUTC(fromYear))
                .setEnd(parseLocalDateToUTC(Calendar.getInstance())) // Nothing passed today
                .build()

            val builder =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.label_spent_on)
            val selected = Calendar.getInstance()
            // The picker opens on the claim's current purchase date.
            selected.time = it.mileageClaim.purchaseDate

            val picker = builder.setSelection(parseLocalDateToUTC(selected))
                    .setCalendarConstraints(constraints)
                .build()

            picker.addOnPositiveButtonClickListener { selectedDate ->
                selectedDate?.let {
                    // The picker returns UTC milliseconds. The conversion turns them back into a
                    // local Date on the same calendar day.
                    editDetailsViewModel.onNewDateSelected(parseUTCTimeToLocalDate(selectedDate))
                }
            }

            // Shown on the parent fragment manager under a fixed tag.
            picker.show(parentFragmentManager, "mileage-date-picker")
        }
    }

    override fun onAccountClicked() {
        // Null when there is no account or the state is not Content. The picker is still launched
        // in that case.
        val selectedId = editDetailsViewModel.state.value.contentOrNull()?.mileageClaim?.expenseAccount?.id
        pickAccount.launch(
            GetClaimAccount.GetClaimAccountParams(
                true,
                selectedId
            )
        )
    }

    override fun onUserClicked() {
        pickUser.launch()
    }

    private fun bindToolbar(state: LCE<EditMileageClaimViewState>) {
        state.contentOrNull()?.let {
            // The title shows the claim's status, formatted with the flag true.
            binding.toolbar.title = it.mileageClaim.status.format(resources, true)
        }
    }

    /**
     * Each menu item follows one permission. Outside Content, every item, including the send
     * submenu, is hidden.
     */
    private fun refreshToolbarActionsVisibility(state: LCE<EditMileageClaimViewState>) = with(binding.toolbar) {
        val statusHistoryMenuItem = menu.findItem(R.id.action_status_history)
        val submenuSend = menu.findItem(R.id.submenu_send)
        val approveMenuItem = menu.findItem(R.id.menu_approve)
        val saveMenuItem = menu.findItem(R.id.menu_save)
        val submitMenuItem = menu.findItem(R.id.menu_submit)
        val deleteMenuItem = menu.findItem(R.id.menu_delete)
        val shouldDisplayActions = state is LCE.Content
        if (shouldDisplayActions) {
            val content = (state as LCE.Content).content
            statusHistoryMenuItem.isVisible = content.mileageClaim.statusHistory.isNotEmpty()
            deleteMenuItem.isVisible = content.permissions.canDelete
            approveMenuItem.isVisible = content.permissions.canApprove
            saveMenuItem.isVisible = content.permissions.canSave
            // A claim still in status New offers "save draft"; any other status offers "save".
            saveMenuItem.setTitle(if (content.mileageClaim.status == ClaimStatus.New) R.string.save_draft else R.string.save)
            submitMenuItem.isVisible = content.permissions.canSubmit
            // The send submenu stays visible if at least one of submit, save or approve is
            // allowed.
            submenuSend.isVisible = content.permissions.canSubmit
                    || content.permissions.canSave
                    || content.permissions.canApprove
        } else {
            statusHistoryMenuItem.isVisible = false
            deleteMenuItem.isVisible = false
            approveMenuItem.isVisible = false
            saveMenuItem.isVisible = false
            submitMenuItem.isVisible = false
            submenuSend.isVisible = false
        }
    }

    /**
     * Copies only year, month and day into a UTC calendar. Calendar.set(y, m, d) does not touch
     * hour, minute or second, so those keep the current UTC clock time.
     */
    private fun parseLocalDateToUTC(calendar: Calendar): Long {
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        return utcCalendar.timeInMillis
    }

    /**
     * Reads the UTC calendar day and sets it on a local calendar. The result keeps the current
     * local time of day, because set(y, m, d) leaves the clock fields alone.
     */
    private fun parseUTCTimeToLocalDate(time: Long): Date {
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.timeInMillis = time
        val localCalendar = Calendar.getInstance()
        localCalendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH))
        return Date(localCalendar.timeInMillis)
    }

    private fun setupToolbar() = with(binding.toolbar) {
        // An empty top-level set makes every destination show the up arrow. The fallback listener
        // returns false when there is nothing to navigate up to.
        setupWithNavController(findNavController(), AppBarConfiguration.Builder(emptySet())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build())
        inflateMenu(R.menu.menu_claim_edit_details)
        // Every menu click is reported as handled, even ids that onMenuClicked ignores.
        setOnMenuItemClickListener {
            onMenuClicked(it.itemId)
            true
        }
        setNavigationOnClickListener {
            // Routes the up arrow through the back dispatcher, so it gets the same unsaved-changes
            // check as the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Finishes at once when the state is not Content or has no unsaved changes. Otherwise it asks
     * whether to discard the changes.
     */
    fun onBackPressed() {
        editDetailsViewModel.state.value.contentOrNull()?.let { state ->
            if (state.isDirty) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.discard_expense_changes)
                    .setMessage(R.string.discard_detail_changes_message)
                    .setNeutralButton(android.R.string.cancel, null)
                    .setNegativeButton(R.string.discard) { _, _ ->
                        editDetailsViewModel.logDiscard()
                        requireActivity().finish()
                    }
                    .apply {
                        // Save is offered only when permitted. It calls save without finishing, so
                        // closing after a save depends on what the view model's state reports
                        // next.
                        if (state.permissions.canSave) setPositiveButton(R.string.save) { _, _ ->
                            editDetailsViewModel.save()
                        }
                    }
                    .show()
            } else {
                requireActivity().finish()
            }
        } ?: requireActivity().finish()
    }

    private fun onMenuClicked(itemId: Int) = when (itemId) {
        R.id.action_status_history -> {
            // Shared X-axis transitions replace the Hold exit set for the document route, so the
            // status history slides in horizontally.
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            findNavController().navigate(MileageClaimEditDetailsFragmentDirections.actionStatusHistory())
        }
        R.id.menu_approve -> {
            // Clearing the stored error means an error returned by this action scrolls to the top,
            // even if it matches the previous one.
            lastSummaryErrorType = null
            editDetailsViewModel.approve()
        }
        R.id.menu_save -> {
            lastSummaryErrorType = null
            editDetailsViewModel.save()
        }
        R.id.menu_submit -> {
            lastSummaryErrorType = null
            editDetailsViewModel.submit()
        }
        R.id.menu_delete -> showDeleteDialog()
        else -> {
            // Do nothing
        }
    }

    private fun showDeleteDialog() {
        // Kept in a field after it is shown. Confirming dismisses it and asks the view model to
        // delete, and cancelling only dismisses it.
        deleteDialog = StatusDialog(requireContext(), StatusDialog.DialogType.WARNING, DELETE_DIALOG_TAG)
            .apply {
                setStatusDialogClickListener(object : StatusDialog.StatusDialogClickListener {
                    override fun onConfirmClick(dialog: StatusDialog, type: StatusDialog.DialogType, tag: String) {
                        dialog?.dismiss()
                        editDetailsViewModel.delete()
                    }

                    override fun onCancelClick(dialog: StatusDialog, type: StatusDialog.DialogType, tag: String) {
                        dialog?.dismiss()
                    }
                })
            }
        deleteDialog?.setContentText("Are you sure you want to delete this expense?")
            ?.setCancelText(getString(android.R.string.cancel))
            ?.setConfirmText(getString(R.string.delete))
            ?.setCancelable(true)
        deleteDialog?.show()
    }

    companion object {
        /**
         * MAXIMUM_YEAR_GAP is how many years back the date picker allows. The two floats size the
         * thumbnail's loading spinner.
         */
        private const val MAXIMUM_YEAR_GAP = 10
        private const val CENTER_RADIUS = 30f
        private const val LOADING_STROKE_WIDTH = 5f
        private const val DELETE_DIALOG_TAG = "delete-dialog-tag"
    }
}
