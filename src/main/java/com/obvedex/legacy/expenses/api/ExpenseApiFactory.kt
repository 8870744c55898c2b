/*
 * Builds the OkHttp client and the Retrofit instance that creates ExpenseApi, and holds the
 * Jackson mapper that ConverterFactory falls back to. The client is built once per factory during
 * construction, and init then builds Retrofit from it, so the api getter normally only has to call
 * create. With isTesting true, the environment, identity and Chucker interceptors are skipped and
 * context may be null.
 */
package com.obvedex.legacy.expenses.api

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.obvedex.error.retrofit.RxErrorHandlingCallAdapterFactory
import com.obvedex.identity.EnvironmentSelectorInterceptor
import com.obvedex.identity.IdentityAuthenticationInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class ExpenseApiFactory(
    isTesting: Boolean = false,
    context: Context?,
    interceptor: Interceptor?
) {
    companion object {
        /**
         * Jackson reads and writes fields directly, with getter, setter and creator auto-detection
         * turned off. It omits null values on output and tolerates unknown JSON properties, and
         * nullIsSameAsDefault makes an explicit null take the Kotlin default parameter value.
         */
        val OBJECT_MAPPER: ObjectMapper = ObjectMapper().apply {
            setVisibility(
                serializationConfig.defaultVisibilityChecker
                    .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                    .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                    .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                    .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
                    .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
            )
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            registerModule(KotlinModule(nullIsSameAsDefault = true))
        }
    }

    private var retrofit: Retrofit? = null
    private val okHttpClient: OkHttpClient =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }.run {
            OkHttpClient.Builder().apply {
                if (!isTesting) {
                    addInterceptor(EnvironmentSelectorInterceptor("touch"))
                    addInterceptor(IdentityAuthenticationInterceptor())
                    // This is the only place context is dereferenced, so it must be non-null
                    // whenever isTesting is false.
                    addInterceptor(ChuckerInterceptor(context!!))
                }
                connectTimeout(60L, TimeUnit.SECONDS)
                readTimeout(20L, TimeUnit.SECONDS)
                writeTimeout(20L, TimeUnit.SECONDS)
                if (interceptor != null) {
                    addInterceptor(interceptor)
                }
                addInterceptor(this@run)
            }.build()
        }

    init {
        initializeRetrofit()
    }

    @Synchronized
    private fun initializeRetrofit() {
        retrofit = getRetrofit()
    }

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    @get:Synchronized
    val api: ExpenseApi
        get() {
            if (retrofit == null) {
                initializeRetrofit()
            }
            // Each access creates a new service proxy from the shared Retrofit instance.
            return retrofit!!.create(ExpenseApi::class.java)
        }

    private fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://touch.books.example")
        .addConverterFactory(ConverterFactory())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .client(okHttpClient)
        .build()
}
