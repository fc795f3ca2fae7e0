/*
 * Shows one property's details inside a WebView screen: either its description or its first
 * sustainability item. newInstance stores the view model, the property and a flag on a new
 * fragment. onCreateView inflates the layout only once, then wires the close button and fills the
 * data. The flag picks the content: true shows the description title and HTML description, while
 * false shows the sustainability icon, label and tooltip. Both branches wrap the text in the same
 * HTML header, which fixes the viewport and sets an Open Sans font face from app resources.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.FacilityGroup
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.databinding.NativeBookingPropertyWebviewFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingPropertyWebViewFragment : ASRBaseFragment() {

    lateinit var binding:NativeBookingPropertyWebviewFragmentBinding
    var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Stays uninitialised when newInstance gets a null property, so every reader checks
     * isInitialized first.
     */
    lateinit var selectedProperty: BookingPropertyList
    var fromMoreDetailClick: Boolean = false
    private var viewMoreFacilityList: List<FacilityGroup>? = null
    /**
     * Holds the inflated root so that a later onCreateView on the same instance reuses the binding
     * instead of inflating and loading the content again.
     */
    private var mView: View? = null

    companion object {
        const val TextToHtml: String = "text/html"

        @JvmStatic
        fun newInstance(nativeBookingViewModel: NativeBookingViewModel?, selectedProperty: BookingPropertyList?,
                        fromMoreDetailClick:Boolean): NativeBookingPropertyWebViewFragment {
                            val fragment = NativeBookingPropertyWebViewFragment()
                            fragment.nativeBookingViewModel = nativeBookingViewModel
                            // A null property leaves the lateinit field unset rather than failing
                            // here, and initializeData then returns without filling anything.
                            if(selectedProperty!=null) {
                                fragment.selectedProperty = selectedProperty
                            }
                            fragment.fromMoreDetailClick = fromMoreDetailClick

                            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the first call inflates and fills the view; later calls skip straight to returning
        // the existing binding root.
        if(mView == null){
            binding = NativeBookingPropertyWebviewFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            if (::selectedProperty.isInitialized) {
                viewMoreFacilityList = selectedProperty.facilities?.displayFacilityGroup
                val gsonText = GsonInstrumentation.toJson(Gson(), selectedProperty)
                Log.e("WebView_Screen",gsonText)
            }
            initializeView()
            initializeData()
        }
        return binding.root
    }


    private fun initializeView() {
        // The close button goes through the activity's back dispatcher, and the cast requires the
        // host activity to be a MainActivity.
        binding.topBarwithCross.imageView1.setOnClickListener { (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed() }
    }

    private fun initializeData(){
        if (!::selectedProperty.isInitialized) return
        if (fromMoreDetailClick) {
            binding.topBarwithCross.titleText.text =""
            binding.Sustainabilityicon.visibility=View.GONE
            binding.PropertyApartmentTitle.text = selectedProperty.descriptionTitle
            // The viewport locks the scale at 1.0 and turns off user zoom, and the font face
            // points at the app's bundled font resource.
            var headerHtml = "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>"
            var footerHtml = "</body </html>"
            // The HTML description is preferred, and the plain description is used only when it is
            // null.
            if (selectedProperty.displayHTMLDescription!=null){
                headerHtml = headerHtml + selectedProperty.displayHTMLDescription  + footerHtml
                // A null base URL and UTF-8 encoding are passed, so the string is rendered as
                // standalone HTML.
                binding.offerDetailDesc.loadDataWithBaseURL(null, headerHtml, TextToHtml, "UTF-8", null)
            }else{
                headerHtml = headerHtml + selectedProperty.description  + footerHtml
                binding.offerDetailDesc.loadDataWithBaseURL(null, headerHtml, TextToHtml, "UTF-8", null)
            }
        }else{
            binding.topBarwithCross.titleText.text =""
            binding.Sustainabilityicon.visibility = View.VISIBLE
                // Nothing in this branch runs unless the sustainability list has items, and only
                // the item at index 0 is shown.
                if (selectedProperty.susstainable?.sustainableItems!!.isNotEmpty()) {
                    val headerHtml = "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>"
                    val footerHtml = "</body </html>"
                    // Sustainability icons are SVGs, so the loader needs the SVG decoder
                    val imageLoader = ImageLoader.Builder(binding.root.context).components { add(SvgDecoder.Factory()) }.build()
                    val request =
                        ImageRequest.Builder(binding.root.context)
                            .error(R.drawable.native_booking_default_image).placeholder(R.drawable.native_booking_default_image)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .networkCachePolicy(CachePolicy.ENABLED)
                            .data(AsrConfigurationUrls.getNativeBookingImageUrls() + selectedProperty.susstainable?.sustainableItems!![0].icon)
                            .target(binding.Sustainabilityicon).setHeader("User-Agent", "ASR-Mobile-RWD")
                            .build()

                    // The load runs asynchronously, and Coil sets the decoded image into the
                    // sustainability ImageView when it finishes.
                    imageLoader.enqueue(request)
                    binding.PropertyApartmentTitle.text =
                        selectedProperty.susstainable?.sustainableItems!![0].label
                    val DescHtml =
                        headerHtml + selectedProperty.susstainable?.sustainableItems!![0].tooltip + footerHtml
                    binding.offerDetailDesc.loadDataWithBaseURL(null, DescHtml, TextToHtml, "UTF-8", null)
                }
            }
    }
}
