/*
 * Feeds a ViewPager one stretched ImageView per string in the gallery list, loading each image
 * asynchronously through Coil with SVG support and a fallback drawable on error. instantiateItem
 * builds the view, starts its load, adds it to the container and returns it as the page key.
 * isViewFromObject matches that key and destroyItem removes it. A null list yields no pages.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility

class NativeBookingImageLandScapeAdapter(
    private val context: Context,
    private val galleryImagesView: List<String>?
) : PagerAdapter() {

    override fun isViewFromObject(view: View, objectValue: Any): Boolean {
        // The page key is the ImageView itself, so a view matches only its own returned object.
        return view == (objectValue as ImageView)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        if (!galleryImagesView.isNullOrEmpty()) {
            // A blank entry still produces a page, but an empty one: no request is made, so the
            // error drawable is not shown either.
            if (!galleryImagesView[position].isNullOrEmpty()){

                // A fresh loader is built for every page instantiated.
                val imageLoader = ImageLoader.Builder(context).components{
                    add(SvgDecoder.Factory())
                }.build()
                val imageRequest = ImageRequest.Builder(context)
                    .error(R.drawable.native_booking_default_image)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .data(CommonUtility.decodedImageUrl(galleryImagesView[position]))
                    .target(imageView)
                    .setHeader("User-Agent", "ASR-Mobile-RWD")
                    .build()
                imageLoader.enqueue(imageRequest)

            }
        }

        container.addView(imageView, 0)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectValue: Any) {
        container.removeView(objectValue as View)
    }

    override fun getCount(): Int {
        return galleryImagesView?.size ?: 0
    }
}
