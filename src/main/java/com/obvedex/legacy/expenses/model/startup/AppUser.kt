/*
 * Holds a user's profile, permissions, defaults and bank account ids, with the JSON name of each
 * property set on its getter, and derives display values from those raw fields. Colour strings
 * become Android colour ints, falling back to Constants defaults when empty. The private role
 * string is resolved to an OrgUser.ExpensesRole entry. The properties are open, so subclasses can
 * override them.
 */
package com.obvedex.legacy.expenses.model.startup

import android.graphics.Color

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.utils.Constants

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
            // An empty string uses the default avatar colour. Color.parseColor throws
            // IllegalArgumentException on unrecognised text.
            return if(avatarColorString.isEmpty()) Constants.AVATAR_BG_DEFAULT
            else Color.parseColor(avatarColorString)
        }

    /**
     * Uses the same empty-string fallback and parse rule as avatarColor, with the foreground
     * default.
     */
    val avatarTextColor: Int
        get() {
            return if(avatarTextColorString.isEmpty()) Constants.AVATAR_FG_DEFAULT
            else Color.parseColor(avatarTextColorString)
        }

    /**
     * Null when no role string is set or when no ExpensesRole value equals it; the first match
     * wins.
     */
    val expenseRole: OrgUser.ExpensesRole?
        get() {
            expensesRole?.let {
                return OrgUser.ExpensesRole.values().firstOrNull { role -> role.value == expensesRole }
            }
            return null
        }

}
