/*
 * Turns the load state into Epoxy rows. An error gives a retry row, content gives a title plus one
 * row per user, and anything else gives a loading row. Each user row shows the name, a role label
 * when the user has one, and a state. Taps are forwarded to Listener.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.NoOrgUsersModel_
import com.obvedex.legacy.expenses.view.epoxy.RolesTitleModel_
import com.obvedex.legacy.expenses.view.epoxy.UserWithRoleModel
import com.obvedex.legacy.expenses.view.epoxy.UserWithRoleModel_

class SetupOrgUsersRolesController(
    private val resources: Resources,
    val listener: Listener
) : TypedEpoxyController<LCE<SetupOrgUserRolesViewState>>() {

    /**
     * onRetryClicked comes from the error row's button. onUserClicked comes from every user row
     * except the first.
     */
    interface Listener {
        fun onUserClicked(orgUser: OrgUser)
        fun onRetryClicked()
    }

    override fun buildModels(data: LCE<SetupOrgUserRolesViewState>) {
        when {
            data is LCE.Error -> {
                GenericErrorModel_()
                    .id("generic-error")
                    .titleText(resources.getString(R.string.header_generic_error))
                    .buttonText(resources.getString(R.string.label_retry))
                    .onClick { listener.onRetryClicked() }
                    .addTo(this)
            }
            data is LCE.Content -> {
                buildContent(data.content)
            }
            else -> {
                GenericLoadingModel_()
                    .id("loading")
                    .descriptionText(resources.getString(R.string.loading))
                    .addTo(this)
            }
        }
    }

    private fun buildContent(content: SetupOrgUserRolesViewState) {
        RolesTitleModel_()
            .id("title")
            .addTo(this)

        // The index only decides clickability, so list order matters: whoever comes first can't be
        // tapped.
        for ((index, user) in content.users.withIndex()) {
            UserWithRoleModel_()
                .id(user.mId)
                .userFullName(user.mDisplayName ?: throw IllegalStateException("Display name should not be null"))
                .apply {
                    val expensesRole = user.expensesRole
                    // A user with the None role gets no role label.
                    if (expensesRole != OrgUser.ExpensesRole.None) {
                        role(resources.getString(expensesRole.nameResId))
                    }
                }
                .state(
                    when {
                        // Locking wins over role: a locked user who also has a role still shows
                        // LOCKED.
                        user.isLocked -> UserWithRoleModel.State.LOCKED
                        user.hasExpensesRole() -> UserWithRoleModel.State.HAS_EXPENSES_ROLE
                        else -> UserWithRoleModel.State.DOES_NOT_HAVE_EXPENSES_ROLE
                    }
                )
                .apply {
                    // The first user is not clickable
                    if (index != 0) onClick { listener.onUserClicked(user) }
                }
                .addTo(this)
        }

        // With exactly one user, the screen shows the title, that single non-clickable row and the
        // no-users text. An empty list shows only the title.
        if (content.users.size == 1) {
            NoOrgUsersModel_()
                .id("no-users-text")
                .addTo(this)
        }
    }
}
