/*
 * Shows a list of booking property rows in a RecyclerView that mixes section header rows with
 * property result cards, picking the layout for each row from its displayRowType.
 * onCreateViewHolder inflates a header or a card holder, and onBindViewHolder sends cards to
 * bindRowDataViewHolder. That method loads the brand logo and sustainability icon with Coil, fills
 * the image pager, and switches the card between external-booking, no-room, minimum-stay, price
 * and loading states. Taps report to a NativeBookingPropertyCallBack, which can be replaced later.
 * The price and error display also depend on the shared NativeBookingViewModel's sort option and
 * promo state.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.adapters.NativeBookingPropertyImageAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.customviews.AsrCustomButton
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.nativebooking.callback.NativeBookingPropertyCallBack

/**
 * getItemViewType and onBindViewHolder read bookingPropertyList by position, so its size and order
 * must match what the adapter last reported to the RecyclerView.
 */
class LatestNativeBookingStickyHeaderAdapter(
    private val context: Context,
    private var bookingPropertyList: List<BookingPropertyList>,
    private val nativebookingviewmodel: NativeBookingViewModel,
    private var callBack: NativeBookingPropertyCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Any row whose displayRowType equals this value gets the header layout; every other
         * value, including 0, gets the property card layout.
         */
        const val HEADER_TYPE = 301
    }

    /**
     * The count includes header rows as well as property rows, because both live in the same list.
     */
    override fun getItemCount() = bookingPropertyList.size


    /**
     * onClick forwards taps here only when this is non-null; otherwise a card tap does nothing
     * beyond the view-specific listeners set during binding.
     */
    private var itemClick: ((Int) -> Unit)? = null

    /**
     * Looks up every card view once when the holder is created, so each bind only sets values and
     * visibility on views it already holds.
     */
    inner class SectionRowViewHolder(
        itemView: View,
        private val listener: (Int) -> Unit,
        private val viewRatesClick: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        val brandLogoImageView: ImageView =
            itemView.findViewById(R.id.Propertylogo)
        val llPropertydetailsData: LinearLayout =
            itemView.findViewById(R.id.ll_propertydetails_data)
        val destinationTextView: AsrCustomTextView =
            itemView.findViewById(R.id.destinationValueTV)
        val currencyTextView: AsrCustomTextView = itemView.findViewById(R.id.usrcurrencytxt)
        val rateTextView: AsrCustomTextView = itemView.findViewById(R.id.hotelratevalue)
        val stayOptionTextView: AsrCustomTextView = itemView.findViewById(R.id.staytypevalue)
        val propertyImagePager: ViewPager =
            itemView.findViewById(R.id.propertyimageSliderViewPager)
        val tabLayout: TabLayout =
            itemView.findViewById(R.id.circuar_dots_tabLayout)
        val propertyFeaturedTextView: AsrCustomTextView =
            itemView.findViewById(R.id.featuredPropertyTV)
        val ratesLinearLayout: RelativeLayout =
            itemView.findViewById(R.id.ratesLayout)
        val parentLinearLayout: LinearLayout =
            itemView.findViewById(R.id.bigcelllayout)
        val loadingIcon: ProgressBar = itemView.findViewById(R.id.progressBar1)
        val nonAsrPropertyTextView: AsrCustomTextView =
            itemView.findViewById(R.id.NonASRPropertyTV)
        val fromTextView: AsrCustomTextView = itemView.findViewById(R.id.FromTV)
        val externalSiteMsgTV: AsrCustomTextView =
            itemView.findViewById(R.id.ExternalSiteMsgTV)
        val viewRatesButton: AsrCustomButton = itemView.findViewById(R.id.viewRatesBtn)
        val minimumStayTextView: AsrCustomTextView =
            itemView.findViewById(R.id.MinimumStayTV)
        val noRoomTextView: AsrCustomTextView = itemView.findViewById(R.id.NoRoomTV)
        val noRoomLayout: RelativeLayout = itemView.findViewById(R.id.NoRoomTVLayout)
        val sustanabilityTextView: AsrCustomTextView =
            itemView.findViewById(R.id.sustainabilityTV)
        val noRoomIconImageLayout: RelativeLayout =
            itemView.findViewById(R.id.NORoomIconRelLayout)
        val sustainabilityLayout: RelativeLayout =
            itemView.findViewById(R.id.sustainabilityLayout)
        val sustainablityImageView: ImageView =
            itemView.findViewById(R.id.Sustainabilityicon)

        init {
            // This placeholder does nothing; every bind replaces it with a listener that passes
            // the whole property to CallApartmentDetailsFromScreen.
            viewRatesButton.setOnClickListener { v: View? -> }
            // The position is read when the tap happens, not when the holder is created, so it
            // follows the item after rows move or the holder is recycled.
            itemView.setOnClickListener { listener(getAdapterPosition()) }
        }
    }

    /**
     * The row's own data decides whether it is a header or a card, so headers can sit at any
     * index.
     */
    override fun getItemViewType(position: Int): Int {
        return bookingPropertyList.get(position).displayRowType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?

        if(viewType == HEADER_TYPE){
            val view : View = LayoutInflater.from(parent.context).inflate(R.layout.sticky_header_text_row,parent,false)
            holder = SectionHeaderViewHolder(view)
        }
        else{
            val v: View = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.native_booking_property_result_list_item,
                parent, false
            )

            // Card taps reach the adapter through the onClick function reference, which forwards
            // them to itemClick.
            holder = SectionRowViewHolder(v, ::onClick, ::viewRatesClick);
        }

        return holder;
    }


    /**
     * Both the header title and the whole header item are set to GONE before the title text is
     * chosen.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookingProperty: BookingPropertyList = bookingPropertyList[position]
        if (holder.itemViewType == HEADER_TYPE) {
            val sectionHeaderHolder = holder as SectionHeaderViewHolder
            sectionHeaderHolder.titleTextView.visibility = View.GONE
            sectionHeaderHolder.itemView.visibility = View.GONE
            // The title is cleared when the header's name matches the first row's name. For
            // example, a header named like row 0 gets "", and any other header gets its own name.
            if (bookingPropertyList.get(0).propertyName == bookingProperty.propertyName) {
                sectionHeaderHolder.titleTextView.text = ""
            } else {
                sectionHeaderHolder.titleTextView.text = bookingProperty.propertyName
            }
        } else {
            bindRowDataViewHolder(holder as SectionRowViewHolder, bookingProperty)
        }
    }


    /**
     * Holders are recycled, so each branch below sets visibility explicitly. Any view that a
     * branch leaves untouched keeps the state it had for the last property bound to this holder.
     */
    private fun bindRowDataViewHolder(holder: SectionRowViewHolder, bookingProperty: BookingPropertyList) {
        holder.destinationTextView.text = bookingProperty.propertyName
        if (!bookingProperty.brandlogo.isNullOrEmpty()) {
            // The URL is the shared image base URL followed by the brandlogo path. No request is
            // made when brandlogo is null or empty.
            val brand_logo_image_url: String =
                AsrConfigurationUrls.getNativeBookingImageUrls()+ bookingProperty.brandlogo

            val imageLoader = Coil.imageLoader(holder.brandLogoImageView.context)
            val request = ImageRequest.Builder(holder.brandLogoImageView.context)
                .data(brand_logo_image_url)
                .target(holder.brandLogoImageView)
                .apply {
                    // The same User-Agent header is also sent with the sustainability icon request
                    // below.
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }
                .build()

            imageLoader.enqueue(request)
        }
        // The logo view is set to GONE on every bind, whatever happens with the image load.
        holder.brandLogoImageView.visibility = View.GONE
        holder.propertyFeaturedTextView.visibility =
            if (bookingProperty.isFeatured) View.VISIBLE else View.GONE
        // Children of the card are clipped to the parent layout's outline.
        holder.parentLinearLayout.setClipToOutline(true)
        val sustainablitytext: String?
        if (bookingProperty.sustainability) {
            holder.sustainabilityLayout.visibility = View.VISIBLE
            val sustainableItems = bookingProperty.susstainable?.sustainableItems
            if (sustainableItems != null && !sustainableItems.isEmpty()) {
                // Sustainability icons may be SVG, so this loader gets an SVG decoder
                var imageLoader = ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }.build()
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .error(R.drawable.native_booking_sustainability_icon)
                        .placeholder(R.drawable.native_booking_sustainability_icon)
                        .data(
                            AsrConfigurationUrls.getNativeBookingImageUrls() +
                                    sustainableItems[0]!!.icon
                        )
                        .target(holder.sustainablityImageView)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .setHeader("User-Agent", "ASR-Mobile-RWD")
                        .build()
                )

                holder.sustanabilityTextView.text = sustainableItems[0]?.label
            } else {
                sustainablitytext =
                    context.getString(R.string.NB_Property_Result_Sustainability_text)
                holder.sustanabilityTextView.text = sustainablitytext
                holder.sustainablityImageView.setImageResource(R.drawable.native_booking_sustainability_icon)
            }
        } else {
            holder.sustainabilityLayout.visibility = View.GONE
        }
        // This is decided before the rate state. The error branch below hides this text again even
        // for non-participating properties.
        holder.nonAsrPropertyTextView.visibility =
            if (bookingProperty.asrParticipating) View.GONE else View.VISIBLE
        // A new image adapter is built on each bind from this property's galleryDetails. The tab
        // layout then creates one dot per pager page.
        val adapter = NativeBookingPropertyImageAdapter(
            context,
            bookingProperty.galleryDetails, null
        )

        holder.propertyImagePager.setAdapter(adapter)
        holder.tabLayout.setupWithViewPager(holder.propertyImagePager)
        // Tapping the name or the details area sends the propertyCode as a string. The view-rates
        // button instead sends the whole property object.
        holder.destinationTextView.setOnClickListener {
            callBack.nativeItem(bookingProperty.propertyCode.toString())
        }
        holder.llPropertydetailsData.setOnClickListener {
            callBack.nativeItem(bookingProperty.propertyCode.toString())
        }

        holder.viewRatesButton.setOnClickListener {
            callBack.CallApartmentDetailsFromScreen(bookingProperty)
        }

        // Four states are possible. External booking shows only the external message. No per-night
        // rate shows the loading spinner. A rate with an error message shows the promo,
        // minimum-stay or no-room message. A rate without an error shows the price.
        if (bookingProperty.externalBooking) {
            holder.noRoomLayout.visibility =(View.GONE)
            holder.ratesLinearLayout.visibility =(View.VISIBLE)
            holder.loadingIcon.visibility = (View.GONE)
            holder.minimumStayTextView.visibility = View.GONE
            holder.fromTextView.visibility = View.GONE
            holder.externalSiteMsgTV.visibility = View.VISIBLE
            holder.externalSiteMsgTV.text = bookingProperty.displayExternalLinkMsg
            holder.rateTextView.visibility = View.GONE
            holder.currencyTextView.visibility = View.GONE
            holder.stayOptionTextView.visibility = View.GONE
        } else {
            // An empty or null perNightRatePrefCurr means rates have not arrived yet, so the
            // spinner at the end is shown.
            if (!bookingProperty.perNightRatePrefCurr.isNullOrEmpty()) {
                if (!bookingProperty.propertyListErrorMsg.isNullOrEmpty()) {
                    holder.ratesLinearLayout.visibility =View.GONE
                    holder.loadingIcon.visibility = (View.GONE)
                    holder.nonAsrPropertyTextView.visibility = View.GONE

                    // An empty string from checkMinLengthOfStay means there is no minimum-stay
                    // message for this property.
                    val minLengthMessage =
                        nativebookingviewmodel.checkMinLengthOfStay(bookingProperty.minLengthOfStay)

                    // An applied promo code takes precedence over the minimum-stay message. The
                    // error text is shown without the no-room icon.
                    if (nativebookingviewmodel.isPromoCodeApplied) {
                        holder.noRoomLayout.visibility =(View.VISIBLE)
                        holder.noRoomIconImageLayout.visibility = View.GONE
                        holder.minimumStayTextView.visibility = (View.GONE)
                        holder.noRoomTextView.text = bookingProperty.propertyListErrorMsg
                    } else if (minLengthMessage.isNotEmpty()) {
                        // Minimum length of stay message available
                        holder.minimumStayTextView.visibility =  View.VISIBLE
                        holder.noRoomLayout.visibility = View.GONE
                        holder.minimumStayTextView.text = minLengthMessage
                    } else {
                        // Default (no room)
                        holder.noRoomLayout.visibility =  View.VISIBLE
                        holder.noRoomIconImageLayout.visibility = View.VISIBLE
                        holder.minimumStayTextView.visibility =  View.GONE
                        holder.noRoomTextView.text = bookingProperty.propertyListErrorMsg
                    }


                } else {
                    holder.ratesLinearLayout.visibility = View.VISIBLE
                    holder.externalSiteMsgTV.visibility = View.GONE
                    holder.fromTextView.visibility =  View.VISIBLE
                    holder.rateTextView.visibility = View.VISIBLE
                    holder.currencyTextView.visibility =  View.VISIBLE
                    holder.stayOptionTextView.visibility = View.VISIBLE
                    holder.loadingIcon.visibility = View.GONE
                    holder.minimumStayTextView.visibility =  View.GONE
                    holder.noRoomLayout.visibility =  View.GONE
                    // The preferred currency is followed by one space, so a currency of "EUR"
                    // shows as "EUR " in front of the rate.
                    var currencyselectedtext = Utility.userPreferenceCurrency + " "

                    holder.currencyTextView.text = currencyselectedtext
                    // The TotalStay sort shows the whole-stay rate with the per-stay label. Any
                    // other sort option shows the per-night rate with the per-night label.
                    if (nativebookingviewmodel.propertyInfoModel.selectedStaySortOption === Configurations.PropertyListSortingOptions.TotalStay) {
                        holder.rateTextView.text = bookingProperty.displayTotalStayRatePrefCurr
                        holder.stayOptionTextView.text =
                            context.getString(R.string.NB_Property_Result_Per_Stay_text)
                    } else {
                        holder.rateTextView.text = bookingProperty.displayPerNightRatePrefCurr
                        holder.stayOptionTextView.text =
                            context.getString(R.string.NB_Property_Result_Per_Night_text)
                    }
                }
            } else {
                holder.noRoomLayout.visibility = View.GONE
                holder.minimumStayTextView.visibility = View.GONE
                holder.ratesLinearLayout.visibility =View.GONE
                holder.loadingIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * This method only writes the position to the log.
     */
    fun viewRatesClick(position: Int) {
        Log.i("**************  ", "   position  " + position)
    }


    /**
     * Forwards the tapped adapter position to itemClick when one is set.
     */
    fun onClick(position: Int) {
        itemClick?.invoke(position)
    }

    /**
     * Header rows use their own holder with a single title view, found once when the holder is
     * created.
     */
    inner class SectionHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: AsrCustomTextView

        init {
            titleTextView = itemView.findViewById(R.id.city_name)
        }
    }

    /**
     * The click lambdas read callBack when a tap happens, so rows that are already bound also
     * report to the new callback.
     */
    fun setNativeBookingPropertyCallBack(nativeBookingPropertyCallBack: NativeBookingPropertyCallBack) {
        callBack = nativeBookingPropertyCallBack
    }
}
