/*
 * Measures how long the app spent between an activity pause and the next resume, and exposes the
 * result to a lock strategy through timedOutInBackground. Pause records elapsed realtime, and
 * resume compares the gap against timeout. Activities implementing IdentityUnlockedActivity are
 * skipped by both. While an IdentityIntegrationActivity is alive (created but not destroyed),
 * isLocked keeps the flag false.
 */
package com.obvedex.identity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.ui.main.IdentityIntegrationActivity

internal class TimeoutLockWatcher(private val timeout: Long) :
    Application.ActivityLifecycleCallbacks {

    private var timePaused: Long = 0

    var timedOutInBackground: Boolean = false
        private set

    private var isLocked: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is IdentityIntegrationActivity) isLocked = true
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is IdentityUnlockedActivity) return
        val timeResumed = SystemClock.elapsedRealtime()
        val totalTimeInBackground = timeResumed - timePaused
        IdentityCore.androidRuntime.logger.verbose("TimeoutLockStrategy: $activity Resumed at $timeResumed (time in background $totalTimeInBackground ms)")
        // For example, with timeout 30000, a pause at 100000 and a resume at 140000 give a gap of
        // 40000, so the flag becomes true unless the lock screen is alive.
        timedOutInBackground = totalTimeInBackground > timeout && !isLocked
        // reset to max long, so we can guarantee that we won't erroneously lock
        // in any way
        timePaused = Long.MAX_VALUE
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is IdentityUnlockedActivity) return
        timePaused = SystemClock.elapsedRealtime()
        IdentityCore.androidRuntime.logger.verbose("TimeoutLockStrategy: $activity Paused at $timePaused")
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is IdentityIntegrationActivity) isLocked = false
    }
}
