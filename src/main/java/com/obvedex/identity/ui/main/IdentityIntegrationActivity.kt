/*
 * Hosts the identity flow screens by rendering whatever state the view model currently holds. The
 * view model is seeded with a state built from the request type in the launch intent. Each
 * non-final state shows one fragment, tagged by the state's class name. When the state becomes
 * Finished, the activity returns that state's result and closes itself. Back presses either send
 * the task to the background (in Locked and Error) or ask the view model to cancel.
 */
package com.obvedex.identity.ui.main

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.integration.R

internal class IdentityIntegrationActivity : AppCompatActivity() {
    /**
     * Built lazily on first access. The Bundle is only the default arguments for the
     * SavedStateHandle, so after process death the restored state takes precedence over the
     * request derived from the intent. A configuration change reuses the same view model instance.
     */
    private val viewModel: IdentityIntegrationViewModel by lazy {
        val requestType = IdentityResultContract.getRequestType(this@IdentityIntegrationActivity)
        ViewModelProvider(
            this, SavedStateViewModelFactory(
                application, this, Bundle().apply {
                    putParcelable(
                        IDENTITY_ACTIVITY_STATE_KEY,
                        IdentityActivityState.fromIdentityRequest(requestType)
                    )
                }
            )
        ).get(IdentityIntegrationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A custom statusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and FLAG_TRANSLUCENT_STATUS is cleared, so both flag changes are needed.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Make status bar transparent
            statusBarColor = Color.TRANSPARENT
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.main_activity)



        // Handles if the user has decided to universally unlock the app. If they've decided to
        // unlock the app we relay it a success immediately
        val isApplicationLocked = viewModel.isApplicationLocked
        val unlockedAppStartUp = IdentityResultContract.getLockStatus(this)
        val identityRequest = IdentityResultContract.getRequestType(this)

        // deliverResult calls finish(), but onCreate still runs to the end, so the observer below
        // is registered even in this case.
        if (!isApplicationLocked && unlockedAppStartUp && identityRequest == IdentityRequest.LOCK) {
            IdentityResultContract.deliverResult(this, IdentityResult.Success())
        }

        // LiveData replays its current value once the activity is started, so the initial or
        // restored state is rendered without any explicit call.
        viewModel.observableState.observe(this) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: IdentityActivityState) {
        if (state is IdentityActivityState.Finished) {
            IdentityResultContract.deliverResult(this, state.result)
            return
        }

        // Looking up the fragment by tag reuses one the FragmentManager restored after recreation,
        // instead of stacking a duplicate. The Finished branch can't be reached here; it exists
        // only to make the when exhaustive.
        val fragment = supportFragmentManager.findFragmentByTag(state::class.java.name)
            ?: when (state) {
                is IdentityActivityState.DebugSettings -> DebugSettingsFragment()
                is IdentityActivityState.Login -> LoginFragment()
                is IdentityActivityState.SetLockMethod -> SetLockMethodFragment()
                is IdentityActivityState.Locked -> LockedFragment()
                is IdentityActivityState.Error -> ErrorFragment()
                is IdentityActivityState.Finished -> null
            }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    this@IdentityIntegrationActivity.getAttributeResourceId(android.R.attr.activityOpenEnterAnimation),
                    this@IdentityIntegrationActivity.getAttributeResourceId(android.R.attr.activityOpenExitAnimation),
                )
                replace(R.id.container, fragment, state::class.java.name)
                // commitNow applies the replacement synchronously, so it is done before the next
                // state change is handled.
                commitNow()
            }
        }
    }

    override fun onBackPressed() {
        val currentState = viewModel.observableState.value
        // cancel everything except when locked or failing
        if (currentState is IdentityActivityState.Locked || currentState is IdentityActivityState.Error) {
            moveTaskToBack(true)
        } else {
            viewModel.onRequestCancel()
        }
    }

    companion object {
        /**
         * Reading viewModel here creates it if this activity has not accessed it yet.
         */
        internal fun isLocked(activity: IdentityIntegrationActivity): Boolean {
            return activity.viewModel.observableState.value is IdentityActivityState.Locked
        }
    }
}

/**
 * Resolves a theme attribute, following references, and returns the resource id it points to; this
 * is 0 when the attribute resolves to a plain value.
 */
private fun Activity.getAttributeResourceId(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}
