/*
 * Loads the current user's id and the organisation's users together, then keeps only users with an
 * expenses role, with the current user first. It drives the picker view through loading, list and
 * error states. setup starts the load, and onUserClicked later searches the stored filtered list
 * to return the chosen user's details.
 */
package com.obvedex.legacy.expenses.users

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.model.startup.OrgUser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserPickerPresenter @Inject constructor(
        private val dataManager: DataManager) : UserPickerContract.Presenter {

    override var view: UserPickerContract.View? = null

    private var disposable: Disposable = CompositeDisposable()
    private var users: List<OrgUser> = emptyList()

    override fun setup() {
        showLoading()

        // zip emits once both sources succeed; if either fails, the error branch shows the error
        // state instead.
        disposable = Single.zip(
                dataManager.initialData,
                dataManager.orgUsers,
                BiFunction { initialData: InitialData, orgUsers: List<OrgUser> ->
                    Pair(initialData.appUser.id, orgUsers)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (userId, orgUsers) ->
                    handleUsersResponse(userId, orgUsers)
                }, {
                    showError()
                })
    }

    private fun handleUsersResponse(userId: String?, users: List<OrgUser?>) {
        // Only users with an expenses role, with the current user first
        this.users = users
                .filterNotNull()
                .filter { it.hasExpensesRole() }
                .sortedBy { if (it.mId != userId) 1 else 0 }
                .toList()
        showUsers()
    }

    /**
     * Each of these three helpers sets list, error and loading together, so the view shows one
     * consistent state.
     */
    private fun showUsers() {
        view?.showUsers(users)
        view?.showError(false)
        view?.showLoading(false)
    }

    private fun showError() {
        view?.showUsers(emptyList())
        view?.showError(true)
        view?.showLoading(false)
    }

    private fun showLoading() {
        view?.showUsers(emptyList())
        view?.showError(false)
        view?.showLoading(true)
    }

    override fun onUserClicked(id: String?) {
        // A null id, an id not in the filtered list, or a user missing any required field ends the
        // tap silently without finishing.
        if (id == null) return

        val user = users.firstOrNull {
            it.mId == id
        }

        if (user != null && user.mId != null && user.mDisplayName != null &&
                user.mAvatarColor != null && user.mAvatarTextColor != null && user.mInitials != null) {

            // A null bankAccountIds becomes an empty array.
            view?.finishWithResult(user.mId, user.mDisplayName, user.mInitials,
                    user.mAvatarColor, user.mAvatarTextColor, user.bankAccountIds?.toTypedArray() ?: emptyArray())
        }
    }

}
