/*
 * Looks up the MIME type for a URL's file extension through the platform MimeTypeMap, or gives
 * null when no extension is found.
 */
package com.obvedex.expenses.presentation.shared

import android.webkit.MimeTypeMap

object FileUtils {
    fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else null
    }
}
