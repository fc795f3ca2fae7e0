/*
 * Supplies the pages of a ViewPager image gallery, one page per gallery entry. instantiateItem
 * inflates a page, adds it to the container and returns that same view as the page key, which
 * isViewFromObject and destroyItem then expect to be a LinearLayout. Each page's image URL is the
 * shared base URL plus the entry's path, URL-decoded. That URL is loaded through Coil's shared
 * loader and again through loadWithCoil. Tapping an image hands the whole gallery list to the
 * callback.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class NativeBookingPropertyImageAdapter(
    private val mContext: Context,
    private var galleryImagesView: List<GalleryDetails>?,
    private var callback: INativeBookingRoomsListingFragment?
) : PagerAdapter() {
    override fun getCount(): Int {
        return if (galleryImagesView != null) galleryImagesView!!.size else 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Compares by identity against the page view returned from instantiateItem; the cast
        // throws unless the item layout's root is a LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            container.context.let { LayoutInflater.from(it) }

        val itemView: View = layoutInflater.inflate(R.layout.horizontal_image_item, container, false)


        (itemView.findViewById<ImageView>(R.id.horizontal_image_View) as ImageView).apply {
            setOnClickListener {
                // Passes the full list rather than the tapped entry; nothing happens when callback
                // is null.
                callback?.GotoGalleryView(galleryImagesView as MutableList<GalleryDetails>)
            }
            val path: String? = galleryImagesView?.get(position)?.path
            // A null path is appended as the literal text "null".
            var imageURLText = StringBuilder(AsrConfigurationUrls.nativeBookingImageUrls + path).toString()
            try {
                if(imageURLText.isNotEmpty())
                    // Percent escapes are decoded, so "a%20b.jpg" becomes "a b.jpg", and '+'
                    // becomes a space. On a malformed escape, the error is logged and the
                    // undecoded URL is kept.
                    imageURLText = java.net.URLDecoder.decode(imageURLText, "UTF-8")
            } catch (e: java.lang.Exception) {
                ASRLoger.writeError(e.message ?: "")
            }

            // Uses Coil's shared singleton loader, which shows the default drawable while loading
            // and on failure.
            val imageLoader = Coil.imageLoader(this.context)
            val request = ImageRequest.Builder(this.context)
                .data(imageURLText)
                .target(this)
                .apply {
                    placeholder(R.drawable.native_booking_default_image)
                    error(R.drawable.native_booking_default_image)
                    allowHardware(true)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }
                .size(600, 400)
                .build()
            imageLoader.enqueue(request)
            // Enqueues a second request for the same view and URL through a separately built
            // loader.
            loadWithCoil(mContext,this@apply, imageURLText)
        }


        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page view returned by instantiateItem; the same LinearLayout cast rule as
        // isViewFromObject applies.
        container.removeView(`object` as LinearLayout)
    }

    /**
     * Builds a new crossfading loader on each call and loads the URL into imageView through a
     * custom Target. The Target shows the default drawable at start and on error, and sets the
     * loaded drawable on success.
     */
    private fun loadWithCoil(context:Context,imageView: ImageView,imageUrl: String) {
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(true)
            .build()
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    imageView.setImageResource(R.drawable.native_booking_default_image)
                }

                override fun onSuccess(result: Drawable) {
                    imageView.setImageDrawable(result)
                }

                override fun onError(error: Drawable?) {
                    imageView.setImageResource(R.drawable.native_booking_default_image)
                }
            })
            .size(500, 400)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .allowHardware(true)
            .setHeader("User-Agent", "ASR-Mobile-RWD")
            .build()

        imageLoader.enqueue(request)
    }

}
