package com.obvedex.identity

import com.obvedex.identity.core.IdentityNetworkException
import com.obvedex.identity.error.IdentityUnrecoverableError
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * Adds the signed-in user's access token as a Bearer header. An expired token is refreshed before
 * the request, and a 401 answer leads to one refresh and retry. A refresh the provider refuses goes
 * to the error handler as [IdentityUnrecoverableError.TokenRefreshFailed].
 */
class IdentityAuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val stored = IdentityIntegration.repository.getTokenData() ?: return chain.proceed(request)

        if (stored.expiresAt <= System.currentTimeMillis()) {
            val token = refresh(stored) ?: stored
            return chain.proceed(request.withToken(token))
        }

        val response = chain.proceed(request.withToken(stored))
        if (response.code != HTTP_UNAUTHORIZED) return response
        val refreshed = refresh(stored) ?: return response
        response.close()
        return chain.proceed(request.withToken(refreshed))
    }

    private fun Request.withToken(token: TokenData) =
        newBuilder().header("Authorization", "Bearer ${token.accessToken}").build()

    /**
     * One refresh at a time; a caller that waited gets the token another call has just refreshed.
     * Returns null when the user is gone or the provider refused the refresh.
     */
    private fun refresh(stale: TokenData): TokenData? = synchronized(lock) {
        val current = IdentityIntegration.repository.getTokenData() ?: return null
        if (current.accessToken != stale.accessToken) return current
        try {
            IdentityIntegration.repository.refreshToken()
            IdentityIntegration.repository.getTokenData()
        } catch (e: IdentityNetworkException.ErrorResponse) {
            IdentityIntegration.errorHandler.onUnrecoverableError(
                IdentityIntegration.currentActivity,
                IdentityUnrecoverableError.TokenRefreshFailed(e.code, e.serverMessage)
            )
            null
        }
    }

    private companion object {
        val lock = Any()
    }
}
