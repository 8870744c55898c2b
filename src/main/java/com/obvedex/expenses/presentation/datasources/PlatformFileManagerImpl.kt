/*
 * Copies a content-URI document into a "temp" subfolder of the cache directory on the injected IO
 * dispatcher and returns the copy as a File. PDFs are copied byte for byte. Images are copied the
 * same way, and copies over MAX_IMAGE_SIZE bytes are then decoded at a reduced sample size,
 * rotated to match their EXIF orientation and written back as JPEG into the same temp file. If
 * scaling fails, the whole temp folder is deleted before the error is rethrown.
 */
package com.obvedex.expenses.presentation.datasources

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.obvedex.expenses.domain.sources.PlatformFileManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PlatformFileManagerImpl(
    private val contentResolver: ContentResolver,
    private val ioDispatcher: CoroutineDispatcher,
    private val cacheDir: File
) : PlatformFileManager {
    override suspend fun savePDFFileToTempFolder(rawFileUri: String): File = withContext(ioDispatcher) {
        // createTempFile picks a unique name, so repeated calls never overwrite earlier copies.
        val targetFile = File.createTempFile("ReceiptDocument", ".pdf", getTempFolder())
        FileOutputStream(targetFile).use { tempOutputStream ->
            contentResolver.openInputStream(Uri.parse(rawFileUri))?.use { it.copyTo(tempOutputStream) }
        }

        return@withContext targetFile
    }

    /**
     *  Prevent the image from being too large
     */
    override suspend fun scaleImageAndSaveToTempFolder(rawFileUri: String): File = withContext(ioDispatcher) {
        val targetFile = File.createTempFile("ReceiptImage", ".jpg", getTempFolder())
        FileOutputStream(targetFile).use { tempOutputStream ->
            contentResolver.openInputStream(Uri.parse(rawFileUri))?.use { it.copyTo(tempOutputStream) }
        }

        // Copies of 1,000,000 bytes or less are returned unchanged, with their original encoding.
        if (targetFile.length() > MAX_IMAGE_SIZE) {
            try {
                val scaledBitmap: Bitmap = getScaledBitmap(targetFile, MAX_IMAGE_SIZE)
                // The scaled JPEG overwrites the copied file, so the caller receives the same File
                // object that was created above.
                return@withContext createFileFromBitmap(scaledBitmap, IMAGE_COMPRESS_QUALITY, targetFile)
            } catch (e: IOException) {
                // This removes every file in the temp folder, including copies returned by earlier
                // calls, not just this one.
                deleteTempFolder()
                throw e
            } catch (e: OutOfMemoryError) {
                deleteTempFolder()
                throw e
            }
        }
        return@withContext targetFile
    }

    private fun createFileFromBitmap(bitmap: Bitmap, quality: Int, outputFile: File): File {
        val bos =
            BufferedOutputStream(
                FileOutputStream(outputFile)
            )
        // close() flushes the buffered JPEG bytes to disk before the file is returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        bos.close()
        return outputFile
    }

    private fun deleteTempFolder() {
        getTempFolder().deleteRecursively()
    }

    /**
     * The folder is created on demand, so createTempFile also works after deleteTempFolder has
     * removed it.
     */
    private fun getTempFolder(): File {
        val folderFile = File(cacheDir, TEMP_FOLDER_NAME)
        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }
        return folderFile
    }

    private fun calculateSampleSize(sourceByteSize: Long, targetByteSize: Long): Int {
        // The integer division rounds down and the 1 adds a step. For example, 2,500,000 bytes
        // against 1,000,000 gives 1 + 2 = 3, so each dimension is decoded at roughly a third.
        return if (sourceByteSize > targetByteSize) (1 + (sourceByteSize / targetByteSize)).toInt() else 1
    }

    private fun getScaledBitmap(imageFile: File, targetByteSize: Long): Bitmap {
        var imageFile = imageFile
        if (imageFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".png")) {
            imageFile = convertToJpg(imageFile)
        }

        val byteSize: Long = imageFile.length()

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888

        options.inSampleSize = calculateSampleSize(byteSize, targetByteSize)

        options.inJustDecodeBounds = false

        // A null result from decodeFile becomes an IOException, so the caller's folder cleanup
        // runs.
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
            ?: throw IOException("Unable to decode image")

        /* If rotation degree is not 0, rotate by this sign */
        return getRotatedBitmapByAngle(bitmap, getRotationAngle(imageFile.absolutePath))
    }

    private fun convertToJpg(srcFile: File): File {
        val options = BitmapFactory.Options()
        val img = BitmapFactory.decodeFile(srcFile.absolutePath, options)
        val newFile = File.createTempFile("temp_jpg_image_file", ".jpg", getTempFolder())
        val fOut = FileOutputStream(newFile)
        img.compress(Bitmap.CompressFormat.JPEG, MAX_IMAGE_QUALITY, fOut)
        fOut.close()

        return newFile
    }

    /**
     * An unreadable file or a missing orientation tag yields 0. Mirrored and transposed
     * orientations also map to 0.
     */
    private fun getRotationAngle(fileAbsolutePath: String): Int {
        var exifInterface: ExifInterface? = null
        try {
            exifInterface = ExifInterface(fileAbsolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val orientation: String? =
            exifInterface?.getAttribute(ExifInterface.TAG_ORIENTATION)

        val orientationNumber: Int = orientation?.toInt() ?: ExifInterface.ORIENTATION_NORMAL
        return when (orientationNumber) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ANGLE_90
            ExifInterface.ORIENTATION_ROTATE_180 -> ANGLE_180
            ExifInterface.ORIENTATION_ROTATE_270 -> ANGLE_270
            else -> 0
        }
    }

    /**
     * The filter flag smooths the rotated pixels. A 90 or 270 degree angle swaps the bitmap's
     * width and height.
     */
    private fun getRotatedBitmapByAngle(sourceBitmap: Bitmap, rotationAngle: Int): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotationAngle.toFloat())
        return Bitmap.createBitmap(
            sourceBitmap,
            0,
            0,
            sourceBitmap.width,
            sourceBitmap.height,
            matrix,
            true
        )
    }

    companion object {
        /**
         * Size limit in bytes for the copied file, also used as the target in the sample-size
         * ratio.
         */
        private const val MAX_IMAGE_SIZE = 1000000L
        private const val MAX_IMAGE_QUALITY = 100
        /**
         * Quality for the final scaled JPEG, lower than MAX_IMAGE_QUALITY, which convertToJpg
         * uses.
         */
        private const val IMAGE_COMPRESS_QUALITY = 85
        private const val TEMP_FOLDER_NAME = "temp" // cache/temp

        private const val ANGLE_90 = 90
        private const val ANGLE_180 = 180
        private const val ANGLE_270 = 270
    }
}
