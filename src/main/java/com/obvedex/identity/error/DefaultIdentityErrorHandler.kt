package com.obvedex.identity.error

import android.app.Activity
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.IdentityLoginActivity
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.identity.ui.main.IdentityRequest
import com.obvedex.identity.ui.main.IdentityResultContract

/**
 * Default implementation of IdentityErrorHandler that logs the error
 * and redirects the user to the error screen.
 */
class DefaultIdentityErrorHandler : IdentityErrorHandler {

    /**
     * With a null activity the error is only logged and no screen is opened.
     */
    override fun onUnrecoverableError(activity: Activity?, error: IdentityUnrecoverableError) {
        // Log the unrecoverable error using the IdentityCore logger
        IdentityCore.androidRuntime.logger.error(
            "DefaultIdentityErrorHandler: received $error",
            null,
        )

        // Only redirect to error screen if we have a valid activity context
        activity?.let {
            // The return exits the whole method, so no error screen is stacked on an identity
            // screen already showing.
            when (activity) {
                // Avoid redirecting on an existing IdentityActivity
                is IdentityIntegrationActivity -> return
                is IdentityLoginActivity -> return
                else -> activity.runOnUiThread {
                    activity.startActivity(
                        with(IdentityResultContract(IdentityRequest.ERROR)) {
                            createIntent(activity, Unit)
                        },
                    )
                }
            }
        }
    }
}
