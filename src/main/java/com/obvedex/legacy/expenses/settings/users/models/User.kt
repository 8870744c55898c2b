/*
 * Holds one user's settings row data: identity, display initials and color, role and bank-account
 * count.
 */
package com.obvedex.legacy.expenses.settings.users.models

import com.obvedex.legacy.expenses.model.startup.OrgUser

data class User(
  val id: String,
  val initials: String,
  val color: Int,
  val fullName: String,
  val role: OrgUser.ExpensesRole,
  val numberOfBankAccounts: Int
)
