/*
 * Shows one document image at full size in a list row, loading fileUri into the row's image view
 * with Glide. A request listener sets the view's padding by outcome: on failure the error icon
 * gets 16 dp of padding on every side, and on success the padding is cleared to zero. Both
 * callbacks return false, so Glide still places the error drawable or the loaded image into the
 * view itself.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemFullSizeDocumentBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class FullSizeDocumentModel(var fileUri: String? = null):
        ViewBindingKotlinModel<ListItemFullSizeDocumentBinding>(R.layout.list_item_full_size_document) {

    /**
     * This runs on every bind. A view can be bound again after an earlier failure, so the success
     * path must reset the padding, or a loaded image would keep the error inset.
     */
    override fun ListItemFullSizeDocumentBinding.bind() {
        Glide
                .with(root)
                .load(fileUri)
                .error(R.drawable.ic_receipt_loading_error)
                .listener(object: RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        // applyDimension converts dp to pixels for the current screen density; for
                        // example, 16 dp at density 2.0 gives 32.0, which toInt turns into 32 px.
                        imageView.setPadding(
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, root.resources.displayMetrics).toInt()
                        )
                        // Returning false leaves Glide to show the error drawable set above.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        imageView.setPadding(
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NO_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NO_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NO_PADDING, root.resources.displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NO_PADDING, root.resources.displayMetrics).toInt()
                        )
                        return false
                    }
                })
                .into(imageView)
    }

    companion object {
        private const val NO_PADDING = 0f
        private const val DEFAULT_PADDING = 16f
    }
}
