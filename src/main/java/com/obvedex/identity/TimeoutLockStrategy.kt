package com.obvedex.identity

import android.app.Activity
import android.app.Application

/**
 * A [LockStrategy] which will trigger the lock when the application has been in the
 * background for more than [timeout] milliseconds.
 *
 * It returns false when no lock method is stored, for an [IdentityUnlockedActivity],
 * or when the lock screen was already showing while the time passed.
 *
 * @property timeout the time (in milliseconds) for which the associated Activity must have
 *                   been in the background to result in a lock action being fired when
 *                   the application is foregrounded.
 *
 * @constructor constructs a TimeoutLockStrategy which will fire the lock if the application
 * was hidden for more than [timeout] milliseconds.
 */
public open class TimeoutLockStrategy(
    application: Application,
    timeout: Long,
) : LockStrategy {

    private val timeoutLockWatcher = TimeoutLockWatcher(timeout)

    /**
     * The strategy is built before the LockWatcher that takes it, so this watcher registers first.
     * On each resume it updates timedOutInBackground before LockWatcher calls shouldLock.
     */
    init {
        application.registerActivityLifecycleCallbacks(timeoutLockWatcher)
    }

    /**
     * Returns whether the lock should be triggered for the application.
     */
    override fun shouldLock(activity: Activity): Boolean = object {
        val lockMethod: LockMethod? = IdentityIntegration.repository.getLockMethod()
        val isUnlockedActivity: Boolean = activity is IdentityUnlockedActivity
        val timedOutInBackground: Boolean = timeoutLockWatcher.timedOutInBackground
    }.run {
        // With no lock method stored there is nothing to unlock with, so this never locks.
        if (lockMethod == null) return false

        if (isUnlockedActivity) return false

        // This value comes from the most recent resume.
        timedOutInBackground
    }
}
