/*
 * One-shot events the user list view model sends to its fragment.
 */
package com.obvedex.legacy.expenses.settings.users

sealed class UserListViewEvent {
    data class ShowUserDetails(val id: String, val fullName: String) : UserListViewEvent()
}
