/*
 * Event name constants that callers pass to AnalyticsTracker and on to
 * FirebaseAnalyticsSource.logEvent; the _own variants are chosen when a caller's own-flag is true,
 * as in the approve and submit methods.
 */
package com.obvedex.expenses.presentation.analytics

/**
 * Every value here is shorter than the 40-character limit that FirebaseAnalyticsSource enforces,
 * so none is truncated; the longest, select_tracking_category, has 24 characters.
 */
object AnalyticsEventNames {
    const val ADD_LABEL = "add_label"
    const val APPROVE = "approve"
    const val APPROVE_OWN = "approve_own"
    const val SAVE = "save"
    const val SAVE_OWN = "save_own"
    const val SAVE_DRAFT_OWN = "save_draft_own"
    const val SUBMIT = "submit"
    const val SUBMIT_OWN = "submit_own"
    const val DECLINE = "decline"
    const val DECLINE_OWN = "decline_own"
    const val EDIT = "edit"
    const val EDIT_OWN = "edit_own"
    const val DELETE_OWN = "delete_own"
    const val SELECT_TRACKING_CATEGORY = "select_tracking_category"
    const val REMOVE_TRACKING_CATEGORY = "remove_tracking_category"
    const val UPLOAD_RECEIPT = "upload_receipt"
    const val REPLACE_RECEIPT = "replace_receipt"
    const val VIEW_CLAIM = "view_claim"
    const val SELECT_ACCOUNT = "select_account"
    const val SELECT_LABEL = "select_label"
    const val REMOVE_LABEL = "remove_label"
    const val DISCARD_CHANGES = "discard_changes"
    const val DISCARD_CHANGES_OWN = "discard_changes_own"
    const val ASSIGN_CUSTOMER = "assign_customer"
    const val REMOVE_CUSTOMER = "remove_customer"
    const val ASSIGN_PROJECT = "assign_project"
    const val REMOVE_PROJECT = "remove_project"
    const val SELECT_DATE = "select_date"
    /**
     * Logged by AnalyticsTracker.logShareIntoExpenses, which also sends a separate Intercom event.
     */
    const val CREATE_CLAIM_VIA_SHARE = "create_claim_via_share"
}
