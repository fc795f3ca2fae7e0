/*
 * Loads a remote image into an ImageView through Coil's app-wide loader, with a fixed User-Agent
 * header and one cache policy for both memory and disk. On success the drawable goes to
 * onDrawableReady, which rescales it to the view's current size before showing it.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

object ImageLoaderHelper {
    private var imageLoader: ImageLoader? = null

    fun initialize(context: Context) {
        imageLoader = ImageLoader.Builder(context)
            .crossfade(true)
            .allowHardware(true)
            .build()
    }

    fun loadImage(
        imageUrl: String,
        targetImageView: ImageView,
        placeholderResId: Int? = null,
        errorResId: Int? = null,
        cachePolicy: CachePolicy = CachePolicy.ENABLED
    ) {
        val loader = Coil.imageLoader(targetImageView.context)
        val request = ImageRequest.Builder(targetImageView.context)
            .data(imageUrl)
            .target(targetImageView)
            .crossfade(true)
            .placeholder(placeholderResId ?: 0)
            .error(errorResId ?: 0)
            .memoryCachePolicy(cachePolicy)
            .diskCachePolicy(cachePolicy)
            .setHeader("User-Agent", "ASR-Mobile-RWD")
            .target(
                onStart = {
                },
                onSuccess = { drawable ->
                    onDrawableReady(targetImageView, drawable)
                },
                onError = {
                }
            )
            .build()

        loader.enqueue(request)
    }

    // Scales the drawable so that it fits the smaller side of the view
    private fun onDrawableReady(imageView: ImageView, drawable: Drawable) {
        val imgWidth = imageView.width
        val imgHeight = imageView.height
        // Width or height is zero before layout, so in that case the drawable is shown unscaled.
        if (imgWidth > 0 && imgHeight > 0) {
            val scale = if (imgWidth > imgHeight) {
                // Scale follows the view's shorter side: a 400x200 view with a 100-pixel-high
                // image gives 200 / 100 = 2, so the image is doubled.
                imgHeight / drawable.intrinsicHeight.toFloat()
            } else {
                imgWidth / drawable.intrinsicWidth.toFloat()
            }
            // DrawableHelper casts the drawable to BitmapDrawable, so the loaded image must be
            // bitmap-backed here.
            imageView.setImageDrawable(DrawableHelper.scaleDrawable(drawable, scale))
        } else {
            imageView.setImageDrawable(drawable)
        }
    }
}
