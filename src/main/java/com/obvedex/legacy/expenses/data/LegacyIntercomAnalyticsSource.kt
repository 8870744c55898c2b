/*
 * Registers the signed-in user with Intercom and keeps their custom attributes current.
 * updateSessionInfo sends the identified registration and hands the same ids to ErrorUtils. Every
 * later property call goes through updateUserProperty, which builds one attribute set per call and
 * sends it as an update. clearUserData logs the Intercom client out.
 */
package com.obvedex.legacy.expenses.data

import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.sha256Hash
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class LegacyIntercomAnalyticsSource {

    fun updateSessionInfo(userId: String, orgId: String, email: String, name: String, organisationClass: String, organisationRegion: String, expenseRole: OrgUser.ExpensesRole?) {
        // A user counts as a test user only when the email ends with this fixed suffix. The flag
        // is sent as a custom attribute.
        val isTestUser = email.endsWith("company.example")

        val registration = Registration.create().withUserId(userId)

        // A null role, or any role besides these three, sends a null Expenses role attribute.
        val business = when (expenseRole) {
            OrgUser.ExpensesRole.Submitter -> "SUBMITTER"
            OrgUser.ExpensesRole.Approver -> "APPROVER"
            OrgUser.ExpensesRole.Admin -> "ADMIN"
            else -> null
        }

        // Name and email go through sha256Hash, while organisation id, class and region are sent
        // as given.
        val registrationWithAttributes = registration.withUserAttributes(UserAttributes.Builder()
                .withName(name.sha256Hash)
                .withEmail(email.sha256Hash)
                .withCustomAttribute("Organisation class", organisationClass)
                .withCustomAttribute("Organisation region", organisationRegion)
                .withCustomAttribute("Organisation id", orgId)
                .withCustomAttribute("Expenses role", business)
                .withCustomAttribute("Is test user", isTestUser)
                .build())
        Intercom.client().registerIdentifiedUser(registrationWithAttributes)
        ErrorUtils.updateSessionInfo(userId, orgId)
    }

    fun updateUserProperty(properties: Map<String, Any>) {
        val userAttributesBuilder = UserAttributes.Builder()
        // Each map entry becomes one custom attribute, and an empty map still sends an update with
        // none.
        for ((key, value) in properties) {
            userAttributesBuilder.withCustomAttribute(key, value)
        }
        val userAttributes = userAttributesBuilder.build()
        Intercom.client().updateUser(userAttributes)
    }

    fun updateIsNewUserProperty(isNewUser: Boolean) {
        updateUserProperty(mapOf(IS_NEW_USER to isNewUser))
    }

    fun logUserStartedExpensesSetup() {
        // Starting setup sets Finished Setup back to false in the same update, so a restarted
        // setup is not left marked finished.
        updateUserProperty(mapOf(FINISHED_SETUP to false, STARTED_SETUP to true))
    }

    fun logUserFinishedExpensesSetup() {
        updateUserProperty(mapOf(FINISHED_SETUP to true))
    }

    fun clearUserData() = Intercom.client().logout()

    companion object {
        private const val IS_NEW_USER = "Is new user"
        private const val STARTED_SETUP = "Started Setup"
        private const val FINISHED_SETUP = "Finished Setup"
    }
}
