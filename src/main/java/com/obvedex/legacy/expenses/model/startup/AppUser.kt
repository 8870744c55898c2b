package com.obvedex.legacy.expenses.model.startup

import android.graphics.Color

import com.fasterxml.jackson.annotation.JsonProperty

open class AppUser {

    private var expensesRole: String? = null

    @get:JsonProperty("id")
    open var id = ""

    @get:JsonProperty("email")
    open var email = ""

    @get:JsonProperty("firstName")
    open var firstName = ""

    @get:JsonProperty("lastName")
    open var lastName = ""

    @get:JsonProperty("displayName")
    open var displayName = ""

    @get:JsonProperty("initials")
    open var initials = ""

    @get:JsonProperty("avatarColor")
    open var avatarColorString = ""

    @get:JsonProperty("avatarTextColor")
    open val avatarTextColorString = ""

    @get:JsonProperty("permissions")
    open var permissions: Permissions = Permissions()

    @get:JsonProperty("defaults")
    open val defaults: Defaults = Defaults()

    @get:JsonProperty("organisationBankAccounts")
    open var bankAccountIds: List<String> = emptyList()

    val avatarColor: Int
        get() {
            // An empty string uses a fixed opaque colour. 0xFF80BCE4 exceeds Int range as a Long,
            // so toInt wraps it to the negative ARGB int. Color.parseColor throws
            // IllegalArgumentException on unrecognised text.
            return if(avatarColorString.isEmpty()) 0xFF80BCE4.toInt()
            else Color.parseColor(avatarColorString)
        }

    val avatarTextColor: Int
        get() {
            return if(avatarTextColorString.isEmpty()) 0xFF003C64.toInt()
            else Color.parseColor(avatarTextColorString)
        }

    val expenseRole: OrgUser.ExpensesRole?
        get() {
            expensesRole?.let {
                // Matches on role.value. An unknown string gives null.
                return OrgUser.ExpensesRole.values().firstOrNull { role -> role.value == expensesRole }
            }
            return null
        }

}
