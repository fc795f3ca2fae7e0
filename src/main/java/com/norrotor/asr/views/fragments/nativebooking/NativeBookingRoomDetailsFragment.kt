/*
 * Shows the details screen for one apartment: its name, description, capacity, size, bed type, a
 * capped image pager, up to two featured amenities and collapsible amenity groups. The apartment
 * comes from newInstance, or is restored from the JSON in the arguments when the system rebuilds
 * the fragment. Each time the view is created, initializeData fills the views once and rebuilds
 * the amenity rows; before that, rearrangeApartmentAmenityList reorders and retitles the
 * apartment's groups in place. Tapping an image opens a gallery activity with full image URLs. A
 * scroll listener swaps between a floating back arrow and a top bar with a white status bar.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.INativeBookingViewPagerImageAdapter
import com.norrotor.asr.adapters.NativeBookingViewPagerImageAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AmenityGroups
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.NativeBookingRoomDetailsFragmentBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * Acts as the pager adapter's callback, so image taps come back here through
 * goToPortratitFragment.
 */
class NativeBookingRoomDetailsFragment : ASRBaseFragment(),
    INativeBookingViewPagerImageAdapter {
    /**
     * Assigned only on the first onCreateView, and reused for this fragment instance after that.
     */
    lateinit var binding : NativeBookingRoomDetailsFragmentBinding
    /**
     * Set only by newInstance and not restored from the arguments.
     */
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Non-null once the layout has been inflated, so onCreateView hands back the same view tree on
     * later calls.
     */
    private var mView: View? = null
    /**
     * This object is mutated by rearrangeApartmentAmenityList, so any holder of the same reference
     * sees the reordered groups.
     */
    private var selectedApartments: Apartments? = null
    /**
     * Starts true, so the first tap on "more details" expands the description.
     */
    private var  isTextCollapsed = true


    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingPropertyResultFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // The field is already set when the fragment came from newInstance; it is null only after
        // a system rebuild, when it is read back from the arguments.
        if (selectedApartments == null) selectedApartments = ROOM_JSON.fromJson(arguments?.getString(SELECTED_ROOM), Apartments::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflating only once keeps scroll position and expanded states when the fragment comes
        // back from the back stack.
        if (mView == null) {
            binding = NativeBookingRoomDetailsFragmentBinding.inflate(inflater,container,false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // The listeners are set before the data, and both run again each time the view is created.
        initializeView()
        initializeData()
    }

    companion object{
        private const val SELECTED_ROOM = "selected_room"
        // Unlike plain Gson, keeps the transient display fields the screen shows.
        private val ROOM_JSON = GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()

        /**
         * The view model and apartment are assigned straight to fields. The apartment is also kept
         * as JSON in the arguments, transient display fields included, so a screen rebuilt by the
         * system shows it too.
         */
        @JvmStatic
        fun newInstance(nativeBookingViewModels: NativeBookingViewModel? , selectedRoom: Apartments?): NativeBookingRoomDetailsFragment {
            val selectRoomDetailsFragment = NativeBookingRoomDetailsFragment()
            selectRoomDetailsFragment.nativeBookingViewModel = nativeBookingViewModels
            selectRoomDetailsFragment.selectedApartments = selectedRoom
            // A null room is stored as the JSON text "null", which fromJson in onCreate turns back
            // into null.
            selectRoomDetailsFragment.arguments = Bundle().apply { putString(SELECTED_ROOM, ROOM_JSON.toJson(selectedRoom)) }

            return selectRoomDetailsFragment
        }

    }

    private fun initializeView() {

        // This floating arrow is shown only while the scroll view is at its top; see
        // onScrollChanged.
        binding.BackArrowImage.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()

        }

    }

    private fun initializeData() {

        binding.titleText.text = selectedApartments?.apartmentName

        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.RoomTypeTextView.text = selectedApartments?.apartmentName
        // The extra check skips the literal text "null", so the description view keeps its layout
        // text in that case.
        if(!selectedApartments?.displayRoomInformation.isNullOrEmpty()){
            if(selectedApartments?.displayRoomInformation != "null"){
                binding.RoomDescTV.text = selectedApartments?.displayRoomInformation
            }

        }

        binding.MoreDetailsTV.text = requireActivity().resources.getString(R.string.NB_Room_Details_more_details)
        binding.MoreDetailsTV.setOnClickListener {
            moreDetailsExpandCollapse()

        }

        binding.chargesApplyV.text = requireActivity().resources.getString(R.string.NB_Room_Details_charges_apply)
        binding.MaxNPaxTV.text = selectedApartments?.maxPersonInRoom
        binding.roomSizeTV.text = selectedApartments?.dimension

        binding.BedroomTV.text = selectedApartments?.bedType
        // imageslider


        var  galleryImageList : MutableList<GalleryDetails> = mutableListOf()
        // The pager shows at most five images. For example, 8 images give pages 0 to 4; 3 images
        // use the apartment's own list object as is; a null or empty gallery gives a single
        // placeholder page.
        if(!selectedApartments?.galleryImages.isNullOrEmpty()){
            if((selectedApartments?.galleryImages?.size ?: 0) > 5){
                for (i in 0 until 5){
                    // A null entry among the first five becomes a placeholder with the
                    // "/unavailable" path, so the page count stays at five.
                    if(selectedApartments?.galleryImages?.get(i) != null){
                        selectedApartments?.galleryImages?.get(i)?.let { galleryImageList.add(it) }
                    }else{
                        val galleryImage = GalleryDetails()
                        galleryImage.path = "/unavailable"
                        galleryImageList.add(galleryImage)
                    }
                }
            }else{
                galleryImageList = selectedApartments?.galleryImages ?: mutableListOf()
            }

        }else{
            val galleryImage = GalleryDetails()
            galleryImage.path = "/unavailable"
            galleryImageList.add(galleryImage)
        }



        val adapter = NativeBookingViewPagerImageAdapter(getActivity(), galleryImageList,this)
        binding.roomdetailimageSliderViewPager.adapter = adapter
        binding.circuarDotsTabLayout.setupWithViewPager(binding.roomdetailimageSliderViewPager)


        // This runs before the featured amenities and the scroll listener, and it also reorders
        // the apartment's amenity groups.
        addGroupedAmenitiesList()

        // Only the first two featured amenities are shown. A list that is null or empty hides both
        // slots.
        if(!selectedApartments?.featuredAmenities.isNullOrEmpty()){
            if((selectedApartments?.featuredAmenities?.size ?: 0) > 0){
                if (selectedApartments?.featuredAmenities?.get(0) != null){
                    binding.FeaturedAmeniity1.visibility = View.VISIBLE
                    binding.amenity1TV.text = selectedApartments?.featuredAmenities?.get(0)?.name

                    // Each icon request builds its own loader with the SVG decoder added, because
                    // the icons are loaded from the image base URL joined with facilityIcon and
                    // may be SVG files.
                    val imageLoader = ImageLoader.Builder(binding.root.context)
                        .components {
                            add(SvgDecoder.Factory())
                        }.build()

                    val request = ImageRequest.Builder(binding.root.context)
                        .error(R.drawable.native_booking_default_image)
                        .placeholder(R.drawable.native_booking_default_image)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .data("${AsrConfigurationUrls.nativeBookingImageUrls}${selectedApartments?.featuredAmenities?.get(0)?.facilityIcon}")
                        .target(binding.amenity1icon).setHeader("User-Agent", "ASR-Mobile-RWD")
                        .build()
                    imageLoader.enqueue(request)


                    // The SRC_IN tint draws the icon's shape in the given color, whatever colors
                    // the loaded image has.
                    binding.amenity1icon?.setColorFilter(ContextCompat.getColor(requireContext(),R.color.address_street), android.graphics.PorterDuff.Mode.SRC_IN);

                }

                // A one-item list hides the second slot; a null second entry hides it too.
                if (  (selectedApartments?.featuredAmenities?.size ?: 0) > 1){

                    if (selectedApartments?.featuredAmenities?.get(1) != null){
                        binding.FeaturedAmeniity2.visibility = View.VISIBLE

                        binding.amenity2TV.text = selectedApartments?.featuredAmenities?.get(1)?.name

                        val imageLoader = ImageLoader.Builder(binding.root.context)
                            .components {
                                add(SvgDecoder.Factory())
                            }.build()

                        val request = ImageRequest.Builder(binding.root.context)
                            .error(R.drawable.native_booking_default_image)
                            .placeholder(R.drawable.native_booking_default_image)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .networkCachePolicy(CachePolicy.ENABLED)
                            .data("${AsrConfigurationUrls.nativeBookingImageUrls}${selectedApartments?.featuredAmenities?.get(1)?.facilityIcon}")
                            .target(binding.amenity2icon).setHeader("User-Agent", "ASR-Mobile-RWD")
                            .build()
                        imageLoader.enqueue(request)

                        binding.amenity2icon?.setColorFilter(ContextCompat.getColor(requireContext(),R.color.address_street), android.graphics.PorterDuff.Mode.SRC_IN);
                    }else{
                        binding.FeaturedAmeniity2.visibility = View.GONE
                    }
                }else{
                    binding.FeaturedAmeniity2.visibility = View.GONE
                }
            }else{
                binding.FeaturedAmeniity1.visibility = View.GONE
                binding.FeaturedAmeniity2.visibility = View.GONE
            }
        }else{
            binding.FeaturedAmeniity1.visibility = View.GONE
            binding.FeaturedAmeniity2.visibility = View.GONE
        }

        // The scroll listener is attached after the content is filled.
        onScrollChanged()

    }

    /**
     * The URL list is built from every gallery image of the selected apartment, not from the
     * five-page pager list and not from the two parameters. Each entry is the image base URL
     * followed by the image path.
     */
    override fun goToPortratitFragment(index: Int, galleryDetails: List<GalleryDetails>) {
        val intent = Intent(getActivity(), NativeBookingGalleryViewActivity::class.java)
        val dataList: MutableList<String> = arrayListOf()
            if(!selectedApartments?.galleryImages.isNullOrEmpty()){
                if(selectedApartments?.galleryImages?.size == 0){
                }else{
                    selectedApartments?.galleryImages?.forEach() {
                        dataList.add(AsrConfigurationUrls.nativeBookingImageUrls + it.path)
                    }

                }
        }

        val gson = Gson()
        // The URLs are passed as one JSON array string under the "ImagesList" extra for the
        // gallery activity to read.
        val imagesJson: String =
            com.newrelic.agent.android.instrumentation.GsonInstrumentation.toJson(gson, dataList)
        intent.putExtra("ImagesList", imagesJson)
        startActivityForResult(intent,500)
    }

    /**
     * Each tap toggles between unlimited lines and a 3-line limit, and sets the link text and
     * arrow icon to match. The flag and the view change together, so they stay in step.
     */
    private fun moreDetailsExpandCollapse() {
       if(isTextCollapsed){
            isTextCollapsed = false
            binding.RoomDescTV.setMaxLines(Integer.MAX_VALUE)
           binding.MoreDetailsTV.text = requireActivity().resources.getString(R.string.NB_Room_Details_show_less)
           binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null,null,androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(),R.drawable.buy_voucher_drop_up_arrow),null)
        }else{
            isTextCollapsed = true
            binding.RoomDescTV.setMaxLines(3)
           binding.MoreDetailsTV.text =  requireActivity().resources.getString(R.string.NB_Room_Details_more_details)
           binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null,null,androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(),R.drawable.buy_voucher_drop_down_arrow),null)
       }


    }

    /**
     * Appends " *" unless the charge is "free" in any letter case, which marks amenities that cost
     * extra. For example, ("Wi-Fi", "FREE") gives "Wi-Fi", ("Parking", "10") gives "Parking *",
     * and a null charge also gets the asterisk.
     */
    private fun  getDisplayName(name: String?, charge: String?): String? {

        var displayStr: String? = name

        if(charge?.lowercase(Locale.ROOT) != "free") {
            displayStr = name + " *"
        }else{
            displayStr = name
        }
        return displayStr
    }

    private fun addGroupedAmenitiesList() {
        rearrangeApartmentAmenityList(selectedApartments)
        // Clearing first keeps the rows from being added a second time when the view is created
        // again.
        binding.filteradditionlinlayout.removeAllViews()
        selectedApartments?.amenityGroups?.forEachIndexed { _, amenityGroups ->
            if(!(amenityGroups.amenities?.isNotEmpty() == false)) {
                // Only groups that rearrangeApartmentAmenityList kept and titled have a display
                // title, so groups without one get no row.
                if(amenityGroups.displayAmenityTitle.isNullOrEmpty()) {
                } else{

                    val inflater =
                        LayoutInflater.from(getActivity())

                    val newView: View = inflater.inflate(R.layout.native_booking_room_amenities_item,null )
                    val _amenityTypeTextView: AsrCustomTextView =
                        newView.findViewById(R.id.AmenityTypeTextView) as AsrCustomTextView
                    _amenityTypeTextView.text = amenityGroups.displayAmenityTitle
                    val _amenitiesTypesTextView: AsrCustomTextView = newView.findViewById(R.id.AmenitiesListTextView) as AsrCustomTextView
                    val stringBuilder = SpannableStringBuilder()
                    if (amenityGroups.amenities?.isNotEmpty() == false) {

                    }else {
                        // Each amenity becomes one line ending in " \n" with a black bullet and a
                        // 20-pixel gap. For example, Wi-Fi (free) and Parking (charged) render as
                        // the bulleted lines "Wi-Fi" and "Parking *". Null amenities are skipped.
                        amenityGroups.amenities?.filterNotNull()?.forEachIndexed{_, amenity ->
                            val displayStr = getDisplayName(amenity.name, amenity.charge)

                            val spannableString = SpannableString(
                                if (displayStr.isNullOrEmpty()) ""+ " \n" else (getDisplayName(
                                    amenity.name,
                                    amenity.charge
                                )) + " \n"
                            )
                            val bulletSpan: BulletSpan = BulletSpan(20, Color.BLACK)
                            spannableString.setSpan(bulletSpan, 0, spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            stringBuilder.append(spannableString)
                        }
                    }
                    _amenitiesTypesTextView.text = stringBuilder

                    _amenityTypeTextView.isClickable = true
                    // Tapping the header shows or hides that group's list, with the arrow pointing
                    // up while the list is shown. Each row toggles on its own.
                    _amenityTypeTextView.setOnClickListener {
                        if(_amenitiesTypesTextView.visibility == View.VISIBLE) {
                            _amenitiesTypesTextView.visibility = View.GONE
                            _amenityTypeTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(),R.drawable.buy_voucher_drop_down_arrow),null)
                        } else {
                            _amenitiesTypesTextView.visibility = View.VISIBLE
                            _amenityTypeTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(),R.drawable.buy_voucher_drop_up_arrow),null)
                        }
                    }

                    binding.filteradditionlinlayout.addView(newView)

                }
            }
        }
    }


    /**
     * Rebuilds the apartment's groups in a fixed order: living, balcony, bedroom, bathroom,
     * kitchen, other. It takes the first group whose refAmenityGroup contains each keyword in any
     * letter case and gives it a localized title. Groups that match no keyword, or whose reference
     * is null, are dropped. Running it again on the same object gives the same list, so it is
     * harmless when the view is recreated. A null or empty group list is left as it is.
     */
    private fun rearrangeApartmentAmenityList(selectedApartment: Apartments?) {
        if ((selectedApartment?.amenityGroups?.size ?: 0) > 0) {
            // The !! cannot throw here, because the check above proves the list is non-null and
            // non-empty.
            for (i in 0 until selectedApartment?.amenityGroups?.size!!) {
                val title: String = selectedApartment.amenityGroups?.get(i)?.displayAmenityTitle ?: ""
                ASRLoger.writeLine(Log.INFO, "title ==  ", title)
            }
        }
        if ((selectedApartment?.amenityGroups?.size ?: 0) > 0) {
            val apartmentGroups: MutableList<AmenityGroups> = mutableListOf()
            // find returns only the first match, so a second group containing "living" is dropped.
            var amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("living") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Living)
                apartmentGroups.add(amenityGroup)
            }
            amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("balcony") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Balcony)
                apartmentGroups.add(amenityGroup)
            }
            amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("bedroom") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Bedroom)
                apartmentGroups.add(amenityGroup)
            }
            amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("bathroom") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Bathroom)
                apartmentGroups.add(amenityGroup)
            }
            amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("kitchen") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Kitchen)
                apartmentGroups.add(amenityGroup)
            }
            amenityGroup = selectedApartment?.amenityGroups?.find { it.refAmenityGroup?.lowercase(
                Locale.ROOT)?.contains("other") == true }
            if (amenityGroup != null) {
                amenityGroup.displayAmenityTitle =
                    getString(R.string.NB_Room_Details_Other)
                apartmentGroups.add(amenityGroup)
            }
            selectedApartment?.amenityGroups = mutableListOf()
            // This replaces the list on the shared Apartments object, not a copy, so the new order
            // and titles persist for this fragment.
            selectedApartment?.amenityGroups = apartmentGroups

        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Any scroll movement shows the top bar, sets a white status bar and hides the floating arrow.
     * The top check runs last, so it wins. For example, scrolling from 40 to 0 first runs the
     * upward branch, then the top branch, and ends with the bar hidden and the arrow visible.
     */
    private fun onScrollChanged() {
           binding.scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        if (scrollY > oldScrollY) {
                            Log.i("TAG", "Scroll DOWN")
                            binding.topbarlayout.visibility = View.VISIBLE
                            changeStatusBarColor(R.color.asr_white_color)
                            binding.BackArrowImage.visibility = View.GONE
                        }
                        if (scrollY < oldScrollY) {
                            Log.i("TAG", "Scroll UP")
                            binding.topbarlayout.visibility = View.VISIBLE
                            changeStatusBarColor(R.color.asr_white_color)
                            binding.BackArrowImage.visibility = View.GONE
                        }
                        if (scrollY == 0) {
                            Log.i("TAG", "TOP SCROLL")
                            binding.topbarlayout.visibility = View.GONE
                            changeStatusBarColor(R.color.transparent)
                            binding.BackArrowImage.visibility = View.VISIBLE

                        }
                        // Reaching the bottom is only logged and changes nothing on screen.
                        if (v.getChildAt(0).bottom <= v.height + scrollY) {
                            Log.i("TAG", "BOTTOM SCROLL IN Recyclerview.")
                        }
                    })

    }
    private fun changeStatusBarColor(color: Int) {
        try {
            // The second assignment replaces this value, leaving only the light status bar flag,
            // which draws dark icons on the light bar.
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // requireActivity throws if the fragment is no longer attached; the catch below
            // swallows that and any other failure, leaving the colors as they were.
            activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), color)
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        } catch (e: Exception) {
        }

    }

}
