/*
 * Shows a captured receipt, either as an image through Glide or as a PDF, and lets the user switch
 * between the original and cropped versions before using it. Its own view model holds the crop and
 * saving state and emits events. The activity-scoped capture view model decides whether the file
 * goes straight back to the caller, and it creates the expense or delivers success. State updates
 * redraw the preview and show or hide a progress dialog. Events go to the parent view model or to
 * an error snackbar.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialFadeThrough
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.FragmentPhotoPreviewBinding
import com.obvedex.legacy.expenses.startup.setup.SetupDialogs
import com.obvedex.legacy.expenses.utils.EventObserverHandled

import dagger.android.support.DaggerFragment

import java.io.File

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

/**
 * Implements the confirmation dialog's listener, so the dialog's two choices arrive in
 * onAddDetailsNow and onSaveForLater.
 */
class PhotoPreviewFragment : DaggerFragment(), UsePhotoConfirmationFragment.Listener {

  companion object {
    private const val TAG_CONFIRMATION = "tag-confirmation"
    private const val RESULT_DOCUMENT_URL = "result-document-url"
    private const val RESULT_DOCUMENT_IS_PDF = "result-document-is-pdf"
  }

  @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Scoped to the navigation back stack entry for this destination, so crop and saving state
   * outlive view recreation.
   */
  private val viewModel: PhotoPreviewViewModel by navGraphViewModels(R.id.photoPreviewFragment) {
    viewModelFactory
  }
  /**
   * Activity-scoped, so its state and result delivery are shared across the capture flow's
   * screens.
   */
  private val parentViewModel: CaptureReceiptViewModel by activityViewModels {
    viewModelFactory
  }
  private val args: PhotoPreviewFragmentArgs by navArgs()

  private lateinit var binding: FragmentPhotoPreviewBinding

  private var progressDialog: AlertDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()

    // The view model only learns that a crop exists when a cropped URI was passed in. Without it,
    // the crop switch stays hidden.
    if (args.croppedPhotoUri != null) {
      viewModel.cropImageProvided()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
        R.layout.fragment_photo_preview,
        container,
        false
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentPhotoPreviewBinding.bind(view)

    // Back pops this destination instead of running the activity's default back handling.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      findNavController().popBackStack()
    }

    binding.confirmButton.setOnClickListener {
      val state = parentViewModel.state.value
      // When the flow was started for a result, the chosen URI string and the PDF flag go back to
      // the caller and the activity finishes. Otherwise the user picks in a confirmation dialog.
      if (state != null && state.shouldReturnWithResult) {
        parentViewModel.logUseFile()
        val result = Intent().apply {
          putExtra(
              RESULT_DOCUMENT_URL,
              if (viewModel.state.value?.cropped == true) args.croppedPhotoUri else args.originalFileUri
          )
          putExtra(RESULT_DOCUMENT_IS_PDF, args.isPdf)
        }
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
      } else {
        UsePhotoConfirmationFragment().show(childFragmentManager, TAG_CONFIRMATION)
      }
    }

    binding.cropSwitch.setOnClickListener {
      viewModel.switchCropView()
    }
    bindViewState()

    viewModel.event.observe(
        viewLifecycleOwner,
        EventObserverHandled { event ->
          when (event) {
            is PhotoPreviewViewEvent.AddDetailsNow -> {
              parentViewModel.createExpenseWithPhoto(
                  if (event.useCroppedPhoto) {
                    // The non-null assertion throws if the event asks for the cropped photo while
                    // no cropped URI was passed.
                    args.croppedPhotoUri!!
                  } else {
                    args.originalFileUri
                  }
              )
            }
            is PhotoPreviewViewEvent.OnSaveSucceed -> {
              parentViewModel.deliverSuccessResult()
            }
            is PhotoPreviewViewEvent.OnSaveFailed -> showSaveError()
            else -> {}
          }
        }
    )
  }

  private fun bindViewState() {

    viewModel.state.observe(
        viewLifecycleOwner,
        {
          // A null cropped value means no crop is available. The label names the version a tap
          // switches to, so it reads "original" while the cropped image is shown.
          binding.cropSwitch.visibility = if (it.cropped == null) View.GONE else View.VISIBLE
          binding.cropSwitch.text = if (it.cropped == true) getText(R.string.original) else getText(R.string.crop)

          updateProceedSaveDialog(saving = it.saving)

          val fileUri = if (it.cropped == true) args.croppedPhotoUri else args.originalFileUri
          val fileUriObj = Uri.parse(fileUri)
          // PDFs always render from originalFileUri, read as a file path, whatever the crop state.
          binding.pdfView.visibility = if (args.isPdf) View.VISIBLE else View.GONE
          if (args.isPdf) {
            binding.pdfView.fromUri(Uri.fromFile(File(args.originalFileUri))).load()
            binding.confirmButton.setText(R.string.use_this_document_label)
          } else {
            binding.confirmButton.setText(R.string.use_this_photo_label)
            // With both caches disabled, every state emission decodes the image from storage
            // again.
            Glide.with(this)
                .load(fileUriObj)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.receiptImage)
          }
        }
    )
  }

  /**
   * Dismissing here keeps the dialog from outliving the view it belongs to.
   */
  override fun onDestroyView() {
    progressDialog?.dismiss()
    progressDialog = null
    super.onDestroyView()
  }

  override fun onAddDetailsNow() {
    viewModel.addDetailsNow()
  }

  /**
   * Both URIs and the PDF flag are passed; the view model chooses what to save.
   */
  override fun onSaveForLater() {
    viewModel.saveForLater(args.originalFileUri, args.croppedPhotoUri, args.isPdf)
  }

  private fun showSaveError() {
    Snackbar.make(binding.root, R.string.error_expense_save, Snackbar.LENGTH_SHORT)
        .setBackgroundTint(
            ResourcesCompat.getColor(
                resources,
                R.color.error,
                requireActivity().theme
            )
        )
        .setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.whiteAlpha1,
                requireActivity().theme
            )
        )
        .show()
  }

  /**
   * Keeps at most one live dialog: a new one is created only when none exists or the current one
   * is not showing. When saving ends, the dialog is dismissed and the reference cleared.
   */
  private fun updateProceedSaveDialog(saving: Boolean) {
    if (saving) {
      if (progressDialog == null || progressDialog?.isShowing == false) {
        progressDialog = SetupDialogs.showProgressDialog(requireActivity(), R.string.saving)
      }
    } else {
      progressDialog?.dismiss()
      progressDialog = null
    }
  }
}
