package com.obvedex.identity

/**
 * Only values returned by getAllAvailableLockMethods() can be stored through putLockMethod.
 */
enum class LockMethod {
    /**
     * No lock
     */
    UNLOCKED,

    /**
     * Use PIN, Biometric or pattern per device settings
     */
    DEVICE,

    /**
     * App gets its own password set and used for lock
     */
    PASSWORD
}
