package com.obvedex.identity.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.androidRuntime

/**
 * Integrate this class into your activity.
 *
 * This class acts as the API for the IdentityIntegrationActivity. It centres on the type of
 * operation you'd like to perform signified by an IdentityRequest. You can launch it like this:
 *
 *      val resultLauncher = registerForActivityResult(IdentityResultContract(<IdentityRequest>)) { identityResult ->
 *          // Your code to handle the different states, success, cancel, error
 *      }
 *
 * ... And start the [IdentityResultContract] like so from where ever is required:
 *
 *      resultLauncher.launch(Unit)
 *
 * Then, in your callback for the registerForActivityResult launcher, you can handle the
 * [IdentityResult] accordingly.
 */
internal class IdentityResultContract(
    private val identityRequest: IdentityRequest,
    private val isApplicationLocked: Boolean = false
) : ActivityResultContract<Unit, IdentityResult>() {
    companion object {
        private const val EXTRA_IDENTITY_REQUEST = "EXTRA_IDENTITY_REQUEST"
        private const val EXTRA_IDENTITY_RESULT = "EXTRA_IDENTITY_RESULT"
        private const val EXTRA_IDENTITY_LOCK_STATUS = "EXTRA_IDENTITY_LOCK_STATUS"

        /**
         * Null when the extra is missing or is not an IdentityRequest.
         */
        fun getRequestType(activity: IdentityIntegrationActivity): IdentityRequest? =
            activity.intent.getSerializableExtra(EXTRA_IDENTITY_REQUEST) as? IdentityRequest

        /**
         * False when the extra is missing.
         */
        fun getLockStatus(activity: IdentityIntegrationActivity): Boolean =
            activity.intent.getBooleanExtra(
                EXTRA_IDENTITY_LOCK_STATUS,
                false
            )

        /**
         * Always RESULT_OK. The outcome travels only in the extra, and parseResult ignores
         * resultCode.
         */
        fun deliverResult(activity: IdentityIntegrationActivity, result: IdentityResult) {
            val data = Intent().apply {
                putExtra(EXTRA_IDENTITY_RESULT, result)
            }
            // setResult must come before finish() for the result to reach the caller.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, IdentityIntegrationActivity::class.java).apply {
            putExtra(EXTRA_IDENTITY_REQUEST, identityRequest)
            putExtra(EXTRA_IDENTITY_LOCK_STATUS, isApplicationLocked)
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): IdentityResult {
        // If the activity finished without delivering a result, for example when it was dismissed
        // some other way, the caller gets an Error wrapping a NullPointerException.
        return intent?.getParcelableExtra<IdentityResult>(EXTRA_IDENTITY_RESULT)
            ?: IdentityResult.Error(
                NullPointerException("IdentityIntegrationActivity did not return a result!")
            )
    }

    override fun getSynchronousResult(
        context: Context,
        input: Unit
    ): SynchronousResult<IdentityResult>? {
        // A non-null return here completes the request without starting
        // IdentityIntegrationActivity. Null starts it.
        return when (identityRequest) {
            IdentityRequest.LOCK -> {
                when (IdentityIntegration.repository.getLockMethod()) {
                    null -> {
                        // With no lock method stored, LOCK fails immediately.
                        SynchronousResult(IdentityResult.Error(IllegalStateException("No lock method set")))
                    }

                    LockMethod.UNLOCKED -> {
                        // UNLOCKED needs no screen. Listeners are notified here, and then Success
                        // is returned at once.
                        for (listener in IdentityIntegration.authListeners) {
                            listener.onUnlock(LockMethod.UNLOCKED)
                        }

                        SynchronousResult(IdentityResult.Success())
                    }

                    LockMethod.PASSWORD, LockMethod.DEVICE -> {
                        // The activity will be started
                        null
                    }
                }
            }

            IdentityRequest.LOGOUT -> {
                val logger = IdentityCore.androidRuntime.logger

                logger.debug("IdentityResultContract: Logging out")

                // Logout has no screen. The stored user is cleared here, and Success is returned
                // without launching the activity.
                IdentityIntegration.repository.clearUser()

                SynchronousResult(IdentityResult.Success())
            }

            // Login and Error always need the activity's screens.
            IdentityRequest.LOGIN, IdentityRequest.ERROR -> {
                // The activity will be started
                null
            }
        }
    }
}
