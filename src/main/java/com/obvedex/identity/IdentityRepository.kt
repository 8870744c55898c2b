package com.obvedex.identity

/**
 * Repository handling the core information of the user. This is including things like Oauth Tokens
 * user information and Base URLs for the selected environment
 */
interface IdentityRepository {
    fun refreshToken()

    fun clearUser()

    fun getTokenData(): TokenData?

    fun getUserData(): UserData?

    fun getBaseUrls(): Map<String, String>

    fun getLockMethod(): LockMethod?

    fun getAllAvailableLockMethods(): List<LockMethod>

    /**
     * IdentityRepositoryImpl throws IllegalArgumentException for a method not in
     * getAllAvailableLockMethods().
     */
    fun putLockMethod(lockMethod: LockMethod)
}
