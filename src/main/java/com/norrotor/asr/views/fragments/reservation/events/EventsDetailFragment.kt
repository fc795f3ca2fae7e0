/*
 * Shows the details of one property event: its image, title, dates, times, location, price and an
 * HTML description, with a register button and a back button. newInstance sets the event, property
 * and view model straight on the new instance and also stores the event and property in the
 * arguments. When the system rebuilds the screen, onCreate reads those two back from the arguments
 * and looks up the view model under the events list fragment. onViewCreated hides the bottom
 * navigation and fills the views. A register tap records an analytics event and then opens the
 * event URL in another app.
 */
package com.norrotor.asr.views.fragments.reservation.events

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.events.EventsViewModel
import com.norrotor.asr.business.reservation.events.PropertyEvent
import com.norrotor.asr.databinding.EventsDetailFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * The suppression covers the single-argument Bundle.getSerializable calls in onCreate, which newer
 * Android levels mark as deprecated.
 */
@Suppress("DEPRECATION")
class EventsDetailFragment : ASRBaseFragment() {

    /**
     * Set in onCreateView; initializeEvents and the click handlers read it only after that.
     */
    private lateinit var binding: EventsDetailFragmentBinding
    /**
     * These three are set by newInstance. A fragment recreated by the system reads the event and
     * property back from the arguments and takes the view model of the events list under it.
     */
    var eventsViewModel: EventsViewModel? = null
    private var propertyDetails: PropertyDetails? = null
    private var selectedPropertyEvent: PropertyEvent? = null

    companion object {
        /**
         * These keys must match between newInstance, which writes the arguments, and onCreate,
         * which reads them.
         */
        private const val PROPERTY_EVENT = "property_event"
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * Any of the three may be null; a null event leaves every event text empty and hides no
         * view.
         */
        fun newInstance(eventsViewModels: EventsViewModel?, selectedPropertyEvents: PropertyEvent?, propertyDetail: PropertyDetails?) = EventsDetailFragment().apply {
            // Both are Serializable, kept for a screen rebuilt by the system.
            arguments = Bundle().apply {
                putSerializable(PROPERTY_EVENT, selectedPropertyEvents)
                putSerializable(PROPERTY_DETAILS, propertyDetail)
            }
            this.eventsViewModel = eventsViewModels
            this.selectedPropertyEvent = selectedPropertyEvents
            this.propertyDetails = propertyDetail
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already there while ASRBaseFragment.onCreate
        // runs.
        screenName = EventsDetailFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // The event field is null only on an instance that newInstance did not fill. The as? casts
        // turn a missing or wrong-typed argument into null rather than throwing.
        if (selectedPropertyEvent == null) {
            selectedPropertyEvent = arguments?.getSerializable(PROPERTY_EVENT) as? PropertyEvent
            propertyDetails = arguments?.getSerializable(PROPERTY_DETAILS) as? PropertyDetails
        }
        // The list that opened this screen passes its own view model, as here.
        if (eventsViewModel == null) eventsViewModel = ViewModelProvider(
            parentFragmentManager.findFragmentByTag(EventsListFragment::class.qualifiedName)!!
        )[EventsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the container adds it itself.
        binding = EventsDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeEvents()
    }


    /*
* This method helps to initialize the events page text values and icons in view
*/
    private fun initializeEvents() {

        // With no image URL no request is made, and the view keeps what the layout gives it.
        if (selectedPropertyEvent?.baseImageUrl != null) {
            val imageView = binding.topimageview
            val imageLoader = Coil.imageLoader(imageView.context)
            // The default room drawable is shown while loading and again on failure. Caching is on
            // at memory, disk and network level, and every request carries the same User-Agent
            // header.
            val request = ImageRequest.Builder(imageView.context)
                .data(selectedPropertyEvent?.baseImageUrl)
                .target(imageView)
                .placeholder(R.drawable.default_room)
                .error(R.drawable.default_room)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .setHeader("User-Agent", "ASR-Mobile-RWD")
                .build()
            // The load runs asynchronously, and Coil puts the result into the target view.
            imageLoader.enqueue(request)
        }
        // Set text area's in view
        binding.messagetext.text = selectedPropertyEvent?.title
        binding.titleText.text = selectedPropertyEvent?.propertyName
        binding.datevaluetext.text = CommonUtility.validateString(selectedPropertyEvent?.eventStartEndDate, " ")
        binding.timedesctext.text = CommonUtility.validateString(selectedPropertyEvent?.eventStartEndTime, " ")
        // The location row shows the property name as its value and the event location as its
        // detail line.
        binding.locationvaluetext.text = selectedPropertyEvent?.propertyName
        binding.locationdesctext.text = selectedPropertyEvent?.eventLocation
        binding.shippingvaluetext.text = selectedPropertyEvent?.eventPrice
        // The wrapper sets a fixed device-width viewport with zoom off, and loads the opensans
        // font from the app's resources through the android_res URL.
        if (selectedPropertyEvent?.eventDescription != null) {
            // html content
            val htmlContent = "<html>\r\n" +
                    "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                    "<style>" +
                    "@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); }" +
                    " body { font-family: 'CustomFont'; }" +
                    "</style></head>\r\n" +
                    "<body>"
            val description = selectedPropertyEvent?.eventDescription ?: ""

            val htmlPage = "$htmlContent$description" + "</body </html>"

            // With no base URL, the page is loaded from the string itself as UTF-8 HTML.
            binding.aboutvaluetext.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8", null)
        }
        // A transparent background lets the screen behind it show through, even when no
        // description was loaded.
        binding.aboutvaluetext.setBackgroundColor(Color.TRANSPARENT)
        binding.registerButton.setOnClickListener { registerButtonClick() }
        binding.registerButton.text = getString(R.string.Events_register)
        binding.aboutlabeltext.text = getString(R.string.Events_about)
        binding.dropdownImage.setOnClickListener { backButtonImageViewClick() }
    }

    private fun backButtonImageViewClick() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun registerButtonClick() {
        // The analytics call runs on every tap, even when there is no URL to open; reservations is
        // null if the view model is null.
        GuestAnalyticsHelper.trackInAppServices("Event", -1, eventsViewModel?.reservations, propertyDetails, "Register", selectedPropertyEvent?.title, selectedPropertyEvent?.eventStartEndDate)
        // The browser opens only when the event has a URL.
        selectedPropertyEvent?.eventUrl?.takeIf { it.isNotEmpty() }?.let { openAppBrowser(it) }
    }

    /*
 * This method helps open App Browser view
 */
    private fun openAppBrowser(url: String) {
        // ACTION_VIEW lets the system pick an app for the URL; startActivity throws
        // ActivityNotFoundException if none can handle it.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
