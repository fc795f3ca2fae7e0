/*
 * Supplies a ViewPager with one full-size ImageView per gallery entry, loads each picture
 * asynchronously, and reports taps back to the owning screen. The pager calls instantiateItem to
 * build and attach a page, destroyItem to drop it, and isViewFromObject to match a page with its
 * key, which here is the ImageView itself. Image loading and clicks both read galleryImages by
 * position.
 */
package com.norrotor.asr.adapters

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.configs.app.AsrConfigurationUrls

class NativeBookingViewPagerImageAdapter(
    val activity: FragmentActivity?,
    private val galleryImages: List<GalleryDetails>?,
    private val mListerner: INativeBookingViewPagerImageAdapter
) : PagerAdapter() {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun instantiateItem(container: View, position: Int): Any {
        val view = ImageView(activity)
        view.scaleType = ImageView.ScaleType.FIT_XY
        if (galleryImages != null) {
            if (!galleryImages[position].path.isNullOrEmpty() && galleryImages[position].path != null) {
                BitmapFactory.Options().inJustDecodeBounds = true
                // The stored path is passed through CommonUtility.decodedImageUrl and appended to
                // the configured image base URL. An empty result sends no request and leaves the
                // page blank.
                val nativeBookingUrls = CommonUtility.decodedImageUrl(galleryImages[position].path ?: "")
                if (nativeBookingUrls.isNotEmpty()){
                    // A loader is built for this page with an SVG decoder added, so vector images
                    // can be decoded as well as bitmaps. The request shows the default booking
                    // image while loading and on error, uses memory, disk and network caching,
                    // sends a fixed User-Agent header, and draws into this page's view.
                    ImageLoader.Builder(activity!!.baseContext)
                        .components {
                            add(SvgDecoder.Factory())
                        }
                        .build()
                        .enqueue(
                            ImageRequest.Builder(activity.baseContext)
                                .error(R.drawable.native_booking_default_image)
                                .placeholder(R.drawable.native_booking_default_image)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .networkCachePolicy(CachePolicy.ENABLED)
                                .data(AsrConfigurationUrls.nativeBookingImageUrls + nativeBookingUrls)
                                .target(view)
                                .setHeader("User-Agent", "ASR-Mobile-RWD")
                                .build()
                        )
                }
            }
        }
        // The tap handler passes the position and the whole gallery, or an empty list when there
        // is none, so the listener can open the portrait view at the tapped picture.
        view.setOnClickListener {
            mListerner.goToPortratitFragment(
                position,
                galleryImages ?: emptyList()
            )

        }
        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun getCount(): Int {
        // galleryImages must be non-null once the pager asks for a count, or this throws.
        return galleryImages!!.size
    }

    /**
     * The object is the ImageView returned by instantiateItem, so removing it detaches that page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
