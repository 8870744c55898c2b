/*
 * Builds the home screen state from the current organisation, user, permissions, app features and
 * organisation settings. It then turns the create-claim actions into navigation events based on
 * that state. load() emits the content, and createClaim, createExpenseClaim and createMileageClaim
 * decide from the content passed to them by launchWithContent. onExpenseModified checks whether to
 * show the rate-us prompt and saves the prompt date after showing it.
 */
package com.obvedex.legacy.expenses.home

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.analytics.ReceiptType
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val getAppUser: GetAppUser,
    private val getUserPermissions: GetUserPermissions,
    private val getAppFeatures: GetAppFeatures,
    private val getOrgSettings: GetOrgSettings,
    private val checkIsRateUsPromptNeedToBeShown: CheckIsRateUsPromptNeedToBeShown,
    private val analyticsTracker: LegacyAnalyticsTracker,
    private val saveInAppReviewPromptDate: SaveInAppReviewPromptDate,
) : LCEViewModel<HomeViewState, HomeViewEvent>() {

    /**
     * Set once the warning event is emitted and never reset, so repeated load() calls on the same
     * instance warn at most once.
     */
    private var restrictedAccessBannerShown: Boolean = false

    fun load() {
        emitLoading()
        viewModelScope.launch {
            try {
                // The five lookups run one after another in one coroutine. A null organisation
                // shows as "-".
                val organisation = getCurrentOrganisation.execute()
                val user = getAppUser.execute()
                val userPermissions = getUserPermissions.execute()
                val appFeature = getAppFeatures.execute()
                val orgSetting = getOrgSettings.execute()
                // canClaimMileage needs the distance feature, the organisation setting and at
                // least one of the four create permissions. For example, distance enabled with
                // only view permissions gives false.
                emitContent(
                    HomeViewState(
                        appUserId = user.id,
                        organisationName = organisation?.name ?: "-",
                        canViewTeam = userPermissions.expensesPermissions.canViewOthers(),
                        canViewOwn = userPermissions.expensesPermissions.canViewOwn(),
                        canClaimExpensesManually = userPermissions.expensesPermissions.canCreateOwnManually()
                            || userPermissions.expensesPermissions.canCreateOthersManually(),
                        canClaimExpensesByTranscription =
                        userPermissions.expensesPermissions.canCreateOwnByTranscription()
                            || userPermissions.expensesPermissions.canCreateOthersByTranscription(),

                        canClaimMileage = appFeature.isDistanceEnabled
                            && orgSetting.hasDistanceClaimsEnabled()
                            &&
                            (userPermissions.expensesPermissions.canCreateOwnManually()
                                || userPermissions.expensesPermissions.canCreateOthersManually()
                                || userPermissions.expensesPermissions.canCreateOwnByTranscription()
                                || userPermissions.expensesPermissions.canCreateOthersByTranscription())
                    )
                )

                // Warn once when the user can't create expenses in any way
                if (!restrictedAccessBannerShown &&
                    (!userPermissions.expensesPermissions.canCreateOwnManually()
                        && !userPermissions.expensesPermissions.canCreateOthersManually())
                    && (!userPermissions.expensesPermissions.canCreateOwnByTranscription()
                        && !userPermissions.expensesPermissions.canCreateOthersByTranscription())
                ) {
                    // The flag is set before the event is emitted, and the content is already
                    // emitted, so the warning always follows the state it refers to.
                    restrictedAccessBannerShown = true
                    emitEvent(HomeViewEvent.ShowRestrictedAccessWarning)
                }

            } catch (t: Throwable) {
                // A failure in any lookup or in building the state ends here, so neither content
                // nor the warning is emitted.
                emitError(t)
            }
        }
    }

    /**
     * Trace: manual and mileage allowed gives the picker. Transcription only, without mileage,
     * falls to else and then createExpenseClaim, which shows receipt capture. With no permission
     * at all, createExpenseClaim emits nothing.
     */
    fun createClaim(): Job = launchWithContent { content ->
        when {
            // The picker is shown only when both expenses (manual or by transcription) and mileage
            // are allowed.
            (content.canClaimExpensesManually || content.canClaimExpensesByTranscription)
                && content.canClaimMileage ->
                emitEvent(HomeViewEvent.ShowClaimTypePicker)
            // A user with both manual and transcription rights still reaches receipt capture,
            // because createExpenseClaim checks transcription first.
            content.canClaimExpensesManually -> createExpenseClaim()
            else -> {
                if (content.canClaimMileage) createMileageClaim() else createExpenseClaim()
            }
        }
    }

    fun createExpenseClaim(): Job = launchWithContent { content ->
        when {
            // Transcription wins over manual entry, and this branch logs no analytics event.
            content.canClaimExpensesByTranscription -> {
                emitEvent(HomeViewEvent.ShowReceiptCapture)
            }
            content.canClaimExpensesManually -> {
                analyticsTracker.logCreateNewExpense(
                    "expense",
                    ReceiptType.NONE
                )
                emitEvent(HomeViewEvent.ShowCreateExpenseClaim)
            }
        }
    }

    /**
     * canClaimMileage is checked again here, so a direct call without mileage rights emits
     * nothing.
     */
    fun createMileageClaim(): Job = launchWithContent { content ->
        if (content.canClaimMileage) {
            analyticsTracker.logCreateNewExpense(
                "mileage",
                ReceiptType.NONE
            )
            emitEvent(HomeViewEvent.ShowCreateMileageClaim)
        }
    }

    /**
     * Only logs the action; navigation is left to the caller, since no event is emitted.
     */
    fun showTeamExpenses() {
        analyticsTracker.logUserActionNoExpenseType("view_team_expenses")
    }

    /**
     * Same as showTeamExpenses, with a different action name.
     */
    fun showPersonalExpenses() {
        analyticsTracker.logUserActionNoExpenseType("view_your_expenses")
    }

    /**
     * Launched on viewModelScope rather than through launchWithContent. The prompt date is saved
     * only when the check returns true, and only after the event is emitted.
     */
    fun onExpenseModified(): Job = viewModelScope.launch {
        if (checkIsRateUsPromptNeedToBeShown.execute()) {
            emitEvent(HomeViewEvent.ShowRateUsPrompt)
            saveInAppReviewPromptDate.execute()
        }
    }

}
