/*
 * Implements the repository on top of a lazily created SharedPreferencesStorage that holds the
 * current IdentityData, the lock method, the locked flag and the selected environment id. Token
 * and user getters copy fields from the stored IdentityData into the public TokenData and UserData
 * types. refreshToken and clearUser work through IdentityIntegration.core. clearUser wipes local
 * state first, revokes the token on the async runtime, then notifies auth listeners. Base URLs
 * come from the IdentityCore config rather than from storage.
 */
package com.obvedex.identity

import android.app.Application
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityData
import com.obvedex.identity.core.android.androidRuntime

class IdentityRepositoryImpl(
    private val application: Application
) : IdentityRepository {
    /**
     * Built on first access, so constructing the repository does not touch preferences.
     */
    private val sharedPreferencesStorage by lazy { SharedPreferencesStorage(application) }

    /**
     * Reflects whichever environment IdentityCore was configured with, so it does not change when
     * the stored environment id changes.
     */
    override fun getBaseUrls(): Map<String, String> {
        return IdentityCore.config.selectedEnvironment.baseUrls
    }

    override fun refreshToken() {
        // The !! throws NullPointerException when no token is stored, so callers must only refresh
        // while a user is logged in.
        val existingIdentityToken = getIdentityToken()!!
        val newToken = IdentityIntegration.core.refreshToken(existingIdentityToken)
        putIdentityToken(newToken)
    }

    override fun clearUser() {
        // With no stored token this only logs and returns, and auth listeners are not notified.
        val identityToken = getIdentityToken() ?: return run {
            IdentityCore.androidRuntime.logger
                .debug(message = "IdentityRepositoryImpl: No user to log out")
        }

        sharedPreferencesStorage.clearIdentityToken()
        sharedPreferencesStorage.clearLockMethod()
        sharedPreferencesStorage.isApplicationLocked = false

        // Revoking the token happens in the background; the local state is already cleared
        IdentityIntegration.core.runtime.async.executeAsync {
            runCatching { IdentityIntegration.core.revokeToken(identityToken) }
                .onSuccess {
                    IdentityCore.androidRuntime.logger
                        .debug(message = "IdentityRepositoryImpl: Successfully logged out")
                }
                .onFailure {
                    IdentityCore.androidRuntime.logger
                        .debug(message = "IdentityRepositoryImpl: Failed to revoke the token")
                }
        }

        // Listeners run right away, before revocation finishes, using the user id from the token
        // read before storage was cleared.
        IdentityIntegration.authListeners.forEach { it.onLogout(identityToken.userData.userId) }
    }

    override fun getTokenData(): TokenData? {
        return getIdentityToken()?.let {
            TokenData(
                accessToken = it.tokenData.accessToken,
                refreshToken = it.tokenData.refreshToken,
                tokenType = it.tokenData.tokenType,
                expiresAt = it.tokenData.expiresAt
            )
        }
    }

    override fun getUserData(): UserData? {
        return getIdentityToken()?.let {
            UserData(
                userId = it.userData.userId,
                email = it.userData.email,
                firstName = it.userData.firstName,
                lastName = it.userData.lastName,
                preferredUsername = it.userData.preferredUsername,
            )
        }
    }

    override fun getLockMethod(): LockMethod? {
        // The lock method is hidden while no token is stored, even if a value remains in storage.
        return if (getIdentityToken() == null) {
            null
        } else {
            sharedPreferencesStorage.getLockMethod()
        }
    }

    override fun getAllAvailableLockMethods(): List<LockMethod> {
        // DEVICE is offered only when application.isDeviceSecure() is true, so this list can change
        // between calls.
        return listOfNotNull(
            LockMethod.UNLOCKED,
            LockMethod.DEVICE.takeIf { application.isDeviceSecure() },
            LockMethod.PASSWORD
        )
    }

    override fun putLockMethod(lockMethod: LockMethod) {
        val availableLockMethods = getAllAvailableLockMethods()
        // Throws IllegalArgumentException for a method not currently offered; for example, DEVICE
        // on a device that is not secure is rejected because the list is then UNLOCKED and
        // PASSWORD.
        require(availableLockMethods.contains(lockMethod)) {
            "Provided LockMethod must be one of the available lock methods " +
                "(${availableLockMethods.joinToString(separator = ",")})"
        }
        return sharedPreferencesStorage.putLockMethod(lockMethod)
    }

    private fun getIdentityToken(): IdentityData? = sharedPreferencesStorage.getCurrentIdentityToken()

    internal fun putIdentityToken(identityData: IdentityData) =
        sharedPreferencesStorage.putIdentityToken(identityData)

    internal fun putCurrentEnvironmentId(environmentId: String) =
        sharedPreferencesStorage.putCurrentEnvironmentId(environmentId)

    internal fun getCurrentEnvironmentId(): String? = sharedPreferencesStorage.getCurrentEnvironmentId()

    internal fun isApplicationLocked(): Boolean = sharedPreferencesStorage.isApplicationLocked

    /**
     * clearUser also resets this flag to false.
     */
    internal fun setApplicationLocked(isLocked: Boolean) {
        sharedPreferencesStorage.isApplicationLocked = isLocked
    }
}
