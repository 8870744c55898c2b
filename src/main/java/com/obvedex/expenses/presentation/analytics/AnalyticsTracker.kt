/*
 * Turns user actions on expense claims into analytics events. Each method picks an event name,
 * builds a string map keyed by AnalyticsEventParameters, and hands it to FirebaseAnalyticsSource,
 * which converts it to a Bundle. Only the share path also notifies Intercom.
 */
package com.obvedex.expenses.presentation.analytics

import javax.inject.Inject

class AnalyticsTracker @Inject constructor(
    private val firebaseAnalyticsSource: FirebaseAnalyticsSource,
    private val intercomAnalyticsSource: IntercomAnalyticsSource
) {

    /**
     * The event name passes through unchanged, so the caller chooses it, and the only parameter is
     * the expense type.
     */
    fun logUserAction(eventName: String, expenseClaimType: String) {
        firebaseAnalyticsSource.logEvent(
            eventName = eventName,
            properties = mapOf(
                AnalyticsEventParameters.EXPENSE_TYPE to expenseClaimType
            )
        )
    }

    fun logApproveAction(expenseClaimType: String, fileType: FileType, isApproveOwn: Boolean) {
        firebaseAnalyticsSource.logEvent(
            if (isApproveOwn) AnalyticsEventNames.APPROVE_OWN else AnalyticsEventNames.APPROVE,
            mapOf(
                AnalyticsEventParameters.EXPENSE_TYPE to expenseClaimType,
                AnalyticsEventParameters.FILE_TYPE to fileType.value,
            )
        )
    }

    /**
     * isNewContact is sent as the string "true" or "false" because the Firebase source accepts
     * only string values.
     */
    fun logSubmitAction(isNewContact: Boolean, expenseClaimType: String, fileType: FileType, isSubmitOwn: Boolean) {
        firebaseAnalyticsSource.logEvent(
            if (isSubmitOwn) AnalyticsEventNames.SUBMIT_OWN else AnalyticsEventNames.SUBMIT,
            mapOf(
                AnalyticsEventParameters.EXPENSE_TYPE to expenseClaimType,
                AnalyticsEventParameters.NEW_CONTACT to isNewContact.toString(),
                AnalyticsEventParameters.FILE_TYPE to fileType.value,
            )
        )
    }

    fun logShareIntoExpenses(expenseClaimType: String, fileType: FileType) {
        firebaseAnalyticsSource.logEvent(
            AnalyticsEventNames.CREATE_CLAIM_VIA_SHARE,
            mapOf(
                AnalyticsEventParameters.EXPENSE_TYPE to expenseClaimType,
                AnalyticsEventParameters.FILE_TYPE to fileType.value,
            )
        )
        // Intercom receives a fixed event with no parameters, and only after the Firebase call
        // returns.
        intercomAnalyticsSource.logShareIntoExpenses()
    }
}
