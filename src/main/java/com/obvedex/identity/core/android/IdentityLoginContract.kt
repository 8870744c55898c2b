/*
 * Activity result contract that starts IdentityLoginActivity and turns its result intent into an
 * IdentityLoginResult. deliverResult is the activity-side half: it fires an event, logs, puts
 * either the parcelable data or the throwable into extras, sets RESULT_OK and finishes.
 * parseResult reads those same extras back.
 */
package com.obvedex.identity.core.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.identity.core.IdentityCore

public class IdentityLoginContract : ActivityResultContract<Unit, IdentityLoginResult>() {
    public override fun createIntent(
        context: Context,
        input: Unit
    ): Intent {
        // StartLogin fires when the launcher builds the intent, before the activity starts.
        IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.StartLogin)
        return IdentityLoginActivity.getIntent(context)
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): IdentityLoginResult {
        // resultCode is not read; only the extras decide the outcome. Data wins if present. If
        // both extras are missing, for example when the activity closes without deliverResult, the
        // Error wraps a NullPointerException naming the missing key.
        val data = intent?.getParcelableExtra<ParcelableIdentityData>(EXTRA_IDENTITY_RESULT)
        val error = intent?.getSerializableExtra(EXTRA_IDENTITY_ERROR) as? Throwable
            ?: NullPointerException("Result did not contain $EXTRA_IDENTITY_RESULT")

        return when (data) {
            null -> IdentityLoginResult.Error(error)
            else -> IdentityLoginResult.Success(data.toIdentityData())
        }
    }

    public companion object {
        private const val EXTRA_IDENTITY_RESULT = "EXTRA_IDENTITY_RESULT"
        private const val EXTRA_IDENTITY_ERROR = "EXTRA_IDENTITY_ERROR"

        public fun deliverResult(
            activity: IdentityLoginActivity,
            result: IdentityLoginResult
        ) {
            val intent = Intent()
            when (result) {
                is IdentityLoginResult.Success -> {
                    IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.LoginSuccess)
                    IdentityCore.androidRuntime.logger.debug("Login completed successfully")
                    intent.putExtra(EXTRA_IDENTITY_RESULT, result.data.toParcelable())
                }

                is IdentityLoginResult.Error -> {
                    IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.LoginFailure(result.throwable))
                    IdentityCore.androidRuntime.logger.error("Login failed", result.throwable)
                    // Throwable is Serializable, so it is stored as a serializable extra and read
                    // back with getSerializableExtra.
                    intent.putExtra(EXTRA_IDENTITY_ERROR, result.throwable)
                }
            }

            // RESULT_OK is set for both outcomes; failure is told apart only by the extras.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
