/*
 * Builds the navigation action that opens the preview destination, passing the original file URI,
 * an optional cropped URI and a PDF flag as bundle arguments. Because the constructor and the
 * action class are private, the companion factory is the only way to create one.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R

class CameraFragmentDirections private constructor() {
  private data class ActionShowPreview(
    val originalFileUri: String,
    val croppedPhotoUri: String?,
    val isPdf: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_showPreview

    override fun getArguments(): Bundle {
      val result = bundleOf("originalFileUri" to this.originalFileUri,
          "croppedPhotoUri" to this.croppedPhotoUri,
          "isPdf" to this.isPdf)
      return result
    }
  }

  companion object {
    fun actionShowPreview(
      originalFileUri: String,
      croppedPhotoUri: String?,
      isPdf: Boolean
    ): NavDirections = ActionShowPreview(originalFileUri, croppedPhotoUri, isPdf)
  }
}
