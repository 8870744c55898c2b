/*
 * Turns receipt URIs into local files. PDFs are resolved to a file and can be copied into the
 * cache's receipts folder under their file id. Images come back as file URI strings, and any image
 * over one million bytes is first scaled into a temp file. Scaling runs inside handleExceptions,
 * which turns IO and out-of-memory failures into null after clearing the scaled-receipts cache and
 * logging a coded error. That null, or a URI that is not an image, makes getScaledImageUri throw
 * IllegalArgumentException. All file work goes through FileUtils and ImageUtils with the injected
 * Context.
 */
package com.obvedex.legacy.expenses.infrastructure.data

import android.content.Context
import android.net.Uri

import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.utils.ImageUtils

import java.io.File
import java.io.IOException

import javax.inject.Inject

class FileRepository @Inject constructor(
    private val context: Context
) {

    fun getPdfFileFromUri(uri: Uri): File {
        return FileUtils.getFileFromUri(context, uri, true)
    }

    fun cachePdf(pdfFile: File, fileId: String) {
        // Kotlin's copyTo creates missing parent folders, but with overwrite = false it throws if
        // a PDF with this fileId is already cached, so each id can be cached only once.
        pdfFile.copyTo(
            File(
                "${context.cacheDir.path}${File.separator}receipts${File.separator}$fileId.pdf"
            ),
            overwrite = false
        )
    }

    // Images up to the size limit are used as they are; larger ones are scaled into a temp file.
    fun getScaledImageUri(fileUri: String): String =
        Uri.parse(fileUri)
            .takeIf { uri -> FileUtils.isImageFile(context, uri) }
            ?.let { uri -> FileUtils.getFileFromUri(context, uri, false) }
            ?.let { file ->
                if (file.length() <= MAX_IMAGE_FILE_SIZE_BYTES) {
                    // For example, a 900,000-byte image is returned as its own file URI, with no
                    // re-encoding.
                    Uri.fromFile(file).toString()
                } else {
                    handleExceptions {
                        // The size limit is passed to ImageUtils as the target size, and the
                        // result is written to a freshly created temp file whose URI is returned.
                        val scaledBitmap = ImageUtils.getScaledBitmap(file, MAX_IMAGE_FILE_SIZE_BYTES, context)

                        FileUtils
                            .createTempFileForImageCapture(context)
                            .let { targetFile ->
                                FileUtils.createFileFromBitmap(scaledBitmap, 100, targetFile.absolutePath)
                                    .let { file -> Uri.fromFile(file) }
                            }
                            .let { uri -> uri.toString() }
                    }
                }
            }
            ?: throw IllegalArgumentException("File ($fileUri) not supported")

    private fun <T> handleExceptions(action: () -> T): T? {
        return try {
            action()
        } catch (e: IOException) {
            // Both catch paths clear the scaled-receipts cache before logging and returning null,
            // so partial scaled files from a failed attempt are removed.
            FileUtils.deleteScaledReceiptsCache(context)
            ErrorUtils.logError(
                "exp_4001",
                "IO Exception Scaling Image. HomePresenter.",
                e
            )
            null
        } catch (e: OutOfMemoryError) {
            FileUtils.deleteScaledReceiptsCache(context)
            ErrorUtils.logError(
                "exp_4003",
                "OutOfMemory while Scaling Image. HomePresenter.",
                e
            )
            null
        }
    }

    companion object {
        /**
         * This is compared with File.length() using <=, so a file of exactly 1,000,000 bytes is
         * not scaled.
         */
        private const val MAX_IMAGE_FILE_SIZE_BYTES = 1000000L
    }
}
