package com.norrotor.asr.views.fragments.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.business.vouchers.VoucherInput
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.business.vouchers.VouchersViewModel
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.VoucherDetailFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreViewTermsFragment
import com.norrotor.asr.views.fragments.offer.ParticipatingListFragment

/**
 * Shows one voucher and its redeem, terms and participating-property actions. Its state comes from
 * newInstance; a screen rebuilt by the system reads the voucher and position back from the
 * arguments and takes voucherviewModal from the vouchers screen under it.
 */
class VoucherDetailFragment : ASRBaseFragment() {
    /**
     * Set in onCreateView. Every use below goes through a safe call, so a step whose binding is
     * null is skipped instead of throwing.
     */
    var binding: VoucherDetailFragmentBinding? = null
    /**
     * Filled by newInstance, or by onCreate from the arguments. With no voucher the title and
     * image URL stay null, the description becomes empty and the participating-properties label is
     * hidden.
     */
    var voucherModal: VoucherModal? = null
    lateinit var voucherviewModal: VouchersViewModel
    lateinit var nativeBookingViewModel: NativeBookingViewModel
    private lateinit var offerViewModel: OfferViewModel
    /**
     * Zero-based position of the voucher in its list. redeemClick reports it plus one, so position
     * 0 is sent as "1".
     */
    var index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = VoucherDetailFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // Reads the arguments only when newInstance has not already set the field. The safe cast
        // gives null instead of throwing when the stored value is not a VoucherModal.
        if (voucherModal == null) voucherModal = arguments?.getSerializable(VOUCHER) as? VoucherModal
        // Bundle.getInt returns 0 for a missing key, so the elvis keeps the current index only
        // when there are no arguments at all.
        index = arguments?.getInt(INDEX) ?: index
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VoucherDetailFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two view models are scoped to the activity, so the values moveToSearchListFragment
        // writes into nativeBookingViewModel outlive this screen and can be read by other
        // fragments of the same activity.
        offerViewModel = ViewModelProvider(requireActivity())[OfferViewModel::class.java]
        nativeBookingViewModel =
            ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        // A screen rebuilt by the system has no view model from newInstance; it takes the one of
        // the vouchers screen that opened it, as newInstance's caller does.
        if (!::voucherviewModal.isInitialized) voucherviewModal = ViewModelProvider(
            parentFragmentManager.findFragmentByTag(VoucherFragment::class.qualifiedName)!!
        )[VouchersViewModel::class.java]
        // Runs only after all three view models are set, because initializeData calls
        // voucherviewModal.isNewVoucherTypeDetails.
        initializeData()
    }

    /**
     * Wires the four click targets first, then fills the title, HTML body, image and labels. It
     * also decides whether the participating-properties label is shown.
     */
    private fun initializeData() {
        binding?.reedemButton?.isClickable = true
        binding?.reedemButton?.setOnClickListener { redeemClick() }
        binding?.participatingPropLabel?.isClickable = true
        binding?.participatingPropLabel?.setOnClickListener { participateClick() }

        binding?.termstext?.isClickable = true
        binding?.termstext?.setOnClickListener { viewTerms() }

        binding?.dropdownImage?.isClickable = true
        // The dropdown image acts as a back button, closing this screen through the activity's
        // back dispatcher.
        binding?.dropdownImage?.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding?.titleText?.text = voucherModal?.voucherTitle
        // A null description becomes an empty string, which yields an empty paragraph rather than
        // a failed load.
        val htmlContent = voucherModal?.description ?: ""
        // Wraps the description in a full HTML page whose style loads a font from the app's
        // resources through an android_res file URL and sets the body text colour. The description
        // is inserted unescaped, so its own markup renders inside the paragraph.
        val styledHtml =
            "<html><head><style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; color: #4D4D4D; }</style></head><body><p>" +
                htmlContent + "</p></body></html>"

        // Loads the page as UTF-8 text/html with no base URL and no history URL.
        binding?.messagetext?.loadDataWithBaseURL(
            null,
            styledHtml,
            "text/html",
            "UTF-8",
            null
        )

        // The image request is built only when the view exists. The same drawable serves as the
        // placeholder while loading and as the error image on failure.
        binding?.topimageview?.let {
            val imageUrl = voucherModal?.imageUrl

            // Coil loading
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(imageUrl)
                .target(it)
                .apply {
                    placeholder(R.drawable.landingpagedrawable)
                    error(R.drawable.landingpagedrawable)
                    // Adds a User-Agent header to the HTTP request Coil sends for the image.
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }
                .build()

            // enqueue loads the image in the background, and target(it) places the result into the
            // ImageView when it arrives.
            imageLoader.enqueue(request)
        }


        binding?.reedemButton?.text = getString(R.string.Vouchers_redeem)

        binding?.termstext?.text = getString(R.string.Vouchers_t_and_c)

        binding?.participatingPropLabel?.text =
            getString(R.string.Learn_more_participating_properties)

        binding?.participatingPropLabel?.contentDescription =
            getString(R.string.Learn_more_participating_properties)

        // The result is null when there is no voucher. Only true shows the label; false or null
        // sets it to GONE so it takes no space.
        val isNewTypeVoucher: Boolean? =
            voucherModal?.let { voucherviewModal.isNewVoucherTypeDetails(it) }
        if (isNewTypeVoucher == true) {
            binding?.participatingPropLabel?.visibility = View.VISIBLE
        } else {
            binding?.participatingPropLabel?.visibility = View.GONE
        }

    }

    /**
     * Opens the terms screen with the voucher's terms text, or an empty string when there is none.
     */
    private fun viewTerms() {
        (requireActivity() as MainActivity).replaceFragment(
            LearnMoreViewTermsFragment.newInstance(
                voucherModal?.termsAndConditions ?: "", 0
            )
        )

    }

    private fun moveToRwdPage() {
        // Hands off to RWDActivity with the voucher code, a fixed action bar label, and the
        // property codes converted by CommonUtility.getStringPropertyList.
        val intent = Intent(requireActivity(), RWDActivity::class.java)
        intent.putExtra(
            "VoucherSelectedCode", voucherModal?.voucherCode
        )
        intent.putExtra("actionBarLabel", "VoucherFragment")
        intent.putExtra(
            "PropCodes",
            CommonUtility.getStringPropertyList(voucherModal?.propertyCode)
        )
        startActivity(intent)

    }

    private fun redeemClick() {
        // Stores the lowercase form "active".
        voucherviewModal.currentVoucherType = "Active".lowercase()
        // Sends the one-based position and the active voucher count as strings. For example, index
        // 2 with five active vouchers sends "3" and "5".
        GuestAnalyticsHelper.trackCTAOfferVoucher(
            "Redeem", 25,
            null, voucherModal, "${index + 1}",
            "${voucherviewModal.activeVouchers.size}"
        )

        // A company representative only sees a restriction dialog with an empty OK callback.
        // Nothing is redeemed and no screen opens.
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative) {
            DialogGenericMessage(requireContext())
                .setTitle(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_title))
                .setMessage(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_Ok))
                .setButtonMessage(getString(R.string.Planned_message_ok))
                .addPositiveCallback {
                }
                .show()
        } else {
            // Three paths follow. A nonBooking voucher is redeemed directly on the server.
            // Otherwise, when isRWDEnabled is exactly true, the RWD page opens; in every other
            // case the native booking search runs. A null nonBooking or a null isRWDEnabled counts
            // as false.
            if (voucherModal?.nonBooking == true) {
                val voucherInputObj = VoucherInput(
                    Utility.createRandomString(),
                    "${UserInfoSingleTon.info.profile.memberId}",
                    Utility.userPreferenceLanguage,
                    "${voucherModal?.voucherCode}"
                )
                // The progress indicator stays up until the observer below receives a response.
                AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                val redeemVoucherResponse = voucherviewModal.redeemVoucher(voucherInputObj)
                // The observer is bound to viewLifecycleOwner, so it stops when the view is
                // destroyed. It dismisses the indicator on each emission, and a null or
                // unsuccessful response shows the generic error dialog.
                redeemVoucherResponse.observe(viewLifecycleOwner) { response ->
                    AsrProgressIndicator.dialogDismiss()
                    if (response?.isSuccess == true) {
                        // Disabling the button stops a second redeem of the same voucher from this
                        // view.
                        binding?.reedemButton?.isEnabled = false
                        binding?.reedemButton?.text = getString(R.string.Vouchers_redeemed)

                        DialogGenericMessage(requireContext())
                            .setTitle(getString(R.string.Vouchers_redeemed_success))
                            .setMessage(getString(R.string.Vouchers_redeemed_success_message))
                            .setButtonMessage(getString(R.string.Planned_message_ok))
                            .addPositiveCallback {

                            }
                            .show()
                    } else {
                        DialogGenericMessage(requireContext())
                            .setTitle(getString(R.string.Unexpected_error_popup_title))
                            .setMessage(getString(R.string.Unexpected_error_popup_message))
                            .setButtonMessage(getString(R.string.Planned_message_ok))
                            .addPositiveCallback {
                            }
                            .show()
                    }
                }


            } else if (AppConfigSingleton.getInstance().config.isRWDEnabled == true) {
                moveToRwdPage()
            } else {
                moveToSearchListFragment()
            }
        }
    }

    private fun moveToSearchListFragment() {
        // The journey types are set before the search starts and tag the booking flow as started
        // from vouchers.
        nativeBookingViewModel.newRelicNBJourneyType = Configurations.NBJourney.Vouchers
        nativeBookingViewModel.NBJourneyType =
            Configurations.NativeBookingJourneyType.BookingFromVouchers
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        // Built once, before observing. It is null when either the voucher or voucherInfoModel is
        // null.
        val redeemVoucherObj = voucherModal?.let {
            nativeBookingViewModel.voucherInfoModel?.getRedeemVoucherObj(it)
        }
        val searchListResponse = nativeBookingViewModel.bookingSearchList
        // A null response only dismisses the indicator and leaves the user on this screen.
        searchListResponse.observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            if (response != null) {
                nativeBookingViewModel.bookingSearchListResponse = response
                // The reset runs first and the voucher and party fields are written after it, so
                // those fields end up holding the values below.
                nativeBookingViewModel.resetDataOnDestinationChange()
                nativeBookingViewModel.voucherInfoModel?.selectedVoucher = redeemVoucherObj
                nativeBookingViewModel.selectedVoucherCode =
                    redeemVoucherObj?.voucherCode
                nativeBookingViewModel.selectedVoucherProgrammeCode =
                    redeemVoucherObj?.voucherProgrammeCode
                nativeBookingViewModel.isDefaultDatesChanged = false
                // Resets the party to two adults, one room and no children, and marks the dates as
                // unchanged.
                nativeBookingViewModel.selectedNoOfChildrenDroid = 0
                nativeBookingViewModel.selectedNoOfRoomsDroid = 1
                nativeBookingViewModel.selectedNoOfAdultsDroid = 2

                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchListFragment.newInstanceVouchers(
                        "BookingFromVouchers", voucherModal
                    )
                )
            }
        }
    }

    private fun participateClick() {
        // The click does nothing when there are no participating properties, when the conversion
        // returns null, or when the converted list is empty.
        val propertiesListModalObj =
            voucherModal?.listParticipatingProperties?.let {
                offerViewModel.convertToParticipateList(
                    it
                )
            }
        if (propertiesListModalObj != null) {
            if (propertiesListModalObj.offerProperties.isNotEmpty()) {
                (requireActivity() as MainActivity).replaceFragment(
                    ParticipatingListFragment.newInstance(
                        propertiesListModalObj
                    )
                )
            }
        }
    }

    /**
     * Sets the voucher, view model and position straight into fields. Use this rather than the
     * constructor so voucherviewModal is set before initializeData and redeemClick read it. The
     * voucher and position are also kept in the arguments for a screen rebuilt by the system.
     */
    companion object {
        private const val VOUCHER = "voucher"
        private const val INDEX = "index"

        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(
            voucherModal: VoucherModal?,
            vouchersViewModel: VouchersViewModel,
            index: Int
        ): VoucherDetailFragment {
            val fragment = VoucherDetailFragment()
            fragment.voucherModal = voucherModal
            fragment.voucherviewModal = vouchersViewModel
            fragment.index = index
            // Only the serializable voucher and the index go into the bundle. The view model
            // cannot be stored there, which is why onViewCreated looks it up from the vouchers
            // screen.
            fragment.arguments = Bundle().apply {
                putSerializable(VOUCHER, voucherModal)
                putInt(INDEX, index)
            }
            return fragment
        }
    }
}
