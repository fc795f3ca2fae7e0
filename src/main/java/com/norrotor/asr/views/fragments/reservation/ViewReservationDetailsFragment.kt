/*
 * Loads and displays the details of a single reservation that is passed in as the "Reservation"
 * argument. onViewCreated registers an observer on the view model, reads that argument and starts
 * the request. callViewDetailsApi chooses between an ID lookup and a name lookup.
 * parseReservationDetailsResponse fills the room, guest, date, charge, points and voucher fields
 * from the first reservation in the response, and it also handles EmailInvoiceOutput results
 * delivered through the same observer. The lateinit reservations field must be set before the
 * request is built and before the response is parsed.
 */
package com.norrotor.asr.views.fragments.reservation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.EmailInvoiceOutput
import com.norrotor.asr.business.reservation.GetReservationDetailsByName
import com.norrotor.asr.business.reservation.GetReservationDetailsRequest
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.PriceBreakdownFragment
import com.norrotor.asr.business.reservation.ReservationDetailsViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentViewReservationDetailsBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.DecimalFormat

/**
 * Screen that hides the activity's bottom navigation while it is resumed and shows it again when
 * it is stopped.
 */
class ViewReservationDetailsFragment : ASRBaseFragment() {

    /**
     * Assigned in onCreateView, so view fields must not be touched before that point.
     */
    private lateinit var binding: FragmentViewReservationDetailsBinding
    private lateinit var reservationViewModel: ReservationDetailsViewModel
    /**
     * The reservation list item this screen was opened with; it supplies the IDs for the request
     * and the property name and apartment type for display.
     */
    private lateinit var reservations: Reservations

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("ViewReservationDetailsFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewReservationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator shown here stays up until the observer below receives a response
        // and dismisses it.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        binding.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        reservationViewModel =
            ViewModelProvider(this)[ReservationDetailsViewModel::class.java]

        reservationViewModel.apply {

            setErrorObserver(this)

            // Every result from the view model arrives here, whether it is a details response or
            // an invoice email result. parseReservationDetailsResponse tells the two apart by
            // type.
            reservationDetailsVMResponse.observe(viewLifecycleOwner) {
                AsrProgressIndicator.dialogDismiss()
                parseReservationDetailsResponse(it)
            }
        }

        // This must run before callViewDetailsApi, which reads reservations.pmsResId. Otherwise
        // the lateinit access would throw.
        reservations = getSerializable("Reservation", Reservations::class.java)

        binding.apply {
            titleText.text = getString(R.string.Reservation_details_view_details)
        }
        callViewDetailsApi()
    }

    /**
     * Builds both request variants up front but sends only one. The choice depends on whether the
     * list item carries a PMS reservation ID.
     */
    private fun callViewDetailsApi() {
        val viewDetailRequest =
            GetReservationDetailsRequest(
                Utility.createRandomString(),
                reservations.pmsResId,
                false,
                Utility.userPreferenceLanguage,
                Utility.userPreferenceCurrency,
                reservations.confirmationNumber,
                reservations.propertyCode,
                UserInfoSingleTon.getInfo().profile.memberId
            )

        val profile = UserInfoSingleTon.getInfo().profile


        var detailsByNameRequest = GetReservationDetailsByName(
            requestId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.getInfo().profile.memberId,
            currencyCode = Utility.userPreferenceCurrency,
            languageCode = Utility.userPreferenceLanguage,
            propertyCode = reservations.propertyCode,
            isFromReservationPage = false,
            lastName = profile.lastName,
            firstName = profile.firstName,
            checkInLastName = profile.lastName,
            checkInFirstName = profile.firstName,
            emailId = profile.email
        )

        // An empty pmsResId falls back to a lookup by property and the logged-in profile's first
        // name, last name and email; any other value uses the ID-based request with the
        // confirmation number.
        if (reservations.pmsResId.isEmpty())
            reservationViewModel.getReservationDetails(detailsByNameRequest)
        else
            reservationViewModel.getReservationDetails(viewDetailRequest)
    }

    @SuppressLint("SetTextI18n")
    private fun parseReservationDetailsResponse(response: Any?) {
        AsrProgressIndicator.dialogDismiss()
        response?.let {
            if (it is GetReservationDetailsResponse) {
                val reservationDetail = it.reservations?.get(0);
                // For long stays, a dialog sends the user back when they agree. The fields below
                // are still filled while the dialog is open.
                if (reservationDetail?.longStay == true) {
                    DialogGenericMessage(requireContext())
                        .setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.front_desk_assistance_message))
                        .setButtonMessage(getString(R.string.agree))
                        .addPositiveCallback {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }.show()
                }
                // The apartment type from the list item takes precedence, and the response's
                // apartmentName is used only when that type is empty. The value chosen here is
                // also what the room-type click passes on.
                var apartmentTypeStr = reservations.apartmentTypeParsed
                if (apartmentTypeStr.isEmpty()) {
                    apartmentTypeStr = reservationDetail?.apartmentName.toString()
                }
                binding.croomtypevalue.text = apartmentTypeStr

                // noOfNights goes through toString and toIntOrNull, so a value of 2 picks the
                // plural text, while 1, 0, null or a non-numeric value picks the singular.
                val nightText: String = if (((reservationDetail?.noOfNights?.toString()?.toIntOrNull() ?: 0) > 1))
                    getString(R.string.Summary_payment_nights_text)
                else
                    getString(R.string.Reservation_details_night)

                // For example, 3 nights yields the charges label followed by "(3" and the plural
                // night text, then ")".
                binding.chargestextlabel.text =
                    String.format("${getString(R.string.account_activity_invoice_charges)} (${reservationDetail?.noOfNights} ${nightText})")


                // Only a guest flagged isPrimary is shown. If no guest has that flag, the guest
                // name field keeps its layout text.
                if (!reservationDetail?.guests.isNullOrEmpty()) {
                    val primaryGuest =
                        reservationDetail?.guests?.firstOrNull { it.isPrimary == true }
                    if (primaryGuest != null) {
                        binding.guestnamevalue.text =
                            "${primaryGuest.firstName ?: ""} ${primaryGuest.lastName ?: ""}"
                    }
                }
                // A preferred-currency payment of null, empty, "0" or "0.00" hides the whole
                // preferred-currency row. Any other value is formatted with the user's preferred
                // currency, not the reservation's currency.
                reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.amountPaidPrefCurrency.let {
                    if (it.isNullOrEmpty() || it == "0" || it == "0.00") {
                        binding.prefferredLayout.visibility = View.GONE
                    } else {
                        binding.preffreedcurrencyvalue.text =
                            it.concatWithCurrency(
                                Utility.userPreferenceCurrency
                            )
                    }
                }

                // The label embeds pointsRedeemed as it stands. The whole row may be hidden
                // further down.
                binding.pointsreedemedlabel.text =
                    getString(R.string.Reservation_details_points_redeemed) + " (" + reservationDetail?.pointsRedeemed + " "+ getString(R.string.Redeemed_point_page_points_text) + ")"


                // The earn message appears only when estimatedPoints is non-empty and not "0", and
                // only for users who are not company representatives.
                if (!reservationDetail?.estimatedPoints.isNullOrEmpty() && reservationDetail?.estimatedPoints != "0" && !Utility.isCompanyRepresentative()) {
                    binding.youearntxt.text = String.format(getString(R.string.Reservation_details_you_will_earn_points), reservationDetail?.estimatedPoints.toString())
                }else{
                    binding.youearntxt.visibility = View.GONE
                }

                // These amounts use the reservation's own currency. For example, accommAmount
                // "1500" with currency "EUR" becomes "EUR 1,500.00".
                binding.chargesvalue.text =
                    reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount.concatWithCurrency(
                        reservationDetail?.currency
                    )

                val otherAmount =
                    reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount
                // Only the exact string "0.00" hides the other-charges row. A company-guarantee
                // reservation makes the row visible again further down.
                if (otherAmount != "0.00") {
                    binding.otherchargesvalue.text =
                        otherAmount.concatWithCurrency(
                            reservationDetail?.currency
                        )
                } else {
                    binding.otherchargesdisplaylayout.visibility = View.GONE
                }
                binding.taxvalue.text =
                    reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount.concatWithCurrency(
                        reservationDetail?.currency
                    )

                binding.totalchrvalue.text =
                    reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.total.concatWithCurrency(
                        reservationDetail?.currency
                    )

                // The formatter groups thousands and keeps two decimals, so "2500.5" becomes
                // "2,500.50".
                val formatter = DecimalFormat("#,##0.00")

                // The redeemed amount is shown through the minus-amount template with the
                // reservation currency and the formatted amount.
                if (!reservationDetail?.amountRedeemed.isNullOrEmpty()) {
                    binding.pointsreedemedvalue.text = String.format(
                        getString(R.string.custom_minus_amount_reservation_detail),
                        reservationDetail?.currency,
                        formatter.format(reservationDetail?.amountRedeemed?.toDouble())
                    )
                }

                binding.amtpaidvalue.text =
                    reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.amountPaid.concatWithCurrency(
                        reservationDetail?.currency
                    )

                binding.propertyValue.text = reservations.propertyName
                binding.guestvalue.text =
                    getGuestCountString(reservationDetail?.guestCounts)

                // The date output pattern is looked up by the user's language. Languages without
                // an entry use the account-activity format.
                val dateConversionFormat =
                    AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage]
                        ?: AsrConfig.accountActivityDateConversionFormat

                binding.chekinvalue.text =
                    reservationDetail?.checkinDate?.let { date ->
                        Utility.getFormattedDate(
                            date,
                            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                            dateConversionFormat
                        )
                    }
                binding.chekoutvalue.text =
                    reservationDetail?.checkoutDate?.let { date ->
                        Utility.getFormattedDate(
                            date,
                            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                            dateConversionFormat
                        )
                    }
                // The voucher row is hidden when the voucher amount is null, empty, "0.00" or "0".
                // Otherwise it is shown as a negative amount in the reservation currency.
                if (it.reservations?.get(0)?.voucherAmount.isNullOrEmpty() || it.reservations?.get(
                        0
                    )?.voucherAmount == "0.00" || it.reservations?.get(0)?.voucherAmount == "0"
                ) {
                    binding.voucherlayout.visibility = View.GONE
                }
                else {
                    binding.voucherlayout.visibility = View.VISIBLE
                    binding.voucherlabel.text = getString(R.string.Redeem_voucher_voucher_discount)
                    binding.vouchervalue.text = String.format(
                        getString(R.string.custom_minus_amount_reservation_detail),
                        reservationDetail?.currency,
                        formatter.format(it.reservations?.get(0)?.voucherAmount?.toDouble())
                    )
                }

                // The points row is hidden when either points or amount is missing, or when the
                // points trim to "0". The label and value set above then stay out of view.
                if (reservationDetail?.pointsRedeemed.isNullOrEmpty() || reservationDetail?.amountRedeemed.isNullOrEmpty() || reservationDetail?.pointsRedeemed?.trim() == "0")
                    binding.pointsreedemlayout.visibility = View.GONE

                // Tapping the room type opens the price breakdown screen with the apartment type,
                // the full reservationCharges object and the reservation currency.
                binding.croomtypevalue.setOnClickListener {
                    val priceBreakdownFragment = PriceBreakdownFragment()
                    val bundle = Bundle()
                    bundle.putString("apartmentType", apartmentTypeStr)
                    bundle.putSerializable(
                        "PriceBreakDownDetails", reservationDetail?.reservationCharges
                    )
                    bundle.putString(
                        "Currency", reservationDetail?.currency
                    )
                    priceBreakdownFragment.arguments = bundle
                    (requireActivity() as MainActivity).addFragment(
                        priceBreakdownFragment
                    )
                }
                // If either the accommodation or the tax charge is billed to anyone other than
                // "Client", all four amount fields are overwritten with the company-guarantee
                // text. A null chargeTo also counts as not "Client". This step has to come after
                // the amounts are set so that it replaces them, and it forces the other-charges
                // row visible even if it was hidden above.
                if (reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo.toString() != "Client" || reservationDetail?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo.toString() != "Client") {
                    binding.chargesvalue.text =
                        getString(R.string.Reservation_detail_company_guarantee)
                    binding.otherchargesvalue.text =
                        getString(R.string.Reservation_detail_company_guarantee)
                    binding.taxvalue.text =
                        getString(R.string.Reservation_detail_company_guarantee)
                    binding.totalchrvalue.text =
                        getString(R.string.Reservation_detail_company_guarantee)
                    binding.otherchargesdisplaylayout.visibility = View.VISIBLE
                }
            } else if (it is EmailInvoiceOutput) {
                // Only a "Success" status shows the confirmation dialog, which has a single agree
                // button and no-op callbacks. Any other status just dismisses the progress
                // indicator.
                if (it.status == "Success") {
                    val dialog = DialogPositiveNegative(requireActivity())
                    dialog.setTitle(getString(R.string.Email_popup_invoice_sent))
                        .setMessage(
                            getString(R.string.Email_popup_you_will_receive_shortly)
                        ).setPositiveButtonText(getString(R.string.agree)).setNegativeButtonVisibility(View.GONE)
                        .addPositiveCallback {}
                        .addNegativeCallback {}
                        .show()
                }
                if (activity != null)
                    AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    /**
     * Formats a numeric string to two grouped decimals, prefixed by the given currency and a
     * space. For example, "1234.5" with "USD" becomes "USD 1,234.50".
     */
    private fun String?.concatWithCurrency(currencyFormat: String?): CharSequence {
        val formatter = DecimalFormat("#,##0.00")
        return "$currencyFormat ${formatter.format(this?.toDouble())}"
    }

    /**
     * Builds a phrase from non-zero counts in the order adults, children, infants, choosing
     * singular or plural text for each. Counts of 0 or missing are left out. For example, 2 adults
     * and 1 child give "2" plus the plural adults text, then "1" plus the singular child text.
     * With no adults, the result starts with a space.
     */
    private fun getGuestCountString(guestCounts: GetReservationDetailsResponse.Reservation.GuestCounts?): String {
        val guestCountBuilder = StringBuilder()
        val adults = guestCounts?.adults?.toInt() ?: 0
        val children = guestCounts?.child?.toInt() ?: 0
        val infants = guestCounts?.infant?.toInt() ?: 0

        if (adults == 1) {
            guestCountBuilder.append(adults).append(" ")
                .append(getString(R.string.Reservation_detail_adult))
        } else if (adults > 1) {
            guestCountBuilder.append(adults).append(" ")
                .append(getString(R.string.Reservation_detail_adults))
        }

        if (children == 1) {
            guestCountBuilder.append(" ").append(children).append(" ")
                .append(getString(R.string.Reservation_detail_child))
        } else if (children > 1) {
            guestCountBuilder.append(" ").append(children).append(" ")
                .append(getString(R.string.Reservation_detail_children))
        }

        if (infants == 1) {
            guestCountBuilder.append(" ").append(infants).append(" ")
                .append(getString(R.string.Reservation_detail_infant))
        } else if (infants > 1) {
            guestCountBuilder.append(" ").append(infants).append(" ")
                .append(getString(R.string.Reservation_detail_infants))
        }
        return guestCountBuilder.toString()
    }

    override fun onResume() {
        // Hiding here and showing again in onStop keeps the bottom navigation off only while this
        // screen is in front.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so the "Reservation" argument read in
         * onViewCreated has to be attached by the caller.
         */
        @JvmStatic
        fun newInstance(
        ) = ViewReservationDetailsFragment(
        )
    }

}
