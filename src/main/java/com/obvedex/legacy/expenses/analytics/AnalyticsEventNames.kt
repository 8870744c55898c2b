/*
 * Holds the string event names sent to analytics, grouped by screen or flow as the inline headings
 * show. Each is a compile-time constant, so call sites inline the value. Changing a value
 * therefore changes the name that is recorded, while renaming a constant changes nothing that is
 * recorded. Parameter keys live separately in AnalyticsEventParameters and user properties in
 * AnalyticsUserProperties.
 */
package com.obvedex.legacy.expenses.analytics

object AnalyticsEventNames {

    // Receipt upload page
    const val UPLOAD_RECEIPT = "upload_receipt"
    const val SELECT_VENDOR = "select_vendor"
    const val SELECT_LABEL = "select_label"
    const val SELECT_LABEL_FILTER = "select_label_filter"

    // Receipt processing, itemise and unitemise pages
    const val CREATE_NEW_CLAIM = "create_new_claim"
    const val BEGIN_SETUP = "begin_setup"
    const val RECEIPT_PROCESSING = "receipt_processing"
    const val UPDATE_ACCOUNTS = "update_accounts"
    const val SELECT_ACCOUNT_CLASS = "select_account_class"
    const val SELECT_DATE = "select_date"
    const val SELECT_TAX_RATE = "select_tax_rate"
    const val SELECT_ACCOUNT = "select_account"
    const val SELECT_TAX_INCLUSIVE = "select_tax_inclusive"
    const val SELECT_TAX_EXCLUSIVE = "select_tax_exclusive"
    const val SHOW_SELECTED_ACCOUNTS = "show_selected_accounts"
    const val REPLACE_RECEIPT = "replace_receipt"
    const val UNITEMISE = "unitemise"
    const val ITEMISE = "itemise"
    const val ADD_LINE_ITEM = "add_line_item"
    const val REMOVE_LINE_ITEM = "remove_line_item"
    const val ASSIGN_CUSTOMER = "assign_customer"

    // Additional metadata
    const val ADD_DETAILS_NOW = "add_details_now"
    const val SAVE_FOR_LATER = "save_for_later"
    const val VIEW_CLAIM = "view_claim"
    const val ADD_LABEL = "add_label"
    const val REMOVE_LABEL = "remove_label"

    /**
     * Removal events sit beside their add or assign counterparts. For example, ASSIGN_PROJECT
     * pairs with REMOVE_PROJECT, and ASSIGN_CUSTOMER in the itemise group pairs with
     * REMOVE_CUSTOMER.
     */
    const val REMOVE_ACCOUNT = "remove_account"
    const val ASSIGN_PROJECT = "assign_project"
    const val REMOVE_PROJECT = "remove_project"
    const val SELECT_TRACKING_CATEGORY = "select_tracking_category"
    const val REMOVE_TRACKING_CATEGORY = "remove_tracking_category"
    const val REMOVE_CUSTOMER = "remove_customer"
    const val SELECT_CURRENCY = "select_currency"
    const val ADD_ACCOUNT = "add_account"
    const val ADD_DESCRIPTION = "add_description"
    const val SAVE = "save"
    const val SUBMIT = "submit"
    const val APPROVE = "approve"
    const val DECLINE = "decline"
    const val DISCARD_CHANGES = "discard_changes"
    const val EDIT = "edit"

    // Mobile mileage
    const val ADD_DISTANCE = "add_distance"
    const val ADD_RATE = "add_rate"
    /**
     * The recorded string is use_calculated_distance, which differs from the constant's name, so
     * searches in analytics data must use the value.
     */
    const val USER_CALCULATED_DISTANCE = "use_calculated_distance"

    // Approving own claim flow
    const val SAVE_OWN = "save_own"
    /**
     * The _own suffix separates actions on one's own claim from the plain versions above, for
     * example SUBMIT_OWN versus SUBMIT. DELETE_OWN and SAVE_DRAFT_OWN have no unsuffixed
     * counterpart.
     */
    const val SAVE_DRAFT_OWN = "save_draft_own"
    const val SUBMIT_OWN = "submit_own"
    const val APPROVE_OWN = "approve_own"
    const val DECLINE_OWN = "decline_own"
    const val DISCARD_CHANGES_OWN = "discard_changes_own"
    const val EDIT_OWN = "edit_own"
    const val DELETE_OWN = "delete_own"

    /**
     * This is the same string as AnalyticsEventParameters.VALIDATION_ERROR. Here it is an event
     * name; there it is a parameter key.
     */
    const val VALIDATION_ERROR = "validation_error"
    const val SELECT_USE_FILE = "select_use_file"

    // Settings
    const val SET_USER_ROLE = "set_user_role"
    const val SET_DISTANCE_UNIT = "set_distance_unit"
    const val SET_BANK_ACCOUNTS = "set_bank_accounts"

    const val VIEW_YOUR_EXPENSES = "view_your_expenses"
    const val VIEW_TEAM_EXPENSES = "view_team_expenses"
    const val VIEW_USER_EXPENSES = "view_user_expenses"
    const val VIEW_SHOW_ALL = "view_show_all"

}
