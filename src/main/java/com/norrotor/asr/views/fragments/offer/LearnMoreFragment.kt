package com.norrotor.asr.views.fragments.offer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentLearnMoreBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.CreateAccountScreenActivity
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.OfferConfigurability
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import java.util.Locale

/**
 * Fragment class representing the "Learn More" screen for an offer.
 *
 */
class LearnMoreFragment : ASRBaseFragment() {

    lateinit var nativeBookingViewModel: NativeBookingViewModel
    lateinit var binding: FragmentLearnMoreBinding

    private lateinit var currentOffer: AsrOffer
    private lateinit var offerViewModel: OfferViewModel
    private var position: Int = 0
    private var offerConfigurability: OfferConfigurability? = null

    // Variables for CTA = ctaText | ctaRedirectionType | ctaNavigation format label + url
    var ctaText: String? = null
    var ctaRedirectionType: String? = null
    var ctaNavigation: String? = null

    // Companion object with constants and factory method
    companion object {
        const val RWD_CONST = "RWD"
        const val GAME_CONST = "ascott40_game"
        const val CLASS_PASS_CONST = "classpass"
        const val SILVER_TIER_UPGRADE_CONST = "ascott40_silvertierupgrade"

        /**
         * Factory method to create a new instance of LearnMoreFragment.
         *
         * @param asrOffer The `AsrOffer` object to be passed as data for the fragment.
         * @param position The position integer value.
         * @return A new instance of `LearnMoreFragment`.
         */
        @JvmStatic
        fun newInstance(asrOffer: AsrOffer, position: Int) = LearnMoreFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", asrOffer)
                putInt("param2", position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = if (UserInfoSingleTon.info.profile.email.isNullOrEmpty())
            "LearnMoreFragmentGuest" else "LearnMoreFragment"
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentOffer = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("param1", AsrOffer::class.java)!! else it.getSerializable("param1") as AsrOffer
            position = it.getInt("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearnMoreBinding.inflate(inflater, container, false)
        loadFirstTimeData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideBottomNavigation()
    }

    /**
     * Loads data for the fragment for the first time.
     */
    private fun loadFirstTimeData() {
        offerViewModel = ViewModelProvider(requireActivity())[OfferViewModel::class.java]
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        binding.participatingPropLabel.isClickable = true
        binding.participatingPropLabel.setOnClickListener {
            participatingLabelClick()
        }
        binding.viewTermsLabel.isClickable = true
        binding.viewTermsLabel.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(LearnMoreViewTermsFragment.newInstance(currentOffer.termsConditions, position))
        }
        binding.popupfailedButton.isClickable = true
        binding.popupfailedButton.setOnClickListener {
            bookButtonClick()
        }
        binding.dropdownImage.isClickable = true
        binding.dropdownImage.setOnClickListener {
            onBackClicked()
        }
        binding.offerTitleLabel.isClickable = true
        binding.offerTitleLabel.setOnClickListener {
            offerMoreLableClick()
        }
        loadData()
        loadWebviewData()
    }

    /**
     * Observes copywrite data from the ViewModel and handles different states (loading, success, error).
     */
    private fun getCopywrites() {
        offerViewModel.getCopyWriteDataFromDB.observe(viewLifecycleOwner) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {}
                is ApiState.Success -> {
                    offerConfigurability = apiState.data?.offerConfigurability
                    handleCTAAndNavigation()
                }
                is ApiState.Error -> {
                    handleCTAAndNavigation()
                }
            }
        }
    }

    /**
     * Handles the back button click event by navigating back to the previous fragment.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Overrides the onViewCreated method of the Fragment class to perform additional setup
     * for the view.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        offerViewModel.getCopyWriteDataFromDb()
        getCopywrites()
    }

    /**
     * This method loads data into the views of the fragment.
     */
    private fun loadData() {
        binding.topimageview.load(currentOffer.AsrAppWholeScreenImage()) {
            placeholder(R.drawable.landingpagedrawable)
            error(R.drawable.landingpagedrawable)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }

        val format = AsrConfig.reservationAdapterDates[Utility.getUserPreferenceLanguage()]
            ?: "dd MMM yyyy (hh:mma)"

        val fullendDate = currentOffer.OfferEndDate()
        val startDate = currentOffer.OfferStartDate()
        binding.stayFromValue.text = "$startDate - $fullendDate"
        binding.offerTitlePage.text = currentOffer.title
        binding.offerTitleDesc.text = currentOffer.subTitle
        val newendDate = Utility.getFormattedDate(currentOffer.OfferLastDate(), AsrConfig.EVENTS_SERVER_DATE_FORMAT, format)
        binding.offerEndsValue.text = newendDate
        handleTnCVisibility()
    }

    /**
     * Parses the member body content as "text|redirection type|navigation" and sets the CTA button,
     * falling back to the offer-type based button text otherwise.
     */
    private fun handleCTAAndNavigation() {
        if (!isAdded) return
        val spanded = HtmlCompat.fromHtml(currentOffer.memberBodyContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val decodedContent = HtmlCompat.fromHtml(spanded.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val parts = decodedContent.split("|")
        if (parts.size == 3) {
            ctaText = parts[0]
            ctaRedirectionType = parts[1]
            ctaNavigation = parts[2]
            if (isInAaaBbbCccFormat()) {
                binding.popupfailedButton.text = this.ctaText
            } else {
                nonMemberBodyContentFormatFlow()
            }
        } else {
            nonMemberBodyContentFormatFlow()
        }
    }

    /**
     * Sets the button text based on the offer type found in the whole screen image name.
     */
    private fun nonMemberBodyContentFormatFlow() {
        val wholeScreenImageLowerCase = currentOffer.wholeScreenImage.lowercase(Locale.getDefault())
        when {
            wholeScreenImageLowerCase.contains(GAME_CONST) || wholeScreenImageLowerCase.contains(SILVER_TIER_UPGRADE_CONST) -> {
                if (wholeScreenImageLowerCase.contains(SILVER_TIER_UPGRADE_CONST)) {
                    binding.popupfailedButton.text = getButtonTextForSliverTier()
                } else if (wholeScreenImageLowerCase.contains(GAME_CONST)) {
                    binding.popupfailedButton.text = getButtonTextForTal40Game()
                    binding.viewTermsLabel.visibility = View.INVISIBLE
                }
            }
            wholeScreenImageLowerCase.contains(CLASS_PASS_CONST) -> {
                binding.popupfailedButton.text = getString(R.string.offer_activate_now)
            }
            else -> {
                binding.popupfailedButton.text = if (offerConfigurability?.offersBookNow.isNullOrEmpty())
                    getString(R.string.Learn_more_book) else offerConfigurability?.offersBookNow
            }
        }
    }

    /**
     * Returns the appropriate button text for the Silver Tier upgrade based on the user's authentication status.
     *
     * @return The button text for the Silver Tier upgrade.
     */
    private fun getButtonTextForSliverTier(): String {
        return if (UserInfoSingleTon.info.profile.email.isNullOrEmpty()) {
            getString(R.string.Learn_more_sign_up)
        } else {
            getString(R.string.Learn_more_book)
        }
    }

    /**
     * Retrieves the button text for the TAL40 game based on the user's authentication status.
     *
     * @return The button text for the TAL40 game.
     */
    private fun getButtonTextForTal40Game(): String {
        return if (UserInfoSingleTon.info.profile.email.isNullOrEmpty()) {
            getString(R.string.Learn_more_sign_up_and_play)
        } else {
            getString(R.string.play_now)
        }
    }

    /**
     * Handles the visibility of terms and conditions and participating properties based on the data in the offer object.
     */
    private fun handleTnCVisibility() {
        if (currentOffer.termsConditions.isEmpty()) {
            binding.viewTermsLabel.visibility = View.INVISIBLE
        } else {
            binding.viewTermsLabel.visibility = View.VISIBLE
        }
        if (currentOffer.participatingProperties.isEmpty()) {
            binding.participatingPropLabel.visibility = View.GONE
        } else {
            binding.participatingPropLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Loads data into the WebView.
     */
    private fun loadWebviewData() {
        binding.offerDetailDesc.webViewClient = LearnMoreWebViewClient(requireActivity())
        binding.offerDetailDesc.webChromeClient = WebChromeClient()
        binding.offerDetailDesc.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.offerDetailDesc.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.offerDetailDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.offerDetailDesc.settings.javaScriptEnabled = true
        binding.offerDetailDesc.settings.pluginState = WebSettings.PluginState.ON
        binding.offerDetailDesc.settings.loadWithOverviewMode = true
        binding.offerDetailDesc.settings.domStorageEnabled = true
        binding.offerDetailDesc.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.offerDetailDesc.settings.loadsImagesAutomatically = true
        binding.offerDetailDesc.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Apply styles to the HTML content
        val styledHtmlData =
            "<html>" +
                    "<head>" +
                    "<style>" +
                    "@font-face { " +
                    "font-family: 'CustomFont'; " +
                    "src: url('file:///android_res/font/opensans.ttf'); " +
                    "} " +
                    "body { " +
                    "font-family: 'CustomFont';" +
                    "}" +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    "<p>${currentOffer.offerDescription}</p>" +
                    "</body>" +
                    "</html>"

        binding.offerDetailDesc.loadDataWithBaseURL(
            "https://api.hotelgroup.example/lodging/odx/mobile/v1/",
            styledHtmlData,
            "text/html",
            "UTF-8",
            AsrConfigurationUrls.getBaseLiveDomain()
        )
        binding.offerDetailDesc.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Handles the click event of the participating label.
     *
     * @see ParticipatingListFragment
     */
    private fun participatingLabelClick() {
        val result = offerViewModel.convertToParticipateList(currentOffer.participatingProperties)
        if (result != null && result.offerProperties.isNotEmpty()) {
            val participateListFragment: ParticipatingListFragment = ParticipatingListFragment.newInstance(result)
            (requireActivity() as MainActivity).replaceFragment(participateListFragment)
        }
    }

    /**
     * Handles the logic for the click event of the booking button.
     * Based on the user's authentication status and the configuration of the application,
     * it decides the next action or activity to perform.
     */
    private fun bookButtonClick() {
        // Check if the user is a company representative
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative) {
            // Show a message indicating booking restriction for company representatives
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_title))
                .setMessage(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_desc))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback { }
                .show()
        } else if (AppConfigSingleton.getInstance().config.isRWDEnabled == true) {
            // If RWD is enabled in the application settings, move to the RWD page
            moveToRwdPage()
        } else if (isInAaaBbbCccFormat()) {
            ctaNavigation?.let { openRWD(it) }
        } else {
            // Get the lowercase of the current offer's whole screen image URL
            val wholeScreenImageLowerCase = currentOffer.wholeScreenImage.lowercase(Locale.getDefault())
            when {
                wholeScreenImageLowerCase.contains(GAME_CONST) || wholeScreenImageLowerCase.contains(SILVER_TIER_UPGRADE_CONST) -> {
                    handleUserNavigation(wholeScreenImageLowerCase)
                }
                wholeScreenImageLowerCase.contains(CLASS_PASS_CONST) -> {
                    openAppBrowser("https://www.hotelgroup.example/en/member/partner/classpass.small")
                }
                else -> {
                    moveToSearchCriteriaScreen()
                }
            }
        }
    }

    /**
     * Handles the navigation logic based on the user's authentication status.
     * Based on the user's email and the content of the wholeScreenImageLowerCase,
     * it decides whether to navigate to the next screen or open a browser.
     *
     * @param wholeScreenImageLowerCase The lowercase content of the whole screen image.
     */
    private fun handleUserNavigation(wholeScreenImageLowerCase: String) {
        val userEmail = UserInfoSingleTon.info.profile.email
        if (userEmail.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), CreateAccountScreenActivity::class.java))
        } else {
            if (wholeScreenImageLowerCase.contains(SILVER_TIER_UPGRADE_CONST)) {
                moveToSearchCriteriaScreen()
            } else if (wholeScreenImageLowerCase.contains(GAME_CONST)) {
                openAppBrowser("https://game.vendor.example/map/login/${UserInfoSingleTon.info.token}")
            }
        }
    }

    /**
     * Checks if the CTA parsed from the member body content is in the AAA|BBB|CCC format
     * with an RWD redirection type and a non-blank navigation.
     *
     * @return `true` if the CTA is in the AAA|BBB|CCC format, `false` otherwise.
     */
    private fun isInAaaBbbCccFormat(): Boolean {
        return !ctaText.isNullOrEmpty() && ctaRedirectionType?.lowercase() == RWD_CONST.lowercase() && !ctaNavigation.isNullOrBlank()
    }

    /**
     * Opens RWDActivity with the provided URL.
     *
     * @param url the URL to be loaded in RWDActivity.
     */
    private fun openRWD(url: String) {
        val intent = Intent(activity, RWDActivity::class.java)
        intent.putExtra("LoadUrl", url)
        activity?.startActivity(intent)
    }

    /**
     * Moves to the RWD page.
     */
    private fun moveToRwdPage() {
        val intent = Intent(activity, RWDActivity::class.java)
        intent.putExtra("actionBarLabel", "LoadLoggedinOffer")
        intent.putExtra("LoadLoggedinOfferPropertiesCodeList", currentOffer.properties)
        intent.putExtra("forceAppDownload", currentOffer.forceAppDownload)

        val displayToChannelStr = if (currentOffer.displayToChannel.isNotEmpty()) {
            CommonUtility.getStringAppChannel(currentOffer.displayToChannel)
        } else {
            "asr-app"
        }
        intent.putExtra("displayToChannel", displayToChannelStr)
        val number = (position + 1).toString()

        GuestAnalyticsHelper.trackCTAOfferVoucher("Book now", 39, currentOffer, null, number, offerViewModel.offersCount.toString())

        startActivity(intent)
    }

    /**
     * Moves to the search criteria screen for booking.
     */
    private fun moveToSearchCriteriaScreen() {
        nativeBookingViewModel.newRelicNBJourneyType = Configurations.NBJourney.BookOfferDetails
        nativeBookingViewModel.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromOffers
        nativeBookingViewModel.getBookingSearchList().observe(viewLifecycleOwner) { bookingSearchListResponse ->
            if (bookingSearchListResponse != null) {
                nativeBookingViewModel.bookingSearchListResponse = bookingSearchListResponse
                nativeBookingViewModel.apartmentInfoModel.setMaxNoOfApartment(requireActivity())
                bookingSearchListResponse.initMasterList()
                nativeBookingViewModel.resetDataOnDestinationChange()
                nativeBookingViewModel.isDefaultDatesChanged = false
                nativeBookingViewModel.selectedNoOfChildrenDroid = 0
                nativeBookingViewModel.selectedNoOfRoomsDroid = 1
                nativeBookingViewModel.selectedNoOfAdultsDroid = 2
                (requireActivity() as MainActivity).replaceFragment(NativeBookingSearchListFragment.newInstance("BookingFromOffers", currentOffer))
            }
        }
    }

    /**
     * Handles the click event for the offer "More" label.
     */
    private fun offerMoreLableClick() {
        val userSelectedLanguage = Utility.getUserPreferenceLanguage().lowercase()
        var language = "/en"
        if (userSelectedLanguage == "chinese" || userSelectedLanguage == "zh")
            language = "/zh"
        openAppBrowser("https://api.hotelgroup.example/lodging/odx/mobile/v1/${language}")
    }

    /**
     * Opens the provided URL in the default web browser.
     *
     * @param url The URL to be opened in the browser.
     */
    private fun openAppBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * WebViewClient class to handle URL loading within LearnMoreFragment.
     *
     * @param mContext The context used to open links externally.
     */
    class LearnMoreWebViewClient(private val mContext: Context) : WebViewClient() {
        /**
         * Override method to handle URL loading in the WebView.
         *
         * @param view The WebView that is loading the URL.
         * @param request The request being loaded.
         * @return Always `false`.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.length > 0 && (url.startsWith("http") || url.startsWith("http:"))) {
                view.stopLoading()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                mContext.startActivity(intent)
            }
            return false
        }
    }
}
