package com.obvedex.legacy.expenses.expense.capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obvedex.legacy.expenses.databinding.FragmentCameraBinding
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.utils.PermissionUtils
import dagger.android.support.DaggerFragment
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * First screen of receipt capture: the back camera's live preview with the receipt's edges
 * outlined as they are found, a shutter and a button to pick a document instead. A photo taken is
 * also cropped to the receipt when its edges are found; both go on to the preview.
 */
class CameraFragment : DaggerFragment() {

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: CameraViewModel by viewModels { viewModelFactory }

  /**
   * Scoped to the activity, which shows the preview and picks documents.
   */
  private val parentViewModel: CaptureReceiptViewModel by activityViewModels { viewModelFactory }

  private var binding: FragmentCameraBinding? = null
  private var imageCapture: ImageCapture? = null
  private var analysisExecutor: ExecutorService? = null

  private val requestCameraPermission =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) viewModel.permissionGranted() else viewModel.permissionDenied()
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentCameraBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding ?: return
    analysisExecutor = Executors.newSingleThreadExecutor()

    binding.shutterButton.setOnClickListener { takePhoto() }
    binding.pickDocumentButton.setOnClickListener { parentViewModel.pickDocument() }
    binding.openSettingsButton.setOnClickListener { openAppSettings() }

    viewModel.state.observe(viewLifecycleOwner, Observer { state ->
      binding.permissionGrantedGroup.visibility = if (state.permissionDenied) View.GONE else View.VISIBLE
      binding.permissionDeniedGroup.visibility = if (state.permissionDenied) View.VISIBLE else View.GONE
      if (!state.permissionDenied && hasCameraPermission()) {
        startCamera()
      }
    })
    // No new photo or document while the last one is being prepared.
    parentViewModel.state.observe(viewLifecycleOwner, Observer { state ->
      binding.shutterButton.isEnabled = !state.processing
      binding.pickDocumentButton.isEnabled = !state.processing
    })

    if (!hasCameraPermission()) {
      requestCameraPermission.launch(Manifest.permission.CAMERA)
    }
  }

  override fun onResume() {
    super.onResume()
    // Back from the app settings with the permission now granted.
    if (viewModel.state.value?.permissionDenied == true && hasCameraPermission()) {
      viewModel.permissionGranted()
    }
  }

  override fun onDestroyView() {
    analysisExecutor?.shutdown()
    analysisExecutor = null
    imageCapture = null
    binding = null
    super.onDestroyView()
  }

  private fun hasCameraPermission(): Boolean =
    PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA, requireContext())

  /**
   * Binds preview, capture and edge analysis to this view's lifecycle. Without a usable camera
   * the preview stays empty and the shutter does nothing; documents can still be picked.
   */
  private fun startCamera() {
    val context = requireContext()
    val providerFuture = ProcessCameraProvider.getInstance(context)
    providerFuture.addListener({
      val binding = binding ?: return@addListener
      val executor = analysisExecutor ?: return@addListener
      try {
        val provider = providerFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
        val capture = ImageCapture.Builder()
          .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
          .build()
        val analysis = ImageAnalysis.Builder()
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .build()
        val paperRect = binding.paperRect
        analysis.setAnalyzer(executor, ReceiptEdgesFinder { polygon ->
          paperRect.post { if (polygon != null) paperRect.drawPolygon(polygon) else paperRect.clearPolygon() }
        })
        provider.unbindAll()
        provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
        imageCapture = capture
      } catch (e: Exception) {
        Timber.e(e, "Can't start the camera")
      }
    }, ContextCompat.getMainExecutor(context))
  }

  private fun takePhoto() {
    val capture = imageCapture ?: return
    val photo = try {
      FileUtils.createTempFileForImageCapture(requireContext())
    } catch (e: IOException) {
      Timber.e(e, "Can't create a file for the photo")
      return
    }
    binding?.shutterButton?.isEnabled = false
    capture.takePicture(
      ImageCapture.OutputFileOptions.Builder(photo).build(),
      ContextCompat.getMainExecutor(requireContext()),
      object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
          onPhotoTaken(photo)
        }

        override fun onError(exception: ImageCaptureException) {
          Timber.e(exception, "Can't take the photo")
          binding?.shutterButton?.isEnabled = true
        }
      })
  }

  /**
   * A photo has been written to the given file: crops it to the receipt found in it, off the main
   * thread, and hands both on to the preview.
   */
  internal fun onPhotoTaken(photo: File) {
    // The screen may have gone while the camera was saving.
    val owner = viewLifecycleOwnerLiveData.value ?: return
    val context = requireContext().applicationContext
    owner.lifecycleScope.launch {
      val croppedPhotoUri = withContext(Dispatchers.Default) { cropToReceipt(context, photo) }
      binding?.shutterButton?.isEnabled = true
      parentViewModel.previewFile(
        rawFileUri = Uri.fromFile(photo).toString(),
        croppedFileUri = croppedPhotoUri,
        source = DocumentSource.Camera
      )
    }
  }

  /**
   * The uri of the cropped copy, or null when no receipt edges were found or cropping failed.
   */
  private fun cropToReceipt(context: Context, photo: File): String? = try {
    BitmapFactory.decodeFile(photo.path)
      ?.let { PolygonFinderUtils.findAndCropPolygon(it) }
      ?.let { cropped ->
        val target = FileUtils.createTempFileForImageCapture(context)
        Uri.fromFile(FileUtils.createFileFromBitmap(cropped, IMAGE_QUALITY, target.absolutePath)).toString()
      }
  } catch (e: Exception) {
    Timber.e(e, "Can't crop the photo")
    null
  } catch (e: LinkageError) {
    // OpenCV's native library is missing.
    Timber.e(e, "Can't crop the photo")
    null
  }

  private fun openAppSettings() {
    val context = requireContext()
    startActivity(
      Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
  }

  companion object {
    private const val IMAGE_QUALITY = 100
  }
}
