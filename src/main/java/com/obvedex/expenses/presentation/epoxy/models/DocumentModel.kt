/*
 * Epoxy list item previewing an attached document: PDFs show a fixed icon, and other files are
 * loaded by Glide from the URI string with a spinning placeholder and an error image. Taps go to
 * an optional callback, and the transition name is copied to the root view.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemDocumentBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DocumentModel(var isPdf: Boolean = false,
                         var fileUri: String? = null,
                         var onClick: (() -> Unit)? = null,
                         var transitionName: String? = null) : ViewBindingKotlinModel<ListItemDocumentBinding>(R.layout.list_item_document) {
  override fun ListItemDocumentBinding.bind() {
    val uri = fileUri?.let(Uri::parse)
    if (isPdf) {
      documentView.setImageResource(R.drawable.ic_pdf_tinted)
    } else {
      val progressDrawable = CircularProgressDrawable(root.context).apply {
        strokeWidth = LOADING_STROKE_WIDTH
        centerRadius = CENTER_RADIUS
        start()
      }
      Glide.with(root)
          .load(uri)
          .error(R.drawable.ic_receipt_loading_error)
          .placeholder(progressDrawable)
          .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
              // The error drawable is centred unscaled rather than cropped; returning false lets
              // Glide still put the error drawable on the view.
              documentView.scaleType = ImageView.ScaleType.CENTER
              return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
              // A loaded image fills the view cropped; this also resets a CENTER scale type that a
              // recycled view may keep from an earlier failure.
              documentView.scaleType = ImageView.ScaleType.CENTER_CROP
              return false
            }
          })
          .into(documentView)
    }
    root.setOnClickListener {
      onClick?.invoke()
    }
    root.transitionName = transitionName
  }

  companion object {
    /**
     * Both values are in pixels, as CircularProgressDrawable takes them, so the spinner's
     * on-screen size varies with screen density.
     */
    private const val LOADING_STROKE_WIDTH = 5f
    private const val CENTER_RADIUS = 30f
  }
}
