/*
 * Loads the organisation's users, lets roles be changed in memory, then saves them all in one
 * call. Loading starts at construction and produces content with proceedingSave false. Role
 * changes edit the OrgUser objects held in the current content and re-emit it, so save later sends
 * those edited objects. Save sets proceedingSave true during the call, clears it on either
 * outcome, then emits a success or failure event.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetupOrgUserRolesViewModel @Inject constructor(
    private val getOrgUsers: GetOrgUsers,
    private val updateOrgUsersRoles: UpdateOrgUsersRoles,
    private val analyticsTracker: LegacyAnalyticsTracker
) : LCEViewModel<SetupOrgUserRolesViewState, SetupOrgUserRolesEvent>() {

    /**
     * The screen therefore shows loading from the moment the view model exists.
     */
    init {
        loadData()
    }

    fun loadData() {
        emitLoading()
        viewModelScope.launch {
            try {
                val orgUsers = getOrgUsers.execute()
                emitContent(SetupOrgUserRolesViewState(orgUsers, false))
            } catch (e: Exception) {
                emitError(IllegalStateException("Failed to load org users"))
            }
        }
    }

    /**
     * The user is matched by mId, and the found object is mutated rather than copied. The same
     * content is re-emitted either way. The analytics call runs even if no user matched. flowType
     * is used only for analytics.
     */
    fun updateOrgUserRole(
        orgUser: OrgUser,
        newRole: OrgUser.ExpensesRole,
        flowType: String
    ): Job = launchWithContent { content ->
        // Update the matching user's role in place; it is persisted by save()
        content.users.find { it.mId == orgUser.mId }?.let {
            // The raw value of the role is stored, not the enum itself.
            it.mExpensesRole = newRole.value
        }
        emitContent(content)
        analyticsTracker.logSetUserRoleAction(newRole.name, flowType)
    }

    fun save(): Job = launchWithContent {
        try {
            emitContent(it.copy(proceedingSave = true))
            // The whole list is sent, including users whose roles did not change.
            updateOrgUsersRoles.execute(it.users)

            emitContent(it.copy(proceedingSave = false))
            emitEvent(SetupOrgUserRolesEvent.OnOrgUsersRolesSaved)
        } catch (e: Exception) {
            // proceedingSave is cleared here too, so a failed save does not leave the screen stuck
            // mid-save.
            emitContent(it.copy(proceedingSave = false))
            emitEvent(SetupOrgUserRolesEvent.FailedToSaveOrgUsersRoles)
        }
    }
}
