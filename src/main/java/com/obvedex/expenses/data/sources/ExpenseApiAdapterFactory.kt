/*
 * Builds the Retrofit implementation of ExpensesApiAdapter on top of an OkHttpClient supplied by
 * the caller. That client handles the transport, and kotlinx serialization, set up through the
 * shared JsonMapper, converts request and response bodies.
 */
package com.obvedex.expenses.data.sources

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.obvedex.expenses.data.utils.JsonMapper

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit

object ExpenseApiAdapterFactory {

    fun create(client: OkHttpClient): ExpensesApiAdapter {
        val json = JsonMapper.json
        // This is the content type the converter uses for the request bodies it writes.
        val contentType = "application/json".toMediaType()
        val converterFactory = json.asConverterFactory(contentType)

        // The adapter's relative endpoint paths are resolved against this base URL.
        return Retrofit.Builder()
            .baseUrl("http://localhost:8080")
            .client(client)
            .addConverterFactory(converterFactory)
            .build().create(ExpensesApiAdapter::class.java)
    }

}
