/*
 * Builds one row per property search result, showing the name, logo, badges for featured,
 * sustainability and non-participating properties, an image pager and a price area.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it from itemsList and the
 * shared NativeBookingViewModel. The bind reads the view model's stay-sort option, promo flag and
 * minimum-stay check to choose what the price area shows. Each row's pager page is stored in
 * viewPagerStates by adapter position, so a recycled row reopens on the page last viewed. Row taps
 * pass the property code or the whole item to the callback.
 */
package com.norrotor.asr.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingPropertyResultListItemBinding
import com.norrotor.asr.views.fragments.nativebooking.callback.NativeBookingPropertyCallBack

/**
 * callBack is a var read by the click lambdas only when a click happens, so after
 * setNativeBookingPropertyCallBack swaps it, rows that are already bound also use the new
 * callback.
 */
class NativeBookingPropertyResultAdapter constructor(
    private val mContext: Context,
    private var itemsList: List<BookingPropertyList>,
    var nativebookingviewmodel: NativeBookingViewModel,
    private var callBack: NativeBookingPropertyCallBack
) : RecyclerView.Adapter<NativeBookingPropertyResultAdapter.BookingPropertyHolder>()
{
    /**
     * Holds one saved page index per item, all starting at page 0. It is indexed by adapter
     * position and sized from itemsList when the adapter is constructed.
     */
    private val viewPagerStates: MutableList<Int> = MutableList(itemsList.size) { 0 }

    inner class BookingPropertyHolder(val binding: NativeBookingPropertyResultListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingPropertyHolder {
        return BookingPropertyHolder(
            NativeBookingPropertyResultListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = itemsList.size

    /**
     * Holders are reused, so each flag check sets visibility on both sides; otherwise a row would
     * keep the previous item's badges or price state.
     */
    override fun onBindViewHolder(holder: BookingPropertyHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = itemsList[position]

        holder.binding.destinationValueTV.text = item.propertyName

        if (!item.brandlogo.isNullOrEmpty()) {
            // The logo is requested from the base image URL plus the item's relative path, with
            // all three cache layers on and a custom User-Agent header. A null or empty brandlogo
            // skips the request, and the default drawable covers both the loading and the error
            // cases.
            holder.binding.Propertylogo.load(AsrConfigurationUrls.nativeBookingImageUrls + item.brandlogo) {
                placeholder(R.drawable.native_booking_default_image)
                error(R.drawable.native_booking_default_image)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }
        }
        // The logo view is set to GONE on every bind, whichever branch ran above.
        holder.binding.Propertylogo.visibility = View.GONE
        if (item.isFeatured) {
            holder.binding.featuredPropertyTV.visibility = View.VISIBLE
        } else {
            holder.binding.featuredPropertyTV.visibility = View.GONE
        }

        holder.binding.bigcelllayout.clipToOutline = true

        if (item.sustainability) {
            holder.binding.sustainabilityLayout.visibility = View.VISIBLE

            // This is true only when susstainable is non-null and its list has at least one entry.
            // Only the first entry's icon and label are used.
            if (!item.susstainable?.sustainableItems.isNullOrEmpty() == true) {
                // A new ImageLoader with SVG decoding is built for this row on each bind. It loads
                // the first sustainability icon into Sustainabilityicon, using the bundled icon as
                // placeholder and error image.
                val imageLoader = ImageLoader.Builder(holder.binding.root.context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()

                val sustainabilityRequest = ImageRequest.Builder(holder.binding.root.context)
                    .error(R.drawable.native_booking_sustainability_icon)
                    .placeholder(R.drawable.native_booking_sustainability_icon)
                    .data(
                        AsrConfigurationUrls.nativeBookingImageUrls
                                + item.susstainable?.sustainableItems!![0].icon
                    )
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .target(holder.binding.Sustainabilityicon)
                    .setHeader("User-Agent", "ASR-Mobile-RWD")
                    .build()
                imageLoader.enqueue(sustainabilityRequest)

                // The same icon URL is also loaded into the same view through the default loader,
                // with an SVG decoder set for this request.
                holder.binding.Sustainabilityicon.load(
                    AsrConfigurationUrls.nativeBookingImageUrls + item.susstainable!!.sustainableItems?.get(0)?.icon
                ) {
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }
                holder.binding.sustainabilityTV.text = item.susstainable!!.sustainableItems?.get(0)?.label
            }
            else {
                // With no sustainability entries, a generic text and the bundled icon are shown
                // instead.
                holder.binding.sustainabilityTV.text = mContext.getString(R.string.NB_Property_Result_Sustainability_text)
                holder.binding.Sustainabilityicon.setImageResource(R.drawable.native_booking_sustainability_icon)
            }
        } else {
            holder.binding.sustainabilityLayout.visibility = View.GONE
        }

        // Participating properties hide the non-participating label. The error path further down
        // hides it too.
        if(item.asrParticipating) {
            holder.binding.NonASRPropertyTV.visibility = View.GONE
        }
        else {
            holder.binding.NonASRPropertyTV.visibility = View.VISIBLE
        }

        val imageslist = item.galleryDetails
        // A new image adapter is created on every bind from the item's galleryDetails.
        val propertyImageAdapter = NativeBookingPropertyImageAdapter(
            mContext,
            imageslist, null
        )
        // The adapter must be set before currentItem below, because ViewPager ignores a page
        // change while it has no adapter or no pages.
        holder.binding.propertyimageSliderViewPager.adapter = propertyImageAdapter

        // Restore the page position for this item
        holder.binding.propertyimageSliderViewPager.currentItem = viewPagerStates[position]

        holder.binding.circuarDotsTabLayout.setupWithViewPager(holder.binding.propertyimageSliderViewPager)
        // The page is saved under the holder's position at the moment of the swipe, not the
        // bind-time position, so it stays correct if the row has moved. NO_POSITION, for a row
        // being removed, is ignored. For example, swiping row 3 to page 2 stores
        // viewPagerStates[3] = 2, and the next bind of position 3 reopens page 2.
        holder.binding.propertyimageSliderViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(pos: Int) {
                val adapterPosition = holder.absoluteAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    viewPagerStates[adapterPosition] = pos
                }
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Both the details area and the name send the property code as a string. The rates button
        // sends the whole item instead.
        holder.binding.llPropertydetailsData.setOnClickListener {
            callBack.nativeItem(item.propertyCode.toString())
        }
        holder.binding.destinationValueTV.setOnClickListener {
            callBack.nativeItem(item.propertyCode.toString())
        }
        holder.binding.viewRatesBtn.setOnClickListener {
            callBack.CallApartmentDetailsFromScreen(item)
        }

        // For external bookings, ratesLayout stays visible only to carry the external-site
        // message. Price, currency, stay type, spinner and minimum-stay views are hidden.
        if (item.externalBooking) {
            holder.binding.NoRoomTVLayout.visibility = View.GONE
            holder.binding.ratesLayout.visibility = View.VISIBLE
            holder.binding.progressBar1.visibility = View.GONE
            holder.binding.MinimumStayTV.visibility = View.GONE
            holder.binding.FromTV.visibility = View.GONE

            holder.binding.ExternalSiteMsgTV.visibility = View.VISIBLE
            holder.binding.ExternalSiteMsgTV.text = item.displayExternalLinkMsg
            holder.binding.hotelratevalue.visibility = View.GONE
            holder.binding.usrcurrencytxt.visibility = View.GONE
            holder.binding.staytypevalue.visibility = View.GONE
        }
        else {
            // An empty per-night rate sends the row to the last else branch, which shows only the
            // progress bar.
            if (!item.perNightRatePrefCurr.isNullOrEmpty()) {
                // With a rate and no error message, the full price block is shown.
                if (item.propertyListErrorMsg.isNullOrEmpty()) {
                    holder.binding.ratesLayout.visibility = View.VISIBLE
                    holder.binding.ExternalSiteMsgTV.visibility = View.GONE
                    holder.binding.FromTV.visibility = View.VISIBLE
                    holder.binding.hotelratevalue.visibility = View.VISIBLE
                    holder.binding.usrcurrencytxt.visibility = View.VISIBLE
                    holder.binding.staytypevalue.visibility = View.VISIBLE
                    holder.binding.progressBar1.visibility = View.GONE
                    holder.binding.MinimumStayTV.visibility = View.GONE
                    holder.binding.NoRoomTVLayout.visibility = View.GONE

                    // The currency code gets a trailing space so it sits apart from the amount.
                    holder.binding.usrcurrencytxt.text =  Utility.userPreferenceCurrency + " "
                    // TotalStay shows the total-stay amount with the per-stay label. Any other
                    // sort option shows the per-night amount with the per-night label.
                    if(nativebookingviewmodel.propertyInfoModel.selectedStaySortOption == Configurations.PropertyListSortingOptions.TotalStay) {
                        holder.binding.hotelratevalue.text = item.displayTotalStayRatePrefCurr
                        holder.binding.staytypevalue.text =
                            mContext.getString(R.string.NB_Property_Result_Per_Stay_text)
                    }
                    else {
                        holder.binding.hotelratevalue.text = item.displayPerNightRatePrefCurr
                        holder.binding.staytypevalue.text =
                            mContext.getString(R.string.NB_Property_Result_Per_Night_text)
                    }
                }
                else {
                    holder.binding.ratesLayout.visibility = View.GONE
                    holder.binding.progressBar1.visibility = View.GONE
                    holder.binding.NonASRPropertyTV.visibility = View.GONE
                    // checkMinLengthOfStay returns a message for the item's minimum stay. A
                    // non-empty result replaces the error text unless a promo code is applied.
                    val minLengthStayMsg = nativebookingviewmodel.checkMinLengthOfStay(item.minLengthOfStay)
                    // With a promo code applied, the error text is shown without its icon, and any
                    // minimum-stay message is hidden.
                    if (nativebookingviewmodel.isPromoCodeApplied) {
                        holder.binding.NoRoomTVLayout.visibility = View.VISIBLE
                        holder.binding.NORoomIconRelLayout.visibility = View.GONE
                        holder.binding.MinimumStayTV.visibility = View.GONE
                        holder.binding.NoRoomTV.text = item.propertyListErrorMsg

                    } else {
                        if(minLengthStayMsg.isNotEmpty()){
                            holder.binding.MinimumStayTV.visibility = View.VISIBLE
                            holder.binding.NoRoomTVLayout.visibility = View.GONE
                            holder.binding.MinimumStayTV.text = minLengthStayMsg
                        }
                        else {
                            // With no minimum-stay message, the error text is shown together with
                            // its icon.
                            holder.binding.NoRoomTVLayout.visibility = View.VISIBLE
                            holder.binding.NORoomIconRelLayout.visibility = View.VISIBLE
                            holder.binding.MinimumStayTV.visibility = View.GONE
                            holder.binding.NoRoomTV.text = item.propertyListErrorMsg
                        }
                    }
                }
            } else {
                // No per-night rate yet, so every price view is hidden and only the progress bar
                // shows.
                holder.binding.NoRoomTVLayout.visibility = View.GONE
                holder.binding.MinimumStayTV.visibility = View.GONE
                holder.binding.ratesLayout.visibility = View.GONE
                holder.binding.progressBar1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces the callback used by every row's click listeners, including rows that are already
     * bound.
     */
    fun setNativeBookingPropertyCallBack(nativeBookingPropertyCallBack: NativeBookingPropertyCallBack) {
        callBack = nativeBookingPropertyCallBack
    }
}
