/*
 * Shows what is still owed on one or more selected reservations, lets the guest apply a voucher or
 * loyalty points, and drives the payment for a check-in or check-out. onViewCreated asks the view
 * model for reservation charges, and every view model reply goes to parseApiResponse, which
 * branches on the reply type: charges, member cards, payment URL, transaction status or checkout
 * result. Voucher and points choices come back through the "voucher" fragment result. They change
 * remainingAmount, which feeds the on-screen total, the redeem screen and the payment request. A
 * payment opens RWDActivity for a result, onActivityResult hands the returned value to
 * processRedirectUrl, and that status check leads either to a success screen after check-in or to
 * the checkout call. Several lateinit fields (chargesResponse, propertyDetails, cardAdapter,
 * orderId) are filled only by earlier replies or requests, so the order of those replies matters.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PaymentSummaryAdapter
import com.norrotor.asr.adapters.SummaryCardAdapter
import com.norrotor.asr.business.buypoints.TransactionStatusRequest
import com.norrotor.asr.business.buypoints.TransactionStatusResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.GetMemberCardResponse
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.MakePaymentUrlRequest
import com.norrotor.asr.business.reservation.MakePaymentUrlResponse
import com.norrotor.asr.business.reservation.PriceBreakdownFragment
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.RedeemPointsFragmentBundle
import com.norrotor.asr.business.reservation.ReservationCheckoutResponse
import com.norrotor.asr.business.reservation.ReservationDetailsViewModel
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentReservationSummaryBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

class ReservationSummaryFragment : ASRBaseFragment() {

    lateinit var binding: FragmentReservationSummaryBinding
    /**
     * Read from the "reservationDetails" argument. Its first element becomes `reservation`, and
     * all elements are used for the charges request, the check-in status save and, after checkout,
     * the "Past_reservation" update.
     */
    lateinit var clickedReservation: ArrayList<Reservations>
    lateinit var reservationViewModel: ReservationDetailsViewModel
    /**
     * Assigned only when a GetReservationChargesResponse arrives. The payment button and
     * processRedirectUrl check isInitialized first; the voucher result listener,
     * calculateExcessRedeemPoints and the redeem and voucher screens read it directly.
     */
    lateinit var chargesResponse: GetReservationChargesResponse
    private lateinit var reservation: Reservations
    /**
     * Set inside the second database observer in parseApiResponse from the first property whose
     * synxisCode matches, so setPaymentButton, the success screens and the checkout popups need
     * that observer to have run first.
     */
    lateinit var propertyDetails: PropertyDetails
    /**
     * Nullable counterpart filled by doDatabaseCall with firstOrNull. It is only read for the
     * "isNonRpdProperty" flag after a check-in payment.
     */
    private var propertyInfo: PropertyDetails? = null
    /**
     * Copied from propertyDetails.cardSupported. If the member card reply arrives while this is
     * still null, cardTypeList is null and every card is marked disabled.
     */
    private var supportedCards: ArrayList<CardSupported>? = null
    /**
     * True whenever the arguments hold any non-null value under "isComingFromCheckout"; the value
     * itself is not inspected.
     */
    var isCameFromCheckout = false
    /**
     * Written by getPaymentUrlRequestModel and sent again by processRedirectUrl, so a status check
     * needs a payment request to have been built first.
     */
    private lateinit var orderId: String
    /**
     * Amount of the selected voucher in the charges currency; 0.0 when no voucher is applied or
     * after the cross button removes it.
     */
    var voucherRedeemAmount: Double = 0.0
    /**
     * Points count chosen on the redeem screen, or recalculated by calculateExcessRedeemPoints
     * when voucher plus points would overshoot the amount due.
     */
    var totalRedeemedPoints = 0
    /**
     * Set when a voucher alone is larger than the amount due. setBundleAndOpenRedeemLayout then
     * sends zero points to the redeem screen.
     */
    var voucherAmountExceeded = false
    /**
     * Amount due minus voucher minus points value, pushed back to 0.0 when negative in most paths.
     * Shown in amtpaidvalue, passed as amountDue to the redeem screen and sent as the reward in
     * the payment request.
     */
    var remainingAmount: Double? = 0.0
    var selectedVoucher: GetApplyVoucherListResponse.Voucher? = null
    private val listCards: ArrayList<GetMemberCardResponse.CreditCard> = arrayListOf()
    private lateinit var cardAdapter: SummaryCardAdapter
    var totalRedeemedPointsValue = "0"
    /**
     * Generated once per view in onCreateView so the "loaded" and "submitted" analytics events of
     * one visit share the same id.
     */
    var eventId = ""

    companion object {
        /**
         * Placeholder in the collect-your-keys string that is replaced with the property check-in
         * time, or with an empty string when none is known.
         */
        const val TIME = "##time##"

        /**
         * @return a new instance of PriceBreakdownFragment
         */
        @JvmStatic
        fun newInstance(): PriceBreakdownFragment = PriceBreakdownFragment()
    }

    /**
     * Watches the stored property list and keeps the entry whose synxisCode matches the
     * reservation's property code. It must run after `reservation` is assigned because the
     * observer reads it. The `!!` throws if the view model returns no LiveData.
     */
    private fun doDatabaseCall() {
        val result = reservationViewModel.getPropertyDetailsFromDB(requireActivity())!!
        result.observe(
            viewLifecycleOwner
        ) {
            // An empty emission leaves propertyInfo unchanged; a non-empty list without a match
            // sets it to null.
            if (it.isNotEmpty()) {
                propertyInfo = it.firstOrNull { details -> details.synxisCode == reservation.propertyCode }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("ReservationSummaryFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is returned and the fragment
        // manager adds it.
        binding =
            FragmentReservationSummaryBinding.inflate(inflater, container, false)
        // Only presence of the argument matters here; the same flag later picks analytics labels,
        // popup texts, the transactionType and the checkout path after payment.
        isCameFromCheckout = arguments?.get("isComingFromCheckout") != null
        binding.appbar.titleText.text = getString(R.string.Summary_payment_title)
        binding.appbar.imageView1.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // The id is created before the first analytics event so that both the "loaded" and the
        // later "submitted" events carry it.
        eventId = Utility.generateSerialNumber()
        // The two analytics calls differ only in the form label, "check out payment" versus "check
        // in payment".
        if(isCameFromCheckout) {
            GuestAnalyticsHelper.trackCTAForm(
                "loaded",
                "purchase",
                "check out payment",
                -1,
                null,
                null,
                0,
                "",
                eventId,
                ""
            )
        }else{
            GuestAnalyticsHelper.trackCTAForm(
                "loaded",
                "purchase",
                "check in payment",
                -1,
                null,
                null,
                0,
                "",
                eventId,
                ""
            )
        }
        // The "more payment" row deselects every saved card, so no opgToken or ccType is sent, and
        // shows its own tick. cardAdapter is only assigned once the member card reply arrives, so
        // this refresh depends on that reply having come first.
        binding.morepaymentlayout.setOnClickListener {
            listCards.forEach {
                it.isDefault = false
            }
            binding.morepaymenttick.visibility = View.VISIBLE
            cardAdapter.notifyDataSetChanged()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its LiveData lives as long as the fragment
        // and not beyond it.
        reservationViewModel = ViewModelProvider(this)[ReservationDetailsViewModel::class.java]
        setErrorObserver(reservationViewModel)
        // The argument is required: the cast has no null fallback, so a missing or differently
        // typed value stops the screen here.
        clickedReservation =
            arguments?.getSerializable("reservationDetails") as ArrayList<Reservations>
        // The first reservation stands for the whole selection in the title, the property lookups
        // and the checkout call.
        reservation = clickedReservation[0]
        // Called only after `reservation` is set, because the database observer compares against
        // reservation.propertyCode.
        doDatabaseCall()
        binding.propertytitletext.text = reservation.propertyName
        // Every reply from the view model first closes the progress indicator, then goes to
        // parseApiResponse, which branches on its type.
        reservationViewModel.reservationDetailsVMResponse.observe(
            viewLifecycleOwner,
            Observer<Any> {
                AsrProgressIndicator.dialogDismiss()
                parseApiResponse(it)
            })
        // One result key serves three cases: a bundle with "points" (points chosen), one with
        // "remove" (voucher removed), and otherwise a serialized "selectedVoucher". Each case ends
        // in setPaymentButton, which needs propertyDetails to be loaded.
        setFragmentResultListener("voucher") { _, bundle ->
            if (bundle.getString("points") != null) {
                // When the user selects a points option
                totalRedeemedPoints = bundle.getString("points")!!.toInt()
                totalRedeemedPointsValue = bundle.getString("amount").toString()
                remainingAmount =
                    chargesResponse.amountDue?.toDouble()
                        ?.minus(voucherRedeemAmount)
                        ?.minus(totalRedeemedPointsValue.toDouble())

                // Ensure the remaining amount is not negative
                if (remainingAmount!! < 0.0) {
                    remainingAmount = 0.0
                }

                // Update UI with the calculated values
                binding.amtpaidvalue.text =
                    concatWithCurrency(remainingAmount.toString(), chargesResponse.currency)

                // Converts the remaining amount to the preferred currency. For example, 50.0 at a
                // prefCurrencyConversionRate of "3.7" shows 185.00.
                val convertedAmount =
                    chargesResponse.prefCurrencyConversionRate?.toDouble()?.let { rate -> remainingAmount?.times(rate) }
                binding.preffreedcurrencyvalue.text =
                    concatWithCurrency(convertedAmount.toString(), Utility.userPreferenceCurrency)

                // Update the points layout based on redeemed points
                if (bundle.getString("points")!!.toInt() != 0) {
                    binding.reedemlayout.visibility = View.VISIBLE
                    binding.reedemButton.text =
                        getString(R.string.Reservation_details_edit_points)
                    // Shown as a deduction in the form "(-CUR 30.00)" using the charges currency.
                    binding.reedemedpointsvalue.text = "(-" +
                            concatWithCurrency(
                                bundle.getString("amount"),
                                chargesResponse.currency) + ")"

                    // The count is formatted into the redeemed template, then every ")" in the
                    // result gets the points word inserted before it, so the template is expected
                    // to contain a single closing bracket.
                    val pointsText = String.format(
                        getString(R.string.NB_Redeem_Points_redeemed),
                        bundle.getString("points")
                    ).replace(
                        ")",
                        " ${getString(R.string.Redeemed_point_page_points_text)})"
                    )
                    binding.reedemedpointslabel.text = pointsText
                } else {
                    binding.reedemlayout.visibility = View.GONE
                    binding.reedemButton.text =
                        getString(R.string.Summary_payment_redeem_points)
                }
            } else if (bundle.getString("remove") != null) {
                // When the user selects to remove a voucher
                binding.crossbuttonvoucher.performClick()
            } else {
                // When the user selects a voucher
                val selectedVoucherData =
                    bundle.getSerializable("selectedVoucher") as GetApplyVoucherListResponse.Voucher
                binding.voucherCurrency.text = "(-" + concatWithCurrency(
                    selectedVoucherData.voucherAmount.toString(), chargesResponse.currency) + ")"
                binding.crossbuttonvoucher.visibility = View.VISIBLE
                selectedVoucher = selectedVoucherData
                // The voucher's amount must be present; it becomes the amount subtracted in all
                // later recalculations until removal.
                voucherRedeemAmount = selectedVoucher?.voucherAmount!!

                // Calculate remaining amount after applying the voucher and points
                remainingAmount =
                    chargesResponse.amountDue?.toDouble()?.minus(selectedVoucherData.voucherAmount!!)
                        ?.minus(totalRedeemedPointsValue.toDouble())

                // Update the UI
                binding.amtpaidvalue.text =
                    concatWithCurrency(remainingAmount.toString(), chargesResponse.currency)

                val convertedAmount =
                    chargesResponse.prefCurrencyConversionRate?.toDouble()?.let { rate -> remainingAmount?.times(rate) }
                binding.preffreedcurrencyvalue.text =
                    concatWithCurrency(convertedAmount.toString(), Utility.userPreferenceCurrency)

                // Case 1, the voucher alone exceeds the amount due. For example, due 100 and
                // voucher 120 give a negative remainder and 120 > 100, so the flag is set, both
                // totals show 0 and the points row is hidden.
                if (remainingAmount!! < 0.0 && voucherRedeemAmount > chargesResponse.amountDue?.toDouble()!!) {
                    voucherAmountExceeded = true
                    // Show dialog when the voucher value exceeds the amount due
                    DialogPositiveNegative(requireActivity())
                        .setTitle(
                            getString(
                                R.string.Redeem_voucher_value_exceeded_popup_title
                            )
                        )
                        .setMessage(
                            getString(R.string.Redeem_voucher_value_exceeded_popup_message)
                        )
                        .setPositiveButtonText(
                            getString(R.string.Checkout_payment_unsuccessful_ok)
                        )
                        .setNegativeButtonVisibility(View.GONE)
                        .setCloseButtonVisibility(View.VISIBLE).show()
                    binding.amtpaidvalue.text =
                        concatWithCurrency("0", chargesResponse.currency)

                    binding.preffreedcurrencyvalue.text =
                        concatWithCurrency("0", Utility.userPreferenceCurrency)
                    binding.reedemlayout.visibility = View.GONE
                    binding.reedemButton.text =
                        getString(R.string.Upcoming_multiple_reservation_summary_payment_redeem_points)
                } else if (remainingAmount!! <= 0.0 && totalRedeemedPoints > 0 && voucherRedeemAmount < chargesResponse.amountDue?.toDouble()!!) {
                    remainingAmount = 0.0
                    binding.amtpaidvalue.text =
                        concatWithCurrency("0", chargesResponse.currency)

                    binding.preffreedcurrencyvalue.text =
                        concatWithCurrency("0", Utility.userPreferenceCurrency)
                    // Overwrites both points fields so that points cover only amountDue minus
                    // voucher; see calculateExcessRedeemPoints for the arithmetic.
                    calculateExcessRedeemPoints()
                    binding.reedemedpointsvalue.text = "(-" +
                            concatWithCurrency(
                                (if (totalRedeemedPointsValue.toDouble() < 0) "0" else totalRedeemedPointsValue),
                                chargesResponse.currency) + ")"

                    // The count is clamped at 0 for display only; the field keeps whatever
                    // calculateExcessRedeemPoints produced.
                    val pointsText = String.format(
                        getString(R.string.NB_Redeem_Points_redeemed),
                        (if (totalRedeemedPoints < 0) 0 else totalRedeemedPoints)
                    ).replace(
                        ")",
                        " ${getString(R.string.Redeemed_point_page_points_text)})"
                    )
                    binding.reedemedpointslabel.text = pointsText
                    // The positive button reopens the redeem screen by clicking the redeem button,
                    // whose handler is set when charges load.
                    DialogPositiveNegative(requireActivity())
                        .setTitle(
                            getString(
                                R.string.Redeem_points_value_exceeded_popup_title
                            )
                        )
                        .setMessage(
                            getString(R.string.Redeem_points_value_exceeded_popup_message)
                        )
                        .setPositiveButtonText(
                            getString(R.string.Reservation_details_edit_points)
                        )
                        .setNegativeButtonVisibility(View.GONE)
                        .addPositiveCallback {
                            binding.reedemButton.performClick()
                        }
                        .setCloseButtonVisibility(View.VISIBLE).show()
                }
                else{
                    // Case 3 covers all other outcomes, including a voucher exactly equal to the
                    // amount due, where the negative remainder is simply set to 0 below.
                    voucherAmountExceeded = false
                }
                if (remainingAmount!! < 0.0) {
                    remainingAmount = 0.0
                }
            }
            // Runs for every result type, so the payment button state always follows the latest
            // remainingAmount.
            setPaymentButton()
        }

        binding.paymentbutton.setOnClickListener {
            // Clicks before the charges reply has arrived do nothing.
            if (::chargesResponse.isInitialized) {
                // Building the request also creates a new orderId and shows the progress
                // indicator; the reply comes back as a MakePaymentUrlResponse.
                val paymentUrlRequestModel = getPaymentUrlRequestModel()
                reservationViewModel.makePayment(paymentUrlRequestModel)
            }
        }
        // The view model's switch value names an event and its data value carries the payload;
        // both view model instances are also given to the card and payment summary adapters.
        reservationViewModel.switch.observe(
            viewLifecycleOwner,
            Observer<Any?> {
                when {
                    it == "CardClick" -> {
                        // The payload is the tapped card's index, which must be inside listCards.
                        // Exactly that card becomes default and the "more payment" tick is hidden.
                        if (reservationViewModel.data.value is Int) {
                            listCards.forEach {
                                it.isDefault = false
                            }
                            val index = reservationViewModel.data.value as Int
                            listCards[index].isDefault = true
                            binding.morepaymenttick.visibility = View.GONE
                            cardAdapter.notifyDataSetChanged()
                        }
                    }

                    // The payload is a charges-response reservation. Its summary fields are copied
                    // into the reservation-details summary type that the price breakdown screen
                    // receives.
                    it == "PriceBreakdown" -> {
                        val fragment = PriceBreakdownFragment()
                        val bundle = Bundle()
                        val reservation = reservationViewModel.data.value as GetReservationChargesResponse.Reservation
                        bundle.putString("apartmentType", reservation.apartmentNameWithLanguage)
                        val chargesSummary = GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary()
                        // Only the first bill-to entry is carried over to the breakdown.
                        chargesSummary.folioBillToSummary = reservation.reservationCharges?.chargesSummary?.folioBillToSummary?.get(0)
                        chargesSummary.folioSummary = reservation.reservationCharges?.chargesSummary?.folioSummary
                        chargesSummary.otherChargeSummary = reservation.reservationCharges?.chargesSummary?.otherChargeSummary
                        chargesSummary.accommodationChargeSummary = reservation.reservationCharges?.chargesSummary?.accommodationChargeSummary
                        chargesSummary.totalCharges = reservation.reservationCharges?.chargesSummary?.totalCharges
                        bundle.putSerializable(
                            "PriceBreakDownDetails",
                            GetReservationDetailsResponse.Reservation.ReservationCharges(
                                chargesSummary
                            )
                        )
                        bundle.putString("Currency", reservation.currency)
                        fragment.arguments = bundle
                        (requireActivity() as MainActivity).addFragment(
                            fragment
                        )
                    }
                }
            })
        // The indicator stays up until the charges reply passes through the observer, which
        // dismisses it.
        activity?.let {
            AsrProgressIndicator.showProgressIndicator(
                it,
                false
            )
        }
        // One id pair per selected reservation. The whole request uses the property code of the
        // first reservation.
        val ids = arrayListOf<GetReservationChargesRequest.ReservationID>()
        clickedReservation.forEach {
            ids.add(
                GetReservationChargesRequest.ReservationID(
                    it.pmsResId,
                    it.confirmationNumber
                )
            )
        }
        reservationViewModel.getReservationCharges(ids, clickedReservation[0].propertyCode)
    }

    /**
     * Sets the points value to amountDue minus voucher, then converts it to points. For example,
     * due 100 and voucher 40 give "60.0"; at redeemCurrencyConversionRate 1 and dollarPerPoint 0.5
     * that is 120 points. Both rates must be present, as the `!!` calls show.
     */
    private fun calculateExcessRedeemPoints(){
        totalRedeemedPointsValue =
            (chargesResponse.amountDue?.toDouble()?.minus(voucherRedeemAmount)).toString()

        totalRedeemedPoints =
            ((totalRedeemedPointsValue.toDouble() * chargesResponse.redeemCurrencyConversionRate?.toDouble()!!) /
                    chargesResponse.dollarPerPoint?.toDouble()!!).roundToInt()
    }
    // Create request model for payment.
    private fun getPaymentUrlRequestModel(): MakePaymentUrlRequest {
        // To get folio summary model
        val folioSummaryList = ArrayList<MakePaymentUrlRequest.Folio>()
        // Only reservations with a non-empty bill-to summary produce a folio; the rest add nothing
        // to folioSummaryList.
        chargesResponse.reservations.forEach {
            if (it.reservationCharges?.chargesSummary?.folioBillToSummary != null && it.reservationCharges?.chargesSummary?.folioBillToSummary?.isNotEmpty() == true) {
                // Points and amount come from the fragment-wide totals, so every folio in one
                // request carries the same pair.
                val redeemedValue = totalRedeemedPointsValue.toDouble()
                val pointsToRedeem: String
                val amountToRedeem: String
                // Three cases. A value of 0 or less sends "0"/"0". A value below the amount due
                // (e.g. 30 of 100) sends "30.0" and the point count as a decimal such as "60.0".
                // Otherwise the amount due is sent with amountDue / dollarPerPoint rounded, e.g.
                // 100 / 0.5 = 200 points.
                if (redeemedValue <= 0.0) {
                    pointsToRedeem = "0"
                    amountToRedeem = "0"
                } else if (chargesResponse.amountDue?.toDouble()!! > redeemedValue) {
                    amountToRedeem = redeemedValue.toString()
                    pointsToRedeem = totalRedeemedPoints.toDouble().toString()
                } else {
                    // Redemption is capped at the amount due
                    val cappedPoints = (chargesResponse.amountDue!!.toDouble() /
                            chargesResponse.dollarPerPoint?.toDouble()!!).roundToInt()
                    amountToRedeem = chargesResponse.amountDue.toString()
                    pointsToRedeem = cappedPoints.toString()
                }
                // This local shadows the remainingAmount field, so each folio carries the
                // unadjusted amountDue string rather than the amount left after voucher and
                // points.
                val remainingAmount = chargesResponse.amountDue
                // Only the first bill-to entry is read. A charge marked "Client" is sent as "0.0",
                // and any other value is passed through as given.
                it.reservationCharges?.chargesSummary?.folioBillToSummary?.let { billToSummary ->
                    MakePaymentUrlRequest.Folio(
                        remainingAmount,
                        if (billToSummary[0]?.extras == "Client") "0.0" else billToSummary[0]?.extras,
                        if (billToSummary[0]?.gas == "Client") "0.0" else billToSummary[0]?.gas,
                        if (billToSummary[0]?.pabx == "Client") "0.0" else billToSummary[0]?.pabx,
                        if (billToSummary[0]?.electricity == "Client") "0.0" else billToSummary[0]?.electricity,
                        if (billToSummary[0]?.water == "Client") "0.0" else billToSummary[0]?.water,
                        it.confirmationNumber,
                        it.pmsResId,
                        pointsToRedeem,
                        amountToRedeem
                    )
                }?.let { folio ->
                    folioSummaryList.add(
                        folio
                    )
                }

            }
        }
        // A new id is made for every payment request; processRedirectUrl later sends this same id
        // with the status check.
        orderId = generateOrderId()
        // Token and card type come from the first default card. Both are empty when no card is
        // default, for example after the "more payment" row was tapped.
        val opgToken = if (listCards.any { it.isDefault == true }) listCards.first { it.isDefault == true }.opgToken.toString() else ""
        val ccType = if (listCards.any { it.isDefault == true }) listCards.first { it.isDefault == true }.ccType.toString() else ""
        val voucherCode = selectedVoucher?.voucherCode ?: ""
        val voucherProgrammeCode = selectedVoucher?.voucherProgrammeCode ?: ""
        val category = selectedVoucher?.category ?: ""
        val voucherTitle = selectedVoucher?.voucherTitle ?: ""
        // Missing rates are sent as 0.0 instead of failing the request.
        val redeemCurrencyConversionRate = chargesResponse.redeemCurrencyConversionRate?.toDouble()?: 0.0
        val dollarPerPoint = chargesResponse.dollarPerPoint?.toDouble()?: 0.0
        val minSpent = selectedVoucher?.minSpent ?: 0.0
        // Either the voucher's Double or an empty string, so the later toString yields "" or a
        // value such as "20.0".
        val voucherAmount = selectedVoucher?.voucherAmount ?: ""
        // The field, not the shadowing local above, so this is the amount left after voucher and
        // points, e.g. "50.0".
        val reward = remainingAmount.toString()
        val messageId = Utility.createRandomString()
        val language = Utility.userPreferenceLanguage
        val currency = chargesResponse.currency

        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // Reservations without a confirmation number or pmsResId are simply left out of these
        // lists.
        val bookingIds = chargesResponse.reservations.mapNotNull { it.confirmationNumber }
        val propertyCode = chargesResponse.reservations[0].propertyCode
        val mailId = UserInfoSingleTon.info.emailAddress
        val pointsRedeemed = totalRedeemedPoints.toString()
        val amountRedeem = totalRedeemedPointsValue
        val pmsResIds = chargesResponse.reservations.mapNotNull { it.pmsResId }
        // The same checkin/checkout label is used again in the transaction status request.
        val transactionType = if (isCameFromCheckout) "checkout" else "checkin"
        val request = MakePaymentUrlRequest(
            messageId,
            reward,
            currency,
            bookingIds,
            propertyCode,
            "S",
            orderId,
            language,
            opgToken,
            ccType,
            mailId,
            pmsResIds,
            folioSummaryList,
            pointsRedeemed,
            amountRedeem,
            memberId,
            transactionType,
            voucherAmount.toString(),
            voucherCode,
            voucherProgrammeCode,
            category,
            voucherTitle,
            redeemCurrencyConversionRate,
            dollarPerPoint,
            minSpent
        )
        // Shown here and dismissed by the general observer when the payment URL reply arrives.
        activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }
        return request
    }

    /**
     * Types not listed in the when, and null, fall through with no effect. The progress indicator
     * has already been closed by the caller.
     */
    private fun parseApiResponse(response: Any?) {
        when (response) {
            null -> {
                return
            }

            is GetReservationChargesResponse -> {
                // Stored before the paid check so later handlers can read it even when nothing is
                // due.
                chargesResponse = response
                // Only an empty value, "0" or "0.00" counts as paid. In that case just a toast
                // appears and none of the sections below are filled; other spellings of zero take
                // the payment path.
                if (response.amountDue.isNullOrEmpty() || response.amountDue == "0" || response.amountDue == "0.00") {
                    Toast.makeText(
                        activity,
                        "Payment already completed",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Paying due amount
                    reservationViewModel.getMemberCard()
                    // Both click handlers keep this response, so the redeem and voucher screens
                    // are built from the charges loaded here.
                    with(response) {
                        binding.reedemButton.setOnClickListener {
                            setBundleAndOpenRedeemLayout(response)
                        }
                        binding.voucherCurrency.setOnClickListener {
                            openVoucherLayout(response)
                        }
                    }
                    val reservation = response.reservations[0]
                    // Starts from the full amount due; voucher and points results then subtract
                    // from it.
                    remainingAmount = response.amountDue?.toDouble()

                    // Dates section
                    var dateFormat =
                        AsrConfig.reservationAdapterDates.get(Utility.userPreferenceLanguage)
                    if (dateFormat == null) dateFormat =
                        AsrConfig.accountActivityDateConversionFormat
                    val formattedCheckInDate = reservation.checkinDate?.let {
                        Utility.getFormattedDate(
                            it,
                            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                            dateFormat!!
                        )
                    }
                    val formattedCheckOutDate = reservation.checkoutDate?.let {
                        Utility.getFormattedDate(
                            it,
                            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                            dateFormat!!
                        )
                    }

                    // The cross button asks for confirmation. On OK it clears the voucher,
                    // recomputes the total with only the points still applied, and may warn that
                    // points now exceed what is left.
                    binding.crossbuttonvoucher.setOnClickListener {
                        DialogPositiveNegative(requireActivity())
                            .setTitle(
                                getString(R.string.Redeem_vouchers_remove_voucher)
                            )
                            .setMessage(
                                getString(R.string.Buy_vouchers_you_want_to_remove_this_voucher)
                            )
                            .setPositiveButtonText(
                                getString(R.string.Checkout_payment_unsuccessful_ok)
                            )
                            .setNegativeButtonText(
                                getString(R.string.buy_vouchers_clear_filter_cancel_button)
                            )
                            .addNegativeCallback { }
                            .addPositiveCallback {
                                val voucherList = (chargesResponse.reservations[0].voucherList)
                                // Without a voucher list the whole voucher section is hidden, but
                                // the amounts below are still recomputed.
                                if (voucherList == null) {
                                    // When no vouchers
                                    binding.voucherRelmainlayout.visibility = View.GONE
                                } else {
                                    // Every voucher is unticked, so the voucher screen opens with
                                    // nothing selected.
                                    voucherList.forEach { it!!.isChecked = false }
                                    selectedVoucher = null
                                    binding.crossbuttonvoucher.visibility = View.GONE
                                    // Checks if any voucher in the list is enabled
                                    var checkVoucherListApplicable = false
                                    // The label depends on whether at least one voucher is still
                                    // usable; with none enabled the "no voucher" text is shown.
                                    for (vl in voucherList) if (vl?.isEnabled == true) checkVoucherListApplicable =
                                        true

                                    // Update the voucher label depending on whether any voucher is enabled
                                    if (checkVoucherListApplicable) {
                                        binding.voucherCurrency.text =
                                            getString(R.string.Summary_payment_redeem_voucher)
                                    } else {
                                        binding.voucherCurrency.text =
                                            getString(R.string.Summary_payment_no_redeem_voucher)
                                    }
                                }
                                // Worked example: due 100 with points worth 30 gives
                                // remainingAmount 70.0 once the voucher is gone.
                                voucherRedeemAmount = 0.0
                                remainingAmount =
                                    chargesResponse.amountDue?.toDouble()
                                        ?.minus(voucherRedeemAmount)
                                        ?.minus(totalRedeemedPointsValue.toDouble())
                                binding.amtpaidvalue.text =
                                    concatWithCurrency(
                                        remainingAmount.toString(),
                                        chargesResponse.currency
                                    )
                                val convertedAmount =
                                    chargesResponse.prefCurrencyConversionRate?.toDouble()?.let { rate ->
                                        remainingAmount?.times(
                                            rate
                                        )
                                    }
                                binding.preffreedcurrencyvalue.text =
                                    concatWithCurrency(
                                        convertedAmount.toString(),
                                        Utility.userPreferenceCurrency
                                    )
                                binding.reedemButton.text =
                                    getString(R.string.Summary_payment_redeem_points)
                                // Only the label is reset; totalRedeemedPoints and
                                // totalRedeemedPointsValue keep their values and still feed the
                                // next payment request.
                                binding.reedemedpointsvalue.text = "0"

                                voucherRedeemAmount = 0.0
                                if (remainingAmount!! < 0.0) {
                                    remainingAmount = 0.0
                                }
                                // The remainder already has the points subtracted. For example,
                                // due 100 and points worth 60 leave 40, and 60 > 40 opens this
                                // dialog.
                                if (totalRedeemedPointsValue.toDouble() > remainingAmount!!) {
                                    // Show dialog when the redeemed points exceed the remaining amount
                                    DialogPositiveNegative(requireActivity())
                                        .setTitle(
                                            getString(
                                                R.string.Redeem_points_value_exceeded_popup_title
                                            )
                                        )
                                        .setMessage(
                                            getString(R.string.Payment_after_payment_select_other_options)
                                        )
                                        .setPositiveButtonText(
                                            getString(R.string.Checkout_payment_unsuccessful_ok)
                                        )
                                        .setNegativeButtonText(getString(R.string.Checkout_payment_unsuccessful_cancel))
                                        .setCloseButtonVisibility(View.VISIBLE)
                                        .addNegativeCallback { }
                                        .addPositiveCallback {
                                            // OK only hides the redeemed points row; the stored
                                            // points values stay as they are.
                                            binding.reedemlayout.visibility = View.GONE
                                        }
                                        .show()
                                }
                            }.setCloseButtonVisibility(View.VISIBLE).show()

                    }
                    // Format: "<check-in> - <check-out> (<nights> <nights label>)" with dates in
                    // the language-specific format.
                    binding.propertystaytext.text = "$formattedCheckInDate - $formattedCheckOutDate (${reservation.noOfNights} ${getString(R.string.Summary_payment_nights_text)})"

                    //Amount Section
                    binding.totalchrvalue.text =
                        concatWithCurrency(response.total, reservation.currency)
                    // Initially the full amount due; voucher and points handling later overwrite
                    // this text with remainingAmount.
                    binding.amtpaidvalue.text =
                        concatWithCurrency(response.amountDue, reservation.currency)
                    binding.preffreedcurrencyvalue.text =
                        concatWithCurrency(
                            response.amountDuePrefCurrency,
                            Utility.userPreferenceCurrency
                        )
                    binding.paidchrvalue.text = "(-" +
                            concatWithCurrency(
                                response.amountPaid,
                                reservation.currency
                            ) + ")"
                    // The preferred-currency block is hidden when there is no preferred amount or
                    // when the preferred currency is the charges currency itself.
                    if (response.amountDuePrefCurrency.isNullOrEmpty() || response.amountDuePrefCurrency == "0" || response.amountDuePrefCurrency == "0.00" || Utility.userPreferenceCurrency == response.currency) {
                        binding.prefferredLayout.visibility = View.GONE // Hide preferred currency layout
                        binding.alternativetext.visibility = View.GONE
                    }

                    // The already-paid row only appears when an earlier payment exists.
                    if (response.amountPaid.isNullOrEmpty() || response.amountPaid == "0" || response.amountPaid == "0.00") {
                        binding.paidLayout.visibility = View.GONE // Hide paid layout
                    }

                    // Uses the argument reservation (this.reservation), not the charges one, to
                    // show points that were already redeemed on the booking.
                    if (this.reservation.pointsRedeemed.isNotEmpty() && this.reservation.pointsRedeemed != "0" && this.reservation.pointsRedeemed != "0.00") {
                        binding.reedemlayout.visibility = View.VISIBLE // Show reedemed points Layout
                        binding.reedemedpointsvalue.text = "(-" +
                                concatWithCurrency(
                                    this.reservation.amountRedeemed,
                                    chargesResponse.currency
                                ) + ")"
                    } else {
                        // If Points are not redeemed, points section is not added
                        binding.reedemlayout.visibility = View.GONE // hide reedemed points layout
                        binding.reedemlayoutrel.visibility = View.GONE
                        binding.reedemButton.text =
                            getString(R.string.Upcoming_multiple_reservation_summary_payment_redeem_points)
                    }


                    // Mapping Id in Reservation charges response
                    response.reservations.forEach { r ->
                        r.apartmentName =
                            clickedReservation.find { it.confirmationNumber == r.confirmationNumber }?.apartmentTypeParsed
                    }
                    // The adapter receives the view model so it can raise the "PriceBreakdown"
                    // event handled in onViewCreated.
                    val paymentSummaryAdapter =
                        PaymentSummaryAdapter(response.reservations, reservationViewModel)
                    binding.propertychargesRecyclerView.adapter = paymentSummaryAdapter

                    // Logic for show/hide points redemption section
                    if ((response.totalAvailablePoints?.toLong()
                            ?: 0L) >= 0 && reservation.isPointsRedeemable
                    ) {
                        binding.reedemButton.visibility = View.VISIBLE
                        binding.reedemlayout.visibility = View.GONE
                        binding.reedemlayoutrel.visibility = View.VISIBLE
                    } else {
                        binding.reedemButton.visibility = View.GONE
                        binding.reedemlayout.visibility = View.GONE
                        binding.reedemlayoutrel.visibility = View.GONE
                    }

                    // Logic for show/hide vouchers section
                    if (response.reservations[0].voucherRedeemable == true) {
                        binding.voucherRelmainlayout.visibility = View.VISIBLE
                        // Validation to handle the case of voucher applied and amount recalculated to follow following cases
                        // Voucher Amount is greater than 0 after recalculation.
                        // Voucher Amount is 0 but voucher code selected from API
                        if (voucherRedeemAmount > 0 || selectedVoucher != null) {
                            binding.voucherCurrency.text = ("(-" + concatWithCurrency(
                                voucherRedeemAmount.toString(),
                                reservation.currency
                            ) + ")")
                        } else {
                            binding.voucherCurrency.text =
                                getString(R.string.Redeem_voucher_select_or_enter_code)
                        }
                    } else {
                        // If voucher redemption is not allowed, hide the voucher section
                        binding.voucherlayout.visibility = View.GONE
                        binding.voucherRelmainlayout.visibility = View.GONE
                    }


                    // A second look at stored properties; this one uses `first`, so it needs a
                    // property matching the code of the first charges reservation.
                    val db = reservationViewModel.getPropertyDetailsFromDB(requireActivity())!!


                    db.observe(viewLifecycleOwner,
                        androidx.lifecycle.Observer { data ->
                            propertyDetails = data.first { it.synxisCode == reservation.propertyCode }
                            // Needed by the member card branch to mark which saved cards this
                            // property accepts.
                            supportedCards =
                                propertyDetails.cardSupported
                            //For Checkin
                            binding.bubblepointsText.text =
                                getString(
                                    R.string.Payment_summary_before_checkin_redeem_Points_or_Voucher
                                )
                            // RPD disabled or Not RPD case check
                            if (!propertyDetails.isRedDotPaymentEnabled.getBooleanValue() ) {
                                binding.bubblepointsText.text =
                                    if (isCameFromCheckout) {
                                        getString(R.string.Payment_summary_before_checkout_redeem_Points_or_Voucher)
                                    } else {
                                        getString(R.string.Payment_summary_before_checkin_redeem_Points_or_Voucher)
                                    }
                            } else {
                                binding.bubblepointsText.text =
                                    if (isCameFromCheckout) getString(
                                        R.string.Checkout_outstanding_payment_payment_before_check_out
                                    ) else getString(R.string.Summary_payment_condition)
                            }

                            if (!propertyDetails.isRedDotPaymentEnabled.getBooleanValue() ) {
                                binding.skipRedemptionTV.visibility = View.VISIBLE
                                binding.skipRedemptionTV.isClickable = true

                                // Skipping redemption saves the checked-in status for all selected
                                // reservations and leaves the screen once the save reports back.
                                binding.skipRedemptionTV.setOnClickListener {
                                    activity?.let { it1 -> AsrProgressIndicator.showProgressIndicator(it1, false) }
                                    // Call the checked-in status observer
                                    reservationViewModel.saveCheckedInStatus(clickedReservation)
                                        .observe(viewLifecycleOwner) {
                                            AsrProgressIndicator.dialogDismiss()
                                            activity?.supportFragmentManager?.popBackStack()
                                        }
                                }
                                // The card selection parts are hidden and the button becomes a
                                // redeem action.
                                binding.paymenttitletext.visibility = View.GONE
                                binding.amtpaidlabel.text =
                                    getString(R.string.Payment_summary_checkout_payment_Outstanding)
                                binding.paymentmessagetext.visibility = View.GONE
                                binding.svedcardtext.visibility = View.GONE
                                binding.cardsRecyclerView.visibility = View.GONE
                                binding.othercardtext.visibility = View.GONE
                                binding.morepaymentlayout.visibility = View.GONE
                                binding.paymentbutton.text =
                                    getString(R.string.Vouchers_redeem)
                                // Starts disabled; setPaymentButton enables it once a voucher or
                                // points make remainingAmount differ from the amount due.
                                binding.paymentbutton.isEnabled = false
                            }
                        })
                }
            }

            is GetMemberCardResponse -> {
                // The progress indicator is closed again here, so it is handled whether or not the
                // general observer already did.
                AsrProgressIndicator.dialogDismiss()
                // Each card is enabled only when its ccType is in this property's supported card
                // types.
                val cardTypeList = supportedCards?.map { it.cardType }
                response.creditCards?.forEach { card ->
                    // Check if the card type is supported
                    card.enabled = cardTypeList?.contains(card.ccType) == true
                }

                // Cards are appended, so a second card reply would list them twice.
                response.creditCards?.let { listCards.addAll(it) }

                // Initialize the adapter with updated list and set the RecyclerView adapter
                cardAdapter = SummaryCardAdapter(listCards, reservationViewModel)
                binding.cardsRecyclerView.adapter = cardAdapter

                // Hide section if no credit cards are linked
                if (response.creditCards?.isEmpty() == true) {
                    binding.svedcardtext.visibility = View.GONE
                }

                // Hide the other-payment tick if any credit card is default
                binding.morepaymenttick.visibility =
                    if (response.creditCards?.any { it.isDefault == true } == true) View.GONE else View.VISIBLE
            }

            is MakePaymentUrlResponse -> {
                // A URL opens RWDActivity with request code 3000, which onActivityResult checks.
                // An empty URL goes straight to the status check with no transaction id.
                if (!response.paymentUrl.isNullOrEmpty()) {
                    val intent = Intent(
                        activity,
                        RWDActivity::class.java
                    )
                    intent.putExtra("LoadUrl", response.paymentUrl)
                    intent.putExtra("actionBarLabel", "Payment")
                    startActivityForResult(
                        intent, 3000
                    )
                } else {
                    processRedirectUrl("")
                }
            }
            is TransactionStatusResponse -> {
                AsrProgressIndicator.dialogDismiss()
                // Only response code "0" counts as a successful payment; any other code shows the
                // failure dialog with the server's message.
                if (response.responseCode == "0") {
                    // Each charged reservation is stored as a status record with all three flags
                    // true, keyed by confirmation number and pmsResId.
                    val reservationForCheckIn = ArrayList<ReservationStatusCheck>()
                    chargesResponse.reservations.forEach {
                        reservationForCheckIn.add(
                            ReservationStatusCheck(
                                true,
                                true,
                                true,
                                it.confirmationNumber.toString(),
                                it.pmsResId
                            )
                        )
                    }
                    activity?.let { it1 ->
                        reservationViewModel.insertPaymentData(
                            it1,
                            reservationForCheckIn
                        )
                    }
                    // After checkout payment, the selected reservations are marked past and saved.
                    // Each cancelAllWork call clears all WorkManager work, so the repeat count
                    // only matters when the task list is empty, in which case nothing is
                    // cancelled.
                    if (isCameFromCheckout) {
                        clickedReservation.forEach { reservation -> reservation.reservationStatus = "Past_reservation" }
                        reservationViewModel.insertReservationIntoLocalDB(clickedReservation)
                        repeat(LocalNotificationUtils.workManagerTasksList.size) {
                            WorkManager.getInstance(ASRApplication.applicationContext()).cancelAllWork()
                        } // Cancel scheduled local notification work
                        // The popup's OK calls callCheckout, whose ReservationCheckoutResponse
                        // returns to this method.
                        showCheckoutProcessPopup()

                    } else {
                        (activity)?.supportFragmentManager?.popBackStack()

                        // The save is observed with an empty observer; its result is not used
                        // here.
                        reservationViewModel.saveCheckedInStatus(clickedReservation).observe(
                            viewLifecycleOwner
                        ) { }

                        // track event
                        GuestAnalyticsHelper.trackCTAForm(
                            "submitted",
                            "purchase",
                            "check in payment",
                            -1,
                            null,
                            null,
                            0,
                            "",
                            eventId,
                            ""
                        )

                        // The check-in success screen gets the full selection, the health and
                        // payment flags, and the key collection text.
                        val fragment = SuccessRegistrationFragment()
                        val bundle = Bundle()
                        bundle.putBoolean(
                            "isNonRpdProperty",
                            !propertyInfo?.isRedDotPaymentEnabled.getBooleanValue()
                        )
                        bundle.putSerializable(
                            "selectedReservations",
                            clickedReservation
                        )
                        // Reads the lateinit propertyDetails, so the second database observer must
                        // have run before a check-in payment completes.
                        bundle.putBoolean(
                            "isHealthEnabled",
                            propertyDetails.isHealthDeclarationEnabled.getBooleanValue()
                        )
                        // The check-in time replaces the placeholder, or an empty string when the
                        // property has none.
                        bundle.putString(
                            "collectKeyMessage",
                            getString(
                                R.string.Upcoming_reservation_list_collect_your_keys
                            ).replace(TIME, propertyDetails.checkInTime ?: "")
                        )
                        fragment.arguments = bundle
                        (activity as MainActivity).addFragment(
                            fragment
                        )
                    }
                } else {
                    // The failure dialog has only an OK button; the user stays on this screen and
                    // can try again.
                    DialogPositiveNegative(requireActivity())
                        .setTitle(
                            getString(R.string.NB_RDP_Payment_failed)
                        )
                        .setMessage(response.errorMessage ?: "")
                        .setPositiveButtonText(
                            getString(R.string.Checkout_payment_unsuccessful_ok)
                        )
                        .setNegativeButtonVisibility(View.GONE)
                        .setCloseButtonVisibility(View.VISIBLE).show()
                }
            }
            is ReservationCheckoutResponse -> {
                // propertyDetails is copied before popping the screen and is passed to the success
                // alert.
                AsrProgressIndicator.dialogDismiss()
                val checkoutProperty = propertyDetails
                when {
                    // Failure needs both no charges and a status other than "Success"; every other
                    // combination takes the success path.
                    response.charges == null && response.status != "Success" -> {
                        activity?.supportFragmentManager?.popBackStack()
                        DialogPositiveNegative(requireActivity())
                            .setTitle(
                                getString(R.string.Checkout_no_redot_title)
                            )
                            .setMessage(
                                getString(R.string.Checkout_api_error_message)
                            )
                            .setPositiveButtonText(
                                getString(R.string.Go_green_ok)
                            )
                            .setNegativeButtonVisibility(View.GONE)
                            .show()
                    }

                    else -> {
                        // As after checkout payment, this clears all WorkManager work unless the
                        // task list is empty.
                        repeat(LocalNotificationUtils.workManagerTasksList.size) {
                            WorkManager.getInstance(ASRApplication.applicationContext()).cancelAllWork()
                        } // Cancel scheduled local notification work
                        (activity)?.supportFragmentManager?.popBackStack()
                        // Success Page
                        showCheckoutSuccessAlert(
                            !checkoutProperty.isRedDotPaymentEnabled
                                .getBooleanValue(), checkoutProperty
                        )
                    }
                }
            }
        }
    }

    // Open redeem layout by open redeemFragment

    internal fun setBundleAndOpenRedeemLayout(charges: GetReservationChargesResponse){
        // When the voucher alone exceeds the amount due, the redeem screen gets zero redeemable
        // and zero redeemed points. Its amountDue is the current remainingAmount as text, e.g.
        // "50.0", not the original amount due.
        val bundle = RedeemPointsFragmentBundle(
            currency = charges.currency,
            dollarPerPoint = charges.dollarPerPoint,
            totalAvailablePoints = charges.totalAvailablePoints,
            totalReedemablePoints = (if(voucherAmountExceeded) "0" else charges.totalReedemablePoints), redeemCurrencyConversionRate = charges.redeemCurrencyConversionRate,
            amountDue = remainingAmount.toString(),
            amountPaid = charges.amountPaid,
            total = charges.total,
            prefCurrencyConversionRate = charges.prefCurrencyConversionRate,
            amountPaidPrefCurrency = charges.amountPaidPrefCurrency,
            amountDuePrefCurrency = charges.amountDuePrefCurrency,
            totalAmountPrefCurrency = charges.totalAmountPrefCurrency,
            selectedVoucher = selectedVoucher,
            totalRedeemedPoints = (if(voucherAmountExceeded) 0 else totalRedeemedPoints),
            totalRedeemedPointsValue =  if(!voucherAmountExceeded) totalRedeemedPointsValue else "0",
            voucherAmountExceeded = voucherAmountExceeded
        )
        // Results carrying "points" and "amount" are handled by the "voucher" listener registered
        // in onViewCreated.
        val fragment = RedeemAsrPointsFragment()
        val bundleData = Bundle()
        bundleData.putSerializable("bundle", bundle)
        fragment.arguments = bundleData
        (activity as MainActivity).addFragment(fragment)
    }

    /**
     * Function to concat currency
     */
    internal fun concatWithCurrency(amountPaid: String?, currency: String?): CharSequence {
        // Example: ("1234.5", "USD") gives "USD 1,234.50". The amount must parse as a number, and
        // a null currency is printed as "null".
        return currency + " " + DecimalFormat("#,##0.00").format(
            amountPaid?.toDouble()
        )
    }

    // Navigate to apply voucher request list fragment
    private fun openVoucherLayout(charges: GetReservationChargesResponse) {
        // One entry per reservation, with its charge and tax amounts taken from the charges
        // summary totals.
        val reservationList = ArrayList<GetApplyVoucherListRequest.ReservationID>()
        charges.reservations.forEach {
            reservationList.add(
                GetApplyVoucherListRequest.ReservationID(
                    it.pmsResId,
                    it.confirmationNumber,
                    it.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount,
                    it.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount,
                    it.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount, null, ""
                )
            )
        }

        // noOfReservations and noOfRooms are both the number of reservations, and the dates keep
        // only the part before "T".
        val request = GetApplyVoucherListRequest(
            messageId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.info.profile.memberId.toString(),
            propertyCode = charges.reservations[0].propertyCode,
            language = Utility.userPreferenceLanguage,
            currency = chargesResponse.reservations[0].currency,
            totalReservationAmount = charges.total?.toDouble(),
            amountDue = charges.amountDue?.toDouble(),
            noOfReservations = charges.reservations.size,
            redeemJourney = false,
            voucherCode = "",
            prefCurrency = Utility.userPreferenceCurrency,
            checkinDate = charges.reservations[0].checkinDate?.split("T")?.get(0),
            checkoutDate = charges.reservations[0].checkoutDate?.split("T")?.get(0),
            transactionType = "Booking",
            bookingJourney = false,
            noOfRooms = charges.reservations.size,
            noOfadults = 1,
            promotionCode = "",
            reservationIDs = reservationList
        )

        // The current voucher code, or "" when none is selected, is passed so the list can show
        // the current choice.
        val fragment = ApplyVoucherListFragment.newInstance(null)
        val bundle = Bundle()
        bundle.putSerializable("bundle", request)
        if (selectedVoucher == null) {
            bundle.putString("selectedVoucher", "")
        } else {
            bundle.putString("selectedVoucher", selectedVoucher!!.voucherCode)
        }
        fragment.arguments = bundle
        (activity as MainActivity).addFragment(fragment)
    }


    // After opening payment window below method get called to capture payment status and other details.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are handled only for request code 3000 with RESULT_OK and non-null data; other
        // codes, or RESULT_OK with no data, do nothing here.
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled payment page is ignored without any message.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 3000) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The "TransactionId" extra holds the text that processRedirectUrl parses.
                        // If it is missing, the unsuccessful dialog is shown and no status check
                        // is made.
                        val redirectUrl = data.getStringExtra("TransactionId")
                        if (redirectUrl.isNullOrEmpty()) {
                            DialogPositiveNegative(requireActivity())
                                .setTitle(
                                    getString(R.string.Modal_payment_unsuccessful_title)
                                )
                                .setMessage(
                                    getString(
                                        R.string.Modal_payment_unsuccessful_try_again
                                    )
                                )
                                .setPositiveButtonText(
                                    getString(R.string.Checkout_payment_unsuccessful_ok)
                                )
                                .setNegativeButtonVisibility(View.GONE)
                                .setCloseButtonVisibility(View.VISIBLE).show()
                        } else {
                            processRedirectUrl(redirectUrl)
                        }
                    }
                }
            }
        }
    }

    private fun getTransactionIdFromUrl(redirectUrl: String): String {
        // Returns the text after the first "=" up to the next "&", e.g.
        // "done?TransactionId=123&status=ok" gives "123"; without an "=" it gives "".
        return redirectUrl.substringAfter('=', "").substringBefore('&')
    }

    // Complete transaction status check
    private fun processRedirectUrl(transactionIdValue: String?) {
        // The indicator is closed when the TransactionStatusResponse reaches parseApiResponse.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        val request = TransactionStatusRequest()
        request.messageId = Utility.createRandomString()
        // The channel is the default card's type, left empty when the other-card image is visible
        // or no card is default.
        val cardDetails = listCards.firstOrNull() { it.isDefault == true }
        request.process = "payment"
        request.paymentChannel =
            if (binding.othercardimage.visibility == View.VISIBLE || cardDetails == null) "" else cardDetails.ccType
                ?: ""
        // A null or empty value sends an empty transaction id, which is the path taken when the
        // payment URL reply was empty.
        request.transactionId = if (transactionIdValue.isNullOrEmpty()) "" else {
            getTransactionIdFromUrl(transactionIdValue)
        }
        // orderId must already be set by getPaymentUrlRequestModel; currency and property code are
        // added only if their sources are loaded.
        request.orderId = orderId
        request.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        request.transactionType = if (isCameFromCheckout) "checkout" else "checkin"
        if (::chargesResponse.isInitialized) {
            request.currency = chargesResponse.currency.toString()
        }
        if (::propertyDetails.isInitialized){
            request.propertyCode = propertyDetails.synxisCode
        }
        // The status reply comes back through reservationDetailsVMResponse into the
        // TransactionStatusResponse branch.
        reservationViewModel.getTransactionStatus(request)
    }

    // Order id: "AP3" followed by the current timestamp (yyyyMMddHHmmssSSS)
    private fun generateOrderId(): String {
        return "AP3" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))
    }

    /**
     * Only when isRedDotPaymentEnabled is false: the button is enabled once the remaining amount
     * differs from the amount due. For example, due 100 and remaining 100.0 disables it, while
     * 70.0 enables it. Otherwise the button state is left alone.
     */
    internal fun setPaymentButton() {
        if (!propertyDetails.isRedDotPaymentEnabled.getBooleanValue()) {
            binding.paymentbutton.isEnabled = chargesResponse.amountDue?.toDouble() != remainingAmount
        }
    }

    /**
     * The bottom navigation is hidden while this screen is resumed and shown again in onStop.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    /**
     * Both branches show an OK-only popup that calls callCheckout for the first reservation in the
     * property currency; only the message text depends on isRedDotPaymentEnabled.
     */
    private fun showCheckoutProcessPopup() {
        if (propertyDetails.isRedDotPaymentEnabled.getBooleanValue()) {
            DialogPositiveNegative(requireActivity())
                .setTitle(
                    getString(R.string.Checkout_process_title)
                )
                .setMessage(
                    getString(R.string.Checkout_proccess)
                )
                .setPositiveButtonText(
                    getString(R.string.Checkout_payment_unsuccessful_ok)
                )
                .addPositiveCallback {
                    activity?.let { it1 ->
                        AsrProgressIndicator.showProgressIndicator(
                            it1,
                            false
                        )
                    }
                    reservationViewModel.callCheckout(
                        clickedReservation[0],
                        propertyDetails.currency
                    )
                }.setNegativeButtonVisibility(View.GONE)
                .setCloseButtonVisibility(View.VISIBLE).show()

        } else {
            DialogPositiveNegative(requireActivity())
                .setTitle(
                    getString(R.string.Checkout_process_title)
                )
                .setMessage(
                    getString(
                        R.string.Redeem_successful_checkout_successful_desc
                    )
                )
                .setPositiveButtonText(
                    getString(R.string.Checkout_payment_unsuccessful_ok)
                )
                .addPositiveCallback {
                    activity?.let { it1 ->
                        AsrProgressIndicator.showProgressIndicator(
                            it1,
                            false
                        )
                    }
                    reservationViewModel.callCheckout(
                        clickedReservation[0],
                        propertyDetails.currency
                    )
                }.setNegativeButtonVisibility(View.GONE)
                .setCloseButtonVisibility(View.VISIBLE).show()
        }
    }

    /**
     * The parameter shadows the propertyDetails field. The health flag reads the field through
     * `this` and the check-in time reads the parameter; the only caller passes the same object.
     */
    private fun showCheckoutSuccessAlert(isNonRpd: Boolean, propertyDetails: PropertyDetails) {
        GuestAnalyticsHelper.trackCTAForm(
            "submitted",
            "purchase",
            "check out payment",
            -1,
            null,
            null,
            0,
            "",
            eventId,
            ""
        )
        val fragment = SuccessRegistrationFragment()
        val bundle = Bundle()
        bundle.putBoolean("isNonRpdProperty", isNonRpd)
        bundle.putBoolean("fromCurrentReservation", true)
        bundle.putBoolean(
            "isHealthEnabled",
            this.propertyDetails.isHealthDeclarationEnabled.getBooleanValue()
        )
        // Unlike the check-in path, this passes only the first reservation, as a single object,
        // under "selectedReservations".
        bundle.putSerializable("selectedReservations", clickedReservation[0])
        bundle.putString(
            "collectKeyMessage",
            getString(
                R.string.Upcoming_reservation_list_collect_your_keys
            ).replace(
                TIME,
                propertyDetails.checkInTime ?: ""
            )
        )
        fragment.arguments = bundle
        (activity as MainActivity).addFragment(fragment)
    }
}
