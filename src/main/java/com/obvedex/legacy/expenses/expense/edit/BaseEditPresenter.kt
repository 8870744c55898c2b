package com.obvedex.legacy.expenses.expense.edit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.bumptech.glide.load.model.GlideUrl
import com.obvedex.error.retrofit.RetrofitException
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.ClaimFileType
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.analytics.SelectFileType
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerResult
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.ValidationResult
import com.obvedex.legacy.expenses.model.converter.StatusHistoryConverter
import com.obvedex.legacy.expenses.model.error.Errors
import com.obvedex.legacy.expenses.model.error.ExpenseServiceProblem
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.ExpenseEvent
import com.obvedex.legacy.expenses.model.expense.File
import com.obvedex.legacy.expenses.model.expense.Folder
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.expense.Project
import com.obvedex.legacy.expenses.model.expense.StatusListItem
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.model.expense.TrackingCategory
import com.obvedex.legacy.expenses.model.expense.TrackingItem
import com.obvedex.legacy.expenses.model.expense.TrackingOption
import com.obvedex.legacy.expenses.model.expense.currency.ExpenseCurrency
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.permission.PermissionsManager
import com.obvedex.legacy.expenses.utils.Constants
import com.obvedex.legacy.expenses.utils.DateFormatter
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.utils.ImageUtils
import com.obvedex.legacy.expenses.utils.NumberUtils
import com.obvedex.legacy.expenses.utils.PermissionUtils
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog
import com.obvedex.legacy.expenses.view.widget.TextField
import com.obvedex.utils.time.DateUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Shared presenter for the expense edit screens. It keeps two Expense objects: mExpenseFromServer
 * as loaded and mEditableExpense as edited. Unsaved changes are found by comparing the two, so
 * edits must only go to mEditableExpense.
 */
abstract class BaseEditPresenter: EditContract.BasePresenter {
	// extras
	protected var mExpenseId: String? = null
	// image state
	protected var mTempImageFilePath: String? = null
	/**
	 * The camera writes to this content URI, and the result is read back from it, so it must stay
	 * set until handleImageCaptureResult runs.
	 */
	protected var mImageCaptureUri: Uri? = null
	/**
	 * The local receipt chosen in this session. When set, its path is sent as the file on save,
	 * submit and approve, and previews use it instead of mReceiptUrl.
	 */
	protected var mNewReceiptUri: Uri? = null
	protected var mReceiptUrl: String? = null
	protected var mMimeType: String? = null
	protected var mFileName: String? = null
	/**
	 * Set once automatic retries run out. retryReceiptImageIfException only reloads while this is
	 * true.
	 */
	protected var mReceiptLoadException: Boolean = false
	// data
	protected var mExpenseFromServer: Expense? = null
	protected var mInitialData: InitialData? = null
	/**
	 * Nulled by clearPendingNetworkRequests, after which null-checked callers start no requests.
	 */
	protected var mDisposable: CompositeDisposable? = CompositeDisposable()
	@Inject lateinit var mDataManager: DataManager
	@Inject lateinit var mContext: Context
	@Inject lateinit var mPermissionsManager: PermissionsManager
	@Inject lateinit var analyticsTracker: LegacyAnalyticsTracker
	// presenter
	protected var mView: EditContract.View? = null
	// view state
	// Maintain a modifiable Expense object which references and tracks changes to many of
	// the calculated display values in the view.
	protected var mEditableExpense: Expense = Expense()
	protected var mPurchaseDateCal: Calendar? = null
	protected var mIsLoadingExchangeRate = false
	/**
	 * Stays -1 until canViewBillableExpense sets one of the BILLABLE_TYPE_ constants.
	 */
	protected var mBillableType = -1

	/**
	 * Only the first line item is edited here. It is null when there are no line items, which
	 * turns line-item updates into no-ops.
	 */
	protected val lineItem:LineItem?
		get() = mEditableExpense.lineItems.firstOrNull()

	protected fun isBillableEnabled(): Boolean {
		return mInitialData?.getAppFeatures()?.isBillableExpensesEnabled ?: false
	}

	protected val isTaxRateRequired: Boolean get() {
		return mInitialData?.getAppFeatures()?.isTaxRateRequired ?: false
	}

	/**
	 * True when multi-currency is off or unknown, when no currency is set, or when the chosen
	 * currency is the base one.
	 */
	val isUsingBaseCurrency: Boolean
		get() = !(mInitialData?.isMultiCurrencyEnabled ?: false) || mEditableExpense.expenseCurrency?.isBaseCurrency ?: true

	/**
	 * The view is initialised first because every later step writes to it. A passed-in file is
	 * attached before the data refresh. The refresh runs with waitForSetup true, so missing
	 * initial data does not close the screen here.
	 */
	override fun onCreate(expenseView: EditContract.View, expenseId: String?, fileUri: Uri?) {
		mView = expenseView

		// set up view
		mView!!.init()
		mView!!.initForm()

		// get extras data
		mExpenseId = expenseId

		// if opening from a file uri, then set it
		if (fileUri != null) {
			updateFile(fileUri, mContext)
		}

		// refresh data and set it to views
		refreshDataAndViews(true)

		// configure input filters
		setupInputFilters()
	}

	protected abstract fun setupInputFilters()

	override fun onStart(expenseView: EditContract.View) {
		// TODO: show/hide delete button intelligently
		val expenseExists = !mExpenseId.isNullOrEmpty()
		mView!!.setDeleteVisibility(expenseExists)
	}

	override fun onDestroy() {
		// Pending requests are disposed before the view is dropped, so no result callback runs
		// against a null view.
		clearPendingNetworkRequests()
		mView = null
	}

	override fun onHomeClick() {
		onBackClick()
	}

	override fun onBackClick() {
		// Also finalises pending edits on the model before comparing.
		if (checkIfAnyFieldHasChanged()) {
			// Display the "Save" button if the expense can be saved manually and either the
			// app user is the selected user or the expense already exists.
			// Otherwise, just present the OK/Cancel confirmation dialog.
			val showSaveButton = mPermissionsManager.canShowSaveManuallyAction(mEditableExpense) &&
				(isSelectedUserIsAppUser || !mEditableExpense.isNew)
			mView?.showDiscardChangesDialog(showSaveButton, DIALOG_TAG_DISCARD_CHANGES)
			// TODO Discard changes, and delete image file in cache if exists
		} else {
			mView?.dismissStatusDialog()
			// TODO delete image file in cache if exists
			mView?.close()
		}
	}

	override fun preSetExpenseAccount() {
		// The base class returns an empty list, so nothing is preset unless a subclass supplies
		// accounts. singleOrNull gives null for both zero and several accounts, so only an
		// organisation with exactly one account gets it preset and locked.
		val expenseAccounts = getAvailableAccounts()

		// The single available expense account, if there is exactly one.
		val singularExpenseAccount: ExpenseAccount? = expenseAccounts.singleOrNull()

		// If the organisation only has one expense account, set the account.
		if (null != singularExpenseAccount) {
			setExpenseAccount(singularExpenseAccount)

			// also set default tax setting for the given account
			setDefaultTaxType(singularExpenseAccount)

			// disable controls that cannot change
			mView?.disableAccountSelectionField()
		}
	}

	protected fun preSetExpenseBillableAndExpenseProjectField(clearField: Boolean = true) {
		if (isBillableEnabled()) {
			// user can view this billabe expense
			preSetBillableField(clearField)
		}
	}

	override fun onUserFieldClicked() {
		val userId = mEditableExpense.user?.id
		mView?.showUserPicker(userId)
	}

	/**
	 * With clearField false, the shown billable value is kept and only the field's visibility
	 * changes.
	 */
	private fun preSetBillableField(clearField: Boolean = true) {
		if (canViewBillableExpense()) {
			if (clearField) {
				mView!!.clearBillable()
				mView!!.showBillable(assignBillableTitle())
				mView!!.showBillableLeftImage(R.drawable.ic_billable)
			}
			mView!!.showBillableField()
		} else {
			mView!!.hideBillableField()
		}
	}

	/**
	 * Only when waitForSetup is false does missing initial data close the screen with an error.
	 */
	protected open fun refreshDataAndViews(waitForSetup: Boolean) {
		mView!!.hideStatus()

		// Refresh views to ensure they are on the correct initial state
		refreshAllActions(null)
		// Each field is first reset with a null expense, so state from an earlier load does not
		// linger.
		refreshFolderVisibility(null)
		refreshFolderDisplay(null)
		refreshDeclineReason(null)
		refreshUserFieldVisibility()

		// Initial Data
		mInitialData = mDataManager.getCachedInitialData()
		// Copied into a local so the smart cast holds, as mInitialData is a mutable property.
		val currentInitialData = mInitialData
		if (null == currentInitialData) {
			if (!waitForSetup) {
				ErrorUtils.logError("exp_5301", "Initial data is unavailable." +
					" EditExpensePresenter", Exception())
				mView!!.showToast(R.string.error_loading_expense_details)
				mView!!.closeWithError()
			}
		} else {
			checkExpenseAccountsAvailability()

			mView?.setTaxRateFieldVisibility(isTaxRateRequired)

			// tracking categories
			setTrackingCategories(currentInitialData.getTrackingCategories())

			// An empty code is shown when org settings are missing.
			val currencyCode = currentInitialData.getOrgSettings()?.orgCurrencyCode ?: ""
			if (this.mView is EditContract.ExpenseView) {
				(this.mView as EditContract.ExpenseView).showCurrencyText(currencyCode)
			}

			preSetExpenseBillableAndExpenseProjectField()

			// An existing expense is filled in asynchronously by loadExpenseDetails. The else
			// branch builds a new one on the spot.
			if (!mExpenseId.isNullOrEmpty()) {
				// load the existing Expense
				loadExpenseDetails(mExpenseId!!)
			} else {
				// Set the user interface to a new expense state
				mView!!.setTitle(getScreenTitleResId(true))
				// The expense user is a new User carrying the app user's fields. Without an app
				// user it stays empty.
				val appUser = User()
				// Default the expense user to the app user
				if(currentInitialData.getAppUser() != null) {
					val initAppUser = currentInitialData.getAppUser()
					appUser.id = initAppUser!!.id
					appUser.displayName = initAppUser.displayName
					appUser.avatarColorString = initAppUser.avatarColorString
					appUser.avatarTextColorString = initAppUser.avatarTextColorString
					appUser.initials = initAppUser.initials
					appUser.bankAccountIds = initAppUser.bankAccountIds
				}
				mEditableExpense.user = appUser
				// determine if incoming user has any bank account ids to make the claim as non-reimbursable or not
				if (currentInitialData.getAppFeatures() != null && currentInitialData.getAppFeatures()!!.isNonReimbursableExpensesEnabled) {
					// With the non-reimbursable feature on, a user holding any bank account id
					// gets a NON_REIMBURSABLE claim. Otherwise, and whenever the feature is off,
					// the claim is STANDARD.
					val bankAccountIds = appUser.bankAccountIds
					if (bankAccountIds.isNotEmpty()) {
						mEditableExpense.expenseType = "NON_REIMBURSABLE"
					} else {
						mEditableExpense.expenseType = "STANDARD"
					}
				}
				else {
					// set as standard expense
					mEditableExpense.expenseType = "STANDARD"
				}
				refreshUserFieldDisplay()

				// Default the Expense Currency field to the org currency before continuing
				val orgCurrency: String? = currentInitialData.getOrgCurrency()
				val expenseCurrency: ExpenseCurrency = ExpenseCurrency(orgCurrency)
				mEditableExpense.expenseCurrency = expenseCurrency
				// set default user's defaults for tracking categories
				setDefaultTrackingOptions()
				// set default date picker
				if (null == mPurchaseDateCal) {
					// Only an unset date is defaulted to today, so a date picked earlier is kept
					// across refreshes.
					mPurchaseDateCal = Calendar.getInstance()
					// Locale.ENGLISH keeps the digits ASCII whatever the device locale. No time
					// zone is set, so the formatter uses the device default.
					val purchaseDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
					mEditableExpense.purchaseDateString = purchaseDateFormat.format(mPurchaseDateCal!!.getTime())
				}
				refreshPurchaseDateDisplay(mPurchaseDateCal)
			}
		}
	}

	@StringRes protected open fun getScreenTitleResId(isNewClaim: Boolean): Int {
		return if (isNewClaim) R.string.title_activity_expense_create else R.string.title_activity_expense_edit
	}

	/**
	 * Besides returning the answer, this records mBillableType. Each permission needs its feature
	 * flag, the associate right and the view-all right. Customer-only is the fallback even when
	 * neither permission holds, and in that case false is returned.
	 */
	private fun canViewBillableExpense(): Boolean {
		val currentInitialData = mInitialData
		if (null == currentInitialData) {
			return false
		}
		val isProjectsEnabled = currentInitialData.getAppFeatures()?.isProjectsEnabled ?: false
		val isBillableExpensesEnabled = currentInitialData.getAppFeatures()?.isBillableExpensesEnabled ?: false
		// if any of the project/customer is a viewable permission by the user then the field must show
		val projectPermission = isProjectsEnabled &&
			mPermissionsManager.getExpensesProjectsPermissions().canAssociateWithExpense() &&
			mPermissionsManager.getExpensesProjectsPermissions().canViewAll()
		val billablePermission = isBillableExpensesEnabled &&
			mPermissionsManager.getExpensesBillablePermissions().canAssociateWithExpense() &&
			mPermissionsManager.getExpensesBillablePermissions().canViewAll()
		mBillableType = when {
			projectPermission && billablePermission -> BILLABLE_TYPE_CUSTOMER_AND_PROJECT
			projectPermission -> BILLABLE_TYPE_PROJECT_ONLY
			else -> BILLABLE_TYPE_CUSTOMER_ONLY
		}
		return projectPermission || billablePermission
	}

	/**
	 * Editing needs the billable feature plus the associate right on either projects or customers.
	 * View rights are not checked here.
	 */
	private fun canEditBillableExpense(): Boolean {
		val currentInitialData = mInitialData
		if (null == currentInitialData) {
			return false
		}
		val isBillableExpensesEnabled = currentInitialData.getAppFeatures()?.isBillableExpensesEnabled ?: false
		// the user can edit if either projects or customers can be associated with the expense
		val canEdit = (mPermissionsManager.getExpensesProjectsPermissions().canAssociateWithExpense() ||
			mPermissionsManager.getExpensesBillablePermissions().canAssociateWithExpense())
		return (isBillableExpensesEnabled && canEdit)
	}

	/**
	 * Requires mInitialData to be set. The dialog is only shown to an active view.
	 */
	protected fun checkExpenseAccountsAvailability() {
		if (mInitialData!!.getExpenseAccounts().isNullOrEmpty()) {
			val view = this.mView
			if (null != view && view.isActive) {
				// When expense_account feature permission is disabled they
				// will not get any expense accounts from initial_data request.
				view.showNoExpenseAccountsDialog(R.string.no_accounts_dialog_title,
					R.string.no_accounts_dialog_message)
			}
		}
	}

	protected fun refreshAllActions(expense: Expense?) {
		// The label is either save-as-draft or plain save, per willExpenseBeSavedAsDraft.
		@StringRes val saveResId = if (willExpenseBeSavedAsDraft(expense)) R.string.menu_save_draft else R.string.menu_save
		val saveVisible = mPermissionsManager.canShowSaveManuallyAction(expense)
		// a new expense for another user cannot be saved manually
		val visible = (saveVisible && (isSelectedUserIsAppUser || !mEditableExpense.isNew))
		mView!!.setSaveVisibility(visible, saveResId)
		mView!!.setSubmitVisibility(mPermissionsManager.canShowSubmitManuallyAction(expense))
		mView!!.setDeleteVisibility(mPermissionsManager.canShowDeleteAction(expense))
		mView!!.setApproveVisibility(mPermissionsManager.canShowApproveAction(expense))
		// update status history menu item
		if (mView != null) {
			// Status history is enabled only when the loaded expense has at least one event.
			val enabled: Boolean = mExpenseFromServer?.statusHistory?.isNotEmpty() ?: false
			mView!!.statusHistoryUpdated(enabled)
		}
	}

	/**
	 * Also true when both ids are null, for example with no initial data and no expense user.
	 */
	private val isSelectedUserIsAppUser: Boolean
		get() {
			val appUser = mInitialData?.getAppUser()
			val appUserId = appUser?.id
			val selectedUserId = mEditableExpense.user?.id
			return appUserId == selectedUserId
		}

	/**
	 * The first history entry is taken as the decline event. A declined expense with an empty
	 * reason leaves the reason view as it was.
	 */
	protected fun refreshDeclineReason(expense: Expense?) {
		if (null != expense && expense.isDeclined) {
			// Set the Expense decline reason
			val statusHistory = expense.statusHistory
			if (null != statusHistory && statusHistory.isNotEmpty()) {
				val declinedStatusChange = statusHistory[0]
				val reason = declinedStatusChange.message
				val user = declinedStatusChange.user
				val userName = user.displayName
				if (!reason.isNullOrEmpty()) {
					// Shown as the quoted reason, then "- " and the user's name.
					mView!!.showDeclineReason("\"$reason\"", "- $userName")
				}
			}
		} else {
			mView!!.hideDeclineReason()
		}
	}

	/**
	 * With no signed-in user id this is never a draft save. An existing expense is a draft save
	 * only when it belongs to the signed-in user and is in one of the listed states.
	 */
	private fun willExpenseBeSavedAsDraft(expense: Expense?): Boolean {
		val appUserId = mDataManager.getCurrentUserId()
		if (appUserId.isNullOrEmpty()) {
			return false
		}
		if (null == expense) {
			// Save button always visible during expense capture from
			// main screen
			return true
		}
		if (expense.isNew) {
			val user = expense.user
			// Save button may not always be visible when claiming for a
			// different user
			return user == null ||
				user.id.isNullOrEmpty() ||
				appUserId == user.id
		} else {
			val user = expense.user
			return (appUserId == user?.id) && (expense.isDraft ||
				expense.isTranscribingDraft ||
				expense.isTranscribingSubmitted ||
				expense.isIncompleteTranscription ||
				expense.isDeclined)
		}
	}

	protected fun refreshFolderVisibility(expense: Expense?) {
		if (mPermissionsManager.canViewFolders(expense)) {
			mView!!.showFolderField()
		} else {
			mView!!.hideFolderField()
		}
	}

	/**
	 * Hide or show the expense user input field based on the following conditions:
	 * * A NON-MANAGER user will not see the field
	 * * The field is shown if:
	 * * creating a new expense
	 * * managing expense of other users (not the currently logged in user)
	 * * a non-draft should be hidden. Once submitted, it cannot be changed.
	 */
	protected fun refreshUserFieldVisibility() {
		val canCreateTeamExpenses = mPermissionsManager.canCreateTeamExpensesManually()
		// Shown only with manual team-expense rights, on a non-draft expense that is new or
		// belongs to another user.
		val isOk = canCreateTeamExpenses && !mEditableExpense.isDraft &&
				(mEditableExpense.isNew || !isSelectedUserIsAppUser)
		mView?.setUserFieldVisibility(isOk)
	}

	/**
	 * configure the field display with the user details
	 * the currently logged in user is *labelled* itself for user convenience
	 */
	protected fun refreshUserFieldDisplay() {
		val appUserId = mInitialData?.getAppUser()?.id
		val expenseUser = mEditableExpense.user
		// The signed-in user's own entry gets a " (you)" suffix. The fixed colour values below are
		// used when no user is set.
		val userDisplayName = if (appUserId == expenseUser?.id) {
			// label this a the current user
			"${expenseUser?.getDisplayName()} (you)"
		} else {
			// another user
			expenseUser?.getDisplayName()
		}

		// default avatar colours are used when there is no user
		mView?.setUserFieldProperties(
			userDisplayName,
			expenseUser?.getAvatarColor() ?: Constants.AVATAR_BG_DEFAULT,
			expenseUser?.getAvatarTextColor() ?: Constants.AVATAR_FG_DEFAULT,
			expenseUser?.getInitials())
	}

	protected fun refreshFolderDisplay(folderName: String?) {
		// A null or blank name clears both lines and removes the cancel button.
		if (folderName.isNullOrBlank()) {
			mView!!.setFolderFieldDisplay("", "")
			mView?.hideFolderCancelButton()
		} else {
			mView!!.setFolderFieldDisplay(folderName, mView!!.getString(R.string.label_folder))
			setFolderCancelButton(mView!!.getString(R.string.label_folder))
		}
	}


	/**
	 * Update the screen with new tracking categories.
	 */
	protected fun setTrackingCategories(trackingCategories: List<TrackingCategory>?) {
		mView?.also {
			// Only the first two categories are bound, and a missing one is passed as null.
			val tracking1Category = trackingCategories?.getOrNull(0)?.name
			val tracking2Category = trackingCategories?.getOrNull(1)?.name
			it.bindTrackingCategories(tracking1Category, tracking2Category)
		}
	}

	fun loadExpenseDetails(expenseId: String) {
		// The dialog is dismissed by either handleExpenseResponse or handleExpenseFailure.
		mView!!.showProgressDialog(R.string.loading_details, false)
		updateExpenseDetails(expenseId)
	}

	/**
	 * Request the given Expense detail data from the server.
	 *
	 * @param expenseId The ID of the expense for which to get details
	 */
	private fun updateExpenseDetails(expenseId: String) {
		// Fetched on the io scheduler and handled on the main thread, where the view is touched.
		mDisposable!!.add(mDataManager.getExpense(expenseId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ response: Expense? -> handleExpenseResponse(response) },
				{ t: Throwable -> handleExpenseFailure(
					t,
					R.string.error_loading_expense_details,
					"Error loading Expense details.") })
		)
	}

	protected open fun handleExpenseResponse(expense: Expense?) {
		mExpenseFromServer = expense
		mView!!.dismissProgressDialog()
		// A status resource id of 0 means there is no status label.
		if (null != expense && 0 == expense.statusResId) {
			mView!!.hideStatus()
		} else {
			mView!!.showStatus(mContext.getString(expense!!.statusResId))
		}
		setPurchaseDate(expense)
		refreshDeclineReason(expense)
		refreshFolderVisibility(expense)
		val folder = expense!!.folder
		refreshFolderDisplay(folder?.name)
		setFiles(expense.files)

		// Create a modifiable object to track Expense user changes
		mEditableExpense = expense.createCopy()
		// The editable copy is made before these refreshes because they read mEditableExpense.
		// checkIfAnyFieldHasChanged later compares this copy with the loaded one.
		refreshUserFieldVisibility()
		refreshAllActions(expense)
		refreshUserFieldDisplay()
		refreshUserFieldSelectivity()
		// fill in a missing purchase date from the selected date
		if (null != mPurchaseDateCal && null == mEditableExpense.purchaseDateString) {
			mEditableExpense.purchaseDateString = DateUtils.getDateStringInUTC(mPurchaseDateCal as Calendar, "yyyy-MM-dd")
		}
	}

	/**
	 * refresh user field selectivity depending on the expense status
	 * any existing expense with a save-able state should be disabled.
	 * creating a new expense - allow enable
	 */
	private fun refreshUserFieldSelectivity() {
		// The user can only be changed on drafts and new expenses.
		val enabled = if (mEditableExpense.isDraft || mEditableExpense.isNew) true else false
		mView?.setUserFieldEnabled(enabled)
	}

	protected open fun refreshPurchaseDateDisplay(calendar: Calendar?) {
		//Refresh Views init in children classes
	}

	/**
	 * Any load failure closes the screen after a toast.
	 */
	private fun handleExpenseFailure(throwable: Throwable, @StringRes messageResId: Int, logMessage: String) {
		mView!!.dismissProgressDialog()
		mView!!.showToast(messageResId)
		mView!!.dismissStatusDialog()
		mView!!.close()
		ErrorUtils.logError("exp_4000", logMessage, throwable)
	}

	override fun onAddFilesClick() {
		mView!!.showAddFilesOptionsMenu()
	}

	override fun onFileClick() {
		mView!!.showFileOptions(R.menu.popup_file)
	}

	/**
	 * Display the first file of the given file list for the user to preview.
	 *
	 * @param files
	 */
	private fun setFiles(files: List<File>?) {
		// Null and empty lists both show the add-file layout. Otherwise only the first file is
		// kept.
		if (files.isNullOrEmpty()) {
			mView!!.showAddFileLayout()
			mView!!.hideReceiptImage()
		} else {
			mView!!.hideAddFileLayout()
			// Only display the first file's image
			mReceiptUrl = files[0].url
			mMimeType = files[0].mimeType
			mFileName = files[0].name
			updateReceiptImage()
		}
	}

	private fun updateReceiptImage() {
		// PDFs show a placeholder icon instead of an image.
		if (FileUtils.isPdfFile(mMimeType)) {
			mView!!.showReceiptPlaceholderIcon(R.drawable.ic_pdf_tinted)
		} else {
			// TODO: If we have a cached expense receipt, we should assign accessToken
			val url = mDataManager.getReceiptUrl(mReceiptUrl)
			// Automatic retry counting starts at 0.
			mView!!.showReceiptInLayout(url, 0)
		}
	}

	override fun retryReceiptImageIfException() {
		if (mReceiptLoadException) {
			// TODO: If we have a cached expense receipt, we should assign accessToken
			val url = mDataManager.getReceiptUrl(mReceiptUrl)
			// Starting at the maximum means a failed manual reload goes straight to the error
			// icon, with no further automatic retries.
			mView!!.showReceiptInLayout(url, MAX_IMAGE_RETRY_COUNT)
		}
	}

	override fun onReceiptImageError(fileUrl: GlideUrl?, retryCount: Int) {
		// With MAX_IMAGE_RETRY_COUNT at 3, failures at counts 0, 1 and 2 each trigger a reload,
		// and a failure at 3 shows the error icon. That gives one load plus three retries.
		if (retryCount < MAX_IMAGE_RETRY_COUNT) {
			mView?.showReceiptInLayout(fileUrl, retryCount + 1)
		} else {
			mReceiptLoadException = true
			mView?.showReceiptPlaceholderIcon(R.drawable.ic_receipt_loading_error)
		}
	}

	override fun onReceiptImageSuccess() {
		// Cleared so retryReceiptImageIfException does nothing after a successful load.
		mReceiptLoadException = false
	}

	/**
	 * Display the image in a full screen preview
	 */
	override fun onViewFileClick() {
		mView!!.clearEditTextFocus()

		// If a new file is being uploaded, display the local file
		if (mNewReceiptUri != null) {
			// A local receipt is previewed from its URI, and an existing one from its server URL.
			mView!!.displayReceipt(mNewReceiptUri.toString(), mFileName, mMimeType, true, true)
		} else {
			// An existing file is being previewed
			// TODO: If we have a cached expense receipt, we should assign accessToken
			val imageUrl = mReceiptUrl
			mView!!.displayReceipt(imageUrl, mFileName, mMimeType, false, true)
		}
	}

	override fun onUserChanged(id: String, userFullName: String, initials:String, color: String,
							   textColor: String, bankAccountIds: Array<out String>) {
		// Choosing the same user again changes nothing. Otherwise the organisation bank account
		// and folder are cleared and the actions are refreshed as for a new expense.
		if (mEditableExpense.user?.id != id){
			val expenseUser = User()
			expenseUser.id = id
			expenseUser.displayName = userFullName
			expenseUser.avatarColorString = color
			expenseUser.avatarTextColorString = textColor
			expenseUser.initials = initials
			expenseUser.bankAccountIds = bankAccountIds.toList()
			mEditableExpense.user = expenseUser
			mEditableExpense.organisationBankAccount = null
			// clear the label for now until a new label can be blindly applied after change
			clearFolderData()
			refreshFolderDisplay(null)
			refreshUserFieldDisplay()
			refreshAllActions(null)
		}
	}

	override fun onReplaceFileClick() {
			analyticsTracker.logUserAction("replace_receipt", mEditableExpense.expenseType)
			mView!!.showAddFilesOptionsMenu()
	}

	override fun onDeleteFileClick() {
			// All receipt state is cleared, so save, submit and approve send no new file.
			mEditableExpense.files = null
			setFiles(null)
			mNewReceiptUri = null
			mMimeType = null
			mFileName = null
			mReceiptUrl = null
			mView!!.hideReceiptImage()
			mView!!.showAddFileLayout()
	}

	override fun handleRequestPermission(grantResults: IntArray, requestCode: Int, context: Context) {
			when (requestCode) {
					// The camera needs camera and write-storage permission, while the photo
					// library only needs read-storage.
					REQUEST_USE_CAMERA   -> {
				if (hasCameraPermissions(context)) {
					captureImage(context)
				} else {
					// A small delay is required for dialog to layout correctly when "Don't ask again" is checked
					Handler().postDelayed(object : Runnable {
						override fun run() {
							mView!!.showPermissionNotGivenDialog(
								R.string.no_access_camera_header,
								R.string.no_access_camera_message,
								DIALOG_TAG_CAMERA_PERMISSION)
						}
					}, 100)
				}
			}
			REQUEST_READ_STORAGE -> if (hasStoragePermissions(context)) {
				mView!!.showImagePicker(REQUEST_IMAGE_CHOOSER)
			} else {
				// A small delay is required for dialog to layout correctly when "Don't ask again" is checked
				Handler().postDelayed(object : Runnable {
					override fun run() {
						mView!!.showPermissionNotGivenDialog(
							R.string.no_access_photos_header,
							R.string.no_access_photos_message,
							DIALOG_TAG_FILES_PERMISSION)
					}
				}, 100)
			}
		}
	}

	/**
	 * If the necessary permissions are granted, attempt to open the camera.
	 * If permissions have not been granted, request them.
	 *
	 * @param activity
	 */
	override fun onCameraClick(activity: Activity) {
		// Only missing permissions are requested. When none are missing, the camera opens at once.
		val permissionsNeeded = ArrayList<String>()
		if (!PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA, activity)) {
			permissionsNeeded.add(Manifest.permission.CAMERA)
		}
		if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
			permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}
		if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, activity)) {
			permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
		}
		if (permissionsNeeded.isEmpty()) {
			captureImage(activity.baseContext)
		} else {
			mView!!.showRequestDevicePermissions(permissionsNeeded.toTypedArray(), REQUEST_USE_CAMERA)
		}
	}

	/**
	 * The path is kept so a cancelled capture can delete the file. The FileProvider URI lets the
	 * camera app write into this app's file.
	 */
	private fun captureImage(context: Context) {
		try {
			val imageFile = FileUtils.createTempFileForImageCapture(context)!!
			mTempImageFilePath = imageFile.absolutePath
			mImageCaptureUri = FileProvider.getUriForFile(context, context.getString(R.string.file_authority), imageFile)
		} catch (exception: IOException) {
			ErrorUtils.logError("exp_4001", "Error creating image file. Pre-capture.",
					exception)
			return
		}

		mView!!.showCamera(mImageCaptureUri, REQUEST_IMAGE_CAPTURE)
	}

	/**
	 * Open up the Document picker.
	 *
	 * @param activity
	 */
	override fun onPDFLibraryClick(activity: Activity) {
		mView!!.showPDFPicker(REQUEST_PDF_CHOOSER)
	}

	/**
	 * If the necessary permissions are granted, attempt to open the Photo library.
	 * If permissions have not been granted, request them.
	 *
	 * @param activity
	 */
	override fun onPhotoLibraryClick(activity: Activity) {
		val permissionsNeeded = ArrayList<String>()
		if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
			permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}
		if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, activity)) {
			permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
		}
		if (permissionsNeeded.isEmpty()) {
			mView!!.showImagePicker(REQUEST_IMAGE_CHOOSER)
		} else {
			// This request goes through PermissionUtils rather than the view. Its result must come
			// back with REQUEST_READ_STORAGE for handleRequestPermission to open the picker.
			PermissionUtils.requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_READ_STORAGE, activity)
		}
	}

	override fun handleImageChooserResult(resultCode: Int, data: Intent, activity: Activity) {
		if (resultCode == Activity.RESULT_OK) {
			// Requires the result intent to carry a URI. Only images are accepted from this
			// picker.
			val isImageFile = FileUtils.isImageFile(activity, data.data!!)
			if (isImageFile) {
				// File is image
				scaleImage(activity.applicationContext, data.data!!, "Image picker")
				analyticsTracker.logSelectFile(SelectFileType.LIBRARY)
			} else {
				// File is not an image
				mView!!.dismissProgressDialog()
				// Show an error message to the user - you can only upload an image from this option
				mView!!.showToast(R.string.message_invalid_file_type)
			}
		}
	}

	override fun handlePdfChooserResult(uri: Uri) {
		// PDF
		mEditableExpense.files = null
		// Convert the PDF content URI in to an actual File so we can send it to the server,
		// then convert the file to a URI
		val fileUri = Uri.fromFile(FileUtils.getFileFromUri(mContext, uri, true))
		updateFile(fileUri, mContext)
		analyticsTracker.logSelectFile(SelectFileType.PDF)	}

	override fun handleDistanceCalculatedProvided(context: Context, fileUri: String?) {
		scaleImage(context, Uri.parse(fileUri), "Distance Calculator")
	}

	override fun handleImageCaptureResult(resultCode: Int, context: Context) {
		// The capture URI was set in captureImage, and without it there is nothing to read.
		if (resultCode == Activity.RESULT_OK && null != mImageCaptureUri) {
			scaleImage(context, mImageCaptureUri as Uri, "camera")
			analyticsTracker.logSelectFile(SelectFileType.PHOTO)
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// Only an explicit cancel removes the temporary file. Other non-OK results leave it in
			// place.
			deleteTempImageFile()
		}
	}

	private fun deleteTempImageFile(): Boolean {
		var deleted = false
		// The path is cleared even when delete fails. Returns false when there was nothing to
		// delete.
		if (!mTempImageFilePath.isNullOrEmpty()) {
			val tempImageFile = java.io.File(mTempImageFilePath)
			deleted = tempImageFile.delete()
			mTempImageFilePath = null
		}
		return deleted
	}

	/**
	 * Scales the image if necessary. If the size of the image is less than 1 MB, the given image
	 * is returned.
	 *
	 * @param context , Context of the calling activity
	 * @param fileUri , Uri of the image
	 */
	private fun scaleImage(context: Context, fileUri: Uri, source: String) {
		// The source file is resolved on the calling thread. A failure here ends with a toast and
		// no scaling.
		mView?.showProgressDialog(R.string.loading_receipt, false)
		val imageFile: java.io.File
		try {
			imageFile = FileUtils.getFileFromUri(context, fileUri, false)
		} catch (e: IOException) {
			ErrorUtils.logError("exp_4001", "IO Exception Scaling Image. " +
					"BaseEditPresenter. Source: $source", e)
			mView?.dismissProgressDialog()
			mView?.showToast(R.string.image_picker_error)
			return
		}

		// After onDestroy, mDisposable is null and no scaling starts. Scaling is deferred until
		// subscription, so it runs on the io scheduler rather than the calling thread.
		if (null != mDisposable) {
			mDisposable!!.add(
					Single.defer { getScaledImage(imageFile, context) }
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{ outputFile -> setScaledImage(outputFile, context) },
									{ e -> handleScaleImageError(e)})
			)
		}
	}

	/**
	 * Files up to 1,000,000 bytes are returned unchanged. Larger ones are re-encoded toward that
	 * size at IMAGE_COMPRESS_QUALITY into a temp cache file. For example, an 800,000-byte photo is
	 * used as is, while a 3,000,000-byte one is scaled first. On IOException or OutOfMemoryError
	 * the scaled-receipts cache is deleted and the error is logged.
	 */
	private fun getScaledImage(srcFile: java.io.File, context: Context): Single<java.io.File> {
		// files of up to 1,000,000 bytes are used as they are
		if (srcFile.length() <= 1000000L) {
			// The File is already small enough to use. Return it immediately
			return Single.just(srcFile)
		}
		var outputFile: java.io.File? = null
		try {
			val bitmapImage = ImageUtils.getScaledBitmap(srcFile, 1000000L, context)
			val cacheFile = FileUtils.createTempFileForImageScaling(context)
			outputFile = FileUtils.createFileFromBitmap(bitmapImage, IMAGE_COMPRESS_QUALITY, cacheFile.absolutePath)
			// The new file is announced to the system media store.
			FileUtils.refreshSystemMedia(context, outputFile)
		} catch (ex: IOException) {
			FileUtils.deleteScaledReceiptsCache(context)
			ErrorUtils.logError("exp_4001", "IOException while scaling image", ex)
		} catch (err: OutOfMemoryError) {
			FileUtils.deleteScaledReceiptsCache(context)
			ErrorUtils.logError("exp_4003", "OutOfMemoryError while scaling image", err)
		}

		return if (null != outputFile) Single.just(outputFile) else Single.error(IOException("Image could not be scaled"))
	}

	/**
	 * @param outputFile , the compressed image to display
	 */
	private fun setScaledImage(outputFile: java.io.File?, context: Context) {
		// The dialog is dismissed even when there is no output file.
		mView!!.dismissProgressDialog()
		if (null != outputFile) {
			// Clear the existing receipt
			mEditableExpense.files = null
			// Convert the file to a URI
			val fileUri = Uri.fromFile(outputFile)
			updateFile(fileUri, context)
		}
	}

	override fun onNewImageSelected(fileUri: String, context: Context) {
		mView!!.dismissProgressDialog()

		// An empty string only dismisses the progress dialog.
		if (fileUri.isNotEmpty()) {
			// Set as uri
			val uri = Uri.parse(fileUri)
			updateFile(uri, context)
		}

	}

	/**
	 * @param fileUri , of the newly selected image to display
	 */
	private fun updateFile(fileUri: Uri?, context: Context) {
		// A null URI only clears the pending receipt and leaves the rest of the state.
		mNewReceiptUri = fileUri

		if (null != fileUri) {
			// setFiles(null) resets the view to the add-file layout. mReceiptUrl is cleared so
			// previews use the new local file.
			setFiles(null)

			mReceiptUrl = null
			// The MIME type comes from the file extension in the URI.
			mMimeType = getMimeType(mNewReceiptUri.toString())
			mFileName = FileUtils.getFileNameFromUri(mNewReceiptUri!!, context)

			if (FileUtils.isPdfFile(mMimeType)) {
				if (mNewReceiptUri?.scheme != "file"){ // reference the PDF by a file:// URI
					mNewReceiptUri = Uri.fromFile(java.io.File(fileUri.path!!))
				}
				mView!!.showReceiptPlaceholderIcon(R.drawable.ic_pdf_tinted)
			} else {
				mView!!.showReceiptInLayout(mNewReceiptUri)
			}
			analyticsTracker.logUserAction("upload_receipt", mEditableExpense.expenseType)
		}
	}

	private fun getMimeType(url: String): String? {
		var mimeType: String? = null
		// A missing or unknown extension gives a null MIME type.
		var extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
		if (extension != null) {
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
		}
		return mimeType
	}

	private fun handleScaleImageError(throwable: Throwable) {
		mView!!.dismissProgressDialog()
		mView!!.showToast(R.string.error_unable_to_load_file)
		ErrorUtils.logError("exp_4312", "Error scaling image", throwable)
	}

	/**
	 * Only items whose category exists in the initial data are kept and shown. Every other
	 * category is reset. For example, with two categories and an item for the second only, the
	 * second shows its option and the first is reset.
	 */
	protected fun setTrackingItems(trackingItems: List<TrackingItem?>?) {

		val itemsDisplay = ArrayList<TrackingItem>()

		// Instantiate tracking categories placeholder and set default values
		val trackingCategoriesPlaceholder = mInitialData?.getTrackingCategories()?.toMutableList<TrackingCategory?>()
			?: mutableListOf()

		trackingItems?.filterNotNull()?.forEach { item: TrackingItem ->
			val trackingCategoryPosition = mInitialData?.getTrackingCategoryPosition(item.trackingCategoryId)
				?: -1

			// Positions outside the category list, including the -1 given for an unknown id, are
			// skipped.
			if (trackingCategoryPosition in 0 until (mInitialData?.getTrackingCategories()?.size
					?: 0)) {
				val category = mInitialData?.getTrackingCategories()?.get(trackingCategoryPosition)
					?: throw IllegalStateException()

				itemsDisplay.add(item)
				// Marking the slot null keeps this category out of the reset pass below.
				trackingCategoriesPlaceholder[trackingCategoryPosition] = null

				val option: TrackingOption? = category.getTrackingOption(item.trackingOptionId)

				// An option id not found in the category shows an empty name.
				val optionName = option?.name ?: ""

				if (trackingCategoryPosition == 0) {
					mView?.showTrackingOption1(category.name, optionName)
					setTrackingOption1CancelButton()
				}
				else if (trackingCategoryPosition == 1) {
					mView!!.showTrackingOption2(category.name, optionName)
					setTrackingOption2CancelButton()
				}
			}
		}

		// The line item's tracking items are replaced by the kept items only.
		lineItem?.trackingItems = itemsDisplay

		// Reset the non-applied tracking categories
		trackingCategoriesPlaceholder.forEachIndexed { index, category ->
			if (category != null) {
				when (index) {
					0 -> mView?.resetTrackingOption1(category.name)
					1 -> mView?.resetTrackingOption2(category.name)
				}
			}
		}
	}

	/**
	 * set default values to the tracking categories - default values
	 * are coming from the user not from the org
	 */
	protected fun setDefaultTrackingOptions() {
		// Without user defaults, nothing is changed.
		mInitialData?.getAppUser()?.defaults?.getTrackingItems()?.also {
			setTrackingItems(it)
		}
	}

	/**
	 * The title follows visibility: customers and projects, customers only, otherwise projects.
	 */
	private fun assignBillableTitle(): String {
		val canSeeAllCustomer = mPermissionsManager.getExpensesBillablePermissions()
			.canViewAll()
		val canSeeProject = mPermissionsManager.getExpensesProjectsPermissions()
			.canViewAssociatedProjects()
		return when (canSeeAllCustomer && canSeeProject) {
			true -> mContext.getString(R.string.folder_assign_to_customer_or_project)
			false -> if (canSeeAllCustomer) mContext.getString(R.string.folder_assign_to_customer)
				else mContext.getString(R.string.folder_assign_to_project)
		}
	}

	/**
	 * set the billable field based on the incoming values plus local conditions
	 *
	 * @param project incoming value
	 * @param customerContact incoming value
	 */
	protected fun showBillable(project: Project?, customerContact: Contact?) {
		// Requires mInitialData to be set.
		val isBillableEnabled = mInitialData!!.getAppFeatures()?.isBillableExpensesEnabled ?: false
		val isProjectEnabled = (mInitialData!!.getAppFeatures()?.isProjectsEnabled ?: false)
		val hasActiveProject = (mPermissionsManager.getExpensesBillablePermissions().canViewAll() ||
				(isProjectEnabled && mPermissionsManager.getExpensesProjectsPermissions()
					.canViewAssociatedProjects()))
		// The field is hidden unless billables are on and the user can see all customers or, with
		// projects on, their associated projects.
		if (!isBillableEnabled || !hasActiveProject) {
			mView!!.hideBillableField()
			return
		}
		val customerName: String
		val customerColor: String
		val customerTextColor: String
		val customerAvatar: String
		val hasError: Boolean
		val errorTitle: String
		val errorMessage: String
		@DrawableRes val icon: Int
		// Project errors are only shown when there is neither a project title nor a customer name
		// and the project has errors.
		// This approach is taken to show the error on UI of billable field when project details
		// are not there and customer detail has error.
		if (project?.name == null && customerContact?.name == null) {
			// With neither a project nor a customer name, only the prompt title is shown and no
			// cancel button is set.
			mView!!.showBillable(assignBillableTitle())
			return
		} else if (null != project && null != project.name) {
			// This branch only runs with a non-null project name, so the error case needs that
			// name to be empty, no contact name, and project errors.
			val showProjectErrors = !project.errors.isNullOrEmpty()
			val response = project.contactName.isNullOrEmpty()
				&& project.name.isNullOrEmpty() && showProjectErrors
			if (showProjectErrors && response) {
				icon = R.drawable.ic_billable
				hasError = true
				errorTitle = mContext.getString(R.string.project_field_error_title)
				errorMessage = mContext.getString(R.string.error_loading_billable)
				customerAvatar = ""
				customerColor = ""
				customerTextColor = ""
				customerName = ""
			} else {
				icon = R.drawable.ic_billable
				hasError = false
				errorTitle = ""
				customerColor = project.contactAvatarColor!!
				customerTextColor = project.contactAvatarTextColor!!
				customerAvatar = project.contactInitials!!
				// The project name goes in the errorMessage slot with hasError false, the same
				// slot updateBillableData uses for it.
				errorMessage = project.name!!
				customerName = project.contactName!!
			}

		} else if (customerContact != null && null != customerContact.name) {
			icon = R.drawable.ic_expense_contact_tinted
			// This branch needs a non-null customer name, so the error case needs that name and
			// the initials to be empty and the contact to have errors.
			val showCustomerErrors = !customerContact.errors.isNullOrEmpty()
			val response = customerContact.name.isNullOrEmpty() &&
					customerContact.initials.isNullOrEmpty() && showCustomerErrors

			if (showCustomerErrors && response) {
				hasError = true
				errorTitle = mContext.getString(R.string.customer_field_error_title)
				errorMessage = mContext.getString(R.string.error_loading_billable)
				customerAvatar = ""
				customerColor = ""
				customerTextColor = ""
				customerName = ""
			} else {
				hasError = false
				errorTitle = ""
				errorMessage = ""
				customerName = customerContact.name
				customerColor = customerContact.avatarColor
				customerTextColor = customerContact.avatarTextColor
				customerAvatar = customerContact.initials
			}

		} else {
			icon = R.drawable.ic_billable
			hasError = false
			errorTitle = ""
			errorMessage = ""
			customerName = ""
			customerColor = ""
			customerTextColor = ""
			customerAvatar = ""
		}
		mView!!.showBillableDetails(icon, customerColor, customerTextColor,
			customerAvatar, customerName, errorTitle, errorMessage, hasError
		)
		setBillableCancelButton(hasError)
	}

	override fun onExpenseAccountSelected(expenseAccount: ExpenseAccount) {
		// based on the account selected, set the tax settings to their default values
		setDefaultTaxType(expenseAccount)

		// continue setting the expense account with tax info in mind
		setExpenseAccount(expenseAccount)
	}

	override fun getAvailableAccounts(): List<ExpenseAccount> {
		// expand this to allow adjustments to accounts based on the tax settings selected
		return arrayListOf<ExpenseAccount>()
	}

	protected open fun setExpenseAccount(expenseAccount: ExpenseAccount) {
		// Account titles include their type only for users who can approve or activate.
		val showType = mInitialData?.canApproveOrActivate() ?: false
		mView!!.showSelectedExpenseAccount(expenseAccount.getDisplayTitle(showType))
		if (!expenseAccount.isExpenseAccountActive()) {
			mView!!.showErrorBanner(R.string.expense_cannot_update)
			mView!!.showExpenseAccountErrorDisplay(R.string.expense_account_unavailable)
		} else {
			// The banner is hidden only when the whole expense passes submit validation, so other
			// errors keep it visible.
			if (mEditableExpense.validateForSubmit(mInitialData).errors.isEmpty()) {
				mView?.hideErrorBanner()
			}
			mView!!.hideExpenseAccountErrorDisplay()
			analyticsTracker.logUserAction("select_account", mEditableExpense.expenseType)
		}
	}

	override fun onPurchaseDateClick() {
		mView!!.clearEditTextFocus()
		if (null == mPurchaseDateCal) {
			mPurchaseDateCal = DateUtils.getTodayMidnightInUTC()
		}
		// set maxDate as today and minDate as today - 10 years
		val minDate = Calendar.getInstance()
		// The picker allows dates from the same calendar day PURCHASE_DATE_MINIMUM_YEAR_DIFFERENCE
		// years back up to today.
		minDate.add(Calendar.YEAR, -PURCHASE_DATE_MINIMUM_YEAR_DIFFERENCE)
		val maxDate = Calendar.getInstance()

		// show dialog picker
		mView?.also {
			it.showDatePickerDialog(mPurchaseDateCal, object : EditContract.DateSelectionListener {
				override fun onDateSelected(calendar: Calendar) {
					this@BaseEditPresenter.onPurchaseDateSelected(calendar)
				}
			}, minDate, maxDate)
		}
	}

	protected open fun onPurchaseDateSelected(newPurchaseDateCal: Calendar) {
		// set the purchaseDateString to be used by the model builder
		val pattern = "yyyy-MM-dd"
		val dateFormatter = SimpleDateFormat(pattern, Locale.ENGLISH)
		// Dates are compared as yyyy-MM-dd strings, so picking a different time on the same day
		// counts as unchanged. With no date held yet, oldDate is empty and any pick counts as a
		// change.
		val oldDate: String = if(null==mPurchaseDateCal) "" else dateFormatter.format(mPurchaseDateCal!!.getTime())
		val newDate = dateFormatter.format(newPurchaseDateCal.getTime())

		// Only update the Expense purchase date if the date is a different value
		// to the current Expense purchase date.
		if (oldDate != newDate) {
			// mPurchaseDateCal is updated in place rather than replaced.
			mPurchaseDateCal?.time = newPurchaseDateCal.time
			mEditableExpense.purchaseDateString = newDate
			refreshPurchaseDateDisplay(mPurchaseDateCal)
		}
		// The pick is logged even when the date did not change.
		analyticsTracker.logUserAction("select_date", mEditableExpense.expenseType)
	}

	override fun onExpenseAccountClick() {
		mView?.clearEditTextFocus()
		val isDistance = mEditableExpense.isDistance
		// Distance expenses keep their account on the distance record, and others on the first
		// line item.
		val expenseAccountId: String? = if (isDistance) mEditableExpense.distance?.accountId else lineItem?.accountId
		mView?.showExpenseAccountPicker(expenseAccountId)
	}

	override fun onTrackingCategoryClick(categoryPosition: Int) {
		mView!!.clearEditTextFocus()

		val category = mInitialData?.getTrackingCategories()?.getOrNull(categoryPosition)
		if (null != category) {
			// The category's current option is looked up by category id and preselected. If none
			// is found, null is passed.
			val items: List<TrackingItem>? = lineItem?.trackingItems
			val selectedItem = items?.firstOrNull { item: TrackingItem -> item.trackingCategoryId ==
					category.id }

			val trackingOptionId = selectedItem?.trackingOptionId
			val selectedTrackingOption: TrackingOption? = category.getTrackingOption(trackingOptionId)

			mView!!.showTrackingOptions(category, selectedTrackingOption)
		}
	}

	/**
	 * Points cancel at clearing option 1 and shows the first category's name, or an empty name
	 * when it is missing.
	 */
	private fun setTrackingOption1CancelButton() {
		mView!!.setTrackingOption1CancelListener(object : TextField.CancelListener {
			override fun onCancelClicked() {
				this@BaseEditPresenter.clearTrackingOption1()
			}
		})
		val categoryName: String = mInitialData?.getTrackingCategories()?.getOrNull(0)?.name
			?: ""

		mView?.showTrackingOption1RightImage(
			categoryName,
			"", "", R.drawable.ic_folder)
	}

	private fun setTrackingOption2CancelButton() {
		// Set the cancel tracking category2 button listener
		mView!!.setTrackingOption2CancelListener(object : TextField.CancelListener {
			override fun onCancelClicked() {
				this@BaseEditPresenter.clearTrackingOption2()
			}
		})
		val categoryName: String = mInitialData?.getTrackingCategories()?.getOrNull(1)?.name
			?: ""
		mView!!.showTrackingOption2RightImage(categoryName, "", "", R.drawable.ic_folder)
	}

	override fun onTrackingCategoryOptionSelected(trackingCategory: TrackingCategory,
												  selectedOption: TrackingOption?) {

		// A null option changes nothing, because removal goes through
		// onTrackingCategoryOptionRemoved.
		if (null == selectedOption) {
			return
		}

		// Requires mInitialData. Distance expenses store tracking on the distance record, and
		// others on the first line item.
		val position = mInitialData!!.getTrackingCategoryPosition(trackingCategory.id)
		if(mEditableExpense.distance != null) {
			mEditableExpense.distance?.setTrackingItem(trackingCategory.id,  selectedOption.id)
		} else {
			lineItem?.setTrackingItem(trackingCategory.id, selectedOption.id)
		}

		// Only positions 0 and 1 have fields on screen.
		if (position == 0) {
			mView?.showTrackingOption1(trackingCategory.name, selectedOption.name)
			setTrackingOption1CancelButton()
		} else if (position == 1) {
			mView?.showTrackingOption2(trackingCategory.name, selectedOption.name)
			setTrackingOption2CancelButton()
		}
		analyticsTracker.logUserAction("select_tracking_category",mEditableExpense.expenseType)
	}

	override fun onTrackingCategoryOptionRemoved(trackingCategory: TrackingCategory) {
		// remove the tracking option from the Expense object
		val position = mInitialData!!.getTrackingCategoryPosition(trackingCategory.id)

		if(mEditableExpense.distance != null) {
			mEditableExpense.distance?.removeTrackingItem(trackingCategory.id)
		} else {
			lineItem?.removeTrackingItem(trackingCategory.id)
		}
		mView?.showToast(R.string.tracking_category_removed)
		// Clear the display
		if (0 == position) {
			mView?.resetTrackingOption1(trackingCategory.name)
		} else if (1 == position) {
			mView?.resetTrackingOption2(trackingCategory.name)
		}
	}

	override fun onFolderClick() {
		// The User wants to select/view a folder.
		val appUserId = mEditableExpense.user?.id
		if (mEditableExpense.folder == null) {
			// No Folder object, so this is an attempt to find a folder and set it on the Expense.
			mView?.showFolders(appUserId)
		} else {
			// Display the saved folder, allowing for the user to unselect this folder and/or
			// select another one
			val existingFolder = mEditableExpense.folder
			if (existingFolder?.id.isNullOrEmpty() ) {
				// Display the folder list preselecting a folder by name
				mView?.showFoldersWithNewFolderName(appUserId, existingFolder?.name )
			} else {
				// Display the folder list preselecting an existing folder
				mView?.showFoldersWithSelectedFolderId(appUserId, existingFolder?.id )
			}
		}
	}

	override fun onFolderSelected(folderId: String?, folderName: String?) {

		// A null id means a new label known only by name, which analytics logs as add_label.
		val folder = Folder()
		folder.id = folderId
		folder.name = folderName
		mEditableExpense.folder = folder

		refreshFolderDisplay(folderName)
		if (null == folder.id) {
			analyticsTracker.logUserAction("add_label", mEditableExpense.expenseType)
		} else {
			analyticsTracker.logUserAction("select_label", mEditableExpense.expenseType)
		}
	}

	private fun setFolderCancelButton(subTitle: String) {
		// An empty subtitle leaves the cancel listener unchanged.
		if (subTitle.isNotEmpty()) {
			mView!!.setFolderCancelListener(object : TextField.CancelListener {
				override fun onCancelClicked() {
					this@BaseEditPresenter.clearFolderData()
				}
			})
			mView!!.showFolderRightImage(mContext.getString(R.string.folder_field_hint),
				"", "", R.drawable.ic_label)
		}
	}

	override fun clearFolderData() {
		// Only the model is cleared, and the field display is not refreshed here.
		mEditableExpense.folder = null
		analyticsTracker.logUserAction("remove_label", mEditableExpense.expenseType)
	}

	override fun onBillableClick() {
		mView?.clearEditTextFocus()
		if(canEditBillableExpense()){
			// open picker
			mView?.showBillablePicker()
		} else {
			// move on, no edit allowed
			mView?.showToast(R.string.customer_no_edit_permissions)
		}
	}

	/**
	 * Set the data in billableData
	 */
	override fun updateBillableData(billablePickerResult: LegacyBillablePickerResult) {
		val project: Project?
		val customer: Contact?
		val customerInitials: String
		val customerName: String
		val customerColor: String
		val customerTextColor: String
		val billableTitle: String?
		if (billablePickerResult is LegacyBillablePickerResult.BillableProject) {
			// Missing contact fields on the project show as "-".
			project = billablePickerResult.project
			customer = null
			customerColor = project.contactAvatarColor ?: "-"
			customerTextColor = project.contactAvatarTextColor ?: "-"
			customerInitials = project.contactInitials ?: "-"
			customerName = project.contactName ?: "-"
			billableTitle = project.name
		} else if (billablePickerResult is LegacyBillablePickerResult.BillableContact) {
			customer = billablePickerResult.contact
			customerColor = customer.avatarColor
			customerTextColor = customer.avatarTextColor
			customerInitials = customer.initials
			customerName = customer.name
			// A customer has no title line.
			billableTitle = null
		} else {
			return
		}
		mView?.let {
			it.showBillableDetails(R.drawable.ic_billable, customerColor, customerTextColor, customerInitials,
				customerName, "", billableTitle, false)
		}
		setBillableCancelButton(false)
	}

	/**
	 * Remove Billable Data from the current Expense
	 */
	override fun clearBillableData() {
		val lineItem = lineItem
		// Logged before clearing because the project is gone afterwards.
		if (null == lineItem?.project) {
			analyticsTracker.logUserAction("remove_customer", mEditableExpense.expenseType)
		} else {
			analyticsTracker.logUserAction("remove_project", mEditableExpense.expenseType)
		}
		lineItem?.clearBillable()

	}

	protected fun setBillableCancelButton(hasError: Boolean) {
		// No cancel button is offered while the field shows an error.
		if (!hasError) {
			mView!!.setBillableCancelListener(object : TextField.CancelListener {
				override fun onCancelClicked() {
					this@BaseEditPresenter.clearBillableData()
				}
			})
			mView!!.showBillableCancelRightImage(assignBillableTitle(), "", "",  R.drawable.ic_billable)
		}
	}

	override fun onFocusChangedFromTotal(hasFocus: Boolean, total: String) {
		// A blank total is left as is. A total that does not parse above zero is reset.
		if (!hasFocus) {
			// Hide onscreen keyboard
			mView!!.hideKeyboard()
			// If a total is entered, ensure it's greater than zero
			if (total.isNotBlank() && !NumberUtils.greaterThanZero(DecimalFormatter.parseNumber(total))) {
				mView!!.resetTotal()
			}
			mView!!.setTotalErrorDisplay(false, 0)
		}
	}

	override fun setDescription(description: String) {
		// Any text clears the error, and clearing the text does not bring it back.
		if (description.isNotEmpty()) {
			mView!!.setDescriptionErrorDisplay(false, 0) }
	}

	override fun onFocusChangedFromDescription(hasFocus: Boolean) {
		if (!hasFocus) {
			mView!!.hideKeyboard()
		}
	}

	protected open fun setPurchaseDate(expense: Expense?) {
		if (null != expense) {
			// An expense without a purchase date falls back to today at midnight UTC.
			mPurchaseDateCal = expense.purchaseDateCal
				?: DateUtils.getTodayMidnightInUTC()
			refreshPurchaseDateDisplay(mPurchaseDateCal)
		}
	}

	override fun onSaveClick() {
		mView!!.clearErrors()

		// Ensure any updates not directly accessed by the model
		// are first updated on the model
		finalizeEditableExpense()

		// The checks below overwrite one another, so the last one that matches wins. With a new
		// receipt, save validation is skipped and the result stays Valid unless a later check
		// runs. Submitted expenses use the submit rules. Approved or approved-faulted ones use the
		// approve rules with the lock dates, which needs mInitialData.
		var imageFile: java.io.File? = null
		var validationResult: ValidationResult = ValidationResult.Valid

		// Validate the Expense object based on any new, unsubmitted, image being added
		val imagePath = mNewReceiptUri?.path
		if (imagePath != null) {
			imageFile = java.io.File(imagePath)
		} else {
			validationResult = validateForSave()
		}

		if (mEditableExpense.isSubmitted) {
			// validate for submit since otherwise a non-existing expense
			// coming from an empty screen can be saved without any error
			validationResult = validateForSubmit()
		}

		if (mEditableExpense.isApproved || mEditableExpense.isApprovedFaulted) {
			// validate even further since an approved claim can only be resubmitted if the
			// purchase date is before the lock date
			val softLockDate = mInitialData!!.getSoftLockDate()
			val hardLockDate = mInitialData!!.getHardLockDate()
			validationResult = validateForApprove(softLockDate, hardLockDate)
		}
		// Only save if and Expense has been loaded and validates
		if (validationResult.isValid()) {
			// Type 5 is used while working. Success updates use 2 and errors use 1.
			mView!!.showStatusDialog(R.string.saving, LegacyStatusDialog.PROGRESS_TYPE,
					DIALOG_TAG_SAVE)
			// isNew is read from mEditableExpense when the save succeeds.
			mDisposable!!.add(
					mDataManager.saveExpense(imageFile, mEditableExpense)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{
										// updated Expense object from the server, not currently used
										handleSaveResponse(mEditableExpense.isNew)
									}) { t: Throwable -> handleSaveError(t) })
		} else {
			// Display a toast with information about errors
			// set validation error on screen
			handleValidationsErrors(validationResult)
		}
	}

	/**
	 * Only SUBMITTED, DRAFT and null statuses are logged, and a null status counts as an own
	 * draft.
	 */
	private fun handleSaveResponse(isNew: Boolean) {
		// Track analytic event
		when (mEditableExpense.status) {
			"SUBMITTED" -> if (isSelectedUserIsAppUser) {
					analyticsTracker.logUserAction("save_own", mEditableExpense.expenseType)
				} else {
					analyticsTracker.logUserAction("save", mEditableExpense.expenseType)
				}
			"DRAFT" ->
				analyticsTracker.logUserAction("save_draft_own", mEditableExpense.expenseType)
			null ->
				analyticsTracker.logUserAction("save_draft_own", mEditableExpense.expenseType)
		}

		// display animation to notify user that its been successful before closing
		mView!!.updateStatusDialog(R.string.saved_expense, LegacyStatusDialog.SUCCESS_TYPE, DIALOG_TAG_SAVE)
		// Invalidate the EditExpenseActivity, EditExpenseActivity and MainActivity cache
		mDataManager.clearCachedExpenses()

		// Clearing the cache first makes other screens reload. The 2000 ms delay lets the success
		// dialog show before closing.
		mView!!.closeWithSuccessAndDelay(2000L, getExpenseChangeResult(isNew))
	}

	private fun handleSaveError(throwable: Throwable) {
		handleServerError(throwable, RequestType.SAVE)
		mView!!.updateStatusDialog(R.string.error_expense_save, LegacyStatusDialog.ERROR_TYPE, DIALOG_TAG_SAVE)
		ErrorUtils.logError("exp_4000", "Error saving Expense", throwable)
	}

	/**
	 * A throwable that is not a RetrofitException, or whose body does not parse as Errors, is
	 * ignored here. The caller still shows the failure dialog.
	 */
	private fun handleServerError(throwable: Throwable, requestType: RequestType) {
		var errors: Errors? = null
		try {
			errors = (throwable as RetrofitException).getErrorBodyAs(Errors::class.java)
		} catch (e: Throwable) {
			// Ignore any error thrown here
		}
		if (null == errors) {
			return
		}
		if (errors.hasSaveConflict) {
			// Re-update Expense details, meaning the most up to date data
			// will be shown, and an etag conflict will not result on a re-save
			if (null != mExpenseId) {
				// Without an expense id there is nothing to reload.
				updateExpenseDetails(mExpenseId!!)
			}
		} else if (errors.hasValidationFailure) {
			// Validation failures are passed to the subclass with the request type.
			handleServerValidationError(errors.getValidationFailureProblems(), requestType)
		}
	}

	enum class RequestType {
		SUBMIT, APPROVE, SAVE, DELETE
	}

	abstract fun handleServerValidationError(problems: List<ExpenseServiceProblem>, requestType: RequestType)
	protected abstract fun validateForSubmit(): ValidationResult
	protected abstract fun validateForSave(): ValidationResult
	protected abstract fun validateForApprove(softLockDate: Calendar?, hardLockDate: Calendar?): ValidationResult

	/**
	 * isSingleError is true only when the result holds exactly one error.
	 */
	abstract fun handleValidationError(validationErrorCode: Int, isSingleError: Boolean)

	override fun onSubmitClick() {

		// Ensure any updates not directly accessed by the model
		// are first updated on the model
		finalizeEditableExpense()

		var imageFile: java.io.File? = null

		// A new receipt URI without a path sends no file.
		if (mNewReceiptUri != null) {
			val imagePath = mNewReceiptUri!!.path
			if (imagePath != null) {
				imageFile = java.io.File(imagePath)
			}
		}

		// TODO: Validation can occur in 2 stages for the expense claim view
		// Stage 1: Validate simple criteria via a call to validate for submit
		// This should be a systems pass when opening the Edit view and whenever any field is
		// modified with a "reason" for any error
		// Stage 2: If the simple criteria are valid and another parameter is received reporting
		// that the location is set correctly. Then this can be deemed as successful and the
		// toast and disabled display should disavow regardless of another reported error.
		// Stage 2 therefore can only operate on top of Stage 1

		// Validate the Expense object based on any new, unsubmitted, image being added
		val validationResult = validateForSubmit()

		// Only submit if and Expense has been loaded and validates
		if (validationResult.isValid()) {
			mView?.showStatusDialog(R.string.submitting_expense, LegacyStatusDialog.PROGRESS_TYPE,
					DIALOG_TAG_SUBMIT)
			mDisposable?.add(mDataManager.submitExpense(imageFile, mEditableExpense)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							{
								// updated Expense object from the server, not currently used
								handleSubmitResponse(mEditableExpense.isNew)
							}) { t: Throwable -> handleSubmitError(t) })
		} else {
			// Display a toast with information about errors
			// Also inform the controller to allow for displaying reasons for validation error
			//
			// NB: this activity can handle 2 different error banners
			// the first appears when offline, and the second displays the UI errors
			mView?.showErrorBanner(R.string.failed_to_submit)
			// set validation error on screen
			handleValidationsErrors(validationResult)
		}
	}

	/**
	 * The screen closes after the delay. Analytics runs afterwards and needs the app user in the
	 * initial data.
	 */
	private fun handleSubmitResponse(isNew: Boolean) {

		mView!!.updateStatusDialog(R.string.submitted_expense, LegacyStatusDialog.SUCCESS_TYPE,
				DIALOG_TAG_SUBMIT)

		// Invalidate the EditExpenseActivity, EditExpenseActivity and MainActivity cache
		mDataManager.clearCachedExpenses()

		mView!!.closeWithSuccessAndDelay(2000L, getExpenseChangeResult(isNew))
		// Track analytic event
		if (mEditableExpense.belongsToUser(mInitialData!!.getAppUser()!!.id)) {
			val vendor = mEditableExpense.vendor
			// The first flag is true when the vendor is missing or has no contact id.
			analyticsTracker.logSubmitOwnAction(
					vendor?.contactId == null,
					mEditableExpense.expenseType,
					getFileType())
		} else {
			val vendor = mEditableExpense.vendor
			analyticsTracker.logSubmitAction(
					vendor?.contactId == null,
					mEditableExpense.expenseType,
					getFileType())
		}
	}

	/**
	 * Gives NONE when there is neither a new receipt nor a first server file. Otherwise it is PDF
	 * or IMAGE by mMimeType, which follows the latest receipt set.
	 */
	private fun getFileType(): ClaimFileType {
		// If there is not a receipt at all, or if we can't find it when on EDIT, return that there is no file.
		if (mNewReceiptUri == null && mExpenseFromServer?.files?.getOrNull(0) == null) {
			return ClaimFileType.NONE
		}

		// Check the curret or existing receipt for pdf or image
		return if (FileUtils.isPdfFile(mMimeType)) ClaimFileType.PDF else ClaimFileType.IMAGE
	}

	/**
	 * get the intent for the activity result on close based on whether it is a new expense or not
	 *
	 * @param isNew indicate if it is a new expense
	 */
	private fun getExpenseChangeResult(isNew: Boolean): Intent {
		val intent = Intent()
		// Delete always reports false here.
		intent.putExtra("EXTRA_CREATED_NEW_OWN_EXPENSE", isNew)
		return intent
	}

	private fun handleSubmitError(throwable: Throwable) {
		handleServerError(throwable, RequestType.SUBMIT)
		mView!!.updateStatusDialog(R.string.error_submitting_expense, LegacyStatusDialog.ERROR_TYPE, DIALOG_TAG_SUBMIT)
		ErrorUtils.logError("exp_4000", "Error submitting Expense", throwable)
	}

	override fun onDeleteClick() {
		mView!!.showConfirmDeleteDialog(DIALOG_TAG_DELETE)
	}

	override fun onApproveClick() {

		// Ensure any updates not directly accessed by the model
		// are first updated on the model
		finalizeEditableExpense()

		var imageFile: java.io.File? = null

		// Validate the Expense object based on any new, unsubmitted, image being added
		if (mNewReceiptUri != null) {
			val imagePath = mNewReceiptUri!!.path

			if (imagePath != null) {
				imageFile = java.io.File(imagePath)
			}
		}

		// Approving needs initial data for the lock dates.
		val softLockDate = mInitialData!!.getSoftLockDate()
		val hardLockDate = mInitialData!!.getHardLockDate()
		val validationResult = validateForApprove(softLockDate, hardLockDate)

		// Only save if and Expense has been loaded and validates
		if (validationResult.isValid()) {
			mView!!.showStatusDialog(R.string.expense_approving,
					LegacyStatusDialog.PROGRESS_TYPE, DIALOG_TAG_APPROVE)
			mDisposable!!.add(
					mDataManager.approveExpense(imageFile, mEditableExpense)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{
										// updated Expense object from the server, not currently used
										handleApproveResponse(mEditableExpense.isNew)
									}) { t: Throwable -> handleApproveError(t) })
		} else {
			// Display a toast with information about errors
			// Also inform the controller to allow for displaying reasons for validation error
			//
			// NB: this activity can handle 2 different error banners
			// the first appears when offline, and the second displays the UI errors
			mView?.showErrorBanner(R.string.failed_to_approve)
			// set validation error on screen
			handleValidationsErrors(validationResult)
		}
	}

	/**
	 * prepare the status history data
	 */
	override fun onStatusHistoryClick() {
		val history: List<ExpenseEvent>? = mExpenseFromServer?.statusHistory
		if (history.isNullOrEmpty()) {
			mView?.showToast(R.string.status_history_error_text)
		} else {
			// convert ExpenseEvent list to StatusListItem list
			val converter = StatusHistoryConverter(history)
			converter.purchaseDateMonth = mExpenseFromServer?.purchaseDateMonth
			// A missing lock date is passed to the formatter as null.
			val hardLockDate = DateFormatter.getTodayOrLocalizedDateString(
                mContext.getResources(), mInitialData?.getHardLockDate())
			converter.hardLockDate = hardLockDate
			val softLockDate = DateFormatter.getTodayOrLocalizedDateString(
                mContext.getResources(), mInitialData?.getSoftLockDate())
			converter.softLockDate = softLockDate
			val statusListItems: List<StatusListItem> = converter.getStatusListItems(mContext, false)

			// The cast requires getStatusListItems to return an ArrayList.
			val arrayListItems: ArrayList<StatusListItem> = statusListItems as ArrayList<StatusListItem>

			// request display and provide data
			mView?.showStatusHistory(arrayListItems)
		}

	}

	private fun handleApproveResponse(isNew: Boolean) {

		mView!!.updateStatusDialog(R.string.expense_approve_success, LegacyStatusDialog.SUCCESS_TYPE, DIALOG_TAG_APPROVE)

		// Invalidate the EditExpenseActivity, EditExpenseActivity and MainActivity cache
		mDataManager.clearCachedExpenses()

		mView!!.closeWithSuccessAndDelay(2000L, getExpenseChangeResult(isNew))
		// Track analytic event
		analyticsTracker.logApproveAction(
				mEditableExpense.expenseType,
				getFileType(),
				mEditableExpense.belongsToUser(mInitialData!!.getAppUser()!!.id))
	}

	private fun handleApproveError(throwable: Throwable) {
		handleServerError(throwable, RequestType.APPROVE)
		mView!!.updateStatusDialog(R.string.expense_approve_failure, LegacyStatusDialog.ERROR_TYPE, DIALOG_TAG_APPROVE)
		ErrorUtils.logError("exp_4000", "Error approving Expense", throwable)
	}

	/**
	 * Type 1, used by every error update, only dismisses the dialog so the user can retry.
	 * Confirming the delete prompt starts the delete, and an approve dialog is only dismissed.
	 * Anything else, including save and submit success, closes the screen.
	 */
	override fun onStatusDialogConfirmClick(type: Int, tag: String) {
		// Handles the various "positive" button actions from the ProgressDialog done/canceled events

		if (LegacyStatusDialog.ERROR_TYPE == type) {
			// Just remove any SUCCESS, ERROR or other non-activity-closing dialog
			mView!!.dismissStatusDialog()
		} else if (DIALOG_TAG_DELETE == tag) {
			onExpenseDeleteConfirm()
		} else if (DIALOG_TAG_APPROVE == tag) {
			mView!!.dismissStatusDialog()
		} else {
			mView!!.dismissStatusDialog()
			mView!!.close()
		}
	}

	private fun onExpenseDeleteConfirm() {
		mView?.showStatusDialog(
			R.string.deleting_expense, LegacyStatusDialog.PROGRESS_TYPE,
			DIALOG_TAG_DELETE
		)

		// After onDestroy, no delete is sent.
		if (null != mDisposable) {
			// Requires the expense to be loaded, because its etag is sent with the delete.
			val expense = mExpenseFromServer!!
			mDisposable!!.add(
					mDataManager.deleteExpense(mExpenseId, expense.eTag)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									{
										handleDeleteResponse()  // just finish the activity since nothing will be returned
									}) { t: Throwable -> handleDeleteError(t) })
		}
	}

	private fun handleDeleteResponse() {
		// INSP: animate the activity finish to give the user a sense that the operation
		// was successful
		mView!!.updateStatusDialog(R.string.expense_deleted, LegacyStatusDialog.SUCCESS_TYPE, DIALOG_TAG_DELETE)

		// Invalidate the EditExpenseActivity, EditExpenseActivity and MainActivity cache
		mDataManager.clearCachedExpenses()

		// close with a result intent for an expense that is not new
		mView!!.closeWithSuccessAndDelay(2000L, getExpenseChangeResult(false))
		// Track analytic event
		analyticsTracker.logUserAction("delete_own", mEditableExpense.expenseType)
	}

	private fun handleDeleteError(throwable: Throwable) {
		// amend the dialog to come back with a REFRESH event
		// TODO: Only handle expense_conflict error if throwable equals a retrofit exception containing expense_conflict errors,
		// otherwise display expense_error_delete error message
		handleServerError(throwable, RequestType.DELETE)
		mView!!.updateStatusDialog(R.string.error_deleting_expense, LegacyStatusDialog.ERROR_TYPE, DIALOG_TAG_DELETE)
		ErrorUtils.logError("exp_4000", "Error while deleting Expense.", throwable)
	}

	override fun onStatusDialogCancelClick(type: Int, tag: String) {
		mView!!.dismissStatusDialog()
	}

	override fun onDiscardChangesConfirmClick() {
		mView!!.dismissStatusDialog()
		mView!!.close()
		// Track analytic event
		if (mEditableExpense.belongsToUser(mInitialData!!.getAppUser()!!.id)) {
			analyticsTracker.logUserAction("discard_changes_own", mEditableExpense.expenseType)
		} else {
			analyticsTracker.logUserAction("discard_changes", mEditableExpense.expenseType)
		}
		//TODO Discard changes, and discard any captured image
	}

	override fun onTaxCalculationTypeChanged(isTaxIncluded: Boolean) {
	}

	override fun onTaxRateClick() {
	}

	override fun onTaxRateSelected(position: Int, taxRate: TaxRate) {
	}

	/**
	 * based on the expense account selected, adjust the tax settings to offer suggestions to the user
	 *
	 * A subclass will override this method to make any changes
	 * @param expenseAccount - the account selected from which the deafults can be obtained
	 */
	protected open fun setDefaultTaxType(expenseAccount: ExpenseAccount) {
		return
	}

	/**
	 * Report each validation error of the given result and track them.
	 *
	 * @param validationResult The result holding the validation error codes.
	 */
	protected open fun handleValidationsErrors(validationResult: ValidationResult) {
		// Every error is reported one by one, then the whole list is logged once.
		for (validationErrorCode in validationResult.errors) {
			handleValidationError(validationErrorCode, validationResult.errors.size == 1)
		}
		analyticsTracker.logErrorAction(mEditableExpense.expenseType, validationResult.errors.toString())
	}

	private fun hasCameraPermissions(context: Context): Boolean {
		// Camera use also needs write storage, matching onCameraClick.
		val cameraPermissionGranted = PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA, context)
		val storagePermissionGranted = PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)
		return cameraPermissionGranted && storagePermissionGranted
	}

	private fun hasStoragePermissions(context: Context): Boolean {
		return PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, context)
	}

	/**
	 * Clear out all pending network requests.
	 */
	private fun clearPendingNetworkRequests() {
		// Cleared, then dropped. Later null checks on mDisposable stop new requests.
		if (mDisposable != null) {
			mDisposable!!.clear()
			mDisposable = null
		}
	}

	/**
	 * Has any shown field with validation changed since Expense was loaded?
	 *
	 */
	private fun checkIfAnyFieldHasChanged(): Boolean {
		// Ensure any updates not directly accessed by the model
		// are first updated on the model
		finalizeEditableExpense()
		// Relies on Expense equality. mExpenseFromServer is null for a new expense, so a new
		// expense always counts as changed.
		return mExpenseFromServer != mEditableExpense
	}

	/**
	 * Re-enable the account selector and show that the selected Expense account is no longer available.
	 */
	protected fun showAccountNoLongerAvailable() {
		mView?.also {
			it.enableAccountSelectionField()
			it.showErrorBanner(R.string.expense_cannot_update)
			it.showExpenseAccountErrorDisplay(R.string.expense_account_unavailable)
		}
	}

	protected open fun finalizeEditableExpense() {
		// Must be implemented by subclasses if they have any pending model changes
		// which must be reflected on the Expense before saving / closing
	}

	companion object {
		// Quality used when compressing scaled receipt images
		const val IMAGE_COMPRESS_QUALITY = 100

		/**
		 * The number of automatic reloads after the first failed load.
		 */
		private const val MAX_IMAGE_RETRY_COUNT = 3

		/**
		 * The earliest selectable purchase date, in years before today.
		 */
		private const val PURCHASE_DATE_MINIMUM_YEAR_DIFFERENCE = 10

		/**
		 * Tags route dialog clicks in onStatusDialogConfirmClick.
		 */
		private const val DIALOG_TAG_SAVE = "save_expense"
		private const val DIALOG_TAG_DELETE = "delete_expense"
		private const val DIALOG_TAG_APPROVE = "approve_expense"
		private const val DIALOG_TAG_SUBMIT = "submit_expense"
		private const val DIALOG_TAG_FILES_PERMISSION = "request_files_permission"
		private const val DIALOG_TAG_CAMERA_PERMISSION = "request_camera_permission"
		private const val DIALOG_TAG_DISCARD_CHANGES = "discard_expense_changes"

		/**
		 * The possible values of mBillableType.
		 */
		const val BILLABLE_TYPE_CUSTOMER_ONLY = 3
		const val BILLABLE_TYPE_PROJECT_ONLY = 2
		const val BILLABLE_TYPE_CUSTOMER_AND_PROJECT = 1

		const val BOTTOMSHEET_TAG_TAX_SETTINGS = "bottomsheet_tax_settings"
		/**
		 * Results are routed by request code, so the codes must stay distinct.
		 */
		const val REQUEST_USE_CAMERA = 1001
		const val REQUEST_READ_STORAGE = 1002
		const val REQUEST_IMAGE_CAPTURE = 1003
		const val REQUEST_IMAGE_CHOOSER = 1004
		const val REQUEST_VIEW_IMAGE = 1005
		const val REQUEST_SELECT_EXPENSE_CATEGORY = 1006
		const val REQUEST_SELECT_FOLDER = 1007
		const val REQUEST_SELECT_CURRENCY = 1009
		const val REQUEST_SELECT_USER = 1010
		const val REQUEST_PDF_CHOOSER = 1011
	}
}
