package com.obvedex.legacy.expenses.expense.receipt

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.load.model.GlideUrl

/**
 * Defines the interaction between the receipt view and [ReceiptViewPresenter]
 */
class ReceiptViewContract {

    /**
     * Contract for the presenter behind the receipt screen. Call bindView before onCreate, because
     * the presenter drops every view call while it has no view. After onDestroy the presenter
     * holds no view and no disposable container, so it cannot be reused: it cannot start a PDF
     * download or an image scaling. onReceiptImageReady and onReceiptLoadException report the
     * result of a Glide load started through View.downloadReceiptImage. The failure flag they
     * maintain is later passed to View.cancelAndClose. handleRequestPermission accepts only the
     * request codes ReceiptViewPresenter.REQUEST_USE_CAMERA and REQUEST_READ_STORAGE and ignores
     * any other code. The camera result reaches the presenter through handleImageCaptureResult.
     */
    interface Presenter {

        /**
         * Binds the view to the presenter.
         */
        fun bindView(receiptView: View?)

        /**
         * Method to handle on Destroy. Use it to clean up all
         * disposables.
         */
        fun onDestroy()

        /**
         * Method to handle clicks on up icon of Action Bar
         */
        fun onUpPressed()

        /**
         * Method to handle the back press event.
         */
        fun onBackPressed()

        /**
         * Need to initialize data when the view is started
         *
         * @param fileUri       Store Uri of the receipt file
         * @param fileName      Name of the file
         * @param mimeType      MIME Type string, used to check for PDF
         * @param isLocalFile   True if the provided file is a file on the device, else false
         * @param isEditable    True if the receipt can be edited, i.e. replaced
         */
        fun onCreate(fileUri: String?, fileName: String?, mimeType: String?,
                     isLocalFile: Boolean, isEditable: Boolean)

        /**
         * Upon creation, process the given reciept type and load the receipt image
         * onto the screen
         *
         * @param receiptUrl    Receipt string link
         * @param isLocalFile   Boolean value to determine if the receipt is a local file
         */
        fun handleReceipt(receiptUrl: String?, isLocalFile: Boolean)

        /**
         * This method is called onResourceReady of the
         * GlideRequestListener.
         *
         * @param resource  The drawable image from Glide
         * @param url       URL of the image file, if downloaded from server
         */
        fun onReceiptImageReady(resource: Drawable?, url: GlideUrl?)

        /**
         * This method is called when loading of the image failed in the
         * GlideRequestListener.
         *
         * @param e     Error that occurred while loading
         * @param url   URL of the image file, if downloaded from server
         */
        fun onReceiptLoadException(e: Exception?, url: GlideUrl?)

        /**
         * Tells the presenter to load a receipt image via Glide.
         * We keep receipt url as member variable for image download in
         * particular conditions.
         */
        fun loadReceiptImage()

        /**
         * Handles if camera option is tapped in the Add option dialog
         *
         * @param activity Activity context
         */
        fun onCameraClick(activity: Activity)

        /**
         * Handles if photo library option is tapped in the Add option dialog
         *
         * @param activity Activity context
         */
        fun onPhotoLibraryClick(activity: Activity)

        /**
         * Handles Permission results
         *
         * @param grantResults  Permissions results
         * @param requestCode   Request code of the permission request
         * @param context       Context used to start the requested action
         */
        fun handleRequestPermission(grantResults: IntArray, requestCode: Int,
                                    context: Context)

        /**
         * Handles the result of the camera capture
         *
         * @param resultCode Captured result code
         * @param context    Application context
         */
        fun handleImageCaptureResult(resultCode: Int, context: Context)

        /**
         * Handle confirmation of leaving the screen without cropping image
         */
        fun onCroppedImageDiscardConfirm()

        /**
         * Handle confirmation of the current receipt image
         */
        fun onConfirmImageClick()
    }

    /**
     * Screen side of the contract, driven by the presenter. Results from the PDF download and from
     * image scaling are delivered on the Android main thread before any method here is called.
     * showCamera can receive a null Uri when the temporary capture file could not be created. The
     * view should start the activity with the request code it is given (REQUEST_IMAGE_CAPTURE or
     * REQUEST_IMAGE_CHOOSER). It passes the camera result back through
     * Presenter.handleImageCaptureResult. After downloadReceiptImage, the view must report the
     * outcome to onReceiptImageReady or onReceiptLoadException. The presenter does not otherwise
     * learn whether the Glide load succeeded.
     */
    interface View {

        /**
         * Initializes the receipt screen
         */
        fun initReceiptScreen()

        /**
         * Function to load the image to ImageView via Glide
         * Should be only called on downloading image from web.
         *
         * @param receiptUrl  GlideUrl object of the receipt
         */
        fun downloadReceiptImage(receiptUrl: GlideUrl?)

        /**
         * Function to load the image to ImageView via Glide
         *
         * @param localReceiptUri  Uri of the image file
         */
        fun setReceiptImage(localReceiptUri: Uri?)

        /**
         * Show the image of the receipt.
         */
        fun showReceiptImage()

        /**
         * Method to change the visibility of the receipt icon,
         * message and the actual image
         *
         * @param isImage    Whether this is a request
         *                   to show/hide image
         */
        fun changeReceiptViewVisibility(isImage: Boolean)

        /**
         * Shows the dialog that asks for confirmation on discard and
         * closes the screen if confirmed.
         *
         * @param messageResId string ID to show on dialog
         */
        fun showImageDiscardConfirmation(messageResId: Int)

        /**
         * Sets up the screen while a receipt is loading.
         */
        fun showReceiptLoadingState()

        /**
         * In case the receipt wasn't able to be loaded, we need to show an
         * error state
         */
        fun showReceiptErrorState()

        /**
         * Function to load the PDF to WebView
         *
         * @param pdfUri Uri with local storage path of the PDF
         */
        fun showPDF(pdfUri: Uri)

        /**
         * Show a choice to the user to chose one app to open pdf
         *
         * @param fileUri   Local file path to the pdf
         * @param mediaType MIME type of the file
         */
        fun showPdfFileInOtherApp(fileUri: Uri?, mediaType: String?)

        /**
         * Dismisses the progress dialog.
         */
        fun dismissProgressDialog()

        /**
         * Cancels this activity and sets result as CANCEL for the previous
         * activity.
         *
         * @param receiptLoadException Whether loading the receipt failed
         */
        fun cancelAndClose(receiptLoadException: Boolean)

        /**
         * Sends the link of the new file and closes the screen.
         *
         * @param newFileUri Uri string of the new file.
         */
        fun sendReceiptAndClose(newFileUri: String?)

        /**
         * Present a dialog modal with camera screen
         *
         * @param imageCaptureUri     Storage path of the new image captured
         * @param requestImageCapture Request Code send by the calling activity
         */
        fun showCamera(imageCaptureUri: Uri?, requestImageCapture: Int)

        /**
         * Loads androi picker to pick an image from library
         *
         * @param requestImageChooser Request Code send by the calling activity
         */
        fun showImagePicker(requestImageChooser: Int)

        /**
         * Shows the progress dialog during network processing
         *
         * @param messageResId String ID to display
         * @param isCancelable Whether the dialog can be canceled
         */
        fun showProgressDialog(messageResId: Int, isCancelable: Boolean)

        /**
         * Performs a back press
         */
        fun onBackPressed()

        /**
         * Toggles the visibility status of replace button
         *
         * @param isVisible Whether the replace button will be visible or not
         */
        fun setReplaceVisibility(isVisible: Boolean)

        /**
         * Shows toast of the given input
         *
         * @param resourceId Resource ID of the string
         */
        fun showToast(resourceId: Int)

        /**
         * Shows toast of the given input
         *
         * @param message Message of the toast
         */
        fun showToast(message: String?)
    }
}
