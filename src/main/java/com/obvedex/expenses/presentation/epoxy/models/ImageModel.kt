/*
 * Loads the image at imagePath into a list row with Glide, showing a spinning circular progress
 * drawable as the placeholder until the request finishes. A request listener stops the spinner and
 * picks the scale type by outcome. Both callbacks return false, so Glide still sets the resulting
 * drawable itself.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemImageBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

class ImageModel(private val imagePath: String) : ViewBindingKotlinModel<ListItemImageBinding>(R.layout.list_item_image) {

    override fun ListItemImageBinding.bind() {
        // A new spinner is built and started on every bind, so the callbacks below must stop it on
        // both outcomes.
        val circularProgressDrawable = CircularProgressDrawable(root.context).apply {
            strokeWidth = LOADING_STROKE_WIDTH
            centerRadius = CENTER_RADIUS
            start()
        }

        Glide
                .with(root)
                .load(imagePath)
                .error(R.drawable.ic_receipt_loading_error)
                .placeholder(circularProgressDrawable)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        circularProgressDrawable.stop()
                        // CENTER shows the error icon at its own size, without scaling it.
                        image.scaleType = ImageView.ScaleType.CENTER
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        circularProgressDrawable.stop()
                        // CENTER_CROP scales the loaded image to fill the view and crops whatever
                        // overflows.
                        image.scaleType = ImageView.ScaleType.CENTER_CROP
                        return false
                    }
                })
                .into(image)
    }

    companion object {
        private const val CENTER_RADIUS = 30f
        private const val LOADING_STROKE_WIDTH = 5f
    }
}
