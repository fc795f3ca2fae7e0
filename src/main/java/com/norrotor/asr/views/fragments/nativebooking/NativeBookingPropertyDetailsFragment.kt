/*
 * Shows one bookable property in full. newInstance hands over a BookingPropertyList, kept in a
 * field and as JSON in the arguments, and the first onCreateView binds every section of the layout
 * from it. initializeData fills the text, loads the map, logo, sustainability and facility icons
 * with Coil, builds the image slider, awards list and facility rows, and decides which optional
 * sections are shown. Taps pass the same property and the activity-scoped NativeBookingViewModel
 * to fragments pushed through MainActivity.addFragment, or start email, dial, map and gallery
 * activities. A scroll listener swaps the floating back arrow for the top bar and recolours the
 * status bar.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.INativeBookingViewPagerImageAdapter
import com.norrotor.asr.adapters.NativeBookingPropertyAwardsAdapter
import com.norrotor.asr.adapters.NativeBookingViewPagerImageAdapter
import com.norrotor.asr.adapters.nativebooking.NativeBookingPropertyCreditCardAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.FacilityDetails
import com.norrotor.asr.business.booking.propertylisting.FacilityGroup
import com.norrotor.asr.business.booking.propertylisting.FacilityGroupFacilities
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.business.booking.propertylisting.ListOfAwards
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingPropertyDetailsFragmentBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

import java.net.URLDecoder
import java.util.ArrayList

/**
 * Also acts as the image slider adapter's callback, which is why goToPortratitFragment is an
 * override here.
 */
class NativeBookingPropertyDetailsFragment : ASRBaseFragment() , INativeBookingViewPagerImageAdapter {
    /**
     * Set by newInstance, or read back from the arguments when the system rebuilds the screen.
     * Every bound view and click handler reads from it.
     */
    private var propertyDetails: BookingPropertyList? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity and outlives
     * this screen. It is passed on to every detail fragment this screen opens.
     */
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Assigned only inside the first onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NativeBookingPropertyDetailsFragmentBinding
    /**
     * Root of the first inflated layout. Once set, onCreateView returns this same view instead of
     * inflating again.
     */
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingPropertyDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A fragment built by newInstance already holds the property. After the system recreates
        // the fragment the field is null, so it is rebuilt from the JSON stored under
        // PROPERTY_DETAILS. With no arguments Gson receives a null string and returns null, and
        // the field stays null.
        if (propertyDetails == null) propertyDetails = Gson().fromJson(arguments?.getString(PROPERTY_DETAILS), BookingPropertyList::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating and binding run once per fragment instance. A later call, such as on return
        // from a pushed fragment, reuses the cached view, so initializeView never appends the
        // facility rows a second time.
        if (mView == null) {
            binding = NativeBookingPropertyDetailsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root

            nativeBookingViewModel =
                ViewModelProvider(this.requireActivity()).get(NativeBookingViewModel::class.java)

            initializeView()
        }
        return binding.root
    }

    /**
     * Repeated here because onViewCreated does not run on every resume, so the bottom navigation
     * is hidden again each time this screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun initializeView() {
        // Goes through the activity's back dispatcher, so the same back handling runs as for the
        // system back button.
        binding.BackArrowImage.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        })

        // Hidden by default; initializeData shows it only when the property has sustainability
        // data.
        binding.sustainabilityLayout.visibility = View.GONE

        initializeData()
    }

    /**
     * Binds all sections from propertyDetails in one pass. It needs binding and
     * nativeBookingViewModel to be set already, which onCreateView does before calling
     * initializeView.
     */
    private fun initializeData() {
        binding.titleText.text = propertyDetails?.propertyName
        binding.imageView1.isClickable = true
        // imageView1 pops the screen in the same way as the floating back arrow.
        binding.imageView1.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        })
        binding.AddressTV.text = propertyDetails?.address
        binding.EmailTV.text = propertyDetails?.email
        binding.EmailTV.setOnClickListener {
            openInBuiltEmailApplication()
        }
        binding.AddressTV.setOnClickListener {
            openInBuiltMapApplication()
        }
        binding.PropertyNameTV.text = propertyDetails?.propertyName
        binding.PhoneNumberTV.text = propertyDetails?.phone

        binding.PhoneNumberTV.setOnClickListener {
            openInBuiltPhoneApplication()
        }

        binding.PropertyApartmentTitle.text = propertyDetails?.descriptionTitle
        if(propertyDetails?.description != null){
            // Only a non-null description goes through the utility; otherwise the view keeps its
            // layout text.
            binding.PropertyApartmentDescTV.text =  Utility.ValidateStringWithSpecialCharacters(propertyDetails?.description)
        }
        // The description is cut to three lines here. MoreDetailsTV opens the full text in
        // NativeBookingPropertyWebViewFragment with the flag true.
        binding.PropertyApartmentDescTV.setMaxLines(3)
        binding.MoreDetailsTV.setOnClickListener {
            openOnClickMoreDetailsEXpandCollapse(nativeBookingViewModel,propertyDetails!!)
        }

        // This bold-label HTML is only a first value. When both times are present,
        // goodToKnowSection runs later in this method and replaces both lines with span-built text
        // that uses the From and Before strings.
        binding.goodtoknowTV.CheckInTV.text =
            HtmlCompat.fromHtml("<b>" + this.activity?.resources?.getString(R.string.Upcoming_reservation_no_prompt_check_in) + "</b> From " + propertyDetails?.checkInTime, HtmlCompat.FROM_HTML_MODE_COMPACT);
        binding.goodtoknowTV.CheckOutTV.text =
            HtmlCompat.fromHtml("<b>" + this.activity?.resources?.getString(R.string.Upcoming_reservation_no_prompt_check_out) + "</b> From " + propertyDetails?.checkOutTime , HtmlCompat.FROM_HTML_MODE_COMPACT);


        // The map path is joined to the configured image base URL. A null location or mapImage
        // appends the text null.
        val mapImageUrl:String =  AsrConfigurationUrls.nativeBookingImageUrls + propertyDetails?.location?.mapImage
        // One loader with the SVG decoder is shared by the map and logo requests, so both SVG and
        // bitmap images decode. Both requests show the default drawable while loading and on
        // error, enable memory, disk and network caching, and send the User-Agent header.
        var imageLoader = ImageLoader.Builder(binding.root.context)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()

        var request = ImageRequest.Builder(binding.root.context)
            .error(R.drawable.native_booking_default_image)
            .placeholder(R.drawable.native_booking_default_image)
            .data(mapImageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .target(binding.MapImageView)
            .setHeader(USERAGENT, "ASR-Mobile-RWD")
            .build()
        imageLoader.enqueue(request)

        // The logo URL is URL-decoded after it is joined to the base, so percent-escapes become
        // plain characters and each + becomes a space. If decoding throws, the error is logged and
        // the undecoded URL is loaded.
        var propertylogo:String = AsrConfigurationUrls.nativeBookingImageUrls + propertyDetails?.brandlogo
        try {
            if (propertylogo.isNotEmpty()) {
                propertylogo = URLDecoder.decode(propertylogo, "UTF-8");
            }
        } catch (ex: Exception) {
            ASRLoger.writeError(ex.message?:"")
        }

        // Fixed at 80 by 80 pixels, unlike the map request, which takes its size from the target
        // view.
        request = ImageRequest.Builder(binding.root.context)
            .error(R.drawable.native_booking_default_image)
            .placeholder(R.drawable.native_booking_default_image)
            .size(80,80)
            .data(propertylogo)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .target(binding.Propertylogo)
            .setHeader(USERAGENT, "ASR-Mobile-RWD")
            .build()
        imageLoader.enqueue(request)

        // Both calls append inflated rows to their layouts, so they must run only once per view.
        // The mView check in onCreateView ensures that.
        addFacilitiesAmenities()
        addPropertyFacilities()
        binding.RatingLayout.setOnClickListener {
            // The review screen receives only the view model, not the property.
            openGuestReviewDetailedScreen(nativeBookingViewModel)
        }

        //ImageSliderData
        var list = mutableListOf<GalleryDetails>()
        // The slider gets at most five images. With eight gallery entries it gets entries 0 to 4;
        // with five or fewer it gets the property's own list; with none it gets a single entry
        // whose path is /unavailable.
        if (propertyDetails?.galleryDetails != null && propertyDetails?.galleryDetails!!.isNotEmpty()) {
            if((propertyDetails?.galleryDetails?.size ?: 0) > 5){
                for(i in 0 until 5){
                    var propertyGallery:GalleryDetails = propertyDetails?.galleryDetails?.get(i) ?: GalleryDetails().apply {
                        path="/unavailable"
                    }
                    list.add(propertyGallery)
                }
            }else {
                // This is a cast, not a copy, so the slider adapter receives the same list object
                // the property holds.
                list = propertyDetails?.galleryDetails as MutableList<GalleryDetails>
            }
        }else{
            val unavailableImage = GalleryDetails()
            unavailableImage.path = "/unavailable"
            list.add(unavailableImage)
        }

        // This fragment is passed as the INativeBookingViewPagerImageAdapter callback.
        val nativeBookingViewPagerImageAdapter = NativeBookingViewPagerImageAdapter(requireActivity(),list,this);
        binding.propertydetailimageSliderViewPager .setAdapter(nativeBookingViewPagerImageAdapter);
        // Links the dot indicator to the pager, giving one dot per slide.
        binding.circuarDotsTabLayout.setupWithViewPager( binding.propertydetailimageSliderViewPager);
      
        
        // The layout is shown when `sustainability` is set, but its icon and label come from
        // `susstainable`. If that item list is null, the layout is shown with whatever its views
        // already hold.
        if(propertyDetails?.sustainability != null){
            binding.sustainabilityLayout.visibility = View.VISIBLE
            if(propertyDetails?.susstainable?.sustainableItems != null) {
                // Only the first sustainable item is displayed. A fresh SVG-capable loader is
                // built for its icon.
                if (propertyDetails?.susstainable?.sustainableItems?.isNotEmpty() == true) {
                    imageLoader = ImageLoader.Builder(binding.root.context)
                        .components {
                            add(SvgDecoder.Factory())
                        }
                        .build()

                    request = ImageRequest.Builder(binding.root.context)
                        .error(R.drawable.native_booking_default_image)
                        .placeholder(R.drawable.native_booking_default_image)
                        .data(
                            AsrConfigurationUrls.nativeBookingImageUrls + propertyDetails?.susstainable?.sustainableItems?.get(
                                0
                            )?.icon
                        )
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .target(binding.Sustainabilityicon)
                        .setHeader(USERAGENT, "ASR-Mobile-RWD")
                        .build()
                    imageLoader.enqueue(request)

                    binding.sustainabilityTV.text =
                        propertyDetails?.susstainable?.sustainableItems?.get(0)
                            ?.label

                    // When openNewTab is false, the info icon is shown and opens
                    // NativeBookingPropertyWebViewFragment with the flag false. When it is true,
                    // the icon is hidden, so the item has no tap action on this screen.
                    if (!propertyDetails?.susstainable?.sustainableItems!![0].openNewTab) {
                        binding.sustainabilityinfoicon.visibility = View.VISIBLE
                        binding.sustainabilityinfoicon.isClickable = true
                        binding.sustainabilityinfoicon.setOnClickListener {
                            openOnClickSustainabilityInfoIconScreen(nativeBookingViewModel,
                                propertyDetails!!)
                        }
                    } else {
                        binding.sustainabilityinfoicon.visibility = View.GONE
                    }
                } else {
                    // An empty item list falls back to the default sustainability text and the
                    // local icon.
                    binding.sustainabilityTV.text =
                        requireActivity().resources.getString(R.string.NB_Property_Result_Sustainability_text)
                    binding.Sustainabilityicon.setImageResource(R.drawable.native_booking_sustainability_icon)

                }
            }
        }else{
            binding.sustainabilityLayout.visibility = View.GONE
        }

        // The view-more button and its divider appear only when facilityGroup has at least one
        // group. The button opens NativeBookingAdditionalAmenitiesFragment with the flag true.
        if ( propertyDetails?.facilities?.facilityGroup != null && propertyDetails?.facilities?.facilityGroup?.isNotEmpty() == true) {
            binding.viewFacilitiesButton.visibility = View.VISIBLE
            binding.ViewMoreFacilitiesDividerLine.visibility = View.VISIBLE
            binding.viewFacilitiesButton.text =
                requireActivity().resources.getString(R.string.NB_Property_Details_view_more_facilities)
            binding.viewFacilitiesButton.setOnClickListener {
                openViewMoreFacilitiesDetailedScreen(nativeBookingViewModel,propertyDetails!!)
            }
        }else{
            binding.viewFacilitiesButton.visibility = View.GONE
            binding.ViewMoreFacilitiesDividerLine.visibility = View.GONE

        }

        // Shown when displayChildrenAndExtraBed is non-null and non-empty. Its tap opens the same
        // amenities fragment, but with the flag false.
        if (! propertyDetails?.displayChildrenAndExtraBed.isNullOrEmpty()) {
            binding.AdditionalInfoTV.visibility = View.VISIBLE
            binding.AdditionalInfoBottomDividerLine.visibility = View.VISIBLE
            binding.AdditionalInfoTV.text =
                requireActivity().resources.getString(R.string.NB_Property_Details_additional_information)

            binding.AdditionalInfoTV.setOnClickListener {

                openAdditionAmenitiesDetailedScreen(nativeBookingViewModel,propertyDetails!!)
            }
        }else{
            binding.AdditionalInfoTV.visibility = View.GONE
            binding.AdditionalInfoBottomDividerLine.visibility = View.GONE

        }

        // The map image opens the location screen with the whole property.
        binding.MapImageView.setOnClickListener {
            openPropertyLocationDetailedScreen(nativeBookingViewModel,propertyDetails!!)
        }

        binding.PropertyAwardsRecyclerview.apply {
            // The same callback object is given both in the constructor and through
            // setLanguageCallBack. Its onclick turns an adapter position into an award bottom
            // sheet, with the awards laid out in a horizontal row.
            val imgAdapter = NativeBookingPropertyAwardsAdapter(requireActivity(), propertyDetails?. listOfAwards, awardImgAdapterItemCallBack)
            imgAdapter.setLanguageCallBack(awardImgAdapterItemCallBack)
            context.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            adapter = imgAdapter
        }

        // The section is shown when any one of five parts has data: check-in time, check-out time,
        // staff languages, accepted cards or cancellation policy. goodToKnowSection then hides
        // each empty part on its own. So with only a check-in time the section appears, but its
        // times row stays hidden because that row needs both times.
        if ((!propertyDetails?.checkInTime.isNullOrEmpty()) || (!propertyDetails?.checkOutTime.isNullOrEmpty()) || getDisplayStaffLanguages().isNotEmpty() || propertyDetails?.supportedCards?.cardsList != null &&  propertyDetails?.supportedCards?.cardsList?.isNotEmpty() == true ||(!propertyDetails?.cancellationPolicy.isNullOrEmpty())){
            binding.goodtoknowTV.GoodToKnowLL.visibility = View.VISIBLE
            goodToKnowSection()
        }else{
            binding.goodtoknowTV.GoodToKnowLL.visibility = View.GONE
        }
        onScrollChanged()
    }

    /**
     * Builds a maps URL from the latitude, longitude and property name and sends ACTION_VIEW, so
     * the system picks the handling app. For example, 12.5 and 41.9 give q=loc:12.5,41.9?z=50
     * (name). Null coordinates are written as the text null.
     */
    private fun openInBuiltMapApplication(){
        val latitude = propertyDetails?.location?.latitude;
        val longitude = propertyDetails?.location?.longitude;
        val strUri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + "?z=50 (" + propertyDetails?.propertyName +")"
        // Create a Uri from an intent string. Use the result to create an Intent.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))

        startActivity(mapIntent)
    }
    /**
     * An adapter position of -1 is dropped, so listOfAwards is never indexed with -1.
     */
    private var awardImgAdapterItemCallBack: LanguageCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            if (position != -1) {
                awardImgAdapterItemClick(position)
            }
        }
    }

    /**
     * Shows a bottom sheet for the award at that position; a null award list passes null to the
     * sheet.
     */
    private fun awardImgAdapterItemClick(position: Int) {
        var awards:ListOfAwards? =  propertyDetails?.listOfAwards?.get(position)
        NativeBookingAwardDetailBottomSheet(requireContext(),awards).showBottomSheetDialog()
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the choice to email apps; a null email gives
     * mailto:null.
     */
    private fun openInBuiltEmailApplication() {
        val i = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + propertyDetails?.email))
        startActivity(i)
    }

    /**
     * ACTION_DIAL only fills the dialer with the number without placing the call, so no call
     * permission is needed.
     */
    private fun openInBuiltPhoneApplication() {
        val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + propertyDetails?.phone))
        startActivity(i)
    }

    /**
     * Each part of Good to know is toggled on its own data. This is separate from the outer check
     * in initializeData, which decides only whether the section is shown at all.
     */
    private fun goodToKnowSection(){
        binding.goodtoknowTV.GoodToKnowTV.text =
            requireActivity().resources.getString(R.string.NB_Property_Details_good_to_know)

        if ((!propertyDetails?.checkInTime.isNullOrEmpty()) &&  (!propertyDetails?.checkOutTime.isNullOrEmpty())) {
            binding.goodtoknowTV.CheckInOutTimeLayout.visibility = View.VISIBLE

            // Each line is a bold label followed by normal-weight text. For a check-in time of
            // 15:00, the line is the check-in label in bold, then a space, the From text, a space
            // and 15:00.
            val checkInsb = SpannableStringBuilder()

            val checkInBold = SpannableString(requireActivity().resources.getString(R.string.NB_Property_Detail_check_in))
            // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to the text appended after the
            // label.
            checkInBold.setSpan(StyleSpan(Typeface.BOLD), 0, checkInBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            checkInsb.append(checkInBold)

            val checkInStr:String = " ${requireActivity().resources.getString(R.string.NB_Property_Result_From_text)} ${propertyDetails?.checkInTime}"
            val checkInText = SpannableString(checkInStr)
            checkInsb.append(checkInText)
            binding.goodtoknowTV.CheckInTV.text = checkInsb

            val checkOutsb = SpannableStringBuilder()

            val checkOutBold = SpannableString(requireActivity().resources.getString(R.string.NB_Property_Detail_check_out))
            checkOutBold.setSpan(StyleSpan(Typeface.BOLD), 0, checkOutBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            checkOutsb.append(checkOutBold)

            // Check-out uses the Before string, unlike the first HTML pass, which wrote From for
            // both lines.
            val checkOutStr:String = " ${requireActivity().resources.getString(R.string.NB_Property_Result_Before_text)} ${propertyDetails?.checkOutTime}"
            val checkOutText = SpannableString(checkOutStr)
            checkOutsb.append(checkOutText)
            binding.goodtoknowTV.CheckOutTV.text = checkOutsb


        }else{
            binding.goodtoknowTV.CheckInOutTimeLayout.visibility = View.GONE
        }

        // getDisplayStaffLanguages is called twice, once for the test and once for the text.
        if(getDisplayStaffLanguages().isNotEmpty()){
            binding.goodtoknowTV.languageOurStaffSpeakLayout.visibility = View.VISIBLE
            binding.goodtoknowTV.langValueTV.text = getDisplayStaffLanguages()
        }else{
            binding.goodtoknowTV.languageOurStaffSpeakLayout.visibility = View.GONE
        }

        // The cards row needs a non-empty cardsList. The adapter receives that list and the cards
        // are laid out horizontally.
        if(propertyDetails?.supportedCards?.cardsList != null && (propertyDetails?.supportedCards?.cardsList?.size ?: 0 ) > 0){
            binding.goodtoknowTV.CreditCardLayout.visibility = View.VISIBLE

            binding.goodtoknowTV.creditcardTV.text =
                requireActivity().resources.getString(R.string.NB_Property_Details_cards_accepted_at_property)

            binding.goodtoknowTV.apply {
                CreditCardImgRecyclerview.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false)
            }
            if( (propertyDetails?.supportedCards?.cardsList?.size ?: 0 ) > 0){
                binding.goodtoknowTV.CreditCardImgRecyclerview.adapter = NativeBookingPropertyCreditCardAdapter(requireActivity(),propertyDetails?.supportedCards?.cardsList)
            }else{
                binding.goodtoknowTV.CreditCardImgRecyclerview.visibility =View.GONE
                binding.goodtoknowTV.creditcardTV.visibility = View.GONE
            }
            


        }else{
            binding.goodtoknowTV.CreditCardLayout.visibility = View.GONE
        }

        // The heading comes from a resource, and the policy text goes through CommonUtility before
        // display.
        if (!propertyDetails?.cancellationPolicy.isNullOrEmpty()) {
            binding.goodtoknowTV.CancellationPolicyLayout.visibility = View.VISIBLE
            binding.goodtoknowTV.CancellationTV.text =
                requireActivity().resources.getString(R.string.NB_Property_Details_cancellation_prepayment)

            if(propertyDetails?.cancellationPolicy != null) {
                binding.goodtoknowTV.CancellationDescTV.text =
                    CommonUtility.ValidateStringWithSpecialCharacters( propertyDetails?.cancellationPolicy.toString())
            }
        }else{
            binding.goodtoknowTV.CancellationPolicyLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the groups whose entityName equals facilities-amenities, ignoring case. It returns
     * null when the property or its facilities are null, and addFacilitiesAmenities uses only the
     * first match.
     */
    private fun displayFeaturedFacilityGroup() = propertyDetails?.facilities?.facilityGroup?.filter {
        it.entityName.equals( "facilities-amenities", true)
    }

    /**
     * Drops facilities with null or blank names and keeps the first six in list order. For
     * example, nine facilities with two blank names leave seven, of which six are kept. A null
     * group gives an empty list.
     */
    private fun getDisplayFacilitiesList(facilityGroup: FacilityGroup?): List<FacilityGroupFacilities> {
        return facilityGroup?.facilities?.filter { !it.name.isNullOrBlank() }?.take(6) ?: emptyList()
    }

    /**
     * Joins the staff languages with commas. The index is compared with the list size, which an
     * index never reaches, so every name gets a trailing comma and space and the last pair is
     * dropped afterwards. For example, English and French build "English, French, " and return
     * "English, French". A null or empty list gives an empty string.
     */
    private fun getDisplayStaffLanguages(): String {
        var langText = ""
        val languages = propertyDetails?.staffLanguages?.languages
        if (languages != null)
            for (lang in languages.withIndex()) {
                langText += lang.value
                if (propertyDetails?.staffLanguages?.languages == null || lang.index != propertyDetails?.staffLanguages?.languages?.size?.toString()?.toInt()) langText += ", "
            }
        if (langText.takeLast(2) == ", ") {
            langText = langText.dropLast(2)
        }
        return langText
    }

    /**
     * A null group list counts as non-empty here: null != 0 is true, get(0) is skipped by ?., and
     * getDisplayFacilitiesList(null) returns nothing, so no rows are added and visibility is left
     * unchanged. Only an empty filtered group list takes the else branch, which hides the divider,
     * title and layout.
     */
    private fun addFacilitiesAmenities(){
        val displayFacilityGroup = displayFeaturedFacilityGroup()
        if (displayFacilityGroup?.size != 0) {
            val displayFeaturedFacilities = getDisplayFacilitiesList(displayFacilityGroup?.get(0))
            if (displayFeaturedFacilities.isNotEmpty()) {
                binding.FacilitiesAmenitiesTopDividerLine.visibility = View.VISIBLE
                binding.FacilitiesAmenitiesTitle.visibility = View.VISIBLE
                binding.FeaturedFacilitesAmenitiesLayout.visibility = View.VISIBLE

                binding.FacilitiesAmenitiesTitle.text = resources.getString(R.string.NB_Property_Details_facilities_amenities)
                // Each kept facility becomes one inflated row, appended to
                // FeaturedFacilitesAmenitiesLayout in order, so at most six rows are added.
                for (facility in displayFeaturedFacilities) {
                    if(!facility?.name.isNullOrEmpty()) {
                        // Inflated without a parent, so the row gets default layout params when
                        // addView attaches it.
                        val view: View = LayoutInflater.from(activity)
                            .inflate(
                                R.layout.native_booking_property_featured_facilities_amenities,
                                null
                            )
                        val featureFacilityTitleTV =
                            view.findViewById(R.id.FacilityValueTV) as AsrCustomTextView
                        val featureIconIV =
                            view.findViewById(R.id.FacilityIcon) as ImageView

                       
                        // An icon is loaded only when imagePath is set, at 64 by 64 pixels, with a
                        // new SVG-capable loader for each row. Rows without a path keep the
                        // layout's image.
                        if(facility?.imagePath != null){
                            val imageLoader:ImageLoader = ImageLoader.Builder(binding.root.context)
                                .components {
                                    add(SvgDecoder.Factory())
                                }
                                .build()
                            val request: ImageRequest = ImageRequest.Builder(binding.root.context)
                                .error(R.drawable.native_booking_default_image) //To show error image
                                .placeholder(R.drawable.native_booking_default_image)
                                .size(64,64)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .networkCachePolicy(CachePolicy.ENABLED)
                                .data(AsrConfigurationUrls.nativeBookingImageUrls + facility?.imagePath)
                                .target(featureIconIV)
                                .setHeader(USERAGENT, "ASR-Mobile-RWD")
                                .build()

                            imageLoader.enqueue(request)
                        }

                        // The SRC_IN filter tints whatever the view shows, placeholder or loaded
                        // icon, in the address_street colour.
                        featureIconIV.setColorFilter(ContextCompat.getColor(requireContext(), R.color.address_street), android.graphics.PorterDuff.Mode.SRC_IN)
                        featureFacilityTitleTV.text = facility?.name

                        binding.FeaturedFacilitesAmenitiesLayout.addView(view)
                    }
                }
            }
        }else{
            binding.FacilitiesAmenitiesTopDividerLine.visibility = View.GONE
            binding.FacilitiesAmenitiesTitle.visibility = View.GONE
            binding.FeaturedFacilitesAmenitiesLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the gallery activity with every gallery path of the property turned into an absolute
     * URL, not just the slides. A property with eight images gives the gallery eight URLs even
     * though the slider shows five. The list travels as a JSON string in the ImagesList extra, and
     * the activity is started for a result under request code 500; with no gallery it sends [].
     */
    override fun goToPortratitFragment(index: Int,galleryDetails: List<GalleryDetails>){
        val galleryIntent = Intent(getActivity(), NativeBookingGalleryViewActivity::class.java)
        var images = ArrayList<String>()
        if (propertyDetails?.galleryDetails != null && propertyDetails?.galleryDetails!!.isNotEmpty() && !(propertyDetails?.galleryDetails?.size==0)) {
                for (galleryComponent in propertyDetails?.galleryDetails!!){
                    images.add(AsrConfigurationUrls.nativeBookingImageUrls + galleryComponent.path)
                }
        }
        val gson = Gson()
        val json = gson.toJson(images)
        galleryIntent.putExtra("ImagesList", json)
        startActivityForResult(galleryIntent, 500)

    }

    /**
     * Adds one tappable title row per facilityDetails entry to PropertyFacilitesAmenitiesLayout.
     * Each row's closure captures its own entry, so a tap opens the detail screen for that entry.
     */
    private fun addPropertyFacilities(){
        if (propertyDetails?.facilities?.facilityDetails?.size != null && propertyDetails?.facilities?.facilityDetails?.size!! > 0) {
            for(i in 0 until propertyDetails?.facilities?.facilityDetails?.size!!){
                val PropertyFacilitesData:FacilityDetails? = propertyDetails?.facilities?.facilityDetails?.get(i)
                val view: View = LayoutInflater.from(activity).inflate(R.layout.native_booking_property_facilities_amenities,null)
                val PropertyAmenityTypeTV = view.findViewById(R.id.PropertyAmenityTypeTV) as AsrCustomTextView
                PropertyAmenityTypeTV.text = PropertyFacilitesData?.title

                PropertyAmenityTypeTV.setOnClickListener {
                    openFacilitiesDetailedScreen(nativeBookingViewModel,PropertyFacilitesData) }

                binding.PropertyFacilitesAmenitiesLayout.addView(view)
            }
        }
    }

    /**
     * Every opener pushes a fragment through MainActivity.addFragment. This one throws if either
     * the view model or the entry is null.
     */
    private fun openFacilitiesDetailedScreen(nativeBookingViewModel: NativeBookingViewModel?,facilityDetails:FacilityDetails?){
        (requireActivity() as MainActivity).addFragment(NativeBookingPropertyFacilitiesDetailedFragment.newInstance(nativeBookingViewModel!!,facilityDetails!!))
    }

    /**
     * The review screen gets only the view model; a null view model is passed on as is.
     */
    private fun openGuestReviewDetailedScreen(nativeBookingViewModel: NativeBookingViewModel?){
        (requireActivity() as MainActivity).addFragment(NativeBookingGuestReviewFragment.newInstance(nativeBookingViewModel))
    }

    /**
     * The only detail opener that passes a possibly null view model without asserting it.
     */
    private fun openPropertyLocationDetailedScreen(nativeBookingViewModel: NativeBookingViewModel?,selectedProperty:BookingPropertyList){
        (requireActivity() as MainActivity).addFragment(NativeBookingPropertyLocationFragment.newInstance(nativeBookingViewModel,selectedProperty))
    }

    /**
     * This fragment is opened with false here and with true from viewFacilitiesButton.
     */
    private fun openAdditionAmenitiesDetailedScreen(nativeBookingViewModel: NativeBookingViewModel?,propertyDetails:BookingPropertyList){
        (requireActivity() as MainActivity).addFragment( NativeBookingAdditionalAmenitiesFragment.newInstance(nativeBookingViewModel!!,propertyDetails, false))
    }

    /**
     * NativeBookingPropertyWebViewFragment is opened with false from the sustainability icon and
     * with true from More details.
     */
    private fun openOnClickSustainabilityInfoIconScreen(nativeBookingViewModel: NativeBookingViewModel?,propertyDetails:BookingPropertyList){
        (requireActivity() as MainActivity).addFragment(NativeBookingPropertyWebViewFragment.newInstance(nativeBookingViewModel!!,propertyDetails,false))
    }
    private fun openOnClickMoreDetailsEXpandCollapse(nativeBookingViewModel: NativeBookingViewModel?,propertyDetails:BookingPropertyList){
        (requireActivity() as MainActivity).addFragment(NativeBookingPropertyWebViewFragment.newInstance(nativeBookingViewModel!!,propertyDetails, true))
    }
    private fun openViewMoreFacilitiesDetailedScreen(nativeBookingViewModel: NativeBookingViewModel?,propertyDetails:BookingPropertyList){
        (requireActivity() as MainActivity).addFragment(NativeBookingAdditionalAmenitiesFragment.newInstance(nativeBookingViewModel!!,propertyDetails, true))
    }
    /**
     * Any scroll step shows the top bar, hides the floating back arrow and makes the status bar
     * white. Reaching scrollY 0 reverses this and makes the status bar transparent. The top check
     * runs after the up check, so scrolling up to the very top ends in the top state. The bottom
     * check fires when the child's bottom is within the visible range, and it only logs.
     */
    private fun onScrollChanged() {
        binding.propertydetailscrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY > oldScrollY) {
                Log.i("TAG", "Scroll DOWN")
                binding.topbarlayout.visibility = View.VISIBLE
                binding.BackArrowImage.visibility = View.GONE
                changeStatusBarColor(R.color.asr_white_color)
            }
            if (scrollY < oldScrollY) {
                Log.i("TAG", "Scroll UP")
                binding.topbarlayout.visibility =  View.VISIBLE
                binding.BackArrowImage.visibility = View.GONE
                changeStatusBarColor(R.color.asr_white_color)

            }

            if (scrollY == 0) {
                Log.i("TAG", "TOP SCROLL")
                binding.topbarlayout.visibility =  View.GONE
                changeStatusBarColor(R.color.transparent)
                binding.BackArrowImage.visibility = View.VISIBLE
            }
            if (v.getChildAt(0).bottom <= v.height + scrollY) {
                Log.i("TAG", "BOTTOM SCROLL IN Recyclerview.")

            }
        })
    }

    /**
     * Clears the system UI flags, sets the colour, then sets only the light status bar flag so
     * status icons draw dark; any other flags set before are lost. Exceptions, such as
     * requireActivity throwing when the fragment is detached, are caught and ignored.
     */
    private fun changeStatusBarColor(colorId: Int) {
        try {
            activity?.window?.decorView?.systemUiVisibility = 0
            activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), colorId)
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } catch (ex: Exception) {
        }
    }

    companion object {

        /**
         * Header name added to every image request on this screen, always with the same value.
         */
        const val USERAGENT ="User-Agent"
        /**
         * Arguments key shared by newInstance, which writes the JSON, and onCreate, which reads it
         * back.
         */
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * The property is held in a field, and as JSON in the arguments bundle (its parts are not
         * Serializable), so a screen rebuilt by the system has it too. Every field on the screen
         * reads from it.
         */
        @JvmStatic
        fun newInstance(
            selectedProperty: BookingPropertyList

        ) : NativeBookingPropertyDetailsFragment {
            val fragment = NativeBookingPropertyDetailsFragment()
            // The field is set directly, so onCreate on this instance skips parsing the JSON.
            fragment.propertyDetails = selectedProperty
            fragment.arguments = Bundle().apply { putString(PROPERTY_DETAILS, Gson().toJson(selectedProperty)) }

            return fragment
        }
    }



}
