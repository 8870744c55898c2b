/*
 * Turns a file shared from another app into a new expense or mileage claim for the current
 * organisation. provideFileUri runs first. It checks authentication, organisation, create
 * permissions and file size in that order, and stops with an error state at the first failure.
 * Otherwise it prepares the file and moves to the ready state. selectClaimType, save and
 * errorActionStateHandled act only while the state is ready. save builds a Document from the
 * prepared file, sends it to a transcription, expense save or mileage save, and reports progress
 * through actionLoadingState.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.CreateNewExpenseClaim
import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.EditClaimAction
import com.obvedex.expenses.domain.GetAppFeatures
import com.obvedex.expenses.domain.GetCurrentOrganisation
import com.obvedex.expenses.domain.GetExpensesPermissions
import com.obvedex.expenses.domain.GetIsAuthenticated
import com.obvedex.expenses.domain.GetOrgSubscriber
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PrepareFile
import com.obvedex.expenses.domain.models.AppFeatures
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.models.permissions.ExpensesPermissions
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.FileType
import com.obvedex.expenses.presentation.features.expenses.view.ActionType
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.BaseViewModel
import com.obvedex.expenses.presentation.shared.FileUtils
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ShareIntoExpensesViewModel(
    private val prepareFile: PrepareFile,
    private val getExpensesPermissions: GetExpensesPermissions,
    private val getIsAuthenticated: GetIsAuthenticated,
    private val getAppFeatures: GetAppFeatures,
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val createNewExpenseClaim: CreateNewExpenseClaim,
    private val createNewMileageClaim: CreateNewMileageClaim,
    private val performEditClaimAction: PerformEditClaimAction,
    private val getOrgSubscriber: GetOrgSubscriber,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel<ShareIntoExpensesViewState>(ShareIntoExpensesViewState.ShareIntoExpensesLoadingViewState) {

    companion object {
        /**
         * Compared with fileSize using a strict greater-than, so a value of exactly 25,000,000
         * passes and 25,000,001 is rejected; it is read in whatever unit the caller passes
         * fileSize in.
         */
        private const val MAX_FILE_SIZE = 25_000_000
    }

    /**
     * Resets the state to loading before anything runs, so a repeated call replaces an earlier
     * error or ready screen. Any exception thrown inside the coroutine, including one from
     * prepareFile, ends in the GenericError state.
     */
    fun provideFileUri(fileUriPath: String, isPdf: Boolean, fileSize: Long) {
        updateState { ShareIntoExpensesViewState.ShareIntoExpensesLoadingViewState }

        viewModelScope.launch {
            try {
                // Checking whether user is authenticated
                if (!getIsAuthenticated.execute()) {
                    Timber.e(ShareIntoExpensesUserUnauthenticatedException("User is unauthenticated!"))
                    updateState {
                        ShareIntoExpensesViewState.ShareIntoExpensesErrorState(
                            ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.Unauthenticated,
                        )
                    }

                    return@launch
                }

                // Checking whether we have an organisation
                val org = getCurrentOrganisation.execute()

                if (org == null) {
                    Timber.e(ShareIntoExpensesOrgIsNotProvidedException("Organisation is not provided!"))
                    updateState {
                        ShareIntoExpensesViewState.ShareIntoExpensesErrorState(
                            ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.NoOrgSelected,
                        )
                    }

                    return@launch
                }

                // Checking whether user has permissions to create expense
                val permissions = getExpensesPermissions.execute()

                // Rejects the user only when both create permissions are false; either one alone
                // is enough to continue, e.g. transcription-only users pass this check.
                if (!permissions.canCreateOwnManually && !permissions.canCreateOwnByTranscription) {
                    Timber.e(ShareIntoExpensesNoPermissionsException("User does not have enough permission!"))
                    // The subscriber lookup happens only on this failure path, to fill the error
                    // message. If it throws, the catch below reports GenericError instead of
                    // PermissionsIssue.
                    val orgSubscriber = getOrgSubscriber.execute()

                    updateState {
                        ShareIntoExpensesViewState.ShareIntoExpensesErrorState(
                            ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.PermissionsIssue(orgSubscriber.displayName, org.name),
                        )
                    }

                    return@launch
                }

                // Check whether file size isn't exceeded (25mb)
                if (fileSize > MAX_FILE_SIZE) {
                    Timber.e(ShareIntoExpensesFileTooBigException("File is too big!"))

                    updateState {
                        ShareIntoExpensesViewState.ShareIntoExpensesErrorState(
                            ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.FileTooBig,
                        )
                    }

                    return@launch
                }

                // Resolving available claim types and preparing the shared file
                val appFeatures = getAppFeatures.execute()
                // The claim types on offer are fixed here from the features and permissions of
                // this moment; later permission changes do not update them.
                val claimTypeAvailable = getClaimTypeAvailable(appFeatures, permissions)
                val file = prepareFile.execute(fileUriPath, isPdf)

                // The ready state always starts with EXPENSE selected and an Idle action, even
                // when mileage is also available.
                updateState {
                    ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState(
                        file = file,
                        isPdf = isPdf,
                        expenseClaimTypeAvailable = claimTypeAvailable,
                        orgName = org.name,
                        selectedClaimType = ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.EXPENSE,
                        actionLoadingState = ActionLoadingState.Idle,
                    )
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                updateState {
                    ShareIntoExpensesViewState.ShareIntoExpensesErrorState(
                        ShareIntoExpensesViewState.ShareIntoExpensesErrorState.ErrorType.GenericError,
                    )
                }
            }
        }
    }

    /**
     * Ignored unless the ready state is showing, so a tap made during loading or on an error
     * screen has no effect.
     */
    fun selectClaimType(claimType: ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType) {
        val currentState = state.value

        if (currentState is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState) {
            updateState { currentState.copy(selectedClaimType = claimType) }
        }
    }

    /**
     * The state is read once at launch, and later updates in this call copy that snapshot rather
     * than the live state. Permissions are fetched again here rather than reused from
     * provideFileUri, so the choice between transcribing and saving follows the current
     * permissions.
     */
    fun save() = viewModelScope.launch {
        val currentState = state.value
        if (currentState !is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState) return@launch

        try {
            val permissions = getExpensesPermissions.execute()
            // Each save gets a fresh DocumentId.New(). The MIME type is worked out from the file's
            // absolute path, and the URI is the file's own URI string.
            val document = Document(
                id = DocumentId.New(),
                uri = currentState.file.toURI().toString(),
                name = currentState.file.name,
                mimeType = FileUtils.getMimeType(currentState.file.absolutePath),
            )

            // Any selection other than EXPENSE is treated as a mileage claim.
            if (currentState.selectedClaimType == ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimType.EXPENSE) {
                saveOrTranscribeExpenseClaim(currentState, permissions, document)
            } else {
                saveMileageClaim(currentState, document)
            }
        } catch (ex: Exception) {
            // Any failure keeps the ready screen and reports the error as SAVE, whichever action
            // was loading.
            Timber.e(ex)
            updateState {
                currentState.copy(
                    actionLoadingState = ActionLoadingState.Error(ActionType.SAVE),
                )
            }
        }
    }

    /**
     * Sets the action back to Idle whatever it was before, letting the screen leave a shown
     * Success or Error state. It does nothing outside the ready state.
     */
    fun errorActionStateHandled() {
        val currentState = state.value
        if (currentState is ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState) {
            updateState {
                currentState.copy(
                    actionLoadingState = ActionLoadingState.Idle,
                )
            }
        }
    }

    /**
     * Mileage claims are always plain saves, never transcriptions, so progress is reported as
     * SAVE. If creating or saving the claim throws, the analytics event is skipped and save's
     * catch reports Error(SAVE).
     */
    private suspend fun saveMileageClaim(
        currentState: ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState,
        receipt: Document,
    ) {
        updateState { currentState.copy(actionLoadingState = ActionLoadingState.Loading(ActionType.SAVE)) }

        val mileageClaim = createNewMileageClaim.execute().copy(document = receipt)
        performEditClaimAction.execute(EditClaimAction.SaveMileageClaim(mileageClaim))
        // The file type for analytics comes from the receipt Document, not from the ready state's
        // isPdf flag.
        analyticsTracker.logShareIntoExpenses("mileage", if (receipt.isPdf) FileType.PDF else FileType.IMAGE)

        updateState {
            currentState.copy(
                actionLoadingState = ActionLoadingState.Success(ActionType.SAVE),
            )
        }
    }

    private suspend fun saveOrTranscribeExpenseClaim(
        currentState: ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState,
        permissions: ExpensesPermissions,
        receipt: Document,
    ) {
        // Transcription wins when both permissions are held. With canCreateOwnByTranscription
        // true, the action is ANALYZE and the claim is transcribed. With only
        // canCreateOwnManually, it is SAVE and a plain save.
        val actionType = if (permissions.canCreateOwnByTranscription) ActionType.ANALYZE else ActionType.SAVE

        updateState { currentState.copy(actionLoadingState = ActionLoadingState.Loading(actionType)) }

        val expenseClaim = createNewExpenseClaim.execute().copy(document = receipt)
        // The same permission check as above chooses the action, so the loading and success types
        // always match the action that was performed.
        val action = if (permissions.canCreateOwnByTranscription) {
            EditClaimAction.TranscribeExpenseClaim(expenseClaim)
        } else {
            EditClaimAction.SaveExpenseClaim(expenseClaim)
        }

        performEditClaimAction.execute(action)
        // Logged only after performEditClaimAction returns without throwing, so failed attempts
        // are not counted.
        analyticsTracker.logShareIntoExpenses("expense", if (receipt.isPdf) FileType.PDF else FileType.IMAGE)

        updateState {
            currentState.copy(
                actionLoadingState = ActionLoadingState.Success(actionType),
            )
        }
    }

    /**
     * Mileage is offered only when the distance feature is on and the user can create claims
     * manually. A transcription-only user gets EXPENSE even with distance enabled.
     */
    private fun getClaimTypeAvailable(appFeatures: AppFeatures, expensesPermissions: ExpensesPermissions): ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimTypeAvailable {
        return if (appFeatures.isDistanceEnabled && expensesPermissions.canCreateOwnManually) {
            ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimTypeAvailable.EXPENSE_AND_MILEAGE
        } else {
            ShareIntoExpensesViewState.ShareIntoExpenseReadyViewState.ClaimTypeAvailable.EXPENSE
        }
    }
}
