/*
 * Screen state that splits users into those with and without access, plus whether bank accounts
 * are visible.
 */
package com.obvedex.legacy.expenses.settings.users

import com.obvedex.legacy.expenses.settings.users.models.User

data class UserListViewState(
  val usersWithAccess: List<User>,
  val usersWithoutAccess: List<User>,
  val areBankAccountsVisible: Boolean
)
