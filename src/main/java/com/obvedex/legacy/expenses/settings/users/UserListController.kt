/*
 * Turns a load state for the team user list into Epoxy rows: an error card, a loading row or the
 * list content. Content starts with the with-access header and its users. When there are users
 * without access, an optional divider, a second header and those users follow. Each user row shows
 * initials, colour, name and a description built from the role and, when enabled, the number of
 * bank accounts. Taps go to the listener.
 */
package com.obvedex.legacy.expenses.settings.users

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.settings.users.models.User
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.UserModel_

class UserListController (private val resources: Resources, listener: Listener)
        : TypedEpoxyController<LCE<UserListViewState>>() {

    /**
     * Mutable and nullable so the owner can clear it; taps after that are ignored.
     */
    var listener: Listener? = listener

    interface Listener {
        fun onUserClicked(user: User)
    }

    /**
     * Any state other than Error or Content, null included, shows the loading row.
     */
    override fun buildModels(data: LCE<UserListViewState>?) {
        when (data) {
            is LCE.Error ->
                GenericErrorModel_()
                        .id("generic-error")
                        .titleText(resources.getString(R.string.header_generic_error))
                        .buttonText(resources.getString(R.string.label_retry))
                        .onClick { }
                        .addTo(this)

            is LCE.Content ->
                buildContent(data.content)

            else -> GenericLoadingModel_()
                    .id("loading")
                    .descriptionText(resources.getString(R.string.loading))
                    .addTo(this)
        }
    }

    private fun buildContent(content: UserListViewState) {
        HeaderModel_()
                .id("users-with-access-header")
                .headerText(resources.getString(R.string.users_with_access))
                .addTo(this)

        for (user in content.usersWithAccess) {
            buildUser(user, content.areBankAccountsVisible)
        }

        // The with-access header always shows, even with no users, but the without-access section
        // is left out entirely when it has no users.
        if (content.usersWithoutAccess.isEmpty()) {
            return
        }

        // The divider appears only between two non-empty sections; for example, 0 users with
        // access and 2 without gives two headers and 2 rows, with no divider.
        if (content.usersWithAccess.isNotEmpty()) {
            DividerModel_()
                    .id("users-without-role-divider")
                    .addTo(this)
        }

        HeaderModel_()
                .id("users-without-access-header")
                .headerText(resources.getString(R.string.users_without_access))
                .addTo(this)

        for (user in content.usersWithoutAccess) {
            buildUser(user, content.areBankAccountsVisible)
        }
    }

    private fun buildUser(user: User, areBankAccountsVisible: Boolean) {
        UserModel_()
                .id(user.id)
                .initials(user.initials)
                .initialsBgColor(user.color)
                .name(user.fullName)
                .description(buildDescription(user, areBankAccountsVisible))
                .onClick { listener?.onUserClicked(user) }
                .addTo(this)
    }

    private fun buildDescription(user: User, areBankAccountsVisible: Boolean): String? {
        // A user with no role gets no description line.
        if (user.role == OrgUser.ExpensesRole.None) {
            return null
        }

        val roleName = resources.getString(user.role.nameResId)
        if (!areBankAccountsVisible) {
            return roleName
        }

        // The count both picks the plural form and fills its placeholder. The result is the role
        // name, a bullet, then that text, as in "role • 3 accounts" for a user with three.
        val bankAccountsFormatted =
                resources.getQuantityString(R.plurals.user_number_of_org_bank_accounts, user.numberOfBankAccounts, user.numberOfBankAccounts)

        return "$roleName \u2022 $bankAccountsFormatted"
    }
}
