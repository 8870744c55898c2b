package com.obvedex.identity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.core.android.IdentityLoginActivity
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.identity.ui.main.IdentityResult
import com.obvedex.identity.ui.main.IdentityResultContract

/**
 * A class which registers a watcher that starts the lock screen whenever an activity is
 * resumed and either the supplied [LockStrategy] asks for a lock or the application is
 * already marked as locked.
 *
 * @property application the [Application] object whose activity lifecycle is watched.
 * @property lockStrategy an object implementing [LockStrategy], providing logic to govern when
 *                        to fire the lock action for the currently foregrounded Activity.
 */
@Suppress("PropertyName")
public class LockWatcher(
    application: Application,
    private val lockStrategy: LockStrategy
) {
    /**
     * Watcher which will lock the application according to the supplied [LockStrategy].
     */
    private val activityWatcher: Application.ActivityLifecycleCallbacks = ActivityWatcher()

    /**
     * Registering here means only activities resumed after this object is built are checked.
     */
    init {
        application.registerActivityLifecycleCallbacks(activityWatcher)
    }

    private val repository: IdentityRepositoryImpl get() = IdentityIntegration.internalRepository

    private inner class ActivityWatcher : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // The lock screen is never locked again; it is only closed with Success once the
            // stored flag shows the application unlocked.
            if (activity is IdentityIntegrationActivity) {
                // The lock screen is still shown although the application was unlocked elsewhere
                if (IdentityIntegrationActivity.isLocked(activity) && !repository.isApplicationLocked()) {
                    IdentityResultContract.deliverResult(activity, IdentityResult.Success())
                }
                return
            }
            if (activity is IdentityLoginActivity) return

            if (activity is IdentityUnlockedActivity) {
                return
            }

            // The stored flag keeps the application locked across restarts even when the strategy
            // would not lock.
            if (lockStrategy.shouldLock(activity) || repository.isApplicationLocked()) {
                val lock = IdentityIntegration.lock()
                // A non-null synchronous result means the contract finished without launching
                // anything; Success means the user needs no lock screen.
                val unlockResult = lock.getSynchronousResult(activity, Unit)

                if (unlockResult?.value is IdentityResult.Success) {
                    IdentityCore.androidRuntime.logger.verbose("LockWatcher: Not locking user selected ${IdentityIntegration.repository.getLockMethod()}")
                } else {
                    IdentityCore.androidRuntime.logger.verbose("LockWatcher: Locking with lockmethod ${IdentityIntegration.repository.getLockMethod()}")

                    // Any other outcome, including null, starts the lock screen from the activity
                    // just resumed.
                    activity.startActivity(lock.createIntent(activity, Unit))
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
