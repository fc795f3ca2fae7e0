/*
 * Builds a screen of location details for one booking property: a map image, directions, section
 * titles and three HTML descriptions. newInstance sets the view model and property directly and
 * also stores the property as JSON in the arguments. onCreate restores the property from that JSON
 * only when the field is still null. onCreateView inflates the binding once per instance and then
 * fills every view from the property through initializeData.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.databinding.NativeBookingPropertyLocationFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Shows the location details of selectedProperty. The view model and the property are set
 * through newInstance; the property is also kept as JSON in the arguments, so a screen rebuilt by
 * the system shows it too.
 */
class NativeBookingPropertyLocationFragment : ASRBaseFragment() {
    /**
     * Set only inside onCreateView, so initializeData must not run before it.
     */
    lateinit var binding: NativeBookingPropertyLocationFragmentBinding
    /**
     * Holds the inflated root so a second onCreateView call on the same instance reuses it instead
     * of inflating again.
     */
    private var mView: View? = null
    var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Either set directly by newInstance or rebuilt from the JSON argument in onCreate.
     */
    private var selectedProperty: BookingPropertyList? = null

    companion object {
        /**
         * MIME type passed to each WebView load.
         */
        const val TEXTORHTML = "text/html"
        private const val SELECTED_PROPERTY = "selected_property"

        @JvmStatic
        fun newInstance(
            nativeBookingViewModel: NativeBookingViewModel?,
            selectedProperty: BookingPropertyList?
        ): NativeBookingPropertyLocationFragment {
            return NativeBookingPropertyLocationFragment().apply {
                this.nativeBookingViewModel = nativeBookingViewModel
                this.selectedProperty = selectedProperty
                // Gson writes a null property as the text "null", which reads back as null in
                // onCreate.
                arguments = Bundle().apply { putString(SELECTED_PROPERTY, Gson().toJson(selectedProperty)) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when newInstance did not set the field. Missing arguments give a null string,
        // and Gson returns null for it, so the property stays null and the views are left mostly
        // empty.
        if (selectedProperty == null) selectedProperty = Gson().fromJson(arguments?.getString(SELECTED_PROPERTY), BookingPropertyList::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mView and binding are set together, so later calls return the same root.
        if (mView == null) {
            binding =
                NativeBookingPropertyLocationFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }

//      Initialize layout elements
        initializeData()

        //   json format for console debugging purpose
        val gson = Gson()
        val json: String = gson.toJson(selectedProperty)
        Log.e("Location_Screen", json)

        return binding.root
    }


    private fun initializeData() {
        // The back arrow forwards to the activity's back dispatcher, which requires the host to be
        // MainActivity.
        binding.topBar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.topBar.titleText.text =
            resources.getString(R.string.NB_Property_Details_location_title)

        // The map is loaded only when mapImage is present and non-empty.
        selectedProperty?.location?.mapImage?.let { map_image ->
            if (map_image.isNotEmpty()) {
                // The configured image base is followed directly by the file name, with no
                // separator added.
                val imageURL: String =
                    AsrConfigurationUrls.getNativeBookingImageUrls() + map_image

                // Registers the SVG decoder so SVG map files decode. A new loader is built on each
                // call.
                val imageLoader = ImageLoader.Builder(requireActivity())
                    .components(
                        ComponentRegistry.Builder()
                            .add(SvgDecoder.Factory())
                            .build()
                    )
                    .build()

                // Shows the default drawable while loading and on failure. It caches in memory and
                // on disk and sends a fixed User-Agent header.
                val request = ImageRequest.Builder(requireActivity())
                    .error(R.drawable.native_booking_default_image)
                    .placeholder(R.drawable.native_booking_default_image)
                    .data(imageURL)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .target(binding.PropertyMapImageView)
                    .setHeader("User-Agent", "ASR-Mobile-RWD")
                    .build()

                imageLoader.enqueue(request)
            }
        }

        binding.GetDirectionsButton.text =
            resources.getString(R.string.NB_Property_Details_get_directions)
        binding.GetDirectionsButton.setOnClickListener { openInBuiltMapApplication() }

        // Fills the {0} slot with the property name. For example, "Getting to {0}" with "Harbour
        // Inn" gives "Getting to Harbour Inn". A null name gives the text "null".
        binding.LocationTitle.text = selectedProperty?.location?.gettingToProperty?.title?.replace(
            "{0}", selectedProperty?.propertyName.toString()
        )
        binding.AirportTransferServiceTV.text = selectedProperty?.location?.airportTransfer?.title
        binding.PublicTransportTitle.text = selectedProperty?.location?.publicTransport?.title?.replace(
            "{0}", selectedProperty?.propertyName.toString()
        )

        //Description text view
        val description = selectedProperty?.location?.gettingToProperty?.description
        // A null description becomes the string "null" and is skipped. A blank but non-null one is
        // returned unchanged and still loaded.
        if (getDisplayDescription(description) != "null") {
            binding.locationdescview.loadDataWithBaseURL(
                null, getDisplayDescription(description), TEXTORHTML, "UTF-8", null
            )
        }

        //Airport Transfer Description text view
        val airportdescription = selectedProperty?.location?.airportTransfer?.description
        if (getDisplayDescription(airportdescription) != "null") {
            binding.airportdescview.loadDataWithBaseURL(
                null,
                getDisplayDescription(airportdescription),
                TEXTORHTML,
                "UTF-8",
                null
            )
        }

        //Public Transport Description text view
        val publictransportdescription = selectedProperty?.location?.publicTransport?.description
        if (getDisplayDescription(publictransportdescription) != "null") {
            binding.publictransportdescview.loadDataWithBaseURL(
                null,
                getDisplayDescription(publictransportdescription),
                TEXTORHTML,
                "UTF-8",
                null
            )
        }
    }

    private fun openInBuiltMapApplication() {
        val latitude = selectedProperty?.location?.latitude
        val longitude = selectedProperty?.location?.longitude
        // The coordinates are put in as they are, so 1.5 and 2.5 give "q=loc:1.5,2.5".
        val uri = "http://maps.google.com/maps?q=loc:$latitude" + "," + longitude
        // ACTION_VIEW lets whichever installed app handles this URI open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /*
     Add font to description text view
    */
    private fun getDisplayDescription(description: String?): String {
        // Null or blank input is returned without HTML wrapping; null becomes "null", which the
        // callers check for.
        if (description.isNullOrBlank()) {
            return description.toString()
        }
        // The viewport sets the scale to 1.0 and turns off user zoom. The font-face loads the
        // bundled opensans font through the android_res file path.
        return ("<html>\r\n"
                + "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } " +
                "body { font-family: 'CustomFont';" +
                " }</style>" +
                "</head>\r\n"
                + "<body>"
                + description
                + "</body "
                + "</html>")
    }

    override fun onResume() {
        super.onResume()
    }
}
