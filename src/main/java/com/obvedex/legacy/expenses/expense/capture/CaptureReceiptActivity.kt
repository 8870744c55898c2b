/*
 * Hosts the receipt-capture flow. It reads a required launch flag into CaptureReceiptViewModel and
 * wires the toolbar to the navigation host. It then reacts to view-model events by navigating to
 * the preview, launching the manual or photo claim screens, or opening the document picker.
 * Results from those child screens and the draft-created event all end in deliverResult, which
 * sets the activity result and finishes. Picked documents go back into the view model's
 * previewFile, with a source chosen by MIME type.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityCaptureReceiptBinding
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaim
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.CreateExpenseClaimFromPhoto
import com.obvedex.legacy.expenses.utils.EventObserverHandled
import com.obvedex.legacy.expenses.utils.FileUtils
import com.obvedex.legacy.expenses.utils.PickDocument
import javax.inject.Inject

class CaptureReceiptActivity : DaggerExpensesActivity() {

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: CaptureReceiptViewModel by viewModels {
    this.viewModelFactory
  }

  private lateinit var binding: ActivityCaptureReceiptBinding

  /**
   * Shared exit path: true becomes RESULT_OK and false becomes RESULT_CANCELED, which
   * CaptureReceipt turns back into the same boolean.
   */
  private val deliverResult: (Boolean) -> Unit = { result ->
    setResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    finish()
  }

  /**
   * The launchers are registered as field initializers because registration has to happen before
   * the activity is started.
   */
  private val createExpenseClaimManually: ActivityResultLauncher<Unit> =
    registerForActivityResult(CreateExpenseClaim()) { deliverResult(it) }

  private val createExpenseClaimFromPhoto: ActivityResultLauncher<String> =
    registerForActivityResult(CreateExpenseClaimFromPhoto()) { deliverResult(it) }

  /**
   * A null URI means the picker returned nothing, so no preview is requested.
   */
  private val pickDocument = registerForActivityResult(PickDocument()) { uri ->
    uri?.let {
      viewModel.previewFile(
        rawFileUri = uri.toString(),
        croppedFileUri = null,
        if (FileUtils.getMimeType(it, this@CaptureReceiptActivity) == "application/pdf") {
          DocumentSource.PdfFiles
        } else {
          DocumentSource.Gallery
        }
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityCaptureReceiptBinding.inflate(layoutInflater)
    this.binding = binding
    setContentView(binding.root)

    // Bundle.getBoolean yields false for a missing key, so the exception is thrown only when the
    // intent carries no extras at all.
    val shouldReturnWithResult =
      this.intent.extras
        ?.getBoolean(ARG_SHOULD_RETURN_WITH_RESULT)
        ?: throw IllegalStateException("$ARG_SHOULD_RETURN_WITH_RESULT should be provided")
    viewModel.shouldReturnWithResultProvided(shouldReturnWithResult)

    setSupportActionBar(binding.toolbar)
    this.supportActionBar?.let { actionBar ->
      actionBar.setDisplayHomeAsUpEnabled(true)

      val navController = this.findNavController(R.id.nav_host_fragment)
      // An empty set of top-level destinations makes every destination show the Up arrow, the
      // start destination included.
      val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener { false }
        .build()

      setupActionBarWithNavController(navController, appBarConfiguration)
    }

    viewModel.event.observe(this, EventObserverHandled {
      when (it) {
        is CaptureReceiptViewEvent.OnDraftExpenseClaimCreated -> deliverResult(true)
        is CaptureReceiptViewEvent.OnCreateExpenseClaimManually -> createExpenseClaimManually.launch()
        is CaptureReceiptViewEvent.CreateExpenseWithPhoto -> createExpenseClaimFromPhoto.launch(it.photoUri)
        is CaptureReceiptViewEvent.ShowFilePreview -> {
          val navController = this.findNavController(R.id.nav_host_fragment)
          navController.navigate(
            CameraFragmentDirections.actionShowPreview(
              originalFileUri = it.originalPhotoUri,
              croppedPhotoUri = it.croppedPhotoUri,
              isPdf = it.isPdf
            )
          )
        }
        is CaptureReceiptViewEvent.PickDocument -> pickDocument.launch()
        else -> {}
      }
    })
  }

  override fun onSupportNavigateUp(): Boolean {
    val navController = this.findNavController(R.id.nav_host_fragment)
    // At the start destination navigateUp returns false, so Up closes the activity instead.
    return navController.navigateUp() || run {
      finish()
      true
    }
  }

  companion object {
    const val ARG_SHOULD_RETURN_WITH_RESULT = "arg-should-return-with-result"
  }
}
