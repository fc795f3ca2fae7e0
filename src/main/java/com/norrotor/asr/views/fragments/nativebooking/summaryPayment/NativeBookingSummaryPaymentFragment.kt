/*
 * Drives the summary-and-payment step of the native booking flow: it reads the activity-scoped
 * NativeBookingViewModel and draws the selected rooms, guest, add-ons, voucher, points and totals,
 * then decides when the payment button may be pressed. The screen is built once per fragment
 * instance, from onCreateView through initData, callCardsApi and updateVoucher. Later changes
 * arrive through the interface callbacks and fragment-result listeners, which redraw only the
 * affected sections. Three redemption flags are recomputed by
 * updatePaymentMethodAfterPointsRedemption and then read by the payment-method, navigation and
 * button logic. Pressing the payment button starts a new or a modify reservation;
 * handleReservationResponse then opens the payment web page, the confirmation screen or an error
 * handler, and New Relic and Google Analytics events are sent along the way.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.norrotor.asr.business.account.AccountPageDataViewModel
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.NativeBookingSummaryPaymentFragmentBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.GuestJourney
import com.norrotor.asr.views.fragments.nativebooking.IBackButtonClicked
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import android.text.Html
import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingDataProtectionBottomSheet
import com.norrotor.asr.business.signup.MarketingConsentResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.views.customviews.AsrCustomTextView
import kotlin.Pair
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import android.content.Intent
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.views.activities.RWDActivity
import androidx.fragment.app.setFragmentResultListener
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.RedeemPointsFragmentBundle
import com.norrotor.asr.views.fragments.reservation.RedeemAsrPointsFragment
import kotlin.math.roundToInt
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest.ReservationID
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.views.fragments.reservation.ApplyVoucherListFragment
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.Configurations.NativeBookingMakePaymentErrorType
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingCancellationConfirmedFragment
import android.app.Activity
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.confirmation.NativeBookingConfirmationScreen
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentCardGuaranteeFragment
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentSelectCardFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import com.norrotor.asr.views.fragments.voucher.VoucherDetailFragment
import com.norrotor.asr.views.fragments.voucher.VoucherFragment
import java.util.HashMap

/**
 * Payment summary fragment of the native booking flow. Fills the total charges,
 * payable and bonus points sections of the summary.
 * Summary and payment step of native booking. It sends a reservation result to the payment page,
 * the confirmation screen or error handling.
 * Summary and payment step of the native booking flow, with voucher removal and the rules for
 * which payments may start a reservation.
 */
class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment{
    /**
     * Taken in initData from the activity's ViewModelProvider, so the same instance is shared with
     * the other booking fragments that this screen opens. Every section method reads it, so
     * initData must run before anything else, which is why onCreateView calls it first.
     */
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    /**
     * Inflated only while mView is still null, so the same binding is reused when the fragment's
     * view is created again from the back stack. Any section method called before onCreateView
     * would fail on the uninitialised lateinit.
     */
    lateinit var binding: NativeBookingSummaryPaymentFragmentBinding
    /**
     * Assigned only through newInstance. In onDestroy it receives updateAddonFlag(false), but only
     * when the payment button has not been pressed.
     */
    var listener: IBackButtonClicked? = null
    /**
     * Receives refreshAddOnsSelectionData from onDestroy (unless the booking was submitted) and
     * whenever a "roomsUpdate" fragment result arrives.
     */
    var addonListener: INativeBookingRoomAddonsFragment? = null
    /**
     * Read in initData to decide whether the add-ons block is shown and filled. That visibility
     * also feeds both divider-line decisions further down.
     */
    var isAddOnsAvailable: Boolean = false
    /**
     * Passed on to NativeBookingRoomAddonsFragment. It gets RefreshOnDeleteSelectedRooms after a
     * "roomsUpdate" result, and CallApartmentApi from onDestroy when sign-in happened inside
     * native booking.
     */
    var roomListingListener: INativeBookingRoomsListingFragment? = null
    /**
     * Guards the one-time build in onCreateView. When it is non-null, the listeners, API calls and
     * begin-checkout event are not repeated; the existing root is returned instead.
     */
    private var mView: View? = null
    private var isManageAddons: Boolean = false
    /**
     * Set by updateVoucherRemoveSection from the second value returned by ShowMinSpentError. While
     * it is true, enablePaymentButton keeps the payment button disabled on both payment paths.
     */
    private var isMinimumSpendVoucherError = false
    /**
     * Set to true as soon as a non-representative user passes the first check in
     * onMakeButtonClick, even if a card popup follows. From then on, onDestroy skips the
     * back-button and add-ons callbacks.
     */
    private var isConfirmButtonClicked = false
    /**
     * True while the mailing terms text is clipped to three lines. The MoreDetailsTV click reads
     * it to decide whether to expand or collapse, and flips it each time.
     */
    private var isTextCollapsed = false
    /**
     * Cleared and recomputed by every addRoomRateSection pass. It becomes true when any selected
     * rate reports RoomNoLongerAvailable or RoomRateUpdated; it then shows the top bubble and
     * blocks the payment button.
     */
    private var isRoomError = false
    // Tracks the source of error in reservation APIs
    private var errorBy = ""
    /**
     * Scoped to this fragment rather than to the activity. Its only use here is as an argument to
     * the view model's reservation-response parsers.
     */
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    private var accountViewModel: AccountPageDataViewModel? = null
    private var tempCardsSupported: ArrayList<CardSupported> = ArrayList()
    /**
     * Refreshed from the user's preferred currency on every initData pass. openVoucherLayout
     * declares a local of the same name holding the property currency, which hides this field
     * inside that method.
     */
    private var currency: String? = null
    /**
     * The first property of the current search result, or null when the response or its list is
     * null. The list is expected to hold at least one entry, because get(0) is used. Its name
     * fills the header and its code goes into the voucher-list request.
     */
    private var selectedProperty: BookingPropertyList? = null
    /**
     * Filled asynchronously by the copywrite observer in getCopywrites, so it stays null until a
     * Success state arrives.
     */
    private var guestJourney: GuestJourney? = null
    /**
     * When true, the payment button can be enabled without a card code. These flags keep their
     * values between calls; later calls read the previous state to detect a booking moving back
     * from redeemed to payable.
     */
    private var isRateFullyRedeemed = false
    /**
     * Set when the amount payable now is zero but the booking total is not. This "prepaid part
     * covered, card part still due" state (flags false, true, false) makes goToPaymentMethodScreen
     * open the card guarantee screen and paymentMethodSection show the guarantee notice.
     */
    private var isPrePaidRateFullyRedeemed = false
    /**
     * True only in the fully redeemed branches that also cover the card-guarantee portion. When it
     * is set, paymentMethodSection and goToPaymentMethodScreen no longer treat the booking as
     * "prepaid part only".
     */
    private var isCCRateFullyRedeemed = false

    // Indicates success or failure in reservation process
    var isSuccess=false
    /**
     * Copied from the initiate or modify request just before the call. It is needed afterwards
     * because the confirm call, made either after the payment web page returns or directly in the
     * modify flow, must carry the same order id.
     */
    private var orderId=""
    /**
     * Holds VerifyVoucher's result as a string, or "" when no voucher with a programme code is
     * selected. updateVoucherRemoveSection may overwrite it. When it equals VoucherExceed, the
     * edit-points click shows the exceeded popup instead of the redeem screen, and the redeem
     * bundle is flagged.
     */
    var voucherCondition = ""

    /**
     * Request code used when RWDActivity is started for payment. onActivityResult acts only on
     * results that carry this code.
     */
    private val requestCodeWebView = 3000

    companion object{
        const val COLORCODERED= "#C10327"
        /**
         * The add-ons flag and the listeners are assigned to fields of the new instance, not
         * placed in its arguments. A fragment created by the no-argument constructor therefore
         * starts with add-ons hidden and with no listeners.
         */
        fun newInstance(
            isAddonsAvailable: Boolean, listener1: IBackButtonClicked?,
            addonListener1: INativeBookingRoomAddonsFragment?,
            listenerForRoom : INativeBookingRoomsListingFragment?
        ): NativeBookingSummaryPaymentFragment {
            val fragment = NativeBookingSummaryPaymentFragment()
            fragment.isAddOnsAvailable = isAddonsAvailable
            fragment.listener = listener1
            fragment.addonListener = addonListener1
            fragment.roomListingListener=listenerForRoom
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate runs, so it is already in place while the
        // base class's onCreate executes.
        setScreenName(NativeBookingSummaryPaymentFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only the first call builds the screen. Later view creations for the same instance keep
        // the already-filled binding and skip the network calls and analytics below.
        if (mView == null) {
            binding =
                NativeBookingSummaryPaymentFragmentBinding.inflate(inflater, container, false)
            mView =binding.root
            // Order matters. initData creates the view models and resets guest and card data;
            // callCardsApi loads property configuration and card support; updateVoucher then
            // recomputes the voucher, the points, the redemption flags, the totals and the card
            // row.
            initData()
            callCardsApi()
            updateVoucher()
            if(nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.isNotEmpty()){


                GoogleAnalytics.getInstance().beginCheckout(GoogleAnalytics.getInstance().getCartItemData(nativebookingviewmodel, nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList), nativebookingviewmodel.propertyCurrencyCode ?: "", nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble())

            }else{

                GoogleAnalytics.getInstance().beginCheckout(GoogleAnalytics.getInstance().getCartItemData(nativebookingviewmodel, nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList), nativebookingviewmodel.propertyCurrencyCode ?: "", 0.00)

            }

        }

        // The same root is returned whether the view was built just now or reused from an earlier
        // call.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before getCopywrites attaches its observer. A LiveData observer
        // still receives the latest value once it starts observing, so a result that is already
        // there is not missed.
        nativebookingviewmodel.getCopyWriteDataFromDb()
        getCopywrites()
    }

    /**
     * Observes the copywrite state on the view's lifecycle. Only a Success stores anything (the
     * guest journey section); Loading and Error leave guestJourney as it was.
     */
    private fun getCopywrites() {
        // Collecting the copywrites data
        nativebookingviewmodel.getCopyWriteDataFromDB.observe(viewLifecycleOwner, Observer { apiResponse ->
            when (apiResponse) {
                is ApiState.Loading -> {
                }
                is ApiState.Success -> {
                    guestJourney = apiResponse.data?.guestJourney
                }

                is ApiState.Error -> {}
                else -> {}
            }
        })
    }

    /**
     * Builds the whole screen and wires every click handler. It runs from onCreateView and again
     * from updateChargesAfterRoomDelete. Each pass first empties the guest information and clears
     * the card, then guestDetailsSection refills the guest data from the logged-in profile.
     */
    private fun initData() {
        // The database view model is scoped to this fragment. The booking view model on the next
        // line is scoped to the activity, so it keeps the data that the other booking fragments
        // set.
        dashboardDBViewModel = ViewModelProvider(this).get(DashboardDBViewModel::class.java)
        nativebookingviewmodel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        // Starting every pass with an empty guest and no card means enablePaymentButton cannot
        // enable payment on stale data. updateChargesAfterRoomDelete saves and restores both
        // around its own initData call.
        nativebookingviewmodel.paymentInfoViewModel.guestInformation = GuestInformation()
        nativebookingviewmodel.paymentInfoViewModel.cardInformation = null

        accountViewModel = AccountPageDataViewModel()
        // setFragmentResultListener replaces any listener already registered under the same key.
        // Running initData again therefore does not stack duplicate "roomsUpdate", "voucher" or
        // "guest" handlers.
        setVoucherAndAsrPointsResultListner()
        setUpdateGuestListener()

        selectedProperty = nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse
            ?.propertyList?.get(0)

        binding.topbar.titleText.text =
            getString(R.string.NB_Summary_Payment_title)

        // The back arrow goes through the activity's back-press dispatcher, so it gets the same
        // handling as the system back action.
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.EditimageView.setOnClickListener {
            onEditClick()
        }

        binding.MakePaymentBtn.setOnClickListener {
            onMakeButtonClick()
        }
        // Opens the add-ons screen with this fragment as its callback target. It forwards the
        // room-listing listener so that screen can report back to the room list too.
        binding.ManageAddsOnTV.setOnClickListener {

            isManageAddons = true
            (requireActivity() as MainActivity).addFragment(
                NativeBookingRoomAddonsFragment.newInstance(
                    true,
                    this,
                    roomListingListener
                )
            )
        }
        binding.GuestDetailsRelLayout.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingGuestDetailsFragment()
            )
        }
        // Hands the shared booking view model directly to the edit-room screen.
        binding.roomRatePlanNextBtn.setOnClickListener {
            val fragment = NativeBookingEditRoomFragment.newInstance(nativebookingviewmodel)
            (activity as MainActivity).addFragment(fragment)
        }
        binding.SpecialReqRelLayout.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingSpecialRequestFragment.newInstance(this)
            )
        }

        // With the default false flag, the price distribution response is parsed and the breakdown
        // screen is opened. No points recalculation happens on this path.
        binding.ViewBreakdownTV.setOnClickListener {
           callPriceDistributionAPI()
        }

        binding.EditPointsTV.setOnClickListener {
            // Chooses between two warning popups and opening the redeem screen. An exceeded
            // voucher wins first, then a voucher flagged with isVocherError. Any other state opens
            // RedeemAsrPointsFragment and returns an empty pair, so no dialog follows.
            val (title, message) = when {
                voucherCondition == nativebookingviewmodel.voucherInfoModel?.VoucherExceed ->
                    getString(R.string.NB_Voucher_Amount_Exceeded_popup_title) to getString(R.string.NB_Voucher_Amount_Exceeded_popup_desc)

                nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null &&
                        nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.isVocherError == true ->
                    getString(R.string.NB_Minimum_Spend_error_popup_title) to getString(R.string.NB_Minimum_Spend_error_popup_desc)

                else -> {
                    setBundleAndOpenRedeemLayout()
                    "" to ""  // No dialog to show
                }
            }

            // An empty title is the signal that the redeem screen was opened instead of a popup.
            // This relies on both popup title strings being non-empty.
            if (title.isNotEmpty()) {
                DialogPositiveNegative(requireActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonVisibility(View.GONE)
                    .addPositiveCallback {}
                    .addNegativeCallback {}
                    .show()
            }
        }
        binding.RemoveVoucherTV.setOnClickListener {
            // The same control both removes and selects a voucher. A selected voucher with a
            // programme code leads to the removal confirmation; anything else opens the voucher
            // list.
            if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null &&
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null)
                removeVoucherWithConformation() else openVoucherLayout()

        }
        binding.SelectedPropertyNameTV.text = selectedProperty?.propertyName
        binding.SelectionDataNightvalue.text = nativebookingviewmodel.getPaymentSummaryDateFormat()

        currency = Utility.getUserPreferenceCurrency()

        // addRoomRateSection recomputes isRoomError, so it must run before the bubble check just
        // below reads that flag.
        addRoomRateSection()
        guestDetailsSection()
        if (isRoomError)
            binding.TopBubbleMessage.visibility = View.VISIBLE
        else
            binding.TopBubbleMessage.visibility = View.GONE

        if (isAddOnsAvailable) {
            binding.AddOnsLayout.visibility = View.VISIBLE
            addOnsSection()
        } else
            binding.AddOnsLayout.visibility = View.GONE

        // The dashboard points total is trimmed and formatted by the view model before being
        // placed into the redeemable-points string.
        binding.ASRPointsTV.text = ASRApplication.applicationContext()
            .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points).format(
                nativebookingviewmodel.getFormattedPointsString(
                    nativebookingviewmodel.paymentInfoViewModel.totalMemberDashboardPoints.trim()
                ).trim()
            )

        // The preferred-currency row appears only when the user's currency differs from the
        // property's. totalChargesSection, called a few lines later, reads this visibility to
        // choose its padding, so this check must come first.
        if (Utility.getUserPreferenceCurrency() == nativebookingviewmodel.propertyCurrencyCode) {
            binding.PreferredCurrencyLayout.visibility = View.GONE
            binding.alternativetext.visibility = View.GONE
        } else {
            binding.PreferredCurrencyLayout.visibility = View.VISIBLE
            binding.alternativetext.visibility = View.VISIBLE
        }

        totalChargesSection()

        // Guest bookings get no voucher or points blocks, and they show the guest marketing
        // consent text instead of the member one.
        if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin) {
            binding.VoucherLayout.visibility = View.GONE
            binding.VoucherParentLinearLayout.visibility = View.GONE
            binding.PointsParentLinearLayout.visibility = View.GONE
            binding.PointTopDividerLine.visibility = View.GONE
            binding.voucherLayouttopDividerLine.visibility = View.GONE
            setMarketingConsentForGuest()
        } else {

            // When every selected rate is NPNB, the voucher and points blocks are hidden for
            // members as well.
            if (nativebookingviewmodel.apartmentInfoModel.isAllSelectedRatesNPNB) {
                binding.VoucherLayout.visibility = View.GONE
                binding.VoucherParentLinearLayout.visibility = View.GONE
                binding.PointsParentLinearLayout.visibility = View.GONE
                binding.PointTopDividerLine.visibility = View.GONE
            } else {
                binding.VoucherLayout.visibility = View.VISIBLE
                binding.VoucherParentLinearLayout.visibility = View.VISIBLE
                binding.PointsParentLinearLayout.visibility = View.VISIBLE
                binding.PointTopDividerLine.visibility = View.VISIBLE
            }

            // The points divider shows only when points are visible and something sits above them.
            // For example, add-ons hidden but voucher and points visible gives a visible divider;
            // with the NPNB hiding above, points are gone, so the divider is hidden.
            if ((binding.AddOnsLayout.visibility == View.VISIBLE || binding.VoucherParentLinearLayout.visibility == View.VISIBLE)
                && binding.PointsParentLinearLayout.visibility == View.VISIBLE
            ) {
                binding.PointTopDividerLine.visibility = View.VISIBLE
            } else {
                binding.PointTopDividerLine.visibility = View.GONE
            }


            // Show the voucherLayouttopDividerLine if Addons and Voucher are both visible
            if (binding.AddOnsLayout.visibility == View.VISIBLE && binding.VoucherLayout.visibility == View.VISIBLE) {
                binding.voucherLayouttopDividerLine.visibility = View.VISIBLE
            } else {
                binding.voucherLayouttopDividerLine.visibility = View.GONE
            }


            // Members see the mailing consent block only when their offers preference is not
            // already set.
            setConsentLayoutVisibility()
        }

        binding.termscheckbox.isClickable = true
        binding.termscheckbox.isEnabled = true
        // Every toggle of the terms checkbox re-runs the full payment-button check.
        binding.termscheckbox.setOnCheckedChangeListener { _, _ ->
            enablePaymentButton()
        }

        val readAndAgree = getString(R.string.NB_Summary_Payment_PDPA_read_and_agree)
        val highlightedText = getString(R.string.NB_Summary_Payment_PDPA_highlight_text)

        val builder = SpannableStringBuilder()

        val fullText = SpannableString(readAndAgree)
        val firstTextColor = Color.parseColor("#C10327")
        // The span covers only the first character of the read-and-agree text, so that string
        // needs at least one character for setSpan to accept the range.
        fullText.setSpan(ForegroundColorSpan(firstTextColor), 0, 1, 0)
        builder.append(fullText)

        builder.append(" ")

        // The highlighted part is coloured over its whole length and added after a single space.
        val highlightSpannable = SpannableString(highlightedText)
        val highlightColor = Color.parseColor("#87674F")
        highlightSpannable.setSpan(
            ForegroundColorSpan(highlightColor),
            0, highlightSpannable.length, 0
        )

        builder.append(highlightSpannable)

        binding.agreementconsenttv.setText(builder, TextView.BufferType.SPANNABLE)
        // A tap anywhere on the combined agreement text opens the data protection sheet, not only
        // a tap on the highlighted part.
        binding.agreementconsenttv.setOnClickListener {
            openDataProtection()
        }
        binding.MoreDetailsTV.setOnClickListener {
            // A collapsed text expands to unlimited lines and the label switches to "less details"
            // with an up arrow. An expanded text is clipped back to three lines with "more
            // details" and a down arrow.
            if (isTextCollapsed) {
                isTextCollapsed = false
                binding.ascottMailingtermstext.setMaxLines(Integer.MAX_VALUE)
                binding.MoreDetailsTV.text =
                    getString(R.string.NB_Property_Details_less_details)
                binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.buy_voucher_drop_up_arrow
                    ),
                    null
                )
            } else {
                isTextCollapsed = true
                binding.ascottMailingtermstext.setMaxLines(3)
                binding.MoreDetailsTV.text =
                    getString(R.string.NB_Property_Details_more_details)
                binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.buy_voucher_drop_down_arrow
                    ),
                    null
                )
            }

        }
        // The view model's mailing-consent flag follows the checkbox every time it changes. It is
        // not set when the screen is built, only on a change.
        binding.Mailingagreecheckbox.setOnCheckedChangeListener { compoundButton, b ->
            nativebookingviewmodel.iLikeToJoinMailTnC = binding.Mailingagreecheckbox.isChecked
        }
        if (binding.MailingTNCLayout.visibility == View.VISIBLE) {
            // The check is posted because lineCount is only known after layout. Clipping and the
            // more-details toggle apply only when the text needs more than three lines.
            binding.ascottMailingtermstext.post {
                // 3 line mail read more and less
                if (binding.ascottMailingtermstext.lineCount > 3) {
                    binding.MoreDetailsTV.visibility = View.VISIBLE
                    isTextCollapsed = true
                    binding.ascottMailingtermstext.setMaxLines(3)
                    binding.ascottMailingtermstext.setEllipsize(TextUtils.TruncateAt.END)
                    binding.MoreDetailsTV.text =
                        getString(R.string.NB_Property_Details_more_details)
                    binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireActivity(),
                            R.drawable.buy_voucher_drop_down_arrow
                        ),
                        null
                    )
                } else {
                    binding.MoreDetailsTV.visibility = View.GONE
                }
            }
        }

        isManageAddons = false
        // The button state is evaluated last, after the guest, terms, room errors and card error
        // views have all been set.
        enablePaymentButton()
        binding.PaymentMethodRelLayout.setOnClickListener {
            // Tapping the payment method row chooses between the card selection and card guarantee
            // screens, based on the redemption flags.
            goToPaymentMethodScreen()
        }

    }

    /**
     * When no guest consent text has been cached yet, it is fetched with member id "0". The cached
     * value (empty on the first run) is displayed right away, and the fetch callback replaces it
     * when the response arrives.
     */
    private fun setMarketingConsentForGuest()
    {
        if(SharedPreferencesHelper.getInstance(this.requireActivity()).getString("MarketingConsentForBookAsGuestCase").isEmpty()) {
            getMarketingConsent("0")
        }
        binding.MailingTNCLayout.visibility = View.VISIBLE
        binding.MoreDetailsTV.visibility = View.VISIBLE
        // The HTML is parsed and then turned into a plain string, so the text appears without its
        // markup and without any styling.
        binding.ascottMailingtermstext.setText(Html.fromHtml(SharedPreferencesHelper.getInstance(this.requireActivity()).getString("MarketingConsentForBookAsGuestCase"), Html.FROM_HTML_MODE_COMPACT).toString(), TextView.BufferType.NORMAL)
        binding.ascottMailingtermstext.setTextColor( AppCompatResources.getColorStateList(
            requireActivity(),
            R.color.asr_black
        )
        )
    }

    /**
     * Fetches the marketing consent texts while the progress indicator is shown. The observer is
     * bound to the activity's lifecycle, not the view's, so it stays active as long as the
     * activity does.
     */
    private fun getMarketingConsent(memberId: String)
    {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        nativebookingviewmodel.fetchMarketConsent(memberId).observe(requireActivity()) { response ->
            if (response?.data != null) {
                when (response) {
                    is NetworkResult.Success -> {
                        AsrProgressIndicator.dialogDismiss()
                        // The payload is turned into a string and parsed again with Gson, so its
                        // toString must produce JSON text that matches MarketingConsentResponse.
                        val gson = Gson()
                        val marketingResponse: MarketingConsentResponse =
                            gson.fromJson(
                                response.data!!.toString(),
                                MarketingConsentResponse::class.java
                            )
                        val json = gson.toJson(marketingResponse)
                        ASRLoger.writeLine(Log.INFO, "InterestPreference ---", json)
                        // Both consent texts are cached. Later calls to
                        // setMarketingConsentForGuest then find the guest text in storage and skip
                        // this fetch.
                        SharedPreferencesHelper.getInstance(
                            requireContext()
                        ).saveString(
                            "MarketingConsentForLoginOrJoinAndBookCase",
                            marketingResponse.content.marketingConsentForLoginOrJoinAndBookCase
                        )
                        SharedPreferencesHelper.getInstance(
                            requireContext()
                        ).saveString(
                            "MarketingConsentForBookAsGuestCase",
                            marketingResponse.content.marketingConsentForBookAsGuestCase
                        )
                        binding.ascottMailingtermstext.setText(Html.fromHtml(marketingResponse.content.marketingConsentForBookAsGuestCase, Html.FROM_HTML_MODE_COMPACT).toString(), TextView.BufferType.NORMAL)
                    }
                    is NetworkResult.Error -> {
                        ASRLoger.writeError(response.message.toString())
                    }
                    is NetworkResult.Loading -> {
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                    }
                    else -> {}
                }
            }
            else
            {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    /**
     * Loads the personal data protection content, stores it on the view model when a response
     * arrives, and then adds the bottom sheet. The sheet is added even for a null response, in
     * which case the content set earlier is used.
     */
    private fun openDataProtection() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativebookingviewmodel.getPersonalDataProtection().observe(requireActivity()) { response ->
            AsrProgressIndicator.dialogDismiss()
            response?.let {
                nativebookingviewmodel.dataProtectionContent = response.content
            }
            (requireActivity() as MainActivity).addFragment(
                NativeBookingDataProtectionBottomSheet.newInstance(
                    this
                )
            )
        }
    }

    /**
     * Works out whether payment may start. Rates that are not CC-optional need a given name, a
     * surname, either a non-blank card code or a fully redeemed rate, the terms accepted, no
     * minimum-spend or room error, and no visible card error. CC-optional rates need the same
     * checks except the card. Email is not checked here.
     */
    private fun enablePaymentButton() {
        if(!nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            val guestInfo = nativebookingviewmodel.paymentInfoViewModel.guestInformation
            if (guestInfo != null && !guestInfo.givenName.isNullOrEmpty() && !guestInfo.surname.isNullOrEmpty()) {
                val cardInfo = nativebookingviewmodel.paymentInfoViewModel.cardInformation
                val cardCode = cardInfo?.cardCode?.trim()
                // For example, a guest with both names filled and a card whose code is " VISA "
                // passes this step after trimming. With no card, the step passes only when
                // isRateFullyRedeemed is true.
                if (!cardCode.isNullOrEmpty() || isRateFullyRedeemed) {
                    if (binding.termscheckbox.isChecked && !isMinimumSpendVoucherError && !isRoomError && binding.CheckPaymentErrorTV.visibility != View.VISIBLE) //view for error
                    {

                        binding.MakePaymentBtn.isEnabled = true
                        return
                    }
                }
            }
        }
        // Non-optional rates that did not return early end up disabled, because the expression
        // starts with isCCOptionalPayment. For CC-optional rates the same checks apply without a
        // card: names filled, terms ticked and no errors enable the button.
        binding.MakePaymentBtn.isEnabled = nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment && (nativebookingviewmodel.paymentInfoViewModel.guestInformation != null  && !nativebookingviewmodel.paymentInfoViewModel.guestInformation!!.givenName.isNullOrEmpty() && !nativebookingviewmodel.paymentInfoViewModel.guestInformation!!.surname.isNullOrEmpty())&& binding.termscheckbox.isChecked && !isMinimumSpendVoucherError && !isRoomError && binding.CheckPaymentErrorTV.visibility != View.VISIBLE
    }

    /**
     * When getMemberOffersPreferences() returns true, the mailing block and its toggle are hidden.
     * Otherwise the text cached under "Market_consent" is shown as plain text.
     */
    private fun setConsentLayoutVisibility() {
        if (Utility.getMemberOffersPreferences()) {
            binding.MailingTNCLayout.visibility = View.GONE
            binding.MoreDetailsTV.visibility = View.GONE
        } else {
            binding.MailingTNCLayout.visibility = View.VISIBLE
            binding.MoreDetailsTV.visibility = View.VISIBLE
            binding.ascottMailingtermstext.setText(
                Html.fromHtml(
                    SharedPreferencesHelper.getInstance(this.requireActivity()).getString(
                        "Market_consent"
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                    .toString(),
                TextView.BufferType.NORMAL
            )
            binding.ascottMailingtermstext.setTextColor(
                AppCompatResources.getColorStateList(
                    requireActivity(),
                    R.color.asr_black
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        isManageAddons=false
        // The add-ons flag reset and refresh run only when the booking was not submitted from this
        // screen.
        if(listener!=null && !isConfirmButtonClicked)
        {
            listener!!.updateAddonFlag(false)
        }
        if(addonListener!=null && !isConfirmButtonClicked)
        {
            addonListener!!.refreshAddOnsSelectionData()
        }
        // The room list reloads its apartments on destroy only when the user signed in during
        // native booking, whether or not the booking was submitted.
        if(roomListingListener!=null)
        {
            if(nativebookingviewmodel.isSignInDoneAtNativeBooking) {
                roomListingListener!!.CallApartmentApi()
            }
        }
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Fills the totals for the four rate combinations, checked in this order: prepaid with card
     * guarantee, prepaid, card guarantee, then CC-optional. The prepaid rates show the amount
     * payable now and a "make payment" label; the others show "confirm booking" and total charges.
     * bonusPointsSection runs exactly once on every path, including when no branch matches.
     */
    fun totalChargesSection() {
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid &&
            nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_make_payment)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.text =
                nativebookingviewmodel.paymentInfoViewModel.totalPayableNowRoomsAndRatesName
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.TotalPayableNowRateTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency)

            // In both prepaid branches the preferred-currency figure shows the payable-now amount.
            // The non-prepaid branches show total charges in the preferred currency instead.
            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayablePrefCurrencyAmount)
            bonusPointsSection()
            return
        } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_make_payment)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#f2f2f2"))
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.VISIBLE

            binding.TotalPayableRoomNameTV.text =
                nativebookingviewmodel.paymentInfoViewModel.totalPayableNowRoomsAndRatesName
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.TotalPayableNowRateTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency)

            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayablePrefCurrencyAmount)
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_confirm_booking)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.GONE
            binding.TotalPayableRoomNameTV.visibility = View.GONE
            // When the preferred-currency row is shown, the charges and payable blocks get split
            // padding (in pixels) and a shared background, so they read as one panel. Otherwise
            // the payable block is hidden and only total charges remain.
            if (binding.PreferredCurrencyLayout.visibility == View.VISIBLE) {
                binding.TotalChargesLayout.setPadding(32, 32, 32, 0)
                binding.TotalPayableLayout.setPadding(32, 0, 32, 32)
                binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#EAE9DF"))
            } else {
                binding.TotalPayableLayout.visibility = View.GONE
            }
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount)
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_confirm_booking)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.GONE
            binding.TotalPayableRoomNameTV.visibility = View.GONE
            if (binding.PreferredCurrencyLayout.visibility == View.VISIBLE) {
                binding.TotalChargesLayout.setPadding(32, 32, 32, 0)
                binding.TotalPayableLayout.setPadding(32, 0, 32, 32)
                binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#EAE9DF"))
            } else {
                binding.TotalPayableLayout.visibility = View.GONE
            }
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount)
        }
        bonusPointsSection()
    }

    /**
     * Shows the bonus points row only when the points are non-empty and not "0" and an amount
     * exists. For example, points "1500" with amount A show the formatted points and "(-A)". A
     * value of "0.0" is not treated as zero by this check.
     */
    private fun bonusPointsSection()
    {
        if (nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed.isNotEmpty() &&
            nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed != "0") {
            if (nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed.isNotEmpty()) {
                binding.PointsPromotionLayout.visibility = View.VISIBLE

                binding.PointsPromotionTV.text =
                    String.format(
                        getString(R.string.NB_Bonus_Points_title),
                        nativebookingviewmodel.getFormattedPointsString(nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed.trim())
                            .trim())

                binding.PointsPromotionRateTV.text =
                    "(-" + nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed + ")"
            } else {
                binding.PointsPromotionLayout.visibility = View.GONE
            }
        } else {
            binding.PointsPromotionLayout.visibility = View.GONE
        }
        // The forfeited-amount error is computed twice: once to test whether it is empty and once
        // to display it.
        if (nativebookingviewmodel.paymentInfoViewModel.handleBonusPointsForfeitedAmountError(
                nativebookingviewmodel).isNotEmpty()) {
            binding.bonuspointserror.visibility = View.VISIBLE
            binding.bonuspointserror.text =
                nativebookingviewmodel.paymentInfoViewModel.handleBonusPointsForfeitedAmountError(
                    nativebookingviewmodel)
        } else {
            binding.bonuspointserror.visibility = View.GONE
        }
    }

    /**
     * Rebuilds one row per selected room. The container is cleared and isRoomError reset first, so
     * repeated calls neither duplicate rows nor keep an error from an earlier pass.
     */
    private fun addRoomRateSection() {
        binding.SelectedRoomRatePlanLayout.removeAllViews()
        isRoomError = false
        val selectedApartmentCount = nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
        for (i in 0 until selectedApartmentCount) {
            // Rows are inflated with no parent, so any layout_ attributes on the item's root are
            // not applied before addView attaches it.
            val mCustomView: View =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.native_booking_selected_room_list_item, null)
            val selectedRoom = nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.get(i)
            val roomName = mCustomView.findViewById<AsrCustomTextView>(R.id.RoomNameTV)
            val rateName = mCustomView.findViewById<AsrCustomTextView>(R.id.RateNameTV)
            val roomErrorTv = mCustomView.findViewById<AsrCustomTextView>(R.id.RoomNoLongerAvailableTV)
            // Rooms are numbered from 1. With two selected rooms, the rows are formatted with 1
            // and 2 along with each apartment name.
            roomName.setText(String.format(ASRApplication.applicationContext().getString(R.string.NB_Summary_Payment_room_x_room_type_name), i + 1, selectedRoom?.first?.apartmentName)) //Room -i+1 ,Room Name
            rateName.setText(selectedRoom?.second?.ratePlanName)
            /*Add Rate Tags Layout */
            addRoomRateTags(selectedRoom, mCustomView)
            // Either of these two error types marks the screen as having a room error. The row
            // then shows the apartment, the rate name and, on a second line, the cancellation
            // error message.
            if (selectedRoom?.second?.roomErrorType == Configurations.NativeBookingRoomErrorType.RoomNoLongerAvailable ||
                selectedRoom?.second?.roomErrorType == Configurations.NativeBookingRoomErrorType.RoomRateUpdated) {
                isRoomError = true
                roomErrorTv.isVisible = true
                roomErrorTv.setText(selectedRoom.first.apartmentName + ", " + selectedRoom.second.ratePlanName + "\n" + selectedRoom.second.bookingCancellationRoomErrorMsg)
            }else{
                roomErrorTv.isGone = true
            }
            binding.SelectedRoomRatePlanLayout.addView(mCustomView)
        }
    }

    /**
     * addRoomRateTags checks whether the Room Rate Tags list is null or empty; if it has tags, the non-refundable rate tags are added using a loop
     * @param selectedRoom : Room details Type object
     * @param mCustomView : UI Element Layout type object
     */
    private fun addRoomRateTags(selectedRoom: Pair<Apartments, RatePlan>?, mCustomView: View) {
        // The tag container is hidden when there are no tags. Otherwise it is shown, but only tags
        // equal to the localized non-refundable string get a chip. For example, with tags [X, N]
        // where only N matches, one chip is added and X is skipped.
        val listtags = mCustomView.findViewById<FlexboxLayout>(R.id.ratetagsflexlayout)
        if (selectedRoom?.second?.displayRateTags
                .isNullOrEmpty()
        ) {
            //Gone the Rate Tags Layout
            listtags.isVisible = false
        } else {
            if (selectedRoom?.second?.displayRateTags
                    ?.isNotEmpty() == true
            ) {
                listtags.isVisible = true
            }
            selectedRoom?.second?.displayRateTags?.size?.let { tagCount ->
                for (j in 0 until tagCount) {
                    val ratetag = selectedRoom.second?.displayRateTags?.get(j)

                    if (!ratetag.isNullOrEmpty()) {
                        if (ratetag == ASRApplication.applicationContext().getString(R.string.NB_Appartment_List_rate_tag_nonRefundable)) {
                            val mCustomViewrate: View =
                                LayoutInflater.from(requireActivity())
                                    .inflate(
                                        R.layout.native_booking_rate_tags_item,
                                        null
                                    )
                            val rateTagName =
                                mCustomViewrate.findViewById<AsrCustomTextView>(R.id.RoomRateTagTV)
                            rateTagName.setText(selectedRoom.second?.displayRateTags?.get(j))
                            listtags.addView(mCustomViewrate)
                        }
                    }
                }

            }
        }
    }

    /**
     * guestDetailsSection : Showing the Guest Profile details if its not null
     */
    private fun guestDetailsSection() {
        // Fills the guest information from the logged-in profile, turning null fields into "". If
        // anything throws, the exception is printed and logged, and the guest information keeps
        // the empty value that initData gave it.
        try {
            val profile = UserInfoSingleTon.getInfo().profile
            val guestInformation = GuestInformation()
            guestInformation.salutation = profile.salutation ?: ""
            guestInformation.givenName = profile.firstName ?: ""
            guestInformation.surname = profile.lastName ?: ""
            guestInformation.email = profile.email ?: ""
            val countryname =
                Utility.getCountryDataFromCode(
                    profile.countryOfResidence ?: "", requireActivity()
                )

            // The stored residence code is turned into a country name; an unknown code gives "".
            guestInformation.countryOfResidence = countryname?.name ?: ""
            guestInformation.mobileNumber = profile.mobileNumber ?: ""
            if (!profile.mobileNumber.isNullOrEmpty()) {
                // The stored number is "<country code>|<phone number>"
                val mobileNumberParts = if (profile.mobileNumber?.contains("|") == true) {
                    profile.mobileNumber?.split('|')
                } else {
                    profile.mobileNumber?.split(*charArrayOf())
                }
                if (mobileNumberParts != null && mobileNumberParts.size > 1) {
                    guestInformation.contactNumberCode = mobileNumberParts[0]
                    guestInformation.phoneNumber = mobileNumberParts[1]
                }
            }
            nativebookingviewmodel.paymentInfoViewModel.guestInformation = guestInformation
            // The details are drawn from the information just stored, so the guest section
            // reflects the profile at once.
            loadGuestDetails()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }
    }

    /**
     * addOnsSection : Shows the selected Add-Ons count and amount if the Add-Ons Qty is not null, not empty and does not contain "0"
     */
    private fun addOnsSection() {
        // The add-ons summary appears only when the selected-count string is present, non-empty
        // and contains no "0" character. Otherwise the action label changes to "select add-ons".
        if (nativebookingviewmodel.addOnsInfoModel.noOfAddOnsSelected != null && !nativebookingviewmodel.addOnsInfoModel.noOfAddOnsSelected
                .isNullOrEmpty() && !nativebookingviewmodel.addOnsInfoModel.noOfAddOnsSelected!!.contains(
                "0"
        )
        ) {
            binding.SelectedAddOnsRelativeLayout.isVisible = true
            binding.ManageAddsOnTV.setText(getString(R.string.NB_Summary_Payment_manage_add_ons))

            binding.SelectedAddsOnTV.setText(
                nativebookingviewmodel.addOnsInfoModel.noOfAddOnsSelected.toString()
            )
            binding.AddsOnRateTV.setText(
                nativebookingviewmodel.addOnsInfoModel
                    .displayTotalAddOnsAmountPropertyCurrency.toString()
            )

        } else {
            binding.SelectedAddOnsRelativeLayout.isVisible = false
            binding.ManageAddsOnTV.setText(getString(R.string.NB_Add_On_select_add_ons))
        }
    }

    /**
     * loadGuestDetails : loading the Guest details into UI elements
     */
    private fun loadGuestDetails() {
        // The guest block needs a given name, surname, email and country of residence. Without any
        // of them, the "enter guest details" prompt is shown instead.
        val guestInformation = nativebookingviewmodel.paymentInfoViewModel.guestInformation

        if (guestInformation != null && guestInformation.givenName.isNullOrEmpty() == false && guestInformation.surname.isNullOrEmpty() == false && guestInformation.email.isNullOrEmpty() == false && guestInformation.countryOfResidence.isNullOrEmpty() == false) {
            binding.GuestDetailsLayout.isVisible = true
            binding.EnterGuestDetailsTV.isVisible = false

            binding.GuestNameTV.setText((guestInformation.givenName ?: "") + " " + (guestInformation.surname ?: ""))
            binding.GuestEmailTV.setText((guestInformation.email ?: ""))
            // Visibility depends on phoneNumber, but the text shown is mobileNumber with "|"
            // turned into a space, so "65|91234567" appears as "65 91234567".
            if (guestInformation.phoneNumber.isNullOrEmpty()) {
                binding.GuestPhoneNumberTV.isVisible = false
            } else {
                binding.GuestPhoneNumberTV.isVisible = true
                binding.GuestPhoneNumberTV.setText(guestInformation.mobileNumber.replace("|", " "))
            }
            // An add_shipping_info event is sent every time complete guest details are drawn. A
            // total that cannot be parsed is sent as 0.00.
            GoogleAnalytics.getInstance().addShippingInfo(
                GoogleAnalytics.getInstance().getCartItemData(
                    nativebookingviewmodel, nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList
                ), nativebookingviewmodel.propertyCurrencyCode ?: "",
                nativebookingviewmodel.paymentInfoViewModel
                    .totalPropertyCurrencyAmount
                    .toDoubleOrNull() ?: 0.00
            )
        } else {
            binding.GuestDetailsLayout.isVisible = false
            binding.EnterGuestDetailsTV.isVisible = true
            binding.EnterGuestDetailsTV.setText(getString(R.string.NB_Summary_Payment_enter_guest_details))
        }
    }

    /**
     * Waits for the property's supported cards when a card may be needed for the
     * booking; otherwise goes on with the payment section straight away.
     */
    private fun getPropertySupportedCreditcardsList(isShowDialog: Boolean) {
        // Because && binds tighter than ||, the card list is awaited in three cases: prepaid with
        // card guarantee and payable now of exactly "0"; card guarantee that is not prepaid; and
        // CC-optional without a guarantee. For example, a pay-at-hotel guarantee rate waits, while
        // a prepaid-only rate continues at once with a null response.
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency == "0"
            || !nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists
            || !nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            // Without an attached activity nothing is observed, so neither the card processing nor
            // the payment section runs on this path.
            if (activity != null) {
                // Observed against the view's lifecycle, so getCheckResponse runs again for
                // every value ccBinCards emits while it is active.
                nativebookingviewmodel.getCCBinCards().observe(viewLifecycleOwner) { response: PropertySupportedCardOutput? ->
                    getCheckResponse(
                        response,
                        isShowDialog
                    )
                }
            }
        } else {
            getCheckResponse(null, isShowDialog)
        }
    }

    /**
     * isShowDialog is passed on from getPropertySupportedCreditcardsList; a null response means no
     * supported-card list was fetched.
     */
    private fun getCheckResponse(response: PropertySupportedCardOutput?, isShowDialog: Boolean) {
        // Processes the card support data when it is present. For prepaid rates it loads the saved
        // cards, but only when isShowDialog is true, which callCardsApi passes when property data
        // came back. The payment section is redrawn unless the rate is fully redeemed.
        if (response != null) {
            nativebookingviewmodel.processPropertySupportedCards(response)
        }
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && isShowDialog) {
            initCreditCardsList()
        }
        if (!isRateFullyRedeemed) {
            paymentMethodSection()
        }
    }

    /**
     * Shows the payment notice for the rate plan and either the selected card or a
     * prompt to enter a payment method.
     */
    private fun paymentMethodSection() {
        // Undoes the fully-redeemed state: it clears the view model flag and makes the row
        // clickable again. Callers skip it while isRateFullyRedeemed is true so that they do not
        // overwrite showFullyRedeemedBooking.
        if (activity != null) {
            nativebookingviewmodel.paymentInfoViewModel.isResrvationFullyRedeemed = false
            binding.PaymentMethodRelLayout.isClickable = true
            binding.PaymentCardNextBtn.visibility = View.VISIBLE
            binding.NoRefundInfoTV.visibility = View.VISIBLE
            // CC-optional rates show their own summary text. With no card, a neutral "enter
            // payment method" prompt appears rather than an error-coloured one.
            if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
                binding.NoRefundInfoTV.text =
                    nativebookingviewmodel.apartmentInfoModel.displayCcOptionalSummaryMessage
                if (nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireActivity(), R.color.asr_black
                        )
                    )
                }
            } else {
                if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
                    // Only the "prepaid part covered, card part still due" state (flags false,
                    // true, false) gets the card guarantee notice. For example, points that cover
                    // the payable-now amount but not the stay total lead to that notice.
                    if (!isRateFullyRedeemed && !isCCRateFullyRedeemed && isPrePaidRateFullyRedeemed) {
                        binding.NoRefundInfoTV.text =
                            getString(R.string.NB_Summary_Payment_cc_guarantee_payment_description)
                    } else {
                        binding.NoRefundInfoTV.text =
                            getString(R.string.NB_Summary_Payment_pre_paid_plus_cc_guarantee_payment_description)
                    }
                } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
                    binding.NoRefundInfoTV.text =
                        getString(R.string.NB_Summary_Payment_pre_paid_payment_description)
                } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
                    binding.NoRefundInfoTV.text =
                        getString(R.string.NB_Summary_Payment_cc_guarantee_payment_description)
                }
                // For a prepaid rate with a card, or any rate with a card, the card is shown.
                // Missing cards are flagged in the error colour, whether the rate is a
                // pay-at-hotel guarantee or anything else.
                if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else if ((nativebookingviewmodel.paymentInfoViewModel.cardInformation == null) && (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && !nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid)) {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                } else if (nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                }
            }
            // The button is re-evaluated after every redraw, because card presence is one of its
            // conditions.
            enablePaymentButton()
        }
    }

    /**
     * A card with a number shows "ending with" plus the expiry date. A card without a number shows
     * its card code and hides the expiry. The error prompt appears only when there is no card and
     * no saved cards.
     */
    private fun fillCardDetails() {
        if (!nativebookingviewmodel.paymentInfoViewModel.cardInformation?.cardNumber.isNullOrEmpty()) {
            binding.CardDetailRelLayout.visibility = View.VISIBLE
            binding.CardExpiryTV.visibility = View.VISIBLE
            binding.CardEndingWithTV.text = String.format(
                getString(R.string.NB_Summary_Payment_card_ending_with),
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.creditCardDisplayName
            )
            binding.CardExpiryTV.text = String.format(
                getString(R.string.NB_Summary_Payment_card_expiry),
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.expireDate
            )
            binding.EnterPaymentMethodErrorTV.visibility = View.GONE
            updateCardImage()
        } else {
            // If saved cards exist but no card is selected, the prompt is skipped. The label then
            // receives a null code and updateCardImage returns without changing anything.
            if (nativebookingviewmodel.lstCreditCards.isEmpty()) {
                if (nativebookingviewmodel.paymentInfoViewModel.cardInformation == null) {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                    return
                }
            }
            binding.CardEndingWithTV.text =
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.cardCode
            binding.CardExpiryTV.visibility = View.GONE
            updateCardImage()
        }
    }

    // Shows the "default" label and picks the card brand icon for the selected card
    private fun updateCardImage() {
        // With no selected card, both the default label and the icon keep whatever they showed
        // before.
        val info = nativebookingviewmodel.paymentInfoViewModel.cardInformation ?: return

        if (info.isDefault) {
            binding.DefaultTV.visibility = View.VISIBLE
            binding.DefaultTV.text = getString(R.string.NB_Summary_Payment_card_default)
        } else {
            binding.DefaultTV.visibility = View.GONE
        }

        // Both sides are lowercased, so the brand match ignores case. Two spellings of American
        // Express are accepted, and unknown codes get the same generic icon as "Others".
        when (info.cardCode?.lowercase()) {
            "Visa".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_visa_card))
            "MasterCard".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_master_card))
            "American Express".lowercase(), "AmericanExpress".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_amex_card))
            "Union Pay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_unionpay_card))
            "Diners Club".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_dinnersclub_card))
            "JCB".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_jcb_card))
            "Wechat Pay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_wechat_pay_card))
            "Alipay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_alipay_card))
            "Others".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_credit_card))
            else ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_credit_card))
        }
    }

    private fun initCreditCardsList() {
        // Only registered users fetch saved cards. The list is sorted with default cards first,
        // because true sorts above false in descending order.
        if (nativebookingviewmodel.loginType == Configurations.LoginType.RegisteredUser) {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            nativebookingviewmodel.getCreditCardList().observe(viewLifecycleOwner) { output ->
                AsrProgressIndicator.dialogDismiss()
                if (output?.creditCards != null && output.creditCards!!.isNotEmpty()) {
                    val processed = nativebookingviewmodel.processCreditCards(output.creditCards!!)
                    nativebookingviewmodel.creditCardList = processed.sortedByDescending { it.isDefault }.toMutableList()
                } else {
                    nativebookingviewmodel.creditCardList = arrayListOf()
                }
                // The payment section is redrawn once the saved cards are stored, unless the rate
                // is fully redeemed.
                if (!isRateFullyRedeemed) paymentMethodSection()
            }
        }
        // Runs synchronously for every login type, independent of the fetch above.
        nativebookingviewmodel.paymentInfoViewModel.manageSavedCardSelectionForCCBin(nativebookingviewmodel)
    }

    /**
     * Shows the special request comments, or the "no special request" text when they are empty.
     */
    override fun updateSpecialRequest() {
        if (nativebookingviewmodel
                .paymentInfoViewModel.specialRequestComments.isNotEmpty()
        ) {
            binding.NoSpecialRequestTV.text =
                nativebookingviewmodel.paymentInfoViewModel.specialRequestComments
        } else {
            binding.NoSpecialRequestTV.text =
                getString(R.string.NB_Summary_Payment_no_special_request)
        }
    }

    private fun onEditClick() {
        // Open the search list
        (requireActivity() as MainActivity)
            .addFragment(NativeBookingSearchListFragment.newInstance(true))
    }

    /**
     * A null response only dismisses the progress indicator. With the flag set, as after points
     * redemption, the view model recalculates the redemption, and the points row, totals and
     * payment method are redrawn in that order without opening any screen.
     */
    private fun callPriceDistributionAPI(isFromRedeemPOints: Boolean = false){
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        nativebookingviewmodel.priceDistribution().observe(viewLifecycleOwner){
            AsrProgressIndicator.dialogDismiss()
            it?.let { it ->
                nativebookingviewmodel.parsePriceDistributionResponse(it, nativebookingviewmodel)
                if (!isFromRedeemPOints) {
                    (requireActivity() as MainActivity).addFragment(NativeBookingPriceBreakDownFragment())
                } else {
                    nativebookingviewmodel.redeemCalculations()
                    updateRedeemedPointsSection()
                    totalChargesSection()
                    updatePaymentMethodAfterPointsRedemption()

                }
            }
        }
    }

    /**
     * Starts a new reservation. With no payment URL in the reply, the booking counts as complete:
     * the reply is parsed and the confirmation screen opened. With a URL, isSuccess becomes true
     * and handleReservationResponse launches the payment web page.
     */
    private fun callInitiateReservationAPI(): Pair<Boolean, String> {
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)

        val request =
            nativebookingviewmodel.initiateReservationRequestFormation(nativebookingviewmodel)
        // The order id is kept from the request because the reply does not provide it to the later
        // confirm call.
        orderId = request.orderId?:""
        nativebookingviewmodel.initiateReservation(request).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()

            if (response != null && response.errorMessage.isNullOrEmpty()) {
                nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse = response
                if(nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL.isNullOrEmpty()){
                    nativebookingviewmodel.parseInitiateReservationResponse(dashboardDBViewModel)
                    moveToconfirmationScreen()
                } else{
                    isSuccess = true
                }
                handleReservationResponse(isSuccess)

                // null fields appear as "null" in the event map. The attributed origin comes from
                // the journey type through getAttributedOriginData.
                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response.messageId.toString()
                eventBody["memberId"] = response.memberId.toString()
                eventBody["reservations"] = response.reservations.toString()
                eventBody["paymentURL"] = response.paymentURL.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["isSuccess"] = isSuccess.toString()
                eventBody["orderId"] = orderId
                eventBody["AttributedOrigin"] =getAttributedOriginData(nativebookingviewmodel.newRelicNBJourneyType)
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservation",
                    "InitiateReservation API gets Success",
                    eventData
                )


            } else {
                // The reply, which may be null, is stored before errorBy is set and the handler is
                // called. The handler reads the error code from this stored reply.
                nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse = response

                errorBy = nativebookingviewmodel.paymentInfoViewModel.INITIATE_RESERVATION
                isSuccess = false
                handleReservationResponse(isSuccess)

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response?.messageId.toString()
                eventBody["memberId"] = response?.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["errorMessage"] = response?.errorMessage.toString()
                eventBody["errorDetail"] = response?.errorDetail.toString()
                eventBody["errorCode"] = response?.errorCode.toString()
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservation",
                    "InitiateReservation API gets Failed",
                    eventData
                )

            }
        }

        return Pair(isSuccess, errorBy)
    }

    /**
     * Sends a modification of an existing reservation. A successful reply is copied into the
     * initiate-reservation reply so the shared handling can read it. With a payment URL the web
     * page opens; without one, confirmation is requested straight away with an empty URL and the
     * stored order id.
     */
    private fun callManageInitiateReservationAPI(): Pair<Boolean, String> {
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)

        val request =
            nativebookingviewmodel.modifyReservationRequestFormation(nativebookingviewmodel)
        orderId = request.orderId?:""

        nativebookingviewmodel.manageInitiateReservation(request).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            // Stored before the success check so that handleReservationResponse can read the error
            // code from it on failure.
            nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse = response

            if (response != null && response.errorMessage.isNullOrEmpty()) {

                convertToInitiateReservationObject()
                if (!nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.paymentURL.isNullOrEmpty()) {
                    isSuccess = true
                } else {
                    isSuccess = callConfirmReservationAPI("", orderId)
                }

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response.messageId.toString()
                eventBody["memberId"] = response.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["reservations"] = response.reservation.toString()
                eventBody["paymentURL"] = response.paymentURL.toString()
                eventBody["isSuccess"] = isSuccess.toString()
                eventBody["orderId"] = orderId
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "manageInitiateReservation",
                    "Manage Initiate Reservation API gets success",
                    eventData
                )
                // The confirm call hands its own result to handleReservationResponse.
                if (isSuccess) handleReservationResponse(isSuccess)
            } else {
                // errorBy is set before handleReservationResponse runs at the end of this branch,
                // so MODIFY_RESERVATION errors are routed to handleInitiateReservationErrors.
                errorBy = nativebookingviewmodel.paymentInfoViewModel.MODIFY_RESERVATION
                isSuccess = false

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response?.messageId.toString()
                eventBody["memberId"] = response?.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["errorMessage"] = response?.errorMessage.toString()
                eventBody["errorDetail"] = response?.errorDetail.toString()
                eventBody["errorCode"] = response?.errorCode.toString()
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "manageInitiateReservation",
                    "Manage Initiate Reservation API gets Failed",
                    eventData
                )
                handleReservationResponse(isSuccess)
            }

        }
        return Pair(isSuccess,errorBy)
    }

    // Convert Modify Reservation object to Initiate Reservation response object
    private fun convertToInitiateReservationObject() {
        // Copies the reservation, order id, transaction id and payment URL into the existing
        // initiate-reservation reply. If that reply is null, the safe calls copy nothing.
        if (nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse != null) {
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.reservations =
                ArrayList()
            nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.reservation?.let { reservation ->
                nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.reservations?.add(
                    reservation
                )
            }
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.orderId =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.orderId
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.transactionId =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.transactionId
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.paymentURL
        }
    }

    /**
     * Calls the Confirm Reservation API, traces its response and hands the result
     * to handleReservationResponse.
     */
    private fun callConfirmReservationAPI(
        url: String,
        orderId: String,
        isfromRwd: Boolean = false
    ): Boolean {
        // url is empty in the modify flow without payment, and holds the web page's TransactionId
        // when returning from payment. isfromRwd is true in that return case, so the stored
        // payment URL does not relaunch the web page.
        var isSuccess = false
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        nativebookingviewmodel.confirmReservation(
            url,
            orderId,
            nativebookingviewmodel
        ).observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse = it
            isSuccess = nativebookingviewmodel.parseConfirmReservationResponse(it, dashboardDBViewModel)
            // errorBy is set only on failure and before the trace, so the event's "errorBy" value
            // and the later handler both see the new value.
            if (!isSuccess) errorBy = nativebookingviewmodel.paymentInfoViewModel.CONFIRM_RESERVATION
            val map = HashMap<String, String>().apply {
                put("response", it?.responseMessage.toString())
                put("messageId", it?.messageId.toString())
                put("memberId", it?.memberId.toString())
                put("reservations", it?.reservations.toString())
                put("status", it?.status.toString())
                put("orderId", it?.orderId.toString())
                put("isSuccess", isSuccess.toString())
                put("errorBy", errorBy)
            }
            // The event uses the same name for both outcomes; the isSuccess entry in the map tells
            // them apart.
            AsrNewRelicEvent.traceNewRelicEvent(
                "confirmReservation",
                "Confirm Reservation API gets Success",
                CommonUtility.eventDataCheck(map)
            )
            handleReservationResponse(isSuccess, isfromRwd)
        }
        return isSuccess
    }

    /**
     * On success with a payment URL (and not returning from it), RWDActivity opens with the URL
     * and a "Payment" label, and its result comes back to onActivityResult. Other successes go to
     * confirmation. Failures are routed by errorBy: initiate and modify errors to
     * handleInitiateReservationErrors, confirm errors to handleConfirmationError.
     */
    private fun handleReservationResponse(success: Boolean, isfromRwd: Boolean = false) {
        if (success) {
            if (!nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL.isNullOrEmpty() && !isfromRwd) {
                val rwdIntent = Intent(requireActivity(), RWDActivity::class.java)
                rwdIntent.putExtra("LoadUrl", nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL)
                rwdIntent.putExtra("actionBarLabel", "Payment")
                startActivityForResult(rwdIntent, requestCodeWebView)
            } else if (success) {
                // For a modification (a confirmation number exists), an empty "requestKey" result
                // is sent before the confirmation screen opens.
                if (!nativebookingviewmodel.modifyReservation?.confirmationNo.isNullOrEmpty()) {
                    val bundle = Bundle()
                    setFragmentResult("requestKey", bundle)
                }
                moveToconfirmationScreen()
            } else {
                showBubbleErrorMessage()
                showFailurePopup(getString(R.string.NB_Summary_Payment_booking_failed), getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message), getString(R.string.NB_Summary_Payment_booking_failed_ok))
                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    this["pop up title"] =
                        getString(R.string.NB_Summary_Payment_booking_failed)
                    this["pop up message"] =
                        getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)

                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", "Booking failed popup showing", this) }
            }

        } else {

            if (errorBy == nativebookingviewmodel.paymentInfoViewModel.INITIATE_RESERVATION) {
                // A missing reply gives an empty code. reservationError maps the code to an error
                // type, and the server message is passed along so it can be logged.
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing INITIATE_RESERVATION error details", this) }

                handleInitiateReservationErrors(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorMessage ?: "")


            } else if (errorBy == nativebookingviewmodel.paymentInfoViewModel.MODIFY_RESERVATION) {
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {

                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing MODIFY_RESERVATION error details", this) }

                handleInitiateReservationErrors(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorMessage ?: "")


            } else if (errorBy == nativebookingviewmodel.paymentInfoViewModel.CONFIRM_RESERVATION) {
                // Confirm failures read their code and message from the confirm reply, not from
                // the initiate reply.
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing CONFIRM_RESERVATION error details", this) }

                handleConfirmationError(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorMessage?:"")
            }
        }
    }

    /**
     * Called after a card is chosen. It redraws the payment row, then clears any card error views
     * and re-evaluates the button.
     */
    override fun updatePaymentMethod() {
        paymentMethodSection()
        hideErrorMessgesForCardError()
    }

    override fun updateAddOnsSelection() {
        // A change in add-ons can change the totals, so the voucher, points, redemption flags and
        // totals are all recomputed through updateVoucher.
        addOnsSection()
        updateVoucher()
    }

    override fun updatePersonalDataConsentSelection(isChecked: Boolean?) {
        // A null consent value counts as unticked. Changing the checkbox fires its listener, which
        // re-evaluates the payment button.
        binding.termscheckbox.isChecked = isChecked ?: false
    }

    private fun setBundleAndOpenRedeemLayout() {
        // The voucher's minimum payment is scaled by the number of selected rooms. For example, 2
        // rooms with a minimum of 100 give "200.0"; a missing minimum or missing room list gives
        // 0.0.
        val validVoucher = nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.let {
            val voucherTotalMinimumAmount =
                ((nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.size
                    ?.toDouble()
                    ?: (0.0).toDouble()) * (it.minimumPaymentAmount?.toDouble()
                    ?: (0.0).toDouble())).toString()
            it.run {
                GetApplyVoucherListResponse.Voucher(
                    voucherCode = this.voucherCode,
                    minimumPaymentAmount = voucherTotalMinimumAmount,
                    voucherTitle = this.voucherTitle,
                    voucherType = this.voucherType,
                    category = this.category,
                    voucherAmount = this.voucherAmount,
                    voucherEnTitle = this.voucherEnTitle
                )
            }
        }

        // An integer slider value is used directly. A decimal one such as "12.6" is rounded to 13.
        // voucherAmountExceeded is true only when voucherCondition matches the model's value.
        val bundle = RedeemPointsFragmentBundle(
            currency = nativebookingviewmodel.propertyCurrencyCode,
            dollarPerPoint = nativebookingviewmodel._pointRate.toString(),
            totalAvailablePoints = nativebookingviewmodel.paymentInfoViewModel.totalPointsAvailableToRedeem.toString(),
            totalReedemablePoints = nativebookingviewmodel.paymentInfoViewModel.totalPointsAvailableToRedeem.toString(),
            redeemCurrencyConversionRate = nativebookingviewmodel._currencyConversionRate.toString(),
            amountDue = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount,
            amountPaid = "0",
            totalPropertyCurrencyAmountWithOutRedemption = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmountWithOutRedemption,
            prefCurrencyConversionRate = nativebookingviewmodel.prefCurrencyConversionRate,
            tax = "0",
            totalAmountPrefCurrency = nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount,
            total = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount,
            selectedVoucher = validVoucher,
            totalRedeemedPoints = nativebookingviewmodel.sliderPointsReedemed.toIntOrNull()
                ?: nativebookingviewmodel.sliderPointsReedemed.toDouble().roundToInt(),
            totalRedeemedPointsValue = nativebookingviewmodel.sliderAmountredeemed,
            voucherAmountExceeded = voucherCondition == nativebookingviewmodel.voucherInfoModel?.VoucherExceed,
            totalBonusPointsRedeemed = nativebookingviewmodel.getFormattedPointsString(
                nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed
            ).trim(),
            totalBonusAmountRedeemed = nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed
        )
        // The serialized bundle is only printed; the fragment receives the bundle object itself
        // through putSerializable.
        val gson = Gson()
        val json = gson.toJson(bundle)
        println("Redeem Bundle Print${json}")
        val fragment = RedeemAsrPointsFragment()
        val args = Bundle()
        args.putSerializable("bundle", bundle)
        // When a promo code is applied, the minimum points from getUpdatedPoints are passed as an
        // extra argument.
        if (nativebookingviewmodel.isPromoCodeApplied)
            args.putString("minimumPoints", getUpdatedPoints())
        args.putBoolean("NativeBooking", true)
        fragment.arguments = args
        (activity as MainActivity).addFragment(fragment)
    }

    // Converts the property's minimum payment for all selected rooms into points.
    private fun getUpdatedPoints(): String {
        // The value is only checked for null; the calculation runs only when it exists and the
        // minimum amount is not zero. Otherwise "0" is returned.
        val isPointBasedPromoApplied =
            nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )?.multiCCBinSupportedCard
        val minimumAmount =
            nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )?.minimumPaymentAmount.let { if (it.isNullOrEmpty()) "0.0" else it }
        var updatedPoints: Double = 0.0
        if (minimumAmount.toDouble() != 0.0 && isPointBasedPromoApplied != null) {
            // Points are the conversion rate times the minimum amount times the number of rooms,
            // divided by the point rate. For example, rate 1.0, minimum 50, 2 rooms and point rate
            // 0.01 give 10000 after rounding.
            updatedPoints =
                ((nativebookingviewmodel._currencyConversionRate ?: 0.0) * (minimumAmount.toDouble())) * (nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList!!.size) / (nativebookingviewmodel._pointRate
                    ?: 0.0)

        }
        return updatedPoints.roundToInt().toString()
    }

    private fun setUpdateGuestListener() {
        // When the guest screen reports back, the guest block is redrawn and the button rechecked.
        setFragmentResultListener("guest") { _, _ ->
            loadGuestDetails()
            enablePaymentButton()
        }

    }

    private fun setVoucherAndAsrPointsResultListner() {
        // Watch for result
        setFragmentResultListener("roomsUpdate") { _, _ ->
            binding.SelectedRoomRatePlanLayout.removeAllViews()
            if (addonListener != null) {
                addonListener?.refreshAddOnsSelectionData()
            }
            roomListingListener?.RefreshOnDeleteSelectedRooms()
            updateChargesAfterRoomDelete(true)
        }

        setFragmentResultListener(
            "voucher"
        ) { _, bundle ->
            if (bundle.getString("points") != null) {
                nativebookingviewmodel.sliderPointsReedemed = bundle.getString("points") ?: "0"
                nativebookingviewmodel.sliderAmountredeemed =
                    bundle.getString("amount").toString()
                
                nativebookingviewmodel.handleReedemButton()
                callPriceDistributionAPI(true)
            } else if (bundle.getString("remove") != null) {
                binding.RemoveVoucherTV.performClick()
            } else {
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher =
                    (bundle.getSerializable("selectedVoucher") as RedeemVoucher)

                activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }
                // The price distribution response for a newly selected voucher is passed to
                // VoucherPriceDistributionHandler, which is built with this fragment.
                nativebookingviewmodel.priceDistribution().observe(
                    viewLifecycleOwner,
                    Observer(VoucherPriceDistributionHandler(this))
                )
            }

        }
    }

    fun updateRedeemedPointsSection() {
        // An empty or zero value means no points have been redeemed yet
        if (nativebookingviewmodel.reservationPointsReedemed
                .isNullOrEmpty() || nativebookingviewmodel.reservationPointsReedemed == "0" || nativebookingviewmodel.reservationPointsReedemed == "0.0"
        ) {
            binding.EditPointsTV.text =
                getString(R.string.NB_Upcoming_multiple_reservation_summary_payment_redeem_points)
            binding.PointsRedeemedLayout.visibility = View.GONE

        } else {
            binding.PointsLayout.visibility = View.VISIBLE
            binding.PointsRedeemedLayout.visibility = View.VISIBLE
            binding.PointsRedeemedTV.text =
                java.lang.String.format(
                    getString(R.string.NB_Redeem_ASR_Points_Bottomsheet_points_redeemed),
                    nativebookingviewmodel.getFormattedPointsString(
                        nativebookingviewmodel.reservationPointsReedemed
                    ).trim()
                )
            binding.PointsRedeemedRateTV.text =
                "(-" + nativebookingviewmodel.paymentInfoViewModel
                    .amountRedeemedDisplay + ")"

            binding.EditPointsTV.text =
                getString(R.string.NB_Summary_Payment_edit_points)
        }
    }

    private fun openVoucherLayout() {

        // One entry is built per selected room, with two empty leading fields followed by the
        // room's stay rate, tax, add-ons charge and rate plan identifiers.
        var reservationlist: MutableList<ReservationID> = mutableListOf()

        nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.forEach {
            reservationlist.add(
                ReservationID(
                    "",
                    "",
                    it.second.totalStayRate,
                    it.second.totalTax,
                    it.second.totalAddOnsChargesRoomWisePropertyCurrency,
                    it.second.ratePlanTemplate,
                    it.second.ratePlanIdentifier
                )
            )
        }

        // A fresh random message id is created for each voucher-list request.
        var asrCorrelationKey = Utility.createRandomString()
        var languagePreference = Utility.getUserPreferenceLanguage()
        var currency = nativebookingviewmodel.propertyCurrencyCode
        var MemberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        var lcCode = selectedProperty?.propertyCode
        var currencyCode = Utility.getUserPreferenceCurrency()
        var CheckinDate = nativebookingviewmodel.checkInDate.toString()
        var CheckOutDate = nativebookingviewmodel.checkoutDate.toString()
        // Rooms and Adults both hold the number of selected rooms.
        var Rooms =
            nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.size
        var VoucherCode = nativebookingviewmodel.selectedPromotionCode ?: ""

        var model = nativebookingviewmodel.apartmentInfoModel

        var Adults = model.displaySelectedRoomsList?.size
        var Total = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()

        var ASRPointsRate = nativebookingviewmodel.paymentInfoViewModel
            .totalPointsRedeemableChargesPropertyCurrency.toDouble()

        var requestBody = GetApplyVoucherListRequest(
            messageId = asrCorrelationKey,
            memberId = MemberId,
            propertyCode = lcCode,
            language = languagePreference,
            currency = currency,
            amountDue = ASRPointsRate,
            totalReservationAmount = Total,
            noOfRooms = Adults,
            redeemJourney = false,
            voucherCode = "",
            prefCurrency = currencyCode,
            checkinDate = CheckinDate,
            checkoutDate = CheckOutDate,
            transactionType = "Booking",
            bookingJourney = true,
            noOfadults = Rooms,
            noOfchildren = 1,
            promotionCode = VoucherCode,
            reservationIDs = reservationlist
        )

        val applyVoucherListFragment =
            ApplyVoucherListFragment.newInstance(nativebookingviewmodel)
        val bundle = Bundle()
        bundle.putSerializable("bundle", requestBody)
        // The current voucher code is passed so the list can refer to the selection; an empty
        // string means no voucher is selected.
        if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null) {
            bundle.putString(
                "selectedVoucher",
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!.voucherCode
            )
        } else {
            bundle.putString(
                "selectedVoucher",
                ""
            )
        }
        bundle.putBoolean("isNativeBookingJourney", true)

        applyVoucherListFragment.arguments = bundle
        (activity as MainActivity).addFragment(applyVoucherListFragment)
    }

    /**
     * The voucher is removed only after the positive button is pressed; cancel and close leave it
     * in place.
     */
    private fun removeVoucherWithConformation() {
        DialogPositiveNegative(requireActivity())
            .setTitle(getString(R.string.Redeem_vouchers_remove_voucher))
            .setMessage(getString(R.string.Buy_vouchers_you_want_to_remove_this_voucher))
            .setPositiveButtonText(getString(R.string.Checkout_payment_unsuccessful_ok))
            .setNegativeButtonText(getString(R.string.buy_vouchers_clear_filter_cancel_button))
            .addNegativeCallback {
            }.addPositiveCallback {
                //remove voucher
                removeVoucher()
            }
            .setCloseButtonVisibility(View.VISIBLE)
            .show()
    }

    private fun removeVoucher(){
        nativebookingviewmodel.apply {
            // The selection is cleared before the price distribution call, so the new prices are
            // worked out without the voucher. A non-null response is passed to
            // RemoveVoucherResponseHandler.
            voucherInfoModel?.selectedVoucher = null
            activity?.let { AsrProgressIndicator.showProgressIndicator(it, false,) }
            priceDistribution().observe(viewLifecycleOwner){
                activity?.let { AsrProgressIndicator.dialogDismiss() }
                if (it != null){
                    RemoveVoucherResponseHandler(this@NativeBookingSummaryPaymentFragment).invoke(it)
                }
            }
        }
    }

    private fun onMakeButtonClick() {
        // One breadcrumb per selected room, built from the texts currently on screen, so it
        // records the values as the user saw them.
        nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.let { list->
            if (list.isNotEmpty()){
                list.forEach {room->
                    val attrib = hashMapOf<String,String>(
                        "memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                        "propertyName" to binding.SelectedPropertyNameTV.text.toString(),
                        "dates" to (binding.SelectionDataNightvalue.text ?: "").toString(),
                        "roomDetail" to (room.second.ratePlanName  ?: "").toString(),
                        "voucherName" to (binding.VoucherTypeTV.text ?: "").toString(),
                        "voucherPrice" to (binding.VoucherRedeemRateTV.text ?: "").toString(),
                        "pointsRedeemed" to (binding.PointsRedeemedRateTV.text ?: "").toString(),
                        "promotionPoints" to (binding.PointsPromotionRateTV.text ?: "").toString(),
                        "totalCharges" to (binding.TotalchargevalueTV.text ?: "").toString(),
                        "totalPayableNow" to (binding.TotalPayableNowRateTV.text ?: "").toString(),
                        "preferredCurrency" to (binding.PreferredCurrencyRateTV.text ?: "").toString(),
                        "guestFullName" to (binding.GuestNameTV.text ?: "").toString(),
                        "guestEmailAddress" to (binding.GuestEmailTV.text ?: "").toString(),
                        "guestMobileNumber" to (binding.GuestPhoneNumberTV.text ?: "").toString(),
                        "paymentMethod" to (binding.CardEndingWithTV.text ?: "").toString(),
                    )
                    AsrNewRelicEvent.traceBreadCrumb("Tapped on Make Payment Of NativeBookingSummaryPaymentFragment",attrib)
                }

            }
        }
        // Company representatives are stopped with a popup, and nothing else happens for them.
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative){
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_title))
                .setMessage(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_desc))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                }.show()
        }else{
            isConfirmButtonClicked = true
            try {
                // A total that cannot be parsed throws here; the catch below only prints the
                // message, so no reservation starts and no popup is shown.
                val paymentAmmount = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()
                // Card-guarantee rates with a positive total need a card with a non-empty code.
                // Otherwise the invalid-payment popup appears, and its OK button leads to the
                // payment method screen.
                if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && paymentAmmount > 0){
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation?.let {
                        if (it.cardCode.isNotEmpty()){
                            initiateReservationCall()
                        }
                        else{
                            DialogGenericMessage(requireActivity())
                                .setTitle(
                                    getString(R.string.NB_Payment_invalid_popup_title))
                                .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                .addPositiveCallback {
                                    goToPaymentMethodScreen()
                                }
                                .show()
                        }
                    }
                        ?:kotlin.run {
                            DialogGenericMessage(requireActivity())
                                .setTitle(
                                    getString(R.string.NB_Payment_invalid_popup_title))
                                .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                .addPositiveCallback {
                                    goToPaymentMethodScreen()
                                }
                                .show()
                        }
                }else{
                    // A prepaid rate with payable now other than "0", or a fully redeemed
                    // reservation, starts the reservation directly without checking the card here.
                    if ((nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency !="0") || nativebookingviewmodel.paymentInfoViewModel.isResrvationFullyRedeemed){
                        initiateReservationCall()
                    } else{
                        // The integer part of the total is compared with zero; a zero total starts
                        // the reservation without a card. Any other total needs a card code, like
                        // the guarantee case above.
                        if (paymentAmmount.toInt() == 0){
                            initiateReservationCall()
                        } else{
                            nativebookingviewmodel.paymentInfoViewModel.cardInformation?.let {
                                if (it.cardCode.isNotEmpty()){
                                    initiateReservationCall()
                                }
                                else{
                                    DialogGenericMessage(requireActivity())
                                        .setTitle(
                                            getString(R.string.NB_Payment_invalid_popup_title))
                                        .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                        .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                        .addPositiveCallback {
                                            goToPaymentMethodScreen()
                                        }
                                        .show()
                                }
                            }
                                ?:kotlin.run {
                                    DialogGenericMessage(requireActivity())
                                        .setTitle(
                                            getString(R.string.NB_Payment_invalid_popup_title))
                                        .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                        .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                        .addPositiveCallback {
                                            goToPaymentMethodScreen()
                                        }
                                        .show()
                                }
                        }
                    }
                }

            }catch (e:Exception){
                println(e.message)
            }


        }
    }

    // A confirmation number means an existing reservation is being modified
    private fun initiateReservationCall(){
        if (nativebookingviewmodel.modifyReservation?.confirmationNo?.isNotEmpty()==true){
            // The returned pair is not used; the outcome is delivered through the observer
            // callbacks and handleReservationResponse.
            callManageInitiateReservationAPI()
        }else{
            callInitiateReservationAPI()
        }

    }

    // Handles a make-payment confirmation error: shows the matching failure popup or screen and logs the event.
    private fun handleConfirmationError(errorType: NativeBookingMakePaymentErrorType, responseCode: String, errorMessage: String) {

        // Maps each confirm-stage error type to a popup, the top bubble and a ConfirmationError
        // event. Most branches also re-evaluate the payment button. ReservationFailed clears the
        // booking screens and opens the cancellation-confirmed screen instead.
        when (errorType) {

            NativeBookingMakePaymentErrorType.ModifiedFailed -> {
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val desc =
                        String.format(getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_contact_popup_description), "support@company.example")

                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                enablePaymentButton()
                showBubbleErrorMessage()
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = String.format(getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_contact_popup_description), "support@company.example")
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged ModifiedFailed details ", finalEventMap)

            }
            NativeBookingMakePaymentErrorType.PrepaidModifiedFailed -> {
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val desc =
                        String.format(getString(R.string.NB_Summary_Payment_booking_cannot_be_modified_payment_has_gone_through_popup_description), "support@company.example")

                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                enablePaymentButton()
                showBubbleErrorMessage()
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = String.format(getString(R.string.NB_Summary_Payment_booking_cannot_be_modified_payment_has_gone_through_popup_description), "support@company.example")
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged PrepaidModifiedFailed details", finalEventMap)

            }
            NativeBookingMakePaymentErrorType.RDPPaymentFailed -> {
                val tittle = getString(R.string.NB_RDP_Payment_failed)
                val desc = getString(R.string.NB_RDP_Payment_failed_msg)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                showBubbleErrorMessage()
                enablePaymentButton()

                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_RDP_Payment_failed)
                eventMap["pop up message"] = getString(R.string.NB_RDP_Payment_failed_msg)
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged RDPPaymentFailed details", finalEventMap)

            }
            // Codes 900 to 903 each get their own text, and other codes get the generic
            // payment-failed text. A non-empty server message replaces that text in the popup and
            // appears unchanged in the bubble.
            NativeBookingMakePaymentErrorType.ODXError -> {
                val rdpErrorMessage =
                        when (responseCode) {

                            "900" -> getString(R.string.NB_RDP_Error_900)
                            "901" -> getString(R.string.NB_RDP_Error_901)
                            "902" -> getString(R.string.NB_RDP_Error_902)
                            "903" -> getString(R.string.NB_RDP_Error_903)

                            else -> getString(R.string.NB_RDP_Payment_failed_msg)
                        }

                val desc = errorMessage.ifEmpty { rdpErrorMessage }
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                showBubbleErrorMessage(errorMessage)
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = desc
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged ODXError details", finalEventMap)
            }


            NativeBookingMakePaymentErrorType.ReservationFailed -> {
                // The booking fragments are removed before the cancellation-confirmed screen is
                // added, so going back does not return to the old booking steps.
                removeFragmentFromStack()
                (requireActivity() as MainActivity).addFragment(NativeBookingCancellationConfirmedFragment.newInstance(true, false))
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "redirecting to NativeBookingCancellationConfirmed Screen", finalEventMap)
            }


            else -> {
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val desc = getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                showBubbleErrorMessage()
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing", finalEventMap)

            }
        }
    }

    /*
     * Handles each make-payment error type: shows the matching popup or message and
     * logs a New Relic event with the error details.
     */
    private fun handleInitiateReservationErrors(
        error: Configurations.NativeBookingMakePaymentErrorType,
        errorCode: String,
        errorMessage: String,
    ) {
        // VoucherError shows a popup that depends on isCashDiscountVoucherCodeApplied; its OK
        // button navigates back. The other branches handle room, modify, card, reserve-point and
        // voucher-status errors, and each logs an InitiateReservationError or ConfirmationError
        // event.
        if (error == Configurations.NativeBookingMakePaymentErrorType.VoucherError) {

            val voucherInfo = nativebookingviewmodel.voucherInfoModel

            if (voucherInfo?.isCashDiscountVoucherCodeApplied == true) {
                val popupTitle = getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_title)
                val popupMsg =
                    getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_description)
                voucherNoLongerAvailablePopup(
                    popupTitle,
                    popupMsg
                )
                val extrasMap = HashMap<String, String>()
                extrasMap["pop up title"] = getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_title)
                extrasMap["pop up message"] =
                    getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_description)
                extrasMap["isCashDiscountVoucherCodeApplied"] =
                    nativebookingviewmodel.voucherInfoModel?.isCashDiscountVoucherCodeApplied.toString()
                extrasMap["errorCode"] = errorCode
                extrasMap["errorMessage"] = errorMessage
                extrasMap["messageId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                extrasMap["memberId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservationError",
                    "Booking failed popup showing & logged VoucherError details",
                    CommonUtility.eventDataCheck(extrasMap)
                )
            } else {
                val popupTitle = getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_title)
                val popupMsg =
                    getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_description)
                voucherNoLongerAvailablePopup(
                    popupTitle,
                    popupMsg
                )
                val extrasMap = HashMap<String, String>()
                extrasMap["pop up title"] = getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_title)
                extrasMap["pop up message"] =
                    getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_description)
                extrasMap["isCashDiscountVoucherCodeApplied"] =
                    nativebookingviewmodel.voucherInfoModel?.isCashDiscountVoucherCodeApplied.toString()
                extrasMap["errorCode"] = errorCode
                extrasMap["errorMessage"] = errorMessage
                extrasMap["messageId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                extrasMap["memberId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservationError",
                    "Booking VoucherError details",
                    CommonUtility.eventDataCheck(extrasMap)
                )
            }
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.RoomError) {
            binding.SelectedRoomRatePlanLayout.removeAllViews()
            // Rebuilding the rows sets isRoomError from the updated rate errors, so the button
            // check that follows disables payment while any room still reports one.
            addRoomRateSection()
            enablePaymentButton()

            showBubbleErrorMessage()
            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking RoomError details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.ModifiedFailed) {

            // Modification failures show the "try again later" text, unlike the confirm-stage
            // modify failure, which uses a different description.
            enablePaymentButton()

            showBubbleErrorMessage()
            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_later_popup_description),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_later_popup_description)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking ModifiedFailed details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.CardError) {
            // The visible card error keeps the button disabled until updatePaymentMethod clears it
            // through hideErrorMessgesForCardError.
            showPaymentMethodError()

            enablePaymentButton()
            //NewRelic Analytics:-  logged in New relic ErrorCode and message in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking CardError details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.ReservePointFailed) {
            // This event takes its message and member ids from the initiate reply, while the other
            // branches read them from the confirm reply.
            removeFragmentFromStack()
            (requireActivity() as MainActivity).addFragment(
                NativeBookingCancellationConfirmedFragment.newInstance(true, true)
            )

            val hashMap = HashMap<String, String>().apply {
                put("code", errorCode)
                put("errorMessage", errorMessage)
                put(
                    "messageId",
                    "${nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.messageId}"
                )
                put(
                    "memberId",
                    "${nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.memberId}"
                )
            }
            AsrNewRelicEvent.traceNewRelicEvent(
                "ConfirmationError",
                "redirecting to NativeBookingCancellationConfirmed Screen",
                CommonUtility.eventDataCheck(hashMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.InvalidVoucherStatus) {

            // An invalid voucher status shows only the popup; no bubble is shown in this branch.
            enablePaymentButton()

            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_processing_your_earlier_request_msg),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_processing_your_earlier_request_msg)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking InvalidVoucherStatus details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else {
            showBubbleErrorMessage()

            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking failed popup showing & logged InvalidVoucherStatus details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        }
    }

    private fun showBubbleErrorMessage(errorDisplay: String = "") {
        // The scroll view returns to the top so the bubble is visible. An empty errorDisplay shows
        // the default bubble text, and the event always logs that default text too.
        binding.nestedscroll.scrollTo(0, 0)
        binding.TopBubbleMessage.visibility = View.VISIBLE
        binding.TopBubbleMessage.text = errorDisplay.ifEmpty {
            getString(R.string.NB_Summary_Payment_bubble_error_message)
        }
        var event = HashMap<String, String>()

        event["message"] = getString(R.string.NB_Summary_Payment_bubble_error_message)
        event["errorDisplay"] = errorDisplay
        event["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
        event["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
        event = CommonUtility.eventDataCheck(event)
        AsrNewRelicEvent.traceNewRelicEvent(
            "showBubbleErrorMessage",
            "showing bubble error message ", event
        )
    }

    /**
     * Sets both the top bubble and the inline card error. While the inline error is visible,
     * enablePaymentButton keeps payment disabled.
     */
    private fun showPaymentMethodError() {
        binding.TopBubbleMessage.visibility = View.VISIBLE
        binding.TopBubbleMessage.text = "Please check your payment details and try again"
        binding.CheckPaymentErrorTV.visibility = View.VISIBLE
        binding.CheckPaymentErrorTV.text = "Please check your payment details and try again"
    }

    /**
     * The positive callback is empty, so pressing the button does nothing beyond what
     * DialogGenericMessage does by itself.
     */
    private fun showFailurePopup(title: String, message: String, button: String) {
        val dialogGenericMessage = DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(button)
            .addPositiveCallback {
            }
        dialogGenericMessage.show()
    }

    private fun voucherNoLongerAvailablePopup(title: String, message: String) {
        // The OK button triggers back navigation, so a voucher that is no longer available takes
        // the user away from this summary.
        val dialogGenericMessage = DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        dialogGenericMessage.show()
    }

    /**
     * Remove the list of fragments from activity stack
     */

    private fun removeFragmentFromStack() {
        // Each booking-flow fragment found, this one included, is removed in its own transaction,
        // followed by one back-stack pop. For example, four matching fragments give four removals
        // and four pops. Both commit and popBackStack are asynchronous.
        val fragments = activity?.supportFragmentManager?.fragments
        val listfragments = fragments?.filter { iFragment ->
            iFragment is NativeBookingRoomsListingFragment
                    || iFragment is BookingCalendarFragment
                    || iFragment is NativeBookingSummaryPaymentFragment
                    || iFragment is NativeBookingSearchDestinationFragment
                    || iFragment is NativeBookingRoomAddonsFragment
                    || iFragment is NativeBookingPropertyResultFragment
                    || iFragment is VoucherDetailFragment
                    || iFragment is VoucherFragment
                    || iFragment is NativeBookingSearchListFragment
                    || iFragment is LearnMoreFragment

        }
        for (index in 0 until (listfragments?.size ?: 0)) {
            val item = listfragments?.get(index)
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            if (item != null && transaction != null) {
                transaction?.remove(item)
            }
            transaction?.commit()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled web payment returns without any message or change. Only an OK result with a
        // TransactionId for this request code continues to the confirm call.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Handle the cancellation gracefully.
            return
        }
        if (requestCode == requestCodeWebView) {
            if (resultCode == Activity.RESULT_OK) {
                val transactionId = data?.getStringExtra("TransactionId")
                if (transactionId != null) {
                    processRedirectUrl(transactionId)
                }
            }
        }
    }

    private fun processRedirectUrl(redirectedurl: String) {
        // The transaction id is passed as the url argument, together with the order id stored when
        // the reservation started. isfromRwd keeps the handler from reopening the web page.
        callConfirmReservationAPI(redirectedurl, orderId, true)
    }

    private fun moveToconfirmationScreen() {
        // The purchase event is sent before the confirmation screen is added.
        GoogleAnalytics.getInstance()
            .purchase(GoogleAnalytics.getInstance().getPurchaseData(nativebookingviewmodel))
        (requireActivity() as MainActivity).addFragment(NativeBookingConfirmationScreen())
    }

    override fun updateChargesAfterRoomDelete(isAnyRoomDeteled: Boolean?) {
        // A null or false flag leaves the screen unchanged.
        if (isAnyRoomDeteled == true) {
            // initData resets the guest and card details for a new pass through this screen, so
            // the ones entered on this pass are kept across it and shown again; updateVoucher
            // then redraws the card and the payment button.
            val guestInformation = nativebookingviewmodel.paymentInfoViewModel.guestInformation
            val cardInformation = nativebookingviewmodel.paymentInfoViewModel.cardInformation
            initData()
            nativebookingviewmodel.paymentInfoViewModel.guestInformation = guestInformation
            nativebookingviewmodel.paymentInfoViewModel.cardInformation = cardInformation
            loadGuestDetails()
            updateVoucher()
        }
    }

    private fun voucherRedeemAmount(): Double {
        // Calculate voucher redeem amount
        return if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category == "cash") {
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.discountedAmount?.toDouble()
                ?: 0.0
        } else if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "free-stay"?.lowercase() ||
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "package"?.lowercase()
        ) {
            nativebookingviewmodel?.paymentInfoViewModel?.totalVoucherPropertyCurrencyAmount!!.toDouble()
        } else {
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.discountedAmount?.toDouble()
                ?: 0.0
        }
    }

    /**
     * Order matters: the voucher condition is set and applied first, then the voucher row, the
     * points row, the redemption flags with the payment section, the totals, and finally the card
     * row (skipped when fully redeemed).
     */
    internal fun updateVoucher() {
        checkVoucherCondition()
        // If a voucher with a programme code has been selected then...
        if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null) {
            binding.VoucherRedeemedLayout.visibility = View.VISIBLE
            binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
            binding.VoucherTypeTV.text =
                if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle.isNullOrEmpty()) {
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherEnTitle
                } else {
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle
                }

            // Calculate voucher redeem amount
            var voucherRedeemAmount =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(voucherRedeemAmount().toString())
            // The formatted amount is wrapped as "(-amount)". updateVoucherRemoveSection may later
            // replace this text for free-stay and package vouchers.
            binding.VoucherRedeemRateTV.text = "(-$voucherRedeemAmount)"

            updateVoucherRemoveSection()
        } else {
            binding.RemoveVoucherTV.text =
                getString(R.string.Redeem_voucher_select_or_enter_code)
            binding.VoucherRedeemedLayout.visibility = View.GONE
        }
        updateRedeemedPointsSection()
        updatePaymentMethodAfterPointsRedemption()
        totalChargesSection()
        if(!isRateFullyRedeemed) {
            fillCardDetails()
        }

    }

    /**
     * Prepaid rates go to card selection unless only the prepaid part is covered, which needs the
     * card guarantee screen. Non-prepaid rates always go to the guarantee screen with the
     * supported cards.
     */
    private fun goToPaymentMethodScreen() {
        // If Rate's payment type is prepaid then..
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            // Unless only the prepaid part is fully redeemed, open the payment card
            // selection screen; otherwise open the card guarantee screen
            if (isRateFullyRedeemed || isCCRateFullyRedeemed || !isPrePaidRateFullyRedeemed) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPaymentSelectCardFragment.newInstance(this)
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPaymentCardGuaranteeFragment.newInstance(
                        nativebookingviewmodel.lstSupportedCreditCards,
                        this
                    )
                )
            }
        } else {
            // If Rate has pay at hotel booking then proceed with comprehensive credit card
            // payment details screen
            (requireActivity() as MainActivity).addFragment(
                NativeBookingPaymentCardGuaranteeFragment.newInstance(
                    nativebookingviewmodel.lstSupportedCreditCards,
                    this
                )
            )
        }
    }

    /**
     * The top bubble is hidden too, even when it was showing an error other than the card one.
     */
    private fun hideErrorMessgesForCardError() {
        binding.CheckPaymentErrorTV.visibility = View.GONE
        binding.TopBubbleMessage.visibility = View.GONE
        enablePaymentButton()


    }

    /**
     * update the Payment method section on payment screen after selecting points
     */
    private fun updatePaymentMethodAfterPointsRedemption() {
        // Recomputes the three redemption flags from the payable-now and total amounts. Zero is
        // recognised only as the exact strings "0" and "0.0". The earlier flag values are read
        // before being replaced, so moving from redeemed back to payable clears the card and
        // reloads card support.
        isRateFullyRedeemed=false
        if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            // For example, a CC-optional prepaid rate with payable now "0" and total "300" clears
            // the card and gives flags false, true, false. With a total of "0", the booking is
            // shown fully redeemed (flags true, true, true) and card support is reloaded.
            if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && (nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency=="0" ||
                        nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency=="0.0")) {
                if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                    isRateFullyRedeemed=false
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=false
                } else {
                    showFullyRedeemedBooking()
                    isRateFullyRedeemed=true
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=true
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                    callCardsApi()
                }
            } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
                if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                    isRateFullyRedeemed=false
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=false
                } else {
                    showFullyRedeemedBooking()
                    isRateFullyRedeemed=true
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=true
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                    callCardsApi()
                }
            } else if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            if (nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency!="0" &&
                nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency!="0.0") {
                // If the previous state was "prepaid part covered, card part due" and money is now
                // payable again, the card is cleared and card support reloaded before all flags
                // are reset to false.
                if(isPrePaidRateFullyRedeemed && !isCCRateFullyRedeemed){
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                    callCardsApi()
                }
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=true
                nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                callCardsApi()
            }
        } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            if ((nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency=="0" && nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount=="0") ||
                (nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency=="0.0" && nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount=="0.0")) {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=false
            } else {
                // A prepaid rate that was covered and is now payable again clears its card and
                // reloads card support.
                if(isPrePaidRateFullyRedeemed){
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation = null
                    callCardsApi()
                }
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                // A card-guarantee rate with a zero total is fully redeemed with the card flag
                // set. isPrePaidRateFullyRedeemed stays false, so goToPaymentMethodScreen does not
                // send the user to the guarantee screen.
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=true
            }
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            if (nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0" &&
                nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        }
        // The payment section runs only when the rate is not fully redeemed, because it would undo
        // showFullyRedeemedBooking.
        if(!isRateFullyRedeemed) {
            paymentMethodSection()
        }

        enablePaymentButton()

    }

    /**
     * Sets the view model's fully-redeemed flag, which onMakeButtonClick reads to start the
     * reservation without a card. The payment row is disabled and only the redeemed notice
     * remains; CC-optional rates add their summary after a blank line.
     */
    private fun showFullyRedeemedBooking() {

        nativebookingviewmodel.paymentInfoViewModel.isResrvationFullyRedeemed = true
        binding.PaymentMethodRelLayout.isClickable=false
        binding.EnterPaymentMethodErrorTV.visibility=View.VISIBLE
        if(nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            binding.EnterPaymentMethodErrorTV.text = getString(R.string.NB_Summary_Payment_fully_redeemed_payment_description) + "\n\n" + nativebookingviewmodel.apartmentInfoModel.displayCcOptionalSummaryMessage
        }else{
            binding.EnterPaymentMethodErrorTV.text = getString(R.string.NB_Summary_Payment_fully_redeemed_payment_description)

        }
        binding.EnterPaymentMethodErrorTV.setTextColor(Color.parseColor("#696969"))
        binding.PaymentCardNextBtn.visibility=View.GONE
        binding.NoRefundInfoTV.visibility=View.GONE
        binding.CardDetailRelLayout.visibility=View.GONE
        // A card error shown earlier is cleared, because no card is needed any more.
        if(binding.CheckPaymentErrorTV.visibility==View.VISIBLE){
            hideErrorMessgesForCardError()
        }
    }

    /**
     * Loads the global property configuration, then requests trip data by the first property's
     * city, falling back to its country. Empty or null data passes false on, which skips loading
     * saved cards in getCheckResponse.
     */
    internal fun callCardsApi() {
        nativebookingviewmodel.getGlobalPropertyConfigurations().observe(viewLifecycleOwner) { data ->

            var hasProperties = true

            if (!data.isNullOrEmpty()) {

                nativebookingviewmodel.processGlobalProperties(data)
                // Fall back to the country when the first property has no city
                if (data.firstOrNull()?.propertyDetails?.city.isNullOrEmpty()) {
                    nativebookingviewmodel.getTripResponse(data.firstOrNull()?.propertyDetails?.country)
                } else {
                    nativebookingviewmodel.getTripResponse(data.firstOrNull()?.propertyDetails?.city)
                }

            } else {
                hasProperties = false
            }
            getPropertySupportedCreditcardsList(hasProperties)
        }
    }

    private fun checkVoucherCondition() {
        // Only a selected voucher with a programme code is verified and then applied; otherwise
        // the condition is cleared to "".
        if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null && nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null) {
            voucherCondition = nativebookingviewmodel.voucherInfoModel?.VerifyVoucher(
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!,
                nativebookingviewmodel
            ).toString()

            nativebookingviewmodel.voucherInfoModel!!.HandleVoucherApply(
                nativebookingviewmodel.voucherInfoModel!!.selectedVoucher,
                voucherCondition,
                nativebookingviewmodel
            )

        } else {
            voucherCondition = ""
        }
    }

    /*
     * Refreshes the voucher section of the payment summary: decides which voucher message,
     * redeem rate and remove-voucher control to show depending on the selected voucher
     * and the journey type.
     */
    private fun updateVoucherRemoveSection()
    {
        // A selected voucher with a programme code sets the journey type to BookingFromVouchers
        // (unless managing a reservation) and decides the inline error, the remove control and the
        // minimum-spend flag. No voucher resets the journey type to Normal and shows the
        // select-or-enter-code action.
        if(nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null && nativebookingviewmodel.voucherInfoModel
                ?.selectedVoucher?.voucherProgrammeCode != null)
        {
            if(nativebookingviewmodel.NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                nativebookingviewmodel.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromVouchers

            if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category
                    ?.let { nativebookingviewmodel.voucherInfoModel?.isCashOrDiscountVoucher(it) } == true
            ) {
                // Cash or discount voucher: check the card BIN restrictions first, then the minimum spend
                if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard == null) {
                    val VoucherMinSpentErrorMsgAndValue = nativebookingviewmodel.voucherInfoModel?.ShowMinSpentError(nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!, nativebookingviewmodel)

                    if (!VoucherMinSpentErrorMsgAndValue?.first.isNullOrEmpty())
                    {
                        binding.inlinevouchererror.text = VoucherMinSpentErrorMsgAndValue?.first
                        binding.inlinevouchererror.visibility = View.VISIBLE
                        binding.RemoveVoucherTV.visibility = View.VISIBLE
                        binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        // For example, ("msg", true) blocks payment and clears voucherCondition.
                        // ("msg", false) leaves payment open but sets voucherCondition to
                        // VoucherExceed, so editing points then shows the exceeded popup.
                        isMinimumSpendVoucherError = VoucherMinSpentErrorMsgAndValue?.second == true
                        voucherCondition = if(isMinimumSpendVoucherError) "" else nativebookingviewmodel.voucherInfoModel?.VoucherExceed.toString()
                    }
                    else
                    {
                        binding.inlinevouchererror.visibility = View.GONE
                        binding.RemoveVoucherTV.visibility = View.VISIBLE
                        binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        isMinimumSpendVoucherError = false
                    }
                }
                // Voucher restricted to certain card BINs
                else {
                    // For BIN-restricted vouchers, the BIN error takes precedence and clears the
                    // minimum-spend flag. The minimum spend is checked only when the BIN check
                    // passes.
                    val InvalidBINRestrictionError = nativebookingviewmodel.voucherInfoModel?.InvalidCCBinPromo(nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!, nativebookingviewmodel)
                    if (!InvalidBINRestrictionError.isNullOrEmpty()) {
                        binding.inlinevouchererror.text = InvalidBINRestrictionError
                        binding.inlinevouchererror.visibility = View.VISIBLE
                        binding.RemoveVoucherTV.visibility = View.VISIBLE
                        binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        isMinimumSpendVoucherError = false
                    }
                    else {
                        val VoucherMinSpentErrorMsgAndValue2 = nativebookingviewmodel.voucherInfoModel?.ShowMinSpentError(nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!, nativebookingviewmodel)
                        if (!VoucherMinSpentErrorMsgAndValue2?.first.isNullOrEmpty()) {
                            binding.inlinevouchererror.text = VoucherMinSpentErrorMsgAndValue2?.first
                            binding.inlinevouchererror.visibility = View.VISIBLE
                            binding.RemoveVoucherTV.visibility = View.VISIBLE
                            binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                            isMinimumSpendVoucherError = VoucherMinSpentErrorMsgAndValue2?.second == true
                            voucherCondition = if(isMinimumSpendVoucherError)
                                ""
                            else
                                nativebookingviewmodel.voucherInfoModel!!.VoucherExceed
                        } else {
                            binding.inlinevouchererror.visibility = View.GONE
                            binding.RemoveVoucherTV.visibility = View.VISIBLE
                            binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                            isMinimumSpendVoucherError = false
                        }
                    }
                }
            } else {
                // Vouchers that are not cash or discount cannot be removed here. Free-stay and
                // package vouchers show the view model's redeem amount text, and other kinds show
                // no amount.
                if(nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "free-stay" || nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "package")
                    binding.VoucherRedeemRateTV.text = nativebookingviewmodel.voucherInfoModel?.DisplayVoucherRedeemAmount(nativebookingviewmodel)
                else
                    binding.VoucherRedeemRateTV.text = ""

                binding.VoucherTypeTV.text = if(nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle.isNullOrEmpty())
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherEnTitle
                else
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle
                binding.RemoveVoucherTV.visibility = View.GONE
                binding.inlinevouchererror.visibility = View.GONE
                binding.RemoveVoucherTV.text = ""
                isMinimumSpendVoucherError = false
            }

            if(nativebookingviewmodel.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
            {
                // When managing a reservation that already has a voucher code, the remove control
                // is hidden so that voucher stays attached.
                if(nativebookingviewmodel.modifyReservation != null && !nativebookingviewmodel.modifyReservation?.voucherCode.isNullOrEmpty())
                {
                    binding.RemoveVoucherTV.visibility = View.GONE
                    binding.RemoveVoucherTV.text = ""
                }
            }

            if(nativebookingviewmodel.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
            {
                // Manage reservation journey: hide the voucher section when the voucher tagged rooms are unavailable
                if(nativebookingviewmodel.apartmentInfoModel.isVoucherTaggedRoomsUnavailable) {
                    binding.VoucherParentLinearLayout.visibility = View.GONE
                    binding.voucherLayouttopDividerLine.visibility = View.GONE
                }


            }
        }
        else
        {
            if(nativebookingviewmodel.NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                nativebookingviewmodel.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
            binding.VoucherRedeemRateTV.text = ""
            binding.VoucherTypeTV.text = ""
            binding.RemoveVoucherTV.visibility = View.VISIBLE
            binding.inlinevouchererror.visibility = View.GONE
            binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_select_or_enter_code)
            isMinimumSpendVoucherError = false
        }
    }

    private fun getAttributedOriginData(journeyType: Configurations.NBJourney?): String {
        // Maps the journey type to the attributed origin sent with the initiate-reservation event.
        // A null or unlisted type logs an error and returns "".
        return when (journeyType) {
            Configurations.NBJourney.BookSearch -> "asr-app:book:search"
            Configurations.NBJourney.BookOfferDetails -> "asr-app:book:offer-details"
            Configurations.NBJourney.Vouchers -> "asr-app:vouchers"
            Configurations.NBJourney.DiscoverPopularDestinations -> "asr-app:discover:popular-destinations"
            Configurations.NBJourney.BookPopularDestinations -> "asr-app:book:popular-destinations"
            Configurations.NBJourney.DiscoverStaycation -> "asr-app:discover:staycations"
            Configurations.NBJourney.BookStaycation -> "asr-app:book:staycations"
            Configurations.NBJourney.DiscoverAppExclusive -> "asr-app:discover:app-exclusive"
            Configurations.NBJourney.BookAppExclusive -> "asr-app:book:app-exclusive"
            else -> {
                ASRLoger.writeError("No such journey type")
                ""
            }
        }
    }

    /**
     * These interface callbacks have empty bodies here, so calls to them leave the screen
     * unchanged.
     */
    override fun removeVoucherClick(voucher: RedeemVoucher) {}

    override fun showVoucherExceedPopup(title: String, message: String, buttonTitle: String) {}

    override fun updateAfterVoucherSelection(voucher: RedeemVoucher) {}

    override fun updateGuestDetails() {}

    override fun updateRedeemSummary() {}

    override fun updateSelectedRoomsDetails() {}
}
