/*
 * Runs a multi-screen expenses setup flow. prepareSteps loads the organisation, distance-unit
 * info, org settings and permissions, builds an ordered list of step screens and emits the first
 * content state, which opens on a landing screen unless skipIntro is set. Each selection callback
 * then calls nextScreen, which uses currentStep to pick the following screen and switches to
 * SETUP_COMPLETED after the last step. screenChanged keeps the state in line when the UI navigates
 * on its own. finishSetup logs the finish and sends the SetupFinished event.
 */
package com.obvedex.legacy.expenses.startup.setup

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.startup.OrgSettings
import com.obvedex.legacy.expenses.model.startup.Permissions
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetupExpensesViewModel @Inject constructor(
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val getUserPermissions: GetUserPermissions,
    private val getOrgSettings: GetOrgSettings,
    private val getDistanceUnitSetupInfo: GetDistanceUnitSetupInfo,
    private val analyticsTracker: LegacyAnalyticsTracker
) : LCEViewModel<SetupExpensesViewState, SetupExpensesViewEvent>() {

    fun setup(skipIntro: Boolean = false) {
        prepareSteps(skipIntro)
    }

    fun screenChanged(screen: SetupExpensesScreen): Job = launchWithContent { state ->
        if (screen != state.screen) {
            // indexOf gives -1 for screens not in steps, such as landing screens or
            // SETUP_COMPLETED, so currentStep becomes 0. With steps [RECEIPT_ANALYSIS_SETUP,
            // DISTANCE_UNIT_SETUP, …], DISTANCE_UNIT_SETUP has index 1 and gives currentStep 2.
            val stepAhead = state.steps.indexOf(screen)
            emitContent(
                state.copy(
                    canNavigateBack = screen != SetupExpensesScreen.SETUP_COMPLETED,
                    screen = screen,
                    currentStep = stepAhead + 1
                )
            )
        }
    }

    fun beginSetup() {
        analyticsTracker.logUserStartExpensesSetup()
        nextScreen()
    }

    fun receiptAnalysisSelected() {
        nextScreen()
    }

    fun distanceUnitSelected(distanceUnit: DistanceUnit): Job = launchWithContent { state ->
        emitContent(
            state.copy(distanceUnit = distanceUnit)
        )
        analyticsTracker.logDistanceUnit(distanceUnit)
        nextScreen()
    }

    fun expenseClaimAccountsSelected() {
        nextScreen()
    }

    fun mileageClaimAccountsSelected() {
        nextScreen()
    }

    /**
     * The state passed in is unused here; nextScreen reads the state itself.
     */
    fun orgUsersRolesSelected(): Job = launchWithContent {
        nextScreen()
    }

    fun finishSetup() {
        analyticsTracker.logUserFinishExpensesSetup()
        emitEvent(SetupExpensesViewEvent.SetupFinished)
    }

    // currentStep is 1-based, so used as an index it points at the step after the current screen
    private fun nextScreen(): Job = launchWithContent { state ->
        val newScreen = state.steps.getOrNull(state.currentStep) ?: when {
            // On a landing screen currentStep is 0, so getOrNull(0) picks the first step. With
            // five steps, ROLES_SETUP has currentStep 5, getOrNull(5) is null, and 5 > 4 selects
            // SETUP_COMPLETED. Only a negative currentStep reaches the error branch.
            state.currentStep > state.steps.lastIndex -> SetupExpensesScreen.SETUP_COMPLETED
            else -> error("Steps and index ($state) de-synchronized")
        }

        // SETUP_COMPLETED is never in the list, so currentStep drops to 0 and canNavigateBack becomes
        // false.
        val stepAhead = state.steps.indexOf(newScreen)
        emitContent(
            state.copy(
                canNavigateBack = newScreen != SetupExpensesScreen.SETUP_COMPLETED,
                screen = newScreen,
                currentStep = stepAhead + 1
            )
        )
    }

    private fun prepareSteps(skipIntro: Boolean): Job = viewModelScope.launch {
        emitLoading()

        val organisation: Organisation
        val distanceUnitSetupRequired: Boolean
        val orgSettings: OrgSettings
        val userPermissions: Permissions

        // The loads run one after another. Any failure, including a missing current organisation,
        // emits an error and stops before any content is built.
        try {
            organisation = getCurrentOrganisation.execute()
                ?: error("There is no current organisation")
            distanceUnitSetupRequired = getDistanceUnitSetupInfo.execute().mileageUnitSetupRequired
            orgSettings = getOrgSettings.execute()
            userPermissions = getUserPermissions.execute()
        } catch (error: Throwable) {
            emitError(error)
            return@launch
        }

        // The receipt-analysis check comes first, so the full five-step flow wins over the
        // mileage-only flow when both apply.
        val needsReceiptAnalysisSetup = userPermissions.expensesOrgPermissions.canActivate()
        val needsMileageClaimSetup = !orgSettings.hasDistanceClaimsEnabled()

        val steps = mutableListOf<SetupExpensesScreen>()

        when {
            needsReceiptAnalysisSetup -> {
                steps.add(SetupExpensesScreen.RECEIPT_ANALYSIS_SETUP)
                // The distance-unit screen is added in either flow only when the unit still has to
                // be chosen.
                if (distanceUnitSetupRequired) {
                    steps.add(SetupExpensesScreen.DISTANCE_UNIT_SETUP)
                }
                steps.add(SetupExpensesScreen.EXPENSE_CLAIM_ACCOUNTS_SETUP)
                steps.add(SetupExpensesScreen.MILEAGE_CLAIM_ACCOUNTS_SETUP)
                steps.add(SetupExpensesScreen.ROLES_SETUP)
            }

            needsMileageClaimSetup -> {
                if (distanceUnitSetupRequired) {
                    steps.add(SetupExpensesScreen.DISTANCE_UNIT_SETUP)
                }
                steps.add(SetupExpensesScreen.MILEAGE_CLAIM_ACCOUNTS_SETUP)
            }

            else -> {
                // Setup is reached with nothing to set up, so the screen shows an error instead of
                // an empty flow.
                emitError(
                    IllegalStateException("Setup wasn't need but been called")
                )
                return@launch
            }
        }

        val landingScreen = when {
            needsReceiptAnalysisSetup -> SetupExpensesScreen.NEW_ORG_LANDING
            else -> SetupExpensesScreen.MILEAGE_CLAIM_LANDING
        }

        val currentScreen = when {
            // steps[0] cannot fail, because each branch that gets here adds at least one screen.
            skipIntro -> steps[0]
            else -> landingScreen
        }

        emitContent(
            SetupExpensesViewState(
                orgName = organisation.name,
                canNavigateBack = currentScreen != SetupExpensesScreen.SETUP_COMPLETED,
                skipIntro = skipIntro,
                distanceUnit = DistanceUnit.KILOMETERS,
                steps = steps,
                rootScreen = currentScreen,
                screen = currentScreen,
                currentStep = steps.indexOf(currentScreen) + 1,
                totalSteps = steps.size
            )
        )
    }
}
