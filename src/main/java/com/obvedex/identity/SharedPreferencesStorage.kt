package com.obvedex.identity

import android.content.Context
import android.content.SharedPreferences
import com.obvedex.identity.core.IdentityData
import kotlinx.serialization.json.Json

/**
 * A component responsible for saving and retrieving [IdentityData] objects, as well as
 * the current [LockMethod] to/from [SharedPreferences].
 */
public class SharedPreferencesStorage(context: Context) {

    private val json = Json {}

    /**
     * One private preferences file holds the token, lock method, lock flag and environment ID.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.obvedex.identity.integration", Context.MODE_PRIVATE)

    /**
     * Returns the stored environment ID, or null if none is stored.
     */
    fun getCurrentEnvironmentId(): String? =
        sharedPreferences.getString(IDENTITY_ENVIRONMENT_KEY, null)

    /**
     * Saves the current environment ID.
     */
    fun putCurrentEnvironmentId(environmentId: String) {
        // apply() writes in the background and reports no failure.
        sharedPreferences.edit()
            .putString(IDENTITY_ENVIRONMENT_KEY, environmentId)
            .apply()
    }

    /**
     * Returns the current identity token, or null if none is stored or it cannot be read.
     */
    fun getCurrentIdentityToken(): IdentityData? = try {
        // A stored token that fails to decode is treated like no token at all.
        sharedPreferences
            .getString(IDENTITY_TOKEN_KEY, null)
            ?.let { json.decodeFromString(IdentityData.serializer(), it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Stores received [IdentityData]
     */
    fun putIdentityToken(identityData: IdentityData) {
        val identityDataString = json.encodeToString(IdentityData.serializer(), identityData)
        // commit() writes synchronously and returns false on failure, so a token that was not
        // saved raises TokenWriteFailedException instead of being lost silently.
        if (!sharedPreferences.edit().putString(
                IDENTITY_TOKEN_KEY,
                identityDataString
            ).commit()
        ) {
            throw TokenWriteFailedException("Could not save Identity token data!")
        }
    }

    /**
     * Written in the background; a read right after sees the removal, but it may not yet be on
     * disk.
     */
    fun clearIdentityToken() =
        sharedPreferences.edit().remove(IDENTITY_TOKEN_KEY).apply()

    /**
     * Returns the stored [LockMethod], or null if none is stored or it is not recognised.
     */
    fun getLockMethod(): LockMethod? =
        sharedPreferences.getString(LOCK_METHOD_KEY, null)?.let { lockMethodString ->
            LockMethod.values().firstOrNull { it.name == lockMethodString }
        }

    /**
     * Updates the stored [lockMethod].
     *
     * See [LockMethod] for more information.
     */
    fun putLockMethod(lockMethod: LockMethod) =
        sharedPreferences.edit().putString(LOCK_METHOD_KEY, lockMethod.toString()).apply()

    /**
     * Clears any stored [LockMethod].
     */
    fun clearLockMethod() =
        sharedPreferences.edit().remove(LOCK_METHOD_KEY).apply()

    /**
     * Persisted, so a lock survives process restarts; it reads false when never set.
     */
    internal var isApplicationLocked: Boolean
        get() = sharedPreferences.getBoolean(IS_APPLICATION_LOCKED_KEY, false)
        set(isLocked) = sharedPreferences.edit().putBoolean(IS_APPLICATION_LOCKED_KEY, isLocked).apply()

    companion object {
        private const val IS_APPLICATION_LOCKED_KEY = "com.obvedex.identity.integration.IS_APPLICATION_LOCKED_KEY"
        private const val LOCK_METHOD_KEY = "com.obvedex.identity.integration.LOCK_METHOD_KEY"
        private const val IDENTITY_TOKEN_KEY = "com.obvedex.identity.integration.IDENTITY_TOKEN_KEY"
        private const val IDENTITY_ENVIRONMENT_KEY = "com.obvedex.identity.integration.IDENTITY_ENVIRONMENT_KEY"
    }
}
