@file:JvmName("ImagePicker")

package com.obvedex.legacy.expenses.utils

import android.content.Intent

/**
 * Returns an intent chooser for image sources.
 * @param chooserTitle The title displayed in the Android chooser dialog
 * @return An intent chooser that allows selecting images
 */
fun getImageChooserIntent(chooserTitle: String): Intent {
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    return Intent.createChooser(intent, chooserTitle)
}
