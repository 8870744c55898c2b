/*
 * Pairs a presenter, which holds a nullable view and reacts to setup and row clicks, with a view
 * that renders users, loading and error state or returns the chosen user.
 */
package com.obvedex.legacy.expenses.users

import com.obvedex.legacy.expenses.model.startup.OrgUser

interface UserPickerContract {

    interface Presenter {

        var view: View?

        fun setup()

        fun onUserClicked(id: String?)

    }

    interface View {

        fun showUsers(users: List<OrgUser>)

        fun showLoading(visible: Boolean)

        fun showError(visible: Boolean)

        fun finishWithResult(id: String, userFullName: String, initials: String,
                             iconColor: String, fgColor: String, bankAccountIds: Array<String>)

    }

}
