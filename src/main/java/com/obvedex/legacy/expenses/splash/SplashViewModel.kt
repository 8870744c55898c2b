/*
 * Drives the splash screen's entry gate. It checks authentication, then whether an organization is
 * selected, then the user's permissions, and turns each outcome into a one-off navigation event
 * while tracking an idle, loading or error state. Callbacks from the authentication, org picker,
 * subscribe, no-access and setup screens lead back either to the org picker or to
 * checkUserPermissions, and several first clear the permission cache. Permission checks and logout
 * run in viewModelScope coroutines, so their results arrive after the calling method returns.
 * Failures are logged with Timber and either reset the state to IDLE or set
 * ERROR_LOADING_PERMISSIONS.
 */
package com.obvedex.legacy.expenses.splash

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions
import com.obvedex.legacy.expenses.infrastructure.domain.IsUserAuthenticated
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ProceedToAnApp
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ShowAuthenticationPage
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ShowNoAccessPage
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ShowOrgPicker
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ShowSetupExpensesPage
import com.obvedex.legacy.expenses.splash.SplashViewEvent.ShowSubscribePage
import com.obvedex.legacy.expenses.splash.SplashViewState.ERROR_LOADING_PERMISSIONS
import com.obvedex.legacy.expenses.splash.SplashViewState.IDLE
import com.obvedex.legacy.expenses.splash.SplashViewState.LOADING
import com.obvedex.legacy.expenses.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashViewModel @Inject constructor(
        private val isUserAuthenticated: IsUserAuthenticated,
        private val checkIsOrgSelected: CheckIsOrgSelected,
        private val getUserPermissions: GetUserPermissions,
        private val canAppUserUseExpensesApp: CanAppUserUseExpensesApp,
        private val canAppUserSubscribe: CanAppUserSubscribe,
        private val canActivateExpenses: CanActivateExpenses,
        private val logOut: LogOut,
        private val clearPermissionCache: ClearPermissionCache,
        private val initializeAppConfiguration: SendInitialAnalyticsData
) : BaseViewModel<SplashViewState, SplashViewEvent>(IDLE) {

    /**
     * The checks run in a fixed order, and the first failing check ends the method, so an
     * unauthenticated user is logged out without the org check.
     */
    fun checkUserState() {
        updateState { LOADING }
        if (!isUserAuthenticated.execute()) {
            // Calls this class's logOut function, which runs in a coroutine and sets the state
            // back to IDLE when it finishes.
            logOut()
            return
        }
        if (!checkIsOrgSelected.execute()) {
            emitEvent(ShowOrgPicker)
            return
        }
        checkUserPermissions()
    }

    fun authenticate() {
        emitEvent(ShowAuthenticationPage)
    }

    fun retryLoadingPermissions() {
        updateState { LOADING }
        checkUserPermissions()
    }

    /**
     * The org picker always follows authentication, and the org check from checkUserState is not
     * repeated.
     */
    fun authenticated() {
        updateState { LOADING }
        emitEvent(ShowOrgPicker)
    }

    fun cancelledAuthentication() {
        updateState { IDLE }
    }

    fun completedSetupOfExpenses() {
        updateState { LOADING }
        clearPermissionCache.execute()
        checkUserPermissions()
    }

    fun canceledSetupOfExpenses() {
        clearPermissionCache.execute()
        emitEvent(ShowOrgPicker)
    }

    /**
     * Unlike the other paths that re-check permissions, this one neither sets LOADING nor clears
     * the permission cache.
     */
    fun orgWasChosen() {
        checkUserPermissions()
    }

    fun skippedChoosingAnOrg() {
        logOut()
    }

    fun subscribedToAnOrg() {
        updateState { LOADING }
        clearPermissionCache.execute()
        checkUserPermissions()
    }

    /**
     * Both the no-access and subscribe exits clear the cache and return the user to the org
     * picker.
     */
    fun closedNoAccessPage() {
        clearPermissionCache.execute()
        emitEvent(ShowOrgPicker)
    }

    fun closedSubscribePage() {
        clearPermissionCache.execute()
        emitEvent(ShowOrgPicker)
    }

    fun logOut() {
        viewModelScope.launch {
            try {
                updateState { LOADING }
                logOut.execute()
            } catch (e: Exception) {
                Timber.e(e)
            }
            // This runs whether or not logout threw, so the state does not stay LOADING once the
            // coroutine ends.
            updateState { IDLE }
        }
    }

    private fun checkUserPermissions() {
        viewModelScope.launch {
            try {
                initializeAppConfiguration.execute()
                val permissions = getUserPermissions.execute()
                // The first matching branch wins. For example, a user who can both subscribe and
                // activate expenses sees only the subscribe page.
                when {
                    permissions.hasErrors() -> emitEvent(ShowNoAccessPage)
                    canAppUserUseExpensesApp.execute() -> openHomePage()
                    canAppUserSubscribe.execute() -> emitEvent(ShowSubscribePage)
                    canActivateExpenses.execute() -> emitEvent(ShowSetupExpensesPage)
                    else -> emitEvent(ShowNoAccessPage)
                }
            } catch (e: Exception) {
                // On failure only the state changes and no event is emitted;
                // retryLoadingPermissions runs this path again.
                updateState { ERROR_LOADING_PERMISSIONS }
                Timber.e(e)
            }
        }
    }

    private fun openHomePage() {
        emitEvent(ProceedToAnApp)
    }

    private fun Boolean.onFalse(action: () -> Unit) {
        if (!this) action.invoke()
    }
}
