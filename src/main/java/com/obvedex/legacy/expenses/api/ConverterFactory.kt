/*
 * Routes each Retrofit request and response body to one of two JSON converters:
 * kotlinx.serialization when the body type carries @Serializable, and Jackson with the shared
 * ExpenseApiFactory mapper otherwise. isSerializable makes the choice, and both overrides apply it
 * the same way, so a given type goes through the same library in both directions.
 */
package com.obvedex.legacy.expenses.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ConverterFactory : Converter.Factory() {
    /**
     * Lenient parsing and ignoring unknown keys let payloads with extra fields still decode, and
     * array polymorphism expects a polymorphic value as a two-element [type, value] array.
     */
    private val kotlinJsonConverter: Converter.Factory = Json {
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
    }.asConverterFactory("application/json".toMediaType())

    private val jacksonConverter: JacksonConverterFactory =
        JacksonConverterFactory.create(ExpenseApiFactory.OBJECT_MAPPER)

    private fun isSerializable(type: Type): Boolean {
        fun hasSerializableAnnotation(arg: Type): Boolean =
            (arg as Class<*>).annotations.any { it is Serializable }

        return if (type is ParameterizedType) {
            type.actualTypeArguments.map { hasSerializableAnnotation(it) }.all { it }
        } else {
            hasSerializableAnnotation(type)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        return if (isSerializable(type)) {
            kotlinJsonConverter.responseBodyConverter(type, annotations, retrofit)
        } else {
            jacksonConverter.responseBodyConverter(type, annotations, retrofit)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        return if (isSerializable(type)) {
            kotlinJsonConverter.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit,
            )
        } else {
            jacksonConverter.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit,
            )
        }
    }
}
