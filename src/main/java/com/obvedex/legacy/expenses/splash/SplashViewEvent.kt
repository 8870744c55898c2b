/*
 * Lists the splash screen's one-off navigation requests; SplashActivity.handleEvent turns each
 * into a page launch or the home screen.
 */
package com.obvedex.legacy.expenses.splash

sealed class SplashViewEvent {
    object ProceedToAnApp : SplashViewEvent()
    object ShowAuthenticationPage : SplashViewEvent()
    object ShowOrgPicker : SplashViewEvent()
    object ShowNoAccessPage : SplashViewEvent()
    object ShowSubscribePage : SplashViewEvent()
    object ShowSetupExpensesPage : SplashViewEvent()
}
