package com.obvedex.identity

import android.app.Activity

/**
 * Strategies to be used when locking with the user lock
 */
interface LockStrategy {
    /**
     * Returns true if the application should lock for the given activity
     */
    fun shouldLock(activity: Activity): Boolean
}
