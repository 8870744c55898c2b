/*
 * Runs the identity flow as a state machine whose current state lives in a SavedStateHandle
 * LiveData, so the state survives process death. Screens call the on* methods, and each one writes
 * repository data, notifies IdentityIntegration.authListeners where relevant, and moves to the
 * next state. Moving to Finished makes the observing activity deliver that result. A permanent
 * observer marks the application locked in the repository whenever the state becomes Locked.
 */
package com.obvedex.identity.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.IdentityRepositoryImpl
import com.obvedex.identity.LockMethod
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityData
import com.obvedex.identity.core.IdentityLoginCancelled
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.core.android.IdentityLoginResult
import com.obvedex.identity.core.android.toIdentityData
import com.obvedex.identity.core.android.toParcelable

/**
 * The activity uses the same key in its default-arguments bundle, which is how getLiveData below
 * starts with the initial state.
 */
internal const val IDENTITY_ACTIVITY_STATE_KEY = "com.obvedex.identity.ui.main.IdentityActivityState"

internal class IdentityIntegrationViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Re-reads IdentityIntegration.internalRepository on every access instead of caching it.
     */
    private val repository: IdentityRepositoryImpl
        get() = IdentityIntegration.internalRepository

    private val internalState = savedStateHandle.getLiveData<IdentityActivityState>(
        IDENTITY_ACTIVITY_STATE_KEY
    )

    /**
     * Throws NullPointerException if the handle holds no value for the key. The activity's default
     * arguments normally supply one.
     */
    private var state: IdentityActivityState
        get() = internalState.value!!
        private set(value) {
            internalState.value = value
        }

    /**
     * Registered with observeForever, so it fires regardless of any activity lifecycle. This
     * includes the replay of a restored Locked state, which writes the lock flag again.
     */
    private val onStateChanged = object : Observer<IdentityActivityState> {
        override fun onChanged(currentState: IdentityActivityState) {
            if (currentState is IdentityActivityState.Locked) {
                repository.setApplicationLocked(true)
            }
        }
    }

    val observableState: LiveData<IdentityActivityState> = internalState.also {
        it.observeForever(onStateChanged)
    }

    /**
     * Removes the lifecycle-less observer; otherwise the LiveData would keep it referenced after
     * the view model is gone.
     */
    override fun onCleared() {
        observableState.removeObserver(onStateChanged)
    }

    /**
     * Any result other than Success is treated as a cancel, which clears the user.
     */
    fun onChooseDebugEnvironmentComplete(debugSettingsResult: IdentityDebugSettingsResult) {
        if (debugSettingsResult is IdentityDebugSettingsResult.Success) {
            repository.putCurrentEnvironmentId(debugSettingsResult.environmentId)
            state = IdentityActivityState.Login()
        } else {
            onRequestCancel()
        }
    }

    /**
     * The login data is converted to a parcelable form so that SetLockMethod can be stored in the
     * SavedStateHandle. A cancelled login clears the user instead of reporting an error. A result
     * that is neither Success nor Error leaves the state unchanged.
     */
    fun onLoginComplete(loginResult: IdentityLoginResult) {
        if (loginResult is IdentityLoginResult.Success) {
            state = IdentityActivityState.SetLockMethod(loginResult.data.toParcelable())
        } else if (loginResult is IdentityLoginResult.Error) {
            if (loginResult.throwable is IdentityLoginCancelled) {
                onRequestCancel()
            } else {
                state = IdentityActivityState.Finished(IdentityResult.Error(loginResult.throwable))
            }
        }
    }

    /**
     * Valid only from SetLockMethod; any other state throws. The lock method and token are stored
     * before the listeners are told of the login.
     */
    fun onLockMethodSet(lockMethod: LockMethod) {
        val currentState = state as? IdentityActivityState.SetLockMethod
            ?: throw IllegalStateException("Can't set lock method from state that isn't SetLockMethod, current state: $state")

        val identityData = currentState.identityData.toIdentityData()

        repository.putLockMethod(lockMethod)
        repository.putIdentityToken(identityData)

        for (listener in IdentityIntegration.authListeners) {
            listener.onLogin(identityData.userData.userId)
        }

        state = IdentityActivityState.Finished(IdentityResult.Success())
    }

    /**
     * Any state other than Locked throws.
     */
    fun onUnlockSuccessful(lockMethod: LockMethod) {
        if (state !is IdentityActivityState.Locked) {
            throw IllegalArgumentException("Can't unlock from a state which isn't locked, current state: $state")
        }

        IdentityCore.androidRuntime.logger.debug("onRequestUnlock: Current lock method: $lockMethod")
        repository.setApplicationLocked(false)

        // When the activity is observing, setValue dispatches synchronously, so the result is
        // delivered before the listeners below run.
        internalState.value = IdentityActivityState.Finished(IdentityResult.Success())

        for (listener in IdentityIntegration.authListeners) {
            listener.onUnlock(lockMethod)
        }
    }

    /**
     * Does nothing while Locked. From any other state, including Error, it clears the user and
     * finishes with Cancelled.
     */
    fun onRequestCancel() {
        val currentState = state
        if (currentState !is IdentityActivityState.Locked) {
            // Locked can't be cancelled, but Error can
            repository.clearUser()

            // Propagate cancelled
            internalState.value = IdentityActivityState.Finished(IdentityResult.Cancelled())
        }
    }

    /**
     * Does not check the current state; it stores the token and finishes with Success from
     * wherever the flow is.
     */
    fun onRecoverFromError(identityData: IdentityData) {
        repository.putIdentityToken(identityData)
        internalState.value = IdentityActivityState.Finished(IdentityResult.Success())
    }

    /**
     * Reads the repository on each access rather than caching the value.
     */
    val isApplicationLocked: Boolean get() = repository.isApplicationLocked()
}
