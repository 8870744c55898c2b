/*
 * One-shot outcomes of the photo preview screen, with the choices carrying whether the cropped
 * photo is used.
 */
package com.obvedex.legacy.expenses.expense.capture

sealed class PhotoPreviewViewEvent {
    object OnSaveSucceed : PhotoPreviewViewEvent()
    object OnSaveFailed : PhotoPreviewViewEvent()
    data class AddDetailsNow(val useCroppedPhoto: Boolean) : PhotoPreviewViewEvent()
    data class SaveForLater(val useCroppedPhoto: Boolean) : PhotoPreviewViewEvent()
}
