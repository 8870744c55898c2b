/*
 * Caches an OpenIdConfig per environment URL as a JSON string in a private SharedPreferences file.
 * The URL string itself is the preference key. putConfig encodes and stores the config, and
 * getConfig reads and decodes it.
 */
package com.obvedex.identity.core.android

import android.content.Context
import android.content.SharedPreferences
import com.obvedex.identity.core.IdentityStorage
import com.obvedex.identity.core.OpenIdConfig
import kotlinx.serialization.json.Json

/**
 * Android implementation of identity storage using SharedPreferences for caching
 */
class SharedPreferencesStorage(context: Context) : IdentityStorage {
    
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences("com.obvedex.identity.ConfigManager", Context.MODE_PRIVATE)
    /**
     * Uses default Json settings, so stored JSON with unknown keys fails to decode, and getConfig
     * returns null for it.
     */
    private val json = Json { 
    }
    
    override fun getConfig(environmentUrl: String): OpenIdConfig? {
        return try {
            // An absent key returns null without decoding. Any read or decode exception also
            // yields null, so callers cannot tell a cache miss from unreadable data.
            sharedPreferences.getString(environmentUrl, null)?.let { jsonString ->
                json.decodeFromString<OpenIdConfig>(jsonString)
            }
        } catch (e: Exception) {
            // In case of any error, return null
            null
        }
    }
    
    override fun putConfig(environmentUrl: String, openIdConfig: OpenIdConfig) {
        val jsonString = json.encodeToString(OpenIdConfig.serializer(), openIdConfig)
        // Overwrites any earlier config for the same URL. apply() commits to disk asynchronously.
        sharedPreferences.edit().putString(environmentUrl, jsonString).apply()
    }
}
