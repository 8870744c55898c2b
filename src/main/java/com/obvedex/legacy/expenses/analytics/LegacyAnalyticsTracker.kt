/*
 * Sends session identity and user actions to two analytics sources, Firebase and Intercom, and
 * passes session ids to ErrorUtils. Session calls update or clear all three together. Most event
 * methods build one Firebase event whose parameters are all strings: booleans and counts use
 * toString(), and flows use lowercased enum names. Claim types go through parseExpenseType, which
 * throws on any type it does not know. A single main-looper Handler holds at most one pending
 * throttled event.
 */
package com.obvedex.legacy.expenses.analytics

import android.os.Handler
import android.os.Looper
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel
import com.obvedex.legacy.expenses.utils.sha1Hash
import javax.inject.Inject

class LegacyAnalyticsTracker @Inject constructor(
    private val firebaseAnalyticsSource: LegacyFirebaseAnalyticsSource,
    private val intercomAnalyticsSource: LegacyIntercomAnalyticsSource
) {

    /**
     * Runnables posted here run on the main thread whatever thread calls in, and only
     * logUserActionThrottled uses this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun updateSessionInfo(
        userId: String,
        orgId: String,
        email: String,
        name: String,
        organisationClass: String,
        organisationRegion: String,
        expenseRole: OrgUser.ExpensesRole?
    ) {
        // Intercom receives the raw ids, email and name, and the role even when it is null.
        intercomAnalyticsSource.updateSessionInfo(
            userId,
            orgId,
            email,
            name,
            organisationClass,
            organisationRegion,
            expenseRole
        )
        // Firebase gets the sha1Hash of each id rather than the raw value, while Intercom and
        // ErrorUtils get the ids as given.
        firebaseAnalyticsSource.setUserId(userId.sha1Hash)
        firebaseAnalyticsSource.setOrganisationId(orgId.sha1Hash)

        ErrorUtils.updateSessionInfo(userId, orgId)
    }

    fun updateUserProperty(property: String, value: String?) {
        // A null value is passed straight through to the source.
        firebaseAnalyticsSource.setUserProperty(property, value)
    }

    fun clearSessionInfo() {
        // Clears the same three sinks that updateSessionInfo sets, with null ids for Firebase.
        intercomAnalyticsSource.clearUserData()

        firebaseAnalyticsSource.setUserId(null)
        firebaseAnalyticsSource.setOrganisationId(null)

        ErrorUtils.clearSessionInfo()
    }

    fun logUserActionNoExpenseType(eventName: String) {
        // Sends an empty parameter map, so no "type" key is attached.
        firebaseAnalyticsSource.logEvent(eventName, emptyMap())
    }

    fun logUserStartExpensesSetup() {
        // Setup start goes to both sources, while setup finish goes to Intercom only.
        logUserActionNoExpenseType("begin_setup")
        intercomAnalyticsSource.logUserStartedExpensesSetup()
    }

    fun logUserFinishExpensesSetup() {
        intercomAnalyticsSource.logUserFinishedExpensesSetup()
    }

    fun logUserHasNoExpenseClaims() {
        // Having no claims marks the user as new (true), and having claims sets it to false.
        intercomAnalyticsSource.updateIsNewUserProperty(true)
    }

    fun logUserHasExpenseClaims() {
        intercomAnalyticsSource.updateIsNewUserProperty(false)
    }

    fun logUserAction(eventName: String, expenseClaimType: String?) {
        // parseExpenseType runs before logEvent, so an unknown type throws and nothing is logged.
        firebaseAnalyticsSource.logEvent(
            eventName,
            mapOf("type" to parseExpenseType(expenseClaimType))
        )
    }

    fun logSelectFile(fileType: SelectFileType) {
        firebaseAnalyticsSource.logEvent(
            "select_use_file",
            mapOf("file_type" to fileType.value)
        )
    }

    /**
     * Booleans are sent as text; for example, isNewContact = true gives "new_contact" = "true".
     */
    fun logSubmitAction(isNewContact: Boolean, expenseClaimType: String?, fileType: ClaimFileType) {
        firebaseAnalyticsSource.logEvent(
            "submit",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "new_contact" to isNewContact.toString(),
                "file_type" to fileType.value
            )
        )
    }

    fun logApproveAction(expenseClaimType: String?, fileType: ClaimFileType, isApproveOwn: Boolean) {
        // The same parameters are used for both events; only the event name depends on
        // isApproveOwn.
        firebaseAnalyticsSource.logEvent(
            if (isApproveOwn) "approve_own" else "approve",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "file_type" to fileType.value
            )
        )
    }

    fun logSubmitOwnAction(isNewContact: Boolean, expenseClaimType: String?, fileType: ClaimFileType) {
        firebaseAnalyticsSource.logEvent(
            "submit_own",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "new_contact" to isNewContact.toString(),
                "file_type" to fileType.value
            )
        )
    }

    // Only the last call made within one second is logged.
    fun logUserActionThrottled(eventName: String, expenseClaimType: String?) {
        // Clears every pending runnable on this handler, which here means the earlier throttled
        // event. For example, calls at 0 ms and 600 ms log once, at about 1600 ms, with the second
        // call's arguments. A steady stream of calls less than a second apart logs nothing until
        // it stops.
        handler.removeCallbacksAndMessages(null)
        // The claim type is parsed only when the runnable runs, so an unknown type throws on the
        // main thread after the delay, not inside this call.
        handler.postDelayed({ logUserAction(eventName, expenseClaimType) }, 1000)
    }

    fun logDeclineAction(eventName: String, expenseClaimType: String?, reason: Boolean) {
        firebaseAnalyticsSource.logEvent(
            eventName,
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "reason" to reason.toString()
            )
        )
    }

    fun logUserSettingsAction(eventName: String, expenseClaimType: String?, flow: FlowType) {
        // "reason" is only the text "true" or "false" and never the reason itself.
        firebaseAnalyticsSource.logEvent(
            eventName,
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "flow" to flow.name.lowercase()
            )
        )
    }

    fun logCreateTranscribingExpense(cropped: Boolean) {
        // true selects CROPPED.value and false selects ORIGINAL.value.
        firebaseAnalyticsSource.logEvent(
            "save_for_later",
            mapOf("image_type" to if (cropped) ImageType.CROPPED.value else ImageType.ORIGINAL.value)
        )
    }

    fun logEnableReceiptAnalysis(enabled: Boolean, flow: FlowType) {
        firebaseAnalyticsSource.logEvent(
            "receipt_processing",
            mapOf(
                "enabled" to enabled.toString(),
                "flow" to flow.name.lowercase()
            )
        )
    }

    fun logShowSelectedAccounts(expenseClaimType: String?, enabled: Boolean, flow: FlowType) {
        firebaseAnalyticsSource.logEvent(
            "show_selected_accounts",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "enabled" to enabled.toString(),
                "flow" to flow.name.lowercase()
            )
        )
    }

    fun logSelectAccountClass(expenseClaimType: String?, accountClass: String, flow: FlowType) {
        firebaseAnalyticsSource.logEvent(
            "select_account_class",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "class" to accountClass.lowercase(),
                "flow" to flow.name.lowercase()
            )
        )
    }

    fun logDistanceUnit(unit: com.obvedex.legacy.expenses.model.expense.DistanceUnit) {
        // Both DistanceUnit types are fully qualified because the model and analytics packages
        // each define one. Any unit other than KILOMETERS is logged as MILES.
        if (unit == com.obvedex.legacy.expenses.model.expense.DistanceUnit.KILOMETERS) {
            firebaseAnalyticsSource.logEvent(
                "set_distance_unit",
                mapOf("unit" to com.obvedex.legacy.expenses.analytics.DistanceUnit.KILOMETERS.value)
            )
        } else {
            firebaseAnalyticsSource.logEvent(
                "set_distance_unit",
                mapOf("unit" to com.obvedex.legacy.expenses.analytics.DistanceUnit.MILES.value)
            )
        }
    }

    fun logCreateNewExpense(expenseClaimType: String?, receiptType: ReceiptType) {
        firebaseAnalyticsSource.logEvent(
            "create_new_claim",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "receipt_type" to receiptType.value
            )
        )
    }

    fun logErrorAction(expenseClaimType: String?, error: String) {
        firebaseAnalyticsSource.logEvent(
            "validation_error",
            mapOf(
                "type" to parseExpenseType(expenseClaimType),
                "validation_error" to error
            )
        )
    }

    fun logSetUserRoleAction(role: String, flow: String) {
        // The role uses the same key as the event name, and both values are lowercased.
        firebaseAnalyticsSource.logEvent(
            "set_user_role",
            mapOf(
                "set_user_role" to role.lowercase(),
                "flow" to flow.lowercase()
            )
        )
    }

    fun logSetBankAccounts(numberOfBankAccounts: Int) {
        // Sent as a decimal string, so 3 becomes "3". The value is not range-checked.
        firebaseAnalyticsSource.logEvent(
            "set_bank_accounts",
            mapOf("number" to numberOfBankAccounts.toString())
        )
    }

    // A missing type counts as a standard expense.
    private fun parseExpenseType(expenseType: String?): String {
        // Matching is case-sensitive. "STANDARD", "EXPENSE", "EXPENSES" (the enum constant's
        // name), "expense" and null give "expense", and "DISTANCE", "MILEAGE" and "mileage" give
        // "mileage". "Expense" or "Mileage" would throw.
        return when (expenseType) {
            "STANDARD", "expense".uppercase(), SetupAccountsViewModel.Type.EXPENSES.name, "expense", null -> "expense"
            "DISTANCE", "mileage".uppercase(), "mileage" -> "mileage"
            "NON_REIMBURSABLE", "non_reimbursable" -> "non_reimbursable"
            else -> throw IllegalArgumentException("Invalid expense claim type $expenseType")
        }
    }

}
