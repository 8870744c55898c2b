/*
 * Presenter for the receipt screen: it shows a receipt from a device Uri or a server address, and
 * lets the user replace it with a new camera capture. onCreate stores the MIME type and source,
 * then handleReceipt routes the receipt. Local files go straight to the view. Remote images are
 * loaded by the view through Glide, which reports back via onReceiptImageReady or
 * onReceiptLoadException. Remote PDFs are downloaded through DataManager. For a capture, the flow
 * is onCameraClick, then handleRequestPermission if needed, then captureImage, then
 * handleImageCaptureResult, then background scaling; the resulting mLocalReceiptUri is what
 * onConfirmImageClick sends back. bindView must come before onCreate, because every view call is
 * null-safe and is silently dropped while no view is bound.
 */
package com.obvedex.legacy.expenses.expense.receipt

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.bumptech.glide.load.model.GlideUrl
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewContract.View
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.utils.ImageUtils
import com.obvedex.legacy.expenses.utils.PermissionUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import javax.inject.Inject

/**
 * Responsible to load the receipt from the server
 */
class ReceiptViewPresenter @Inject constructor(private val mDataManager: DataManager) : ReceiptViewContract.Presenter {
    /**
     * Null until bindView and again after onDestroy, so any callback that arrives late does
     * nothing.
     */
    private var mView: View? = null
    /**
     * Holds the PDF download and the image scaling subscriptions. Once clearPendingNetworkRequests
     * nulls it, the safe-call add is skipped entirely, so its argument is never built and no new
     * work is subscribed.
     */
    private var mDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Kept so loadReceiptImage can run again without arguments, for example to retry after an
     * error state.
     */
    private var mReceiptUrl: String? = null
    private var mMimeType: String? = null
    private var mFileName: String? = null
    private var mImageCaptureUri: Uri? = null
    /**
     * Uri of the receipt currently displayed from the device, either the original local file or
     * the scaled capture.
     */
    private var mLocalReceiptUri: Uri? = null
    /**
     * Absolute path of the empty file created for the camera, kept so a cancelled capture can
     * delete it.
     */
    private var mTempImageFilePath: String? = null
    private var mIsLocalFile = false
    /**
     * Set when the Glide load fails and cleared when it succeeds; passed to cancelAndClose when
     * leaving the screen.
     */
    private var mReceiptLoadException = false

    override fun bindView(receiptView: View?) {
        mView = receiptView
    }

    /**
     * Pending work is disposed before the view is dropped, so no subscriber fires into a released
     * view.
     */
    override fun onDestroy() {
        clearPendingNetworkRequests()
        mView = null
    }

    /**
     * The MIME type must be stored before handleReceipt runs, because the PDF check there reads
     * mMimeType.
     */
    override fun onCreate(fileUri: String?, fileName: String?,
                          mimeType: String?, isLocalFile: Boolean,
                          isEditable: Boolean) {
        mView?.initReceiptScreen()
        mView?.setReplaceVisibility(isEditable)
        mMimeType = mimeType
        mFileName = fileName
        mIsLocalFile = isLocalFile
        handleReceipt(fileUri, isLocalFile)
    }

    override fun onUpPressed() {
        mView?.onBackPressed()
    }

    override fun onBackPressed() {
        mView?.cancelAndClose(mReceiptLoadException)
    }

    /**
     * The view is switched to image mode first. A null or empty address then leaves it showing
     * nothing, with no load and no error state.
     */
    override fun handleReceipt(receiptUrl: String?, isLocalFile: Boolean) {
        mView?.changeReceiptViewVisibility(true)
        if (!TextUtils.isEmpty(receiptUrl)) {
            if (isLocalFile) {
                // If locally saved
                mLocalReceiptUri = Uri.parse(receiptUrl)
                if (FileUtils.isPdfFile(mMimeType)) {
                    mView?.showPDF(mLocalReceiptUri!!)
                } else {
                    mView?.setReceiptImage(mLocalReceiptUri)
                }
            } else {
                loadReceipt(receiptUrl)
            }
        }
    }

    private fun loadReceipt(receiptUrl: String?) {
        mReceiptUrl = receiptUrl
        loadReceiptImage()
    }

    /**
     * Method should be called onResourceReady of the
     * GlideRequestListener.
     */
    override fun onReceiptImageReady(resource: Drawable?, url: GlideUrl?) {
        mReceiptLoadException = false
        mView?.showReceiptImage()
    }

    /**
     * Method should be called when the GlideRequestListener reports
     * an error while loading the image.
     */
    override fun onReceiptLoadException(e: Exception?, url: GlideUrl?) {
        mView?.showReceiptErrorState()
        mReceiptLoadException = true
        ErrorUtils.logError("exp_4301", "Error occurred while loading receipt", e)
    }

    /**
     * Tells the presenter to load
     * the receipt image via Glide. Note, that we keep this receipt url
     * as a member variable. This will set the
     * appropriate view state before loading the receipt (e.g. initializing
     * progress bars and such).
     */
    override fun loadReceiptImage() {
        // Does nothing until loadReceipt has stored a non-empty address.
        if (mReceiptUrl != null && mReceiptUrl!!.isNotEmpty()) {
            if (FileUtils.isPdfFile(mMimeType)) {
                mView?.showReceiptLoadingState()
                // The download runs on the io scheduler and its callbacks run on the main thread.
                // A success shows the returned path as a file Uri. Only the completion callback
                // dismisses the progress dialog.
                mDisposable?.add(mDataManager
                        .downloadReceiptPdf(mReceiptUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { filePath -> onReceiptPdfReady(filePath) },
                                { throwable -> onReceiptPdfLoadException(throwable) },
                                { mView?.dismissProgressDialog() }
                        ))
            } else {
                mView?.showReceiptLoadingState()
                // DataManager only builds the GlideUrl here; the view performs the load and
                // reports the outcome back through this presenter.
                val glideUrl = mDataManager.getReceiptUrl(mReceiptUrl)
                mView?.downloadReceiptImage(glideUrl)
            }
        }
    }

    override fun onCameraClick(activity: Activity) {
        val permissions = ArrayList<String>()
        val context: Context = activity
        // Each permission still missing is collected. If none are missing, the camera starts at
        // once; otherwise the request's result comes back through handleRequestPermission with
        // REQUEST_USE_CAMERA.
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA, context)) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.isEmpty()) {
            captureImage(context)
        } else {
            val array = permissions.toTypedArray()
            PermissionUtils.requestPermissions(array, REQUEST_USE_CAMERA, activity)
        }
    }

    override fun onPhotoLibraryClick(activity: Activity) {
        val permissions = ArrayList<String>()
        val context: Context = activity
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.isEmpty()) {
            loadImagePicker()
        } else {
            val array = permissions.toTypedArray()
            PermissionUtils.requestPermissions(array, REQUEST_READ_STORAGE, activity)
        }
    }

    override fun handleRequestPermission(grantResults: IntArray, requestCode: Int,
                                         context: Context) {
        // Only the first result is checked. For the results [GRANTED, DENIED], the action still
        // runs. Request codes other than the two handled are ignored.
        if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                REQUEST_USE_CAMERA -> captureImage(context)
                REQUEST_READ_STORAGE -> loadImagePicker()
            }
        }
    }

    override fun handleImageCaptureResult(resultCode: Int, context: Context) {
        // A result code other than OK or CANCELED leaves the temp file and state untouched.
        if (resultCode == Activity.RESULT_OK && mImageCaptureUri != null) {
            scaleImage(context, mImageCaptureUri, "Camera")
        } else if (resultCode == Activity.RESULT_CANCELED) {
            deleteTempImageFile()
        }
    }

    /**
     * Delete the newly created file which was generated
     * for the camera capture.
     */
    private fun deleteTempImageFile(): Boolean {
        // Returns whether the file was deleted. The path is cleared even if deletion fails, so a
        // second call does nothing.
        var result = false
        if (!mTempImageFilePath.isNullOrEmpty()) {
            result = java.io.File(mTempImageFilePath!!).delete()
            mTempImageFilePath = null
        }
        return result
    }

    override fun onCroppedImageDiscardConfirm() {
        mView?.cancelAndClose(mReceiptLoadException)
    }

    override fun onConfirmImageClick() {
        mView?.sendReceiptAndClose(mLocalReceiptUri.toString())
    }

    private fun onReceiptPdfReady(filePath: String) {
        if (mView != null) {
            mView?.showPDF(Uri.fromFile(File(filePath)))
        }
    }

    private fun onReceiptPdfLoadException(throwable: Throwable) {
        mView?.showReceiptErrorState()
        ErrorUtils.logError("exp_4001", "Error downloading pdf receipt", throwable)
    }

    /**
     * The file is created first so the camera has a target. Its content Uri comes from
     * FileProvider using the authority string resource. On IOException the method returns without
     * opening the camera.
     */
    private fun captureImage(context: Context) {
        try {
            val newFile = FileUtils.createTempFileForImageCapture(context)
            mTempImageFilePath = newFile.absolutePath
            mImageCaptureUri = FileProvider.getUriForFile(context, context.getString(R.string.file_authority), newFile)
        } catch (e: IOException) {
            // Capture does not start after this error.
            ErrorUtils.logError("exp_4001", "Error creating image file. Pre-capture.", e)
            return
        }
        mView?.showCamera(mImageCaptureUri, REQUEST_IMAGE_CAPTURE)
    }

    private fun scaleImage(context: Context, imageCaptureUri: Uri?, source: String) {
        // The dialog is not cancelable, and every outcome below (resolve failure, scale success,
        // scale error) dismisses it.
        mView?.showProgressDialog(R.string.loading_receipt, false)
        val capturedImage: File
        try {
            capturedImage = FileUtils.getFileFromUri(context, imageCaptureUri!!, false)
        } catch (e: IOException) {
            ErrorUtils.logError("exp_4001", "IO Exception Scaling Image. ReceiptViewPresenter. Source $source", e)
            mView?.dismissProgressDialog()
            mView?.showToast(R.string.image_picker_error)
            return
        }

        // The scaling runs on the io scheduler; the result or error is handled on the main thread.
        mDisposable?.add(getScaledImage(capturedImage, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scaledImageFile -> handleScaledImageResponse(scaledImageFile) },
                        { throwable -> handleScaleImageError(throwable) }))
    }

    private fun getScaledImage(capturedImage: File, context: Context)
            : Single<File> {
        val single: Single<File>
        // Scaling is deferred until subscription, so it runs on the subscribeOn scheduler.
        // Example: a 2,400,000-byte capture is scaled and re-encoded,
        // while a 900,000-byte one passes through unchanged.
        single = Single.defer<File> {
            if (capturedImage.length() > MAX_FILE_SIZE) {
                var scaledFile: File? = null
                try {
                    val scaledBitmap: Bitmap = ImageUtils.getScaledBitmap(capturedImage, MAX_FILE_SIZE, context)
                    val tempFileForScaling = FileUtils.createTempFileForImageScaling(context)
                    scaledFile = FileUtils.createFileFromBitmap(scaledBitmap, IMAGE_COMPRESS_QUALITY, tempFileForScaling.absolutePath)
                    FileUtils.refreshSystemMedia(context, scaledFile)
                } catch (e: IOException) {
                    ErrorUtils.logError("exp_4001", "IOException while scaling image", e)
                } catch (e: OutOfMemoryError) {
                    ErrorUtils.logError("exp_4003", "OutOfMemoryError while scaling image", e)
                }
                // Single.just does not accept null, so a failed scaling is reported as an error
                if (scaledFile != null) Single.just(scaledFile) else Single.error(IOException("Unable to scale image"))
            } else {
                Single.just(capturedImage)
            }
        }
        return single
    }

    private fun loadImagePicker() {
        mView?.showImagePicker(REQUEST_IMAGE_CHOOSER)
    }

    /**
     * Shows the scaled file as the receipt image
     */
    private fun handleScaledImageResponse(newImageFile: File?) {
        mView?.dismissProgressDialog()
        if (newImageFile != null) {
            mLocalReceiptUri = Uri.fromFile(newImageFile)
            mView?.changeReceiptViewVisibility(true)
            mView?.setReceiptImage(mLocalReceiptUri)
        }
    }

    private fun handleScaleImageError(throwable: Throwable) {
        mView?.dismissProgressDialog()
        mView?.showToast(R.string.error_unable_to_load_file)
        ErrorUtils.logError("exp_4312", "Error scaling image", throwable)
    }

    /**
     * clear disposes every held subscription. Nulling the field afterwards prevents any later add
     * from subscribing.
     */
    private fun clearPendingNetworkRequests() {
        if (mDisposable != null) {
            mDisposable?.clear()
            mDisposable = null
        }
    }

    /**
     * The four request codes keep permission callbacks and activity results apart. MAX_FILE_SIZE
     * is compared with File.length() in bytes and also passed as the scaling target.
     * IMAGE_COMPRESS_QUALITY is the quality value used when re-encoding the scaled bitmap.
     */
    companion object {
        const val REQUEST_USE_CAMERA = 1001
        const val REQUEST_READ_STORAGE = 1002
        const val REQUEST_IMAGE_CAPTURE = 1003
        const val REQUEST_IMAGE_CHOOSER = 1004
        const val MAX_FILE_SIZE: Long = 1000000
        const val IMAGE_COMPRESS_QUALITY = 100
    }
}
