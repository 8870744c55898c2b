/*
 * Lists the home screen's navigation and prompt events, each a singleton object carrying no data.
 */
package com.obvedex.legacy.expenses.home

sealed class HomeViewEvent {
    object ShowReceiptCapture : HomeViewEvent()
    object ShowCreateExpenseClaim : HomeViewEvent()
    object ShowCreateMileageClaim : HomeViewEvent()
    object ShowClaimTypePicker : HomeViewEvent()
    object ShowRestrictedAccessWarning : HomeViewEvent()
    object ShowRateUsPrompt : HomeViewEvent()
}
