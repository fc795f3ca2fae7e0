/*
 * Shows one facility's detail screen: title, thumbnail, optional venue, HTML description and
 * optional operating hours. newInstance puts the facility both in a field and, as JSON, in the
 * arguments. onCreate parses the JSON only when the field is empty, as after the system rebuilds
 * the fragment. onCreateView inflates the binding once and keeps it, but re-applies all data
 * through initializeData each time the view is created.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.FacilityDetails
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.databinding.NativeBookingPropertyFacilitiesDetailedScreenBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [NativeBookingPropertyFacilitiesDetailedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class NativeBookingPropertyFacilitiesDetailedFragment : ASRBaseFragment() {
    var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Holds the inflated root so later onCreateView calls, such as returning from the back stack,
     * reuse the same views instead of inflating again.
     */
    private var mView: View? = null
    var selectedFacility: FacilityDetails? = null

    lateinit var binding: NativeBookingPropertyFacilitiesDetailedScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson returns null for a null string, so missing arguments leave selectedFacility null
        // and every optional section below then hides or shows empty.
        if (selectedFacility == null) selectedFacility = Gson().fromJson(arguments?.getString(SELECTED_FACILITY), FacilityDetails::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is only assigned here, so this guard decides whether the old views
        // are reused.
        if (mView == null) {
            binding = NativeBookingPropertyFacilitiesDetailedScreenBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        initializeData()
        return binding.root
    }

    private fun initializeData() {
        // The indicator is dismissed at the end of this method, while the image request it started
        // keeps running in the background.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        // The back arrow goes through the activity's dispatcher, so it behaves exactly like the
        // system back action.
        binding.topBar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.topBar.titleText.text =
            requireActivity().resources.getString(R.string.NB_Property_Details_facilities_amenities_title)
        binding.FacilitiesTitle.text = selectedFacility?.title
        val imageLoader = ImageLoader.Builder(binding.root.context).components {
            add(SvgDecoder.Factory())
        }.build()
        val imageRequest = ImageRequest.Builder(binding.root.context)
            .error(R.drawable.native_booking_default_image)
            .placeholder(R.drawable.native_booking_default_image)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .data(AsrConfigurationUrls.getNativeBookingImageUrls() + selectedFacility?.thumbnailImage)
            .target(binding.FacilitiesImageView)
            .setHeader("User-Agent", "ASR-Mobile-RWD")
            .build()
        imageLoader.enqueue(imageRequest)
        // A null facility or a null or empty location both count as absent, hiding the venue row
        // completely (GONE, not just invisible).
        if (!selectedFacility?.location.isNullOrEmpty() ) {
            binding.VenueTV.visibility = View.VISIBLE
            binding.VenueTV.text = selectedFacility?.location
        } else {
            binding.VenueTV.visibility = View.GONE
        }

        // A missing description becomes an empty string, so the web view still receives a wrapped
        // document rather than stale content.
        val descriptionHtml = CommonUtility.surroundInHtmlTag(selectedFacility?.description ?: "")
        binding.FacilitiesDescTVWebview.loadDataWithBaseURL(
            null,
            descriptionHtml,
            "text/html", "UTF-8", null,
        )

        // Hours are wrapped, then embedded in a full page whose style sets the text colour; null
        // or empty hours hide the whole timing layout.
        if (!selectedFacility?.operatingHours.isNullOrEmpty() ) {
            binding.TimingLayout.visibility = View.VISIBLE
            val timings = CommonUtility.surroundInHtmlTag(selectedFacility?.operatingHours ?: "")
            val htmlData =
                "<html><head> <style type=\"text/css\">body{color: #87674F;} </style></head> <body>$timings</body></html>"

            binding.TimingvalueWebview.loadDataWithBaseURL(null,
                htmlData,
                "text/html", "UTF-8",
                null,
            )

        }else{
            binding.TimingLayout.visibility = View.GONE
        }
        AsrProgressIndicator.dialogDismiss()
    }

    companion object {
        private const val SELECTED_FACILITY = "selected_facility"

        /**
         * The facility is also kept as JSON in the arguments, so a screen rebuilt by the system
         * shows it too.
         */
        @JvmStatic
        fun newInstance(
            nativeBookingViewModel1: NativeBookingViewModel?,
            selectedFacility1: FacilityDetails
        ): NativeBookingPropertyFacilitiesDetailedFragment {
            val fragment = NativeBookingPropertyFacilitiesDetailedFragment()
            fragment.nativeBookingViewModel = nativeBookingViewModel1
            // Setting the field directly means the first onCreate skips JSON parsing; the
            // arguments copy is only read when this field is null.
            fragment.selectedFacility = selectedFacility1
            fragment.arguments = Bundle().apply { putString(SELECTED_FACILITY, Gson().toJson(selectedFacility1)) }
            return fragment
        }
    }
}
