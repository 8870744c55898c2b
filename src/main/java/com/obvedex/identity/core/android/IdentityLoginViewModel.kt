/*
 * Drives the login flow from a state kept in the SavedStateHandle, so a recreated view model
 * resumes where it left off. The host calls initialise and then processState, and it watches
 * launchUrl to open the browser. It then calls onUrlLaunched and onResultReceived, which need
 * Launching and then AwaitResult, and calls processState again. Background work runs through
 * executeAsync and reports back with postValue, so outcomes, including failures and cancellation,
 * reach the host as IdentityLoginResult values.
 */
package com.obvedex.identity.core.android

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityLoginCancelled

class IdentityLoginViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val internalResult = MutableLiveData<IdentityLoginResult>()
    val result: LiveData<IdentityLoginResult> = internalResult

    private val internalLaunchUrl = MutableLiveData<String?>()
    val launchUrl: LiveData<String?> = internalLaunchUrl

    private val internalState: MutableLiveData<IdentityLoginState> =
        savedStateHandle.getLiveData("IdentityLoginViewModel.state")

    /**
     * A state that is already present wins over the argument, which keeps a restored flow from
     * restarting; a null argument becomes InvalidState.
     */
    fun initialise(initialState: IdentityLoginState?) {
        if (internalState.value != null) {
            return
        }

        internalState.value = initialState

        if (internalState.value == null) {
            internalState.value = IdentityLoginState.InvalidState("Initialised IdentityLoginViewModel with no state")
        }
    }

    /**
     * Clearing the URL stops an observer from opening it again; this method and the next throw
     * through !! if initialise was never called.
     */
    fun onUrlLaunched() {
        internalLaunchUrl.value = null
        internalState.value = internalState.value!!.toAwaitResult()
    }

    fun onResultReceived(resultUri: Uri?) {
        internalState.value = internalState.value!!.toProcessResult(resultUri)
    }

    fun onBackPressed() {
        internalResult.postValue(IdentityLoginResult.Error(IdentityLoginCancelled()))
    }

    /**
     * Both helpers set the state before starting work, so a repeated call does nothing; reaching
     * AwaitResult here means no result arrived, so it reports cancellation.
     */
    fun processState() {
        when (val state = internalState.value) {
            is IdentityLoginState.Entry -> processEntryState(state)
            is IdentityLoginState.ProcessResult -> processLoginResponse(state)
            is IdentityLoginState.AwaitResult -> internalResult.postValue(IdentityLoginResult.Error(IdentityLoginCancelled()))
            is IdentityLoginState.InvalidState -> internalResult.postValue(IdentityLoginResult.Error(IllegalStateException(state.message)))
            // Launching and CreatingToken are waiting on work already started
            else -> {}
        }
    }

    private fun processEntryState(entryState: IdentityLoginState.Entry) {
        internalState.value = entryState.toLaunching()

        // Runs off the main thread, hence postValue; any throw, such as from fetching the OpenID
        // config, becomes an Error result.
        IdentityCore.androidRuntime.async.executeAsync {
            try {
                val loginUrl =
                    IdentityCore.getOpenIdConfig().authorizationEndpoint +
                            "?client_id=${entryState.clientId}" +
                            "&redirect_uri=${entryState.redirectScheme}://auth" +
                            "&response_type=code" +
                            "&scope=openid%20email%20profile%20offline_access%20${entryState.scopes.joinToString(
                                "%20"
                            )}" +
                            "&code_challenge=${createCodeChallenge(entryState.verifier)}" +
                            "&code_challenge_method=S256" +
                            "&prompt=login" +
                            "&force_login=true" +
                            "&display=touch"

                internalLaunchUrl.postValue(loginUrl)
            } catch (e: Throwable) {
                internalResult.postValue(IdentityLoginResult.Error(e))
            }
        }
    }

    private fun processLoginResponse(resultState: IdentityLoginState.ProcessResult) {
        // CreatingToken drops the code, so a rerun of processState does not exchange it a second
        // time.
        internalState.value = IdentityLoginState.CreatingToken
        IdentityCore.androidRuntime.async.executeAsync {
            try {
                val data = IdentityCore.createToken(
                    resultState.clientId,
                    resultState.authCode,
                    resultState.redirectScheme,
                    resultState.verifier
                )

                internalResult.postValue(IdentityLoginResult.Success(data))
            } catch (e: Throwable) {
                internalResult.postValue(IdentityLoginResult.Error(e))
            }
        }
    }
}
