/*
 * Adds client identification headers to every outgoing request and, when the request has none,
 * adds the organisation header from DataManager's current org id.
 */
package com.obvedex.legacy.expenses.api

import android.content.Context
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.utils.AppInfoUtils
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class ExpenseRequestInterceptor @Inject constructor(
    private val dataManager: Lazy<DataManager>,
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder: Request.Builder = chain.request().newBuilder()
        // header() replaces any existing value, so these two headers always override whatever the
        // caller set.
        newRequestBuilder.header("User-Agent", AppInfoUtils.getUserAgentInfo(context))
        newRequestBuilder.header("X-Xero-Version", AppInfoUtils.getVersionInfo(context))
        val existingHeader: String = chain.request().header(HEADER_ORG_ID).orEmpty()
        val hasExistingHeader: Boolean = existingHeader.isNotEmpty()
        // Lazy defers resolving DataManager until the first request. A null or empty org id leaves
        // the header off, and an organisation header the caller already set is never overridden.
        val orgId = dataManager.get().currentOrgId.orEmpty()
        if (!hasExistingHeader) {
            if (orgId.isNotEmpty()) {
                newRequestBuilder.header(HEADER_ORG_ID, orgId)
            }
        }
        return chain.proceed(newRequestBuilder.build())
    }

    companion object {
        const val HEADER_ORG_ID: String = "X-Xero-OrganisationID"
    }
}
