/*
 * Carries the photo preview screen's three navigation arguments and converts them to and from a
 * Bundle under fixed string keys. toBundle writes every field, and fromBundle throws
 * IllegalArgumentException if any of the three keys is absent. It also throws if originalFileUri
 * is stored as null, while croppedPhotoUri may hold null.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotoPreviewFragmentArgs(
    val originalFileUri: String,
    val croppedPhotoUri: String?,
    val isPdf: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("originalFileUri", this.originalFileUri)
        result.putString("croppedPhotoUri", this.croppedPhotoUri)
        result.putBoolean("isPdf", this.isPdf)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoPreviewFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = PhotoPreviewFragmentArgs::class.java.classLoader
            val originalFileUri: String
            if (bundle.containsKey("originalFileUri")) {
                originalFileUri = bundle.getString("originalFileUri")
                    ?: throw IllegalArgumentException("Argument \"originalFileUri\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"originalFileUri\" is missing and does not have an android:defaultValue")
            }

            val croppedPhotoUri: String?
            if (bundle.containsKey("croppedPhotoUri")) {
                croppedPhotoUri = bundle.getString("croppedPhotoUri")
            } else {
                throw IllegalArgumentException("Required argument \"croppedPhotoUri\" is missing and does not have an android:defaultValue")
            }

            val isPdf: Boolean
            if (bundle.containsKey("isPdf")) {
                isPdf = bundle.getBoolean("isPdf")
            } else {
                throw IllegalArgumentException("Required argument \"isPdf\" is missing and does not have an android:defaultValue")
            }

            return PhotoPreviewFragmentArgs(originalFileUri, croppedPhotoUri, isPdf)
        }
    }
}
