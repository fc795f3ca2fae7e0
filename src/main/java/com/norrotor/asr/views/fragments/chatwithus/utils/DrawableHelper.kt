/*
 * Rescales a bitmap-backed drawable by a factor into a new BitmapDrawable, using filtered scaling.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableHelper {
    fun scaleDrawable(drawable: Drawable, scaleFactor: Float): Drawable {
        // Sizes are truncated toward zero, so a 100-pixel image at 0.333 becomes 33 pixels.
        val width = (drawable.intrinsicWidth * scaleFactor).toInt()
        val height = (drawable.intrinsicHeight * scaleFactor).toInt()
        return BitmapDrawable(
            Resources.getSystem(),
            Bitmap.createScaledBitmap((drawable as BitmapDrawable).bitmap, width, height, true)
        )
    }
}
