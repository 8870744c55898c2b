/*
 * Shows a receipt as a network image loaded with Glide, a local image URI or a PDF in an embedded
 * view, and can hand a PDF to another app. The activity is a passive view: onCreate reads the
 * launch extras and hands them to an injected presenter, which then drives the screen through the
 * view methods that switch between loading, error, image and PDF panels. Permission results,
 * camera capture results, back and up presses and discard confirmations are forwarded to the
 * presenter. The screen finishes with RESULT_OK carrying NEW_RECEIPT_URI, or RESULT_CANCELED
 * carrying a load-failure flag.
 */
package com.obvedex.legacy.expenses.expense.receipt

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.databinding.ActivityReceiptViewBinding
import com.obvedex.legacy.expenses.utils.getImageChooserIntent
import com.obvedex.legacy.expenses.view.MessageDialogFragment
import javax.inject.Inject

/**
 * Also acts as the listener for the discard dialog's buttons; only the positive button leads to
 * any action.
 */
class ReceiptViewActivity : BaseExpensesActivity(), ReceiptViewContract.View, MessageDialogFragment.MessageDialogListener {

    override fun getActivityName(): String = ReceiptViewActivity::class.java.simpleName

    /**
     * Assigned in onCreate before the presenter is bound, so every view callback from the
     * presenter can use it; touching it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityReceiptViewBinding

    //region - Injected Variables
    @Inject
    lateinit var mDataManager: DataManager

    /**
     * Nullable, so every call goes through ?. and is silently skipped if injection left it null.
     */
    @JvmField
    @Inject
    var mPresenter: ReceiptViewContract.Presenter? = null

    //endregion

    //region - Private Member Variables
    private var mIsReplaceVisible = false
    //endregion

    //region - Activity Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the presenter is used at the end of onCreate.
        initUiComponent().inject(this)

        binding = ActivityReceiptViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // Retrieve intent extras
        var receiptUrl: String? = null
        var receiptFileName: String? = null
        var mimeType: String? = null
        var isLocalFile = false
        var isEditable = false
        // With no extras, the presenter receives nulls for the strings and false for both flags.
        intent.extras?.let {
            receiptUrl = it.getString(ARG_RECEIPT_URL)
            isLocalFile = it.getBoolean(ARG_IS_LOCAL_FILE)
            receiptFileName = it.getString(ARG_FILE_NAME)
            mimeType = it.getString(ARG_MIME_TYPE)
            isEditable = it.getBoolean(ARG_IS_EDITABLE)
        }
        // The view is bound before onCreate so the presenter can already call view methods while
        // it handles onCreate.
        mPresenter?.bindView(this)
        mPresenter?.onCreate(receiptUrl, receiptFileName, mimeType, isLocalFile, isEditable)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate and the toolbar setup, so a non-empty override replaces any title
        // set there; null or "" keeps the current title.
        val titleOverride = intent.getStringExtra(ARG_TITLE_OVERRIDE)
        if (!TextUtils.isEmpty(titleOverride)) {
            title = titleOverride
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_receipt_view
    }

    override fun onDestroy() {
        // Clearing the Glide request first stops its listener from calling the presenter after the
        // presenter has handled onDestroy.
        clearPendingImageRequests()
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so back only closes the screen when the presenter calls
        // sendReceiptAndClose or cancelAndClose.
        mPresenter?.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only these two codes reach the presenter; grant results for any other code are
            // ignored here.
            REQUEST_CAMERA, REQUEST_GALLERY -> mPresenter?.handleRequestPermission(grantResults, requestCode, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The returned data is not passed on; the presenter is only given the result code.
            // Every other request code goes to the base class.
            REQUEST_IMAGE_CAPTURE -> mPresenter?.handleImageCaptureResult(resultCode, this)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //endregion

    //region - View Implementation
    override fun setReplaceVisibility(isVisible: Boolean) {
        // Stores the flag and asks the framework to rebuild the options menu.
        mIsReplaceVisible = isVisible
        invalidateOptionsMenu()
    }

    override fun downloadReceiptImage(receiptUrl: GlideUrl?) {
        binding.receiptImageLayout.visibility = VISIBLE
        // DiskCacheStrategy.DATA caches the downloaded source bytes. Both listener methods return
        // false, so Glide still places the image, or the failure, into receiptImage itself after
        // notifying the presenter.
        Glide.with(this@ReceiptViewActivity)
            .load(receiptUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.color.transparent_bg)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    mPresenter?.onReceiptLoadException(e, receiptUrl)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mPresenter?.onReceiptImageReady(resource, receiptUrl)
                    return false
                }
            })
            .into(binding.receiptImage)
    }

    override fun showReceiptImage() {
        // Each state method hides the other panels so that exactly one of image, PDF, loading and
        // error is visible.
        binding.receiptImageLayout.visibility = VISIBLE
        binding.pdfView.visibility = GONE
        binding.receiptLoadingErrorState.root.visibility = GONE
        binding.receiptLoadingState.root.visibility = GONE
    }

    override fun showReceiptLoadingState() {
        binding.receiptLoadingErrorState.root.visibility = GONE
        binding.receiptImageLayout.visibility = GONE
        binding.pdfView.visibility = GONE
        binding.receiptLoadingState.progressText.setText(R.string.loading_document)
        binding.receiptLoadingState.root.visibility = VISIBLE
    }

    override fun showReceiptErrorState() {
        binding.pdfView.visibility = GONE
        binding.receiptImageLayout.visibility = GONE
        binding.receiptLoadingState.root.visibility = GONE
        binding.receiptLoadingErrorState.root.visibility = VISIBLE
    }

    override fun showCamera(imageCaptureUri: Uri?, requestImageCapture: Int) {
        // The camera app writes the photo to imageCaptureUri; the result is routed in
        // onActivityResult only when the presenter passes REQUEST_IMAGE_CAPTURE as the code.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
        startActivityForResult(intent, requestImageCapture)
    }

    override fun showImagePicker(requestImageChooser: Int) {
        val title = getString(R.string.title_image_library)
        startActivityForResult(getImageChooserIntent(title), requestImageChooser)
    }

    override fun showImageDiscardConfirmation(messageResId: Int) {
        // The dialog is made non-cancelable, so the user must choose discard or cancel; only
        // discard calls the presenter.
        MessageDialogFragment.Builder()
            .setText(messageResId)
            .setPositiveText(R.string.discard)
            .setNegativeText(R.string.cancel)
            .show(supportFragmentManager, "dialog")
            .setCancelable(false)
    }

    override fun initReceiptScreen() {
        // The retry button in the error panel asks the presenter to load the receipt again.
        binding.receiptLoadingErrorState.btnRefreshReceipt.setOnClickListener {
            mPresenter?.loadReceiptImage()
        }
    }

    override fun setReceiptImage(localReceiptUri: Uri?) {
        binding.receiptLoadingState.root.visibility = GONE
        binding.receiptLoadingErrorState.root.visibility = GONE
        binding.receiptImageLayout.visibility = VISIBLE
        binding.pdfView.visibility = GONE
        binding.receiptImage.setImageURI(localReceiptUri)
    }

    override fun sendReceiptAndClose(newFileUri: String?) {
        // Reuses the launching intent, so the result also carries the original launch extras.
        val intent = intent.putExtra(NEW_RECEIPT_URI, newFileUri)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun cancelAndClose(receiptLoadException: Boolean) {
        // Same reuse of the launching intent; the caller can tell whether closing came from a
        // failed load.
        intent.putExtra(ARG_RECEIPT_LOAD_EXCEPTION, receiptLoadException)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun changeReceiptViewVisibility(isImage: Boolean) {
        if(isImage) {
            binding.pdfView.visibility = GONE
            binding.receiptImageLayout.visibility = VISIBLE
        }
        else {
            binding.pdfView.visibility = VISIBLE
            binding.receiptImageLayout.visibility = GONE
        }
    }

    /**
     * Nothing catches the exception here, so the caller must handle the case where no installed
     * app can open the type.
     */
    @Throws(ActivityNotFoundException::class)
    override fun showPdfFileInOtherApp(fileUri: Uri?, mediaType: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileUri, mediaType)
        // The read grant lets the receiving app open a content URI owned by this app.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
        this.startActivity(intent)
    }

    override fun onMessageDialogPositiveClick(dialog: MessageDialogFragment, type: String) {
        mPresenter?.onCroppedImageDiscardConfirm()
    }

    override fun onMessageDialogNegativeClick(dialog: MessageDialogFragment, type: String) {
        // no-op
    }
    //endregion

    //region - Options Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes to the presenter instead of the default navigation.
        return if (item.itemId == android.R.id.home) {
            mPresenter?.onUpPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showPDF(pdfUri: Uri) {
        binding.receiptLoadingState.root.visibility = GONE
        binding.receiptLoadingErrorState.root.visibility = GONE
        binding.receiptImageLayout.visibility = GONE
        binding.pdfView.visibility = VISIBLE
        // Shows the PDF panel and loads the document from the given URI into it.
        binding.pdfView.fromUri(pdfUri)
            .load()
    }

    private fun clearPendingImageRequests() {
        // Glide.with throws for a destroyed activity, so the clear is skipped in that case.
        if (isDestroyed) {
            return
        }
        Glide.with(this).clear(binding.receiptImage)
    }

    //endregion

    companion object {
        // Activity Result Key
        const val NEW_RECEIPT_URI = "new_receipt_uri"

        // Activity Parameters
        private const val ARG_RECEIPT_URL = "receipt_url"
        private const val ARG_IS_LOCAL_FILE = "is_local_file"
        private const val ARG_RECEIPT_LOAD_EXCEPTION = "receipt_load_exception"
        private const val ARG_FILE_NAME = "receipt_file_name"
        private const val ARG_TITLE_OVERRIDE = "title_override"
        private const val ARG_IS_EDITABLE = "is_editable"
        private const val ARG_MIME_TYPE = "mime_type"

        // Request codes
        private const val REQUEST_CAMERA = 1001
        /**
         * REQUEST_CAMERA and REQUEST_GALLERY are matched in onRequestPermissionsResult;
         * REQUEST_IMAGE_CAPTURE is matched in onActivityResult.
         */
        private const val REQUEST_GALLERY = 1002
        private const val REQUEST_IMAGE_CAPTURE = 1003

        @JvmStatic
        fun getActivityIntent(
            activity: Activity?,
            receiptUrl: String?,
            receiptFileName: String?,
            mimeType: String?,
            isLocalFile: Boolean,
            isEditable: Boolean,
            titleOverride: String?
        ): Intent {
            return Intent(activity, ReceiptViewActivity::class.java)
                .putExtra(ARG_RECEIPT_URL, receiptUrl)
                .putExtra(ARG_TITLE_OVERRIDE, titleOverride)
                .putExtra(ARG_FILE_NAME, receiptFileName)
                .putExtra(ARG_MIME_TYPE, mimeType)
                .putExtra(ARG_IS_LOCAL_FILE, isLocalFile)
                .putExtra(ARG_IS_EDITABLE, isEditable)
        }
    }
}
