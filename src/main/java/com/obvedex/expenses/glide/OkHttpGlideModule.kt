/*
 * Glide configuration module that makes Glide fetch every GlideUrl through the OkHttp client
 * supplied by Koin instead of its default network stack, so image loads share that client's
 * settings.
 */
package com.obvedex.expenses.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@GlideModule
class OkHttpGlideModule : AppGlideModule(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which happens in registerComponents, so the Koin
     * definition must exist before Glide initialises.
     */
    private val client: OkHttpClient by inject()

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
