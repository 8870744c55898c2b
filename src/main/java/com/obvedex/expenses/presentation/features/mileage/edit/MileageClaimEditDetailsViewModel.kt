/*
 * Backs a mileage claim edit screen. On construction it either builds a new claim or loads one by
 * id, then holds an EditMileageClaimViewState as content; each field handler swaps in an edited
 * copy. The claim last loaded from the server is kept as a baseline: every edit recomputes isDirty
 * against it, and spender and folder edits also recompute permissions from it. Save, approve and
 * submit share one flow: validate, and on errors show them and stop; otherwise mark the action
 * Loading, send the claim with its document prepared, then emit Success or Error and log
 * analytics. Delete skips validation.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.EditClaimAction
import com.obvedex.expenses.domain.GetLockDates
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetUserPermissionsForMileageClaim
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ValidateMileageClaim
import com.obvedex.expenses.domain.ValidationType
import com.obvedex.expenses.domain.ViewClaimAction
import com.obvedex.expenses.domain.exceptions.ExpenseActionException
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.models.ErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.domain.models.Folder
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.TrackingCategoryValue
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.FileType
import com.obvedex.expenses.presentation.features.expenses.view.ActionType
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.FileUtils
import com.obvedex.expenses.presentation.shared.LCEViewModel
import com.obvedex.expenses.presentation.shared.contentOrNull
import com.obvedex.expenses.presentation.shared.launchWithContent
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * expenseId picks the mode: null starts a new claim and any other value loads that claim. The mode
 * is fixed for the life of the instance.
 */
class MileageClaimEditDetailsViewModel(
  private val expenseId: String? = null,
  private val createNewMileageClaim: CreateNewMileageClaim,
  private val getUserPermissionsForMileageClaim: GetUserPermissionsForMileageClaim,
  private val getLockDates: GetLockDates,
  private val getMileageClaim: GetMileageClaim,
  private val validateMileageClaim: ValidateMileageClaim,
  private val performEditClaimAction: PerformEditClaimAction,
  private val performViewClaimAction: PerformViewClaimAction,
  private val analyticsTracker: AnalyticsTracker
) : LCEViewModel<EditMileageClaimViewState, EditMileageClaimViewEvent>() {

  /**
   * Baseline for dirty checks and permission lookups. Only loadExistingMileageClaim assigns it, so
   * for a new claim it stays null and every edit reports isDirty = true.
   */
  private var mileageClaimFromServer: MileageClaim? = null

  /**
   * Each path emits Loading first and later emits Content or Error from a coroutine. Handlers that
   * need content only act once that has arrived.
   */
  init {
    if (expenseId == null) {
      createNewMileageClaim()
    } else {
      loadExistingMileageClaim(expenseId = expenseId)
    }
  }

  /**
   * Does nothing for a new claim, since there is no id to fetch. For an existing claim it re-runs
   * the full load, which replaces unsaved edits and resets the baseline.
   */
  fun reloadExpense() {
    if (expenseId != null) {
      loadExistingMileageClaim(expenseId = expenseId)
    }
  }

  /**
   * Returns actionState to Idle and keeps the claim, errors and permissions as they are. It does
   * nothing if the current state is not content.
   */
  fun errorActionStateHandled() {
    state.value.contentOrNull()?.let {
      emitContent(it.copy(actionState = ActionLoadingState.Idle))
    }
  }

  fun logCaptureExpenseDocument() {
    analyticsTracker.logUserAction(
      eventName = "replace_receipt",
      expenseClaimType = "mileage"
    )
  }

  /**
   * The receiver `this` is the content state at launch. Its mileageClaim is what gets validated
   * and sent, and it is also the snapshot passed to handleExpenseActionException.
   */
  fun save() = launchWithContent {
    val mileageClaim = this.mileageClaim
    // Claims that are still in a draft-like state only need draft validation
    val validationType = when (mileageClaim.status) {
      ClaimStatus.New,
      ClaimStatus.Draft,
      ClaimStatus.Declined,
      ClaimStatus.TranscribingSubmitted,
      ClaimStatus.TranscribingDraft,
      ClaimStatus.IncompleteTranscription -> ValidationType.DRAFT

      else -> ValidationType.FULL_VALIDATION
    }
    // The validation level comes from the status chosen above. For example, a Declined claim gets
    // DRAFT validation on save, while a Submitted claim gets FULL_VALIDATION.
    val validationErrors = validateMileageClaim.execute(mileageClaim, validationType)
    // On errors nothing is sent. The map and its summary error are shown and the action state is
    // left unchanged.
    if (validationErrors.isNotEmpty()) {
      state.value.contentOrNull()?.let { viewState ->
        emitContent(
          viewState.copy(
            validationErrors = validationErrors,
            mainError = getMainError(mileageClaim = this.mileageClaim, validationErrors = validationErrors)
          )
        )
      }
      return@launchWithContent
    }
    // Old field errors and the summary are cleared before the request, so only errors from this
    // attempt appear afterwards.
    state.value.contentOrNull()?.let { viewState ->
      emitContent(
        viewState.copy(
          actionState = if (validationErrors.isEmpty()) ActionLoadingState.Loading(
            ActionType.SAVE
          ) else ActionLoadingState.Idle,
          validationErrors = emptyMap(),
          mainError = null
        )
      )
    }
    try {
      // A new local PDF has its path rewritten to a file URI before sending; the claim kept in the
      // state keeps its original path.
      performEditClaimAction.execute(
        EditClaimAction.SaveMileageClaim(
          mileageClaim = mileageClaim.copy(
            document = prepareDocument(mileageClaim.document)
          )
        )
      )
      state.value.contentOrNull()?.let { viewState ->
        emitContent(viewState.copy(actionState = ActionLoadingState.Success(ActionType.SAVE)))
      }
      // Analytics receive the pre-save claim, so the save event is chosen from the status the
      // claim had before saving.
      logSuccessfulAction(mileageClaim, permissions, ActionType.SAVE)
    } catch (e: ExpenseActionException) {
      // Domain failures can carry field-level validation errors that get merged into the map. Any
      // other exception only sets an Error action state.
      handleExpenseActionException(e, this, ActionType.SAVE)
    } catch (e: Exception) {
      Timber.e(e)
      state.value.contentOrNull()?.let { viewState ->
        emitContent(viewState.copy(actionState = ActionLoadingState.Error(ActionType.SAVE)))
      }
    }
  }

  /**
   * Same flow as save, but always with FULL_VALIDATION whatever the status, and with the
   * ApproveMileageClaim action.
   */
  fun approve() = launchWithContent {
    val mileageClaim = this.mileageClaim
    val validationType = ValidationType.FULL_VALIDATION
    val validationErrors = validateMileageClaim.execute(mileageClaim, validationType)
    if (validationErrors.isNotEmpty()) {
      state.value.contentOrNull()?.let { viewState ->
        emitContent(
          viewState.copy(
            validationErrors = validationErrors,
            mainError = getMainError(mileageClaim = this.mileageClaim, validationErrors = validationErrors)
          )
        )
      }
      return@launchWithContent
    }
    state.value.contentOrNull()?.let { viewState ->
      emitContent(
        viewState.copy(
          actionState = if (validationErrors.isEmpty()) ActionLoadingState.Loading(
            ActionType.APPROVE
          ) else ActionLoadingState.Idle,
          validationErrors = emptyMap(),
          mainError = null
        )
      )
    }
    try {
      performEditClaimAction.execute(
        EditClaimAction.ApproveMileageClaim(
          mileageClaim = mileageClaim.copy(
            document = prepareDocument(mileageClaim.document)
          )
        )
      )
      // On success the error map is cleared again, and mainError is left as the pre-request step
      // set it, which is null.
      state.value.contentOrNull()?.let { viewState ->
        emitContent(
          viewState.copy(
            actionState = ActionLoadingState.Success(ActionType.APPROVE),
            validationErrors = emptyMap()
          )
        )
      }
      logSuccessfulAction(mileageClaim, permissions, ActionType.APPROVE)
    } catch (e: ExpenseActionException) {
      handleExpenseActionException(e, this, ActionType.APPROVE)
    } catch (e: Exception) {
      Timber.e(e)
      state.value.contentOrNull()?.let { viewState ->
        emitContent(viewState.copy(actionState = ActionLoadingState.Error(ActionType.APPROVE)))
      }
    }
  }

  /**
   * Reads the state once, outside the coroutine. The Loading, Success and Error emits are all
   * copies of that one snapshot, so any edit emitted while the request runs is replaced. With no
   * content, nothing happens.
   */
  fun delete() {
    state.value.contentOrNull()?.let { viewState ->
      emitContent(viewState.copy(actionState = ActionLoadingState.Loading(ActionType.DELETE)))
      viewModelScope.launch {
        try {
          // No validation is run, and ExpenseActionException is handled like any other exception.
          // Only the action state becomes Error; no field errors are added.
          performViewClaimAction.execute(ViewClaimAction.DeleteMileageClaim(viewState.mileageClaim))
          emitContent(viewState.copy(actionState = ActionLoadingState.Success(ActionType.DELETE)))
          logSuccessfulAction(viewState.mileageClaim, viewState.permissions, ActionType.DELETE)
        } catch (e: Exception) {
          Timber.e(e)
          emitContent(viewState.copy(actionState = ActionLoadingState.Error(ActionType.DELETE)))
        }
      }
    }
  }

  /**
   * Sends discard_changes_own when the app user is the claim's user, and discard_changes
   * otherwise. The state is not changed.
   */
  fun logDiscard() = launchWithContent {
    if (this@launchWithContent.permissions.userFieldPermissions.isAppUser) {
      analyticsTracker.logUserAction(
        eventName = "discard_changes_own",
        expenseClaimType = "mileage"
      )
    } else {
      analyticsTracker.logUserAction(
        eventName = "discard_changes",
        expenseClaimType = "mileage"
      )
    }
  }

  /**
   * Submit always uses FULL_VALIDATION. A claim that passes save's DRAFT check can still be
   * stopped here.
   */
  fun submit() = launchWithContent {
    val mileageClaim = this.mileageClaim
    val validationType = ValidationType.FULL_VALIDATION
    val validationErrors = validateMileageClaim.execute(mileageClaim, validationType)
    if (validationErrors.isNotEmpty()) {
      state.value.contentOrNull()?.let { viewState ->
        emitContent(
          viewState.copy(
            validationErrors = validationErrors,
            mainError = getMainError(mileageClaim = this.mileageClaim, validationErrors = validationErrors)
          )
        )
      }
      return@launchWithContent
    }
    state.value.contentOrNull()?.let { viewState ->
      emitContent(
        viewState.copy(
          actionState = if (validationErrors.isEmpty()) ActionLoadingState.Loading(
            ActionType.SUBMIT
          ) else ActionLoadingState.Idle,
          validationErrors = emptyMap(),
          mainError = null
        )
      )
    }
    try {
      performEditClaimAction.execute(
        EditClaimAction.SubmitMileageClaim(
          mileageClaim = mileageClaim.copy(
            document = prepareDocument(mileageClaim.document)
          )
        )
      )
      state.value.contentOrNull()?.let { viewState ->
        emitContent(
          viewState.copy(
            actionState = ActionLoadingState.Success(ActionType.SUBMIT),
            validationErrors = emptyMap()
          )
        )
      }
      logSuccessfulAction(mileageClaim, permissions, ActionType.SUBMIT)
    } catch (e: ExpenseActionException) {
      handleExpenseActionException(e, this, ActionType.SUBMIT)
    } catch (e: Exception) {
      Timber.e(e)
      state.value.contentOrNull()?.let { viewState ->
        emitContent(viewState.copy(actionState = ActionLoadingState.Error(ActionType.SUBMIT)))
      }
    }
  }

  /**
   * Logs analytics only for SUBMIT, APPROVE, SAVE and DELETE. Any other ActionType falls through
   * to the empty branch.
   */
  private fun logSuccessfulAction(
    mileageClaim: MileageClaim,
    permissions: ClaimPermissions,
    actionType: ActionType
  ) {
    // The file type comes from the attached document. isPdf true maps to PDF, false maps to IMAGE,
    // and no document maps to NONE.
    val fileType =
      when {
        mileageClaim.document?.isPdf == true -> FileType.PDF
        mileageClaim.document?.isPdf == false -> FileType.IMAGE
        else -> FileType.NONE
      }
    when (actionType) {
      ActionType.SUBMIT -> {
        analyticsTracker.logSubmitAction(
          isNewContact = false,
          expenseClaimType = "mileage",
          fileType = fileType,
          isSubmitOwn = permissions.userFieldPermissions.isAppUser
        )
      }

      ActionType.APPROVE -> {
        analyticsTracker.logApproveAction(
          expenseClaimType = "mileage",
          fileType = fileType,
          isApproveOwn = permissions.userFieldPermissions.isAppUser
        )
      }

      ActionType.SAVE -> {
        // Only a claim that was Submitted before the save splits on isAppUser. Every other status,
        // including Draft and Declined, logs save_draft_own whoever the user is.
        if (mileageClaim.status == ClaimStatus.Submitted) {
          if (permissions.userFieldPermissions.isAppUser) {
            analyticsTracker.logUserAction("save_own", "mileage")
          } else {
            analyticsTracker.logUserAction("save", "mileage")
          }
        } else {
          analyticsTracker.logUserAction("save_draft_own", "mileage")
        }
      }

      // Always logs delete_own; permissions are not checked here.
      ActionType.DELETE -> {
        analyticsTracker.logUserAction("delete_own", "mileage")
      }

      else -> {}
    }
  }

  /**
   * Starts from the error map in the snapshot passed in, not from the live state. Server
   * validation errors are added only for keys not already present, so an existing
   * ExpenseValidationError keeps its entry. Non-validation ErrorTypes add nothing and only lead to
   * the Error action state.
   */
  private fun handleExpenseActionException(
    ex: ExpenseActionException,
    actionState: EditMileageClaimViewState,
    actionType: ActionType
  ) {
    val errors =
      actionState.validationErrors.toMutableMap()
    ex.errors.forEach {
      if (it is ErrorType.ValidationError && !errors.contains(it.validationErrorType)) {
        errors[it.validationErrorType] = ExpenseValidationError(it.validationErrorType)
      }
    }
    // The merged map is written onto the current state, replacing whatever errors that state held.
    state.value.contentOrNull()?.let { viewState ->
      emitContent(
        viewState.copy(
          actionState = ActionLoadingState.Error(
            actionType
          ),
          validationErrors = errors,
        )
      )
    }
  }

  /**
   * Every field handler follows this pattern: copy the claim, emit it, and set isDirty by
   * comparing the edited claim with the server baseline. An edit that restores the original value
   * therefore clears isDirty.
   */
  fun onDescriptionChanged(description: String) =
    launchWithContent {
      val updatedViewState = this.copy(
        mileageClaim = this.mileageClaim.copy(description = description)
      )
      emitContent(
        updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer())
      )
    }

  fun onTrackingOptionUpdated(trackingCategoryValue: TrackingCategoryValue) =
    launchWithContent {
      // The value's id must match a category already on the claim, because the index found here is
      // used directly to replace that entry.
      val trackingCategoryIndex =
        this.mileageClaim.trackingCategories.indexOfFirst { it.id == trackingCategoryValue.id }
      val updatedTrackingCategories = this.mileageClaim.trackingCategories.toMutableList()
      // The matching category is replaced whole by the new value, and the other categories keep
      // their order.
      updatedTrackingCategories[trackingCategoryIndex] = trackingCategoryValue
      val updatedViewState = this.copy(
        mileageClaim = this.mileageClaim.copy(
          trackingCategories = updatedTrackingCategories
        )
      )
      emitContent(
        updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer())
      )
      analyticsTracker.logUserAction(
        eventName = "select_tracking_category",
        expenseClaimType = "mileage"
      )
    }

  fun onTrackingCategoryOptionRemoved(trackingCategoryId: String) = launchWithContent {
    val trackingCategoryIndex =
      this.mileageClaim.trackingCategories.indexOfFirst { it.id == trackingCategoryId }
    val updatedTrackingCategories = this.mileageClaim.trackingCategories.toMutableList()
    // The category entry stays in the list and only its value becomes null, so the list length is
    // unchanged.
    updatedTrackingCategories[trackingCategoryIndex] =
      updatedTrackingCategories[trackingCategoryIndex].copy(value = null)

    val updatedViewState = this.copy(
      mileageClaim = this@launchWithContent.mileageClaim.copy(
        trackingCategories = updatedTrackingCategories
      )
    )
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
    analyticsTracker.logUserAction(
      eventName = "remove_tracking_category",
      expenseClaimType = "mileage"
    )
  }

  /**
   * total is recomputed as distance × rate, with either one null counted as 0. For example, 12.5 ×
   * 0.45 gives 5.625, and clearing the distance gives 0.0.
   */
  fun onDistanceChanged(distance: Double?) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      distanceDriven = distance,
      total = (distance ?: 0.0) * (mileageClaim.rate ?: 0.0)
    )
    // Only the missing-distance error is dropped right away. Other errors stay until the next
    // validation.
    val updatedValidationError =
      this.validationErrors.filterNot { entry -> entry.key == ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_VALUE }
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim,
      validationErrors = updatedValidationError
    )
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
  }

  /**
   * Same total formula as onDistanceChanged, using the claim's current distance with the new rate.
   * For example, 40.0 × 0.3 gives 12.0.
   */
  fun onRateChanged(rate: Double?) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      total = (mileageClaim.distanceDriven ?: 0.0) * (rate ?: 0.0),
      rate = rate
    )
    val updatedValidationError =
      this.validationErrors.filterNot { entry -> entry.key == ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_RATE_VALUE }
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim,
      validationErrors = updatedValidationError
    )
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
  }

  fun onUserUpdated(user: User) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(spentBy = user)
    // Changing the spender can change permissions, so they are recomputed from the edited claim
    // together with the server baseline rather than kept from the old state.
    val updatedPermissions = getUserPermissionsForMileageClaim.execute(
      modifiedClaim = updatedMileageClaim,
      claimFromServer = mileageClaimFromServer
    )
    val updatedState = this.copy(
      mileageClaim = updatedMileageClaim,
      permissions = updatedPermissions
    )
    emitContent(updatedState.copy(isDirty = updatedState.mileageClaim.isMileageClaimDifferentFromServer()))
  }

  fun onFolderProvided(folder: Folder) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(folder = folder)
    // Folder changes also recompute permissions the same way as a spender change.
    val updatedPermissions = getUserPermissionsForMileageClaim.execute(
      modifiedClaim = updatedMileageClaim,
      claimFromServer = mileageClaimFromServer
    )
    val updatedState = this.copy(
      mileageClaim = updatedMileageClaim,
      permissions = updatedPermissions
    )
    emitContent(updatedState.copy(isDirty = updatedState.mileageClaim.isMileageClaimDifferentFromServer()))
    // A folder whose id is Id.Undefined logs add_label, and any other id logs select_label. Both
    // cases store the folder the same way.
    if (folder.id is Id.Undefined) {
      analyticsTracker.logUserAction(eventName = "add_label", expenseClaimType = "mileage")
    } else {
      analyticsTracker.logUserAction(eventName = "select_label", expenseClaimType = "mileage")
    }
  }

  fun onFolderRemoved() = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(folder = null)
    // Removing the folder also recomputes permissions, with folder set to null on the edited
    // claim.
    val updatedPermissions = getUserPermissionsForMileageClaim.execute(
      modifiedClaim = updatedMileageClaim,
      claimFromServer = mileageClaimFromServer
    )
    val updatedState = this.copy(
      mileageClaim = updatedMileageClaim,
      permissions = updatedPermissions
    )
    emitContent(updatedState.copy(isDirty = updatedState.mileageClaim.isMileageClaimDifferentFromServer()))
    analyticsTracker.logUserAction(eventName = "remove_label", expenseClaimType = "mileage")
  }

  fun onExpenseAccountUpdated(expenseAccount: ClaimAccount) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(expenseAccount = expenseAccount)
    // Choosing an account clears both the invalid-account error and the missing-purchaser-user
    // error at once.
    val updatedValidationErrors =
      this.validationErrors.filterNot {
        it.key == ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID ||
          it.key == ExpenseValidationErrorType.EXPENSE_MUST_HAVE_PURCHASER_USER_ID
      }
    val updatedState = this.copy(
      mileageClaim = updatedMileageClaim,
      validationErrors = updatedValidationErrors
    )
    emitContent(updatedState.copy(isDirty = updatedState.mileageClaim.isMileageClaimDifferentFromServer()))
    analyticsTracker.logUserAction(eventName = "select_account", expenseClaimType = "mileage")
  }

  fun onBillableUpdated(billable: Billable) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      billTo = billable
    )
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim
    )
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
    // Only project and customer billables are logged; any other Billable logs nothing.
    when (billable) {
      is Billable.BillableProject -> {
        analyticsTracker.logUserAction(eventName = "assign_project", expenseClaimType = "mileage")
      }

      is Billable.BillableCustomer -> {
        analyticsTracker.logUserAction(eventName = "assign_customer", expenseClaimType = "mileage")
      }

      else -> {}
    }
  }

  fun onBillableRemoved() = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      billTo = Billable.None
    )
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim
    )

    // The state is emitted before analytics. A claim whose prior billTo was a project, or was
    // already None, logs remove_project.
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
    // The removed billable is the one on the claim before the update
    if (this@launchWithContent.mileageClaim.billTo is Billable.BillableCustomer) {
      analyticsTracker.logUserAction(
        eventName = "remove_customer",
        expenseClaimType = "mileage"
      )
    } else {
      analyticsTracker.logUserAction(
        eventName = "remove_project",
        expenseClaimType = "mileage"
      )
    }
  }

  fun onTripProvided(imageUri: String, distanceValue: Double, name: String) =
    launchWithContent {
      // A trip sets the document, distance and total together. The total uses the current rate
      // with null counted as 0, so 20.0 at rate 0.5 gives 10.0. The document's mimeType is null.
      val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
        document = Document(
          id = DocumentId.New(),
          uri = imageUri,
          name = name,
          mimeType = null
        ),
        total = distanceValue * (this@launchWithContent.mileageClaim.rate ?: 0.0),
        distanceDriven = distanceValue
      )
      // Like onDistanceChanged, only the missing-distance error is cleared.
      val updatedValidationError =
        this.validationErrors.filterNot { entry -> entry.key == ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_VALUE }
      val updatedState = this.copy(
        mileageClaim = updatedMileageClaim,
        validationErrors = updatedValidationError
      )
      emitContent(updatedState.copy(isDirty = updatedState.mileageClaim.isMileageClaimDifferentFromServer()))
    }

  /**
   * The document gets a random UUID as its name and a MIME type from FileUtils. Distance and total
   * are left alone.
   */
  fun onDocumentProvided(imageUrl: String) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      document = Document(
        id = DocumentId.New(),
        uri = imageUrl,
        name = UUID.randomUUID().toString(),
        mimeType = FileUtils.getMimeType(imageUrl)
      )
    )
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim
    )
    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
    analyticsTracker.logUserAction(eventName = "upload_receipt", expenseClaimType = "mileage")
  }

  /**
   * The date is stored without clearing the lock-date errors; those are only recalculated at the
   * next validation.
   */
  fun onNewDateSelected(date: Date) = launchWithContent {
    val updatedMileageClaim = this@launchWithContent.mileageClaim.copy(
      purchaseDate = date
    )
    val updatedViewState = this.copy(
      mileageClaim = updatedMileageClaim
    )

    emitContent(updatedViewState.copy(isDirty = updatedViewState.mileageClaim.isMileageClaimDifferentFromServer()))
    analyticsTracker.logUserAction(eventName = "select_date", expenseClaimType = "mileage")
  }

  /**
   * Only a PDF with a DocumentId.New id is rewritten. Its local path becomes a file URI string
   * through java.io.File, so "/data/x.pdf" becomes "file:/data/x.pdf". Images, existing documents
   * and null pass through unchanged.
   */
  private fun prepareDocument(document: Document?): Document? = document?.let {
    if (document.isPdf && document.id is DocumentId.New) {
      document.copy(
        uri = File(document.uri).toURI().toString()
      )
    } else document
  }

  /**
   * Uses MileageClaim's equals against the baseline. When the baseline is null, any claim counts
   * as different.
   */
  private fun MileageClaim.isMileageClaimDifferentFromServer() =
    this != mileageClaimFromServer

  /**
   * Emits Loading, then fetches, builds permissions, validates and emits Content. Any exception
   * from these steps emits Error instead.
   */
  private fun loadExistingMileageClaim(expenseId: String) {
    emitLoading()
    viewModelScope.launch {
      try {
        val mileageClaim = getMileageClaim.execute(
          id = expenseId
        )
        // At this point mileageClaimFromServer still holds the previous load, or null on the first
        // load, because it is only assigned after validation.
        val updatedPermissions =
          getUserPermissionsForMileageClaim.execute(
            modifiedClaim = mileageClaim,
            claimFromServer = mileageClaimFromServer
          )
        // Load-time validation treats only Draft and New as draft. Declined and transcribing
        // statuses get full validation here, unlike in save.
        val validationType = when (mileageClaim.status) {
          ClaimStatus.Draft,
          ClaimStatus.New -> ValidationType.DRAFT

          else -> ValidationType.FULL_VALIDATION
        }
        val validationErrors = validateMileageClaim.execute(mileageClaim, validationType)
        // The fetched claim becomes the new baseline, so the content emitted next starts with
        // isDirty = false.
        mileageClaimFromServer = mileageClaim
        emitContent(
          EditMileageClaimViewState(
            mileageClaim = mileageClaim,
            permissions = updatedPermissions,
            actionState = ActionLoadingState.Idle,
            validationErrors = validationErrors,
            lockDates = getLockDates.execute(),
            mainError = getMainError(
              mileageClaim = mileageClaim,
              validationErrors = validationErrors
            ),
            isDirty = false
          )
        )
      } catch (e: Exception) {
        Timber.e(e, "Error during loading mileage claim with id: $expenseId")
        emitError(e)
      }
    }
  }

  /**
   * The summary error is picked by fixed priority. Declined status wins even when the map is
   * empty; otherwise an empty map gives null. For a map holding both EXPENSE_ACCOUNT_IS_INVALID
   * and MILEAGE_TOTAL_IS_TOO_BIG, the result is TOTAL_IS_TOO_BIG. Any key not listed gives
   * FAILED_TO_PROGRESS_CLAIM.
   */
  private fun getMainError(
    mileageClaim: MileageClaim,
    validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>
  ): ExpenseValidationSummaryErrorType? {
    if (mileageClaim.status == ClaimStatus.Declined) return ExpenseValidationSummaryErrorType.DECLINED

    return when {
      validationErrors.isEmpty() -> null
      validationErrors.containsKey(ExpenseValidationErrorType.MILEAGE_TOTAL_IS_TOO_BIG) -> ExpenseValidationSummaryErrorType.TOTAL_IS_TOO_BIG
      validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK) -> ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_SOFT_LOCKED_PERIOD
      validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK) -> ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_HARD_LOCKED_PERIOD
      validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID) -> ExpenseValidationSummaryErrorType.ACCOUNT_UNAVAILABLE
      else -> ExpenseValidationSummaryErrorType.FAILED_TO_PROGRESS_CLAIM
    }
  }

  /**
   * A new claim starts with no validation errors and no summary error. It is marked dirty because
   * there is no server baseline.
   */
  private fun createNewMileageClaim() {
    emitLoading()
    viewModelScope.launch {
      try {
        val mileageClaim = createNewMileageClaim.execute()
        // mileageClaimFromServer is always null on this path, so permissions are computed with no
        // server claim.
        val initialPermissions =
          getUserPermissionsForMileageClaim.execute(
            modifiedClaim = mileageClaim,
            claimFromServer = mileageClaimFromServer
          )
        emitContent(
          EditMileageClaimViewState(
            mileageClaim = mileageClaim,
            permissions = initialPermissions,
            actionState = ActionLoadingState.Idle,
            validationErrors = emptyMap(),
            lockDates = getLockDates.execute(),
            mainError = null,
            isDirty = true
          )
        )
      } catch (e: Exception) {
        Timber.e(e, "Error creating new mileage claim")
        emitError(e)
      }
    }
  }
}
