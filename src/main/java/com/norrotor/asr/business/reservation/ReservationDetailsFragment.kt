/*
 * Shows the full details of one reservation. A summary row is passed in as the serialized
 * "Reservation" argument, and a reservation type comes in as a name string. onViewCreated reads
 * both, then callViewDetailsApi sends one of two request kinds through
 * ReservationDetailsViewModel. One observer passes every reply to parsePastReservationResponse,
 * which tells details replies from email-invoice replies by their type. A details reply fills the
 * labels and wires the mail icon and price-breakdown taps, and the mail icon sends an invoice
 * request whose answer returns through the same observer. The bottom navigation is hidden on
 * resume and shown again on stop only when an argument asks for it.
 */
package com.norrotor.asr.business.reservation

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.analytics.ScreenNameManager
import com.norrotor.asr.databinding.FragmentReservationDetailsBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.DecimalFormat

class ReservationDetailsFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentReservationDetailsBinding
    /**
     * Summary row received through the arguments; it supplies the request ids, the property name,
     * the fallback apartment type and the fallback room number.
     */
    lateinit var reservations:Reservations
    lateinit var reservationViewModel: ReservationDetailsViewModel
    /**
     * Chooses between the Past layout (earned points, confirmation label) and the other layouts
     * (cancellation number), and whether the amount paid is relabelled as amount due for
     * Cancelled.
     */
    private lateinit var reservationType: Configurations.ReservationType

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is recorded before super.onCreate, so it is already set while the base
        // class runs its own onCreate.
        ScreenNameManager.instance.setScreenName("ReservationDetailsFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // attachToRoot is false because the fragment manager adds the returned root to the
       // container itself.
       binding = FragmentReservationDetailsBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indicator shown here stays up until the observer below receives a reply and
        // dismisses it.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        binding.appbar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The view model is scoped to this fragment, so it lives as long as the fragment and is
        // not shared with the activity.
        reservationViewModel =
            ViewModelProvider(this)[ReservationDetailsViewModel::class.java]
        setErrorObserver(reservationViewModel)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; one
        // stream carries both the details reply and the email-invoice reply.
        reservationViewModel.reservationDetailsVMResponse.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            parsePastReservationResponse(it)
        }
        // Must be read before callViewDetailsApi, because every request field that identifies the
        // booking comes from this object.
        reservations = getSerializable("Reservation", Reservations::class.java)
        binding.appbar.titleText.text = reservations.propertyName

        val reservationTypeName = arguments?.getString("ReservationType")
        // The "ReservationType" argument must be present and must match an enum constant name
        // exactly; otherwise valueOf or the non-null assertion throws.
        reservationType = reservationTypeName?.let { Configurations.ReservationType.valueOf(it) }!!
        // Called last, once reservations and reservationType are both set, because the reply
        // handler reads both.
        callViewDetailsApi()
    }

    /**
     * Builds both request kinds and sends only one of them; each request gets a fresh random
     * string as its identifier or passphrase.
     */
    private fun callViewDetailsApi(){
        val userInfo = UserInfoSingleTon.info.profile
        val requestObject = GetReservationDetailsRequest(
            requestId = Utility.createRandomString(),
            pmtResId = reservations.pmsResId,
            includeSharer = false,
            preferredCurrencyCode = Utility.userPreferenceCurrency,
            preferredLanguage = Utility.userPreferenceLanguage,
            resvNameId = reservations.confirmationNumber,
            memberId = userInfo.memberId,
            propertyId = reservations.propertyCode
        )
        // Name lookup uses the signed-in profile's first name, last name and email with strict
        // matching turned off and no phone numbers.
        val requestByName = GetReservationDetailsByName(
            passphrase = Utility.createRandomString(),
            memberId = userInfo.memberId,
            preferredCurrencyCode = Utility.userPreferenceCurrency,
            preferredLanguage = Utility.userPreferenceLanguage,
            propertyId = reservations.propertyCode,
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            first = userInfo.firstName,
            last = userInfo.lastName,
            email = userInfo.email,
            useStrictMatch = false,
            phoneNumbers = listOf()
        )
        // Without a PMS reservation id the lookup is done by guest name
        if (reservations.pmsResId.isEmpty()){
            reservationViewModel.getReservationDetails(requestByName)
        }else{
            // With a PMS id, the lookup uses that id, the confirmation number as resvNameId, and
            // the property code.
            reservationViewModel.getReservationDetails(requestObject)
        }
    }
    /**
     * The email is bolded over its full length (0 to length). For "ja" the email comes first and
     * the two strings follow with no separators. Other languages get the instruction, a newline,
     * the bold email, a blank line, then the confirmation text.
     */
    private fun getSpannableMessage(): SpannableStringBuilder {
        val instructionText = this.getString(R.string.View_bill_invoice_email_sub_title)
        val email: String = UserInfoSingleTon.info.emailAddress
        val confirmationText = this.getString(R.string.View_bill_invoice_email_confirm_title)

        val ssb = SpannableStringBuilder()

        if (Utility.userPreferenceLanguage == "ja") {
            val spannableEmail = SpannableString(email)
            spannableEmail.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableEmail.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            ssb.append(spannableEmail)
            ssb.append(SpannableString(instructionText))
            ssb.append(SpannableString(confirmationText))
        } else {
            ssb.append(SpannableString(instructionText))
            ssb.append("\n")
            val spannableEmail = SpannableString(email)
            spannableEmail.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableEmail.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            ssb.append(spannableEmail)
            ssb.append("\n")
            ssb.append("\n")
            ssb.append(SpannableString(confirmationText))
        }

        return ssb
    }


    /**
     * Both reply kinds arrive here from the one observer. Null replies and replies of any other
     * type are ignored apart from dismissing the progress indicator.
     */
    private fun parsePastReservationResponse(responseObject: Any?) {
        AsrProgressIndicator.dialogDismiss()
        if (responseObject!= null) {
            if (responseObject is GetReservationDetailsResponse) {
                // Only the first reservation in the reply is used. A null or empty list returns
                // before any view is touched.
                val reservation = responseObject.reservations?.firstOrNull() ?: return
                // A long stay opens a dialog whose button navigates back, while the code below
                // still fills the views under it.
                if (reservation?.longStay == true){
                    DialogGenericMessage(requireContext()).apply {
                        setTitle(getString(R.string.Unexpected_error_popup_title))
                        setMessage(getString(R.string.front_desk_assistance_message))
                        setButtonMessage(getString(R.string.agree))
                        addPositiveCallback {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                        show()
                    }
                }
                // The mail icon appears only when the status is exactly "Departed" or "NoShow".
                binding.appbar.mailIcon.visibility = if (reservation?.reservationStatus == "Departed" || reservation?.reservationStatus == "NoShow" ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The click listener is set whatever the icon's visibility, and each details reply
                // replaces the previous listener.
                binding.appbar.mailIcon.setOnClickListener {
                   DialogPositiveNegative(requireActivity()).apply {
                       setTitle(getString(R.string.View_bill_invoice_email_title))
                       setSpannableBuilder(getSpannableMessage())
                       setPositiveButtonText(getString(R.string.View_bill_invoice_email_yes))
                       setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                       setCloseButtonVisibility(View.GONE)
                       // Confirming shows the progress indicator and sends the invoice request
                       // with a new random id, the member id, the PMS reservation id and the
                       // property code. The answer comes back as an EmailInvoiceOutput through the
                       // same observer.
                       addPositiveCallback {
                        activity?.let { it1 -> AsrProgressIndicator.showProgressIndicator(it1,false) }
                           val sendEmailObject = EmailInvoiceInput(
                               Utility.createRandomString(),
                               UserInfoSingleTon.info.profile.memberId,
                               reservations.pmsResId,
                               reservations.propertyCode
                           )
                           GuestAnalyticsHelper.trackGenericCTAScreen("Email Invoice", 57)
                           reservationViewModel.sendEmailInvoice(sendEmailObject)
                       }
                       addNegativeCallback {

                       }
                       show()
                   }
                }
                // The bubble text's final visibility is decided again further down, where it stays
                // visible only for NoShow on a Past reservation.
                if(reservation?.reservationStatus == "NoShow"){
                    binding.bubblepointsText.visibility = View.VISIBLE
                }

                // Names come from the first guest in the list; a null guest list gives empty text.
                binding.firstnamevalue.text=reservation?.guests?.get(0)?.firstName ?: ""
                binding.lastnamevalue.text=reservation?.guests?.get(0)?.lastName ?: ""
                binding.confirmationvalue.text= reservation?.confirmationNumber
                // The parsed apartment type from the summary row wins; the reply's apartment name
                // is used only when that is empty.
                var apartmentTypeName = reservations.apartmentTypeParsed
                if (apartmentTypeName.isEmpty()){
                    apartmentTypeName = reservation?.apartmentName.toString()
                }
                binding.roomtypevalue.text= apartmentTypeName
                // The same name is shown twice; croomtypevalue is also the tap target that opens
                // the price breakdown.
                binding.croomtypevalue.text= apartmentTypeName
                // Plural only when noOfNights parses to more than 1. For example, "3" gives the
                // plural string, while "1" or a non-numeric value (read as 0) gives the singular.
                val nights = if ((reservation?.noOfNights?.toIntOrNull() ?: 0) > 1) this.getString(R.string.Summary_payment_nights_text) else this.getString(
                    R.string.Reservation_details_night
                )

                // The label becomes the charges text followed by the raw night count and word in
                // parentheses, for example "<charges> (3 <nights>)".
                binding.chargestextlabel.text=String.format(getString(R.string.account_activity_invoice_charges) + " " + "(" + reservation?.noOfNights + " " + nights + ")")
                val totalValue = reservation?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount
                binding.chargesvalue.text=concatWithCurrency(totalValue, reservation?.currency)
                val otherChargesAmount = reservation?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount
                // Only the exact string "0.00" hides the other-charges row; any other value keeps
                // it and goes through concatWithCurrency.
                if (otherChargesAmount != "0.00"){
                    binding.otherchargesvalue.text=concatWithCurrency(otherChargesAmount, reservation?.currency)
                }else{
                    binding.otherChargesLayout.visibility = View.GONE
                }
                val taxChargeValue = reservation?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount
                binding.taxvalue.text=concatWithCurrency(taxChargeValue, reservation?.currency)
                val totalChargesValue = reservation?.reservationCharges?.chargesSummary?.totalCharges?.total
                binding.totalchrvalue.text=concatWithCurrency(totalChargesValue, reservation?.currency)
                // Two decimals with grouping, so 1234.5 formats as "1,234.50"; it is reused below
                // for the voucher amount.
                val df = DecimalFormat("#,##0.00")
                // A missing or non-numeric amountRedeemed is shown as 0.00 in the minus-amount
                // format.
                binding.pointsreedemedvalue.text= String.format(getString(R.string.custom_minus_amount_reservation_detail), reservation?.currency, df.format(reservation?.amountRedeemed?.toDoubleOrNull() ?: 0.0))
                binding.amtpaidvalue.text=concatWithCurrency(reservation?.reservationCharges?.chargesSummary?.totalCharges?.amountPaid, reservation?.currency)
                binding.propertyValue.text=reservations.propertyName
                binding.appbar.titleText.text = reservations.propertyName
                binding.guestvalue.text=getGuestCountString(reservation?.guestCounts)
                // The date pattern is chosen by preferred language, with the account-activity
                // format as the fallback for languages without an entry.
                val pattern = AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage] ?: AsrConfig.accountActivityDateConversionFormat
                // A null check-in date leaves the text null, so the view shows nothing.
                binding.chekinvalue.text = reservation?.checkinDate?.let { Utility.getFormattedDate(it,AsrConfig.DEFAULT_DATE_INPUT_FORMAT, pattern) }
                binding.chekoutvalue.text = reservation?.checkoutDate?.let {
                    Utility.getFormattedDate(
                        it,
                        AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                        pattern
                    )
                }

                // For Cancelled reservations, the amount-paid row is relabelled as amount due.
                if (reservationType == Configurations.ReservationType.Cancelled){
                        binding.amtpaidlabel.text = getString(R.string.Summary_payment_amount_due)
                    }

                    if (reservationType == Configurations.ReservationType.Past) {
                        binding.confirmationlabel.text = getString(R.string.Checkout_confirmation_number)
                        val earnedPoints = reservation?.earnedPoints  // This could be null
                        // Earned points show only when the value is non-empty, not "0" or "0.00",
                        // and parses above zero. "#,###,###" prints it with no decimals, so
                        // 12345.0 becomes "12,345".
                        if (!earnedPoints.isNullOrEmpty() && earnedPoints != "0" && earnedPoints != "0.00") {
                            val earnedPointsValue = reservation?.earnedPoints?.toDouble() ?: 0.0  // Avoids null pointer in toDouble()
                            if (earnedPointsValue > 0) {
                                val format = DecimalFormat("#,###,###")
                                binding.youearntxt.text = String.format(
                                    getString(R.string.Reservation_details_earned_points),
                                    format.format(earnedPointsValue)  // Format only if the value is positive
                                )
                            } else {
                                binding.youearntxt.visibility = View.GONE
                            }
                        } else {
                            binding.youearntxt.visibility = View.GONE
                        }
                    }else{
                        // Outside Past there is no earned-points text. The label and value switch
                        // to the cancellation number when one exists, else they keep the
                        // confirmation number.
                        binding.youearntxt.visibility = View.GONE
                        val cancellationNumber = reservation?.cancellationNumber
                        binding.confirmationlabel.text = getString(if (cancellationNumber.isNullOrEmpty())
                            R.string.Checkout_confirmation_number // String resource ID
                        else
                            R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_cancellation_number)
                        binding.confirmationvalue.text = reservation?.cancellationNumber?.takeIf { it.isNotEmpty() } ?: reservation?.confirmationNumber.orEmpty()
                    }
                val voucherAmount = reservation?.voucherAmount
                // The voucher row shows only for a non-empty amount other than "0.00" or "0",
                // formatted as a minus amount with the currency.
                if(!voucherAmount.isNullOrEmpty() && voucherAmount != "0.00" && voucherAmount != "0") {
                    binding.voucherlayout.visibility = View.VISIBLE
                    binding.voucherlabel.text = getString(R.string.Redeem_voucher_voucher_discount)
                    binding.vouchervalue.text =String.format((getString(R.string.custom_minus_amount_reservation_detail)), reservation?.currency, df.format(voucherAmount?.toDouble()))
                }else{
                    binding.voucherlayout.visibility = View.GONE
                }
                // The points-redeemed row is hidden when either field is missing or when the
                // points value, trimmed, is "0".
                if (
                    reservation?.pointsRedeemed.isNullOrEmpty() ||
                    reservation?.amountRedeemed.isNullOrEmpty() ||
                    reservation?.pointsRedeemed?.trim() == "0"
                ) {
                    binding.pointsreedemlayout.visibility = View.GONE
                }
                // Opens PriceBreakdownFragment with the apartment type, the serializable charge
                // details and the currency. The cast requires the host activity to be
                // MainActivity.
                binding.croomtypevalue.setOnClickListener{
                    val fragment = PriceBreakdownFragment()
                    val bundle = Bundle()
                    bundle.putString("apartmentType",apartmentTypeName)
                    bundle.putSerializable("PriceBreakDownDetails",reservation?.reservationCharges)
                    bundle.putString("Currency",reservation?.currency)
                    fragment.arguments = bundle
                    val activity = requireActivity() as MainActivity
                    activity.addFragment(fragment)
                }

                // This decides the bubble text's final visibility: shown only for a NoShow status
                // on a Past reservation.
                if (reservation?.reservationStatus == "NoShow" && reservationType == Configurations.ReservationType.Past) {
                        binding.bubblepointsText.visibility = View.VISIBLE
                } else {
                        binding.bubblepointsText.visibility = View.GONE
                    }

                    // The reply's room number wins. Otherwise the second space-separated token of
                    // the summary row's room number is used, so "Room 204" gives "204". With
                    // neither, the value is "1".
                    val roomNumber = reservation?.roomNumber?.takeIf { it.isNotEmpty() }
                        ?: reservations.roomNumber?.takeIf { it.isNotEmpty() }?.split(" ")?.let { parts ->
                           parts[1]

                        } ?: "1"

                    binding.roomnovalue.text = roomNumber


                // Amounts stay as formatted only when both accommodation and tax are charged to
                // "Client". Otherwise all four amount views show the company-guarantee message,
                // and the other-charges row is made visible even if it was hidden above.
                if (reservation?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo.toString() == "Client" &&
                    reservation?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo.toString() == "Client") {

                    } else {
                        val c2gMessage = getString(R.string.Reservation_detail_company_guarantee)

                        binding.chargesvalue.text = c2gMessage
                        binding.otherchargesvalue.text = c2gMessage
                        binding.taxvalue.text = c2gMessage
                        binding.totalchrvalue.text = c2gMessage
                        binding.otherChargesLayout.visibility = View.VISIBLE
                    }
                }
            else if (responseObject is EmailInvoiceOutput){
                if (responseObject.status == "Success"){
                    DialogPositiveNegative(requireActivity()).apply {
                        setTitle(getString(R.string.Email_popup_invoice_sent))
                        setMessage(getString(R.string.Email_popup_you_will_receive_shortly))
                        setPositiveButtonText(getString(R.string.agree))
                        setNegativeButtonVisibility(View.GONE)
                        addPositiveCallback {

                        }
                        addNegativeCallback {

                        }
                        show()
                    }
                }
                activity?.let { AsrProgressIndicator.dialogDismiss() }

            }
           }
        }

    /**
     * Joins the currency and the amount formatted to two decimals, so "USD" with "1234.5" gives
     * "USD 1,234.50". A null or non-numeric amount gives an empty string.
     */
    private fun concatWithCurrency(totalValue: String?, currency: String?): CharSequence {
        val df = DecimalFormat("#,##0.00")
        return totalValue?.toDoubleOrNull()?.let { "$currency ${df.format(it)}" } ?: ""
    }

    /**
     * Each category is omitted at zero, uses the singular string at 1 and the plural above 1. For
     * example, 2 adults, 1 child and 0 infants gives "2 <adults> 1 <child>".
     */
    private fun getGuestCountString(guestCounts: GetReservationDetailsResponse.Reservation.GuestCounts?): String {
        val result = StringBuilder()
        val adults = guestCounts?.adults?.toInt() ?: 0
        val children = guestCounts?.child?.toInt() ?: 0
        val infants = guestCounts?.infant?.toInt() ?: 0

        if (adults == 1) {
            result.append(adults).append(" ")
                .append(this.getString(R.string.Reservation_detail_adult))
        } else if (adults > 1) {
            result.append(adults).append(" ")
                .append(this.getString(R.string.Reservation_detail_adults))
        }


        if (children == 1) {
            result.append(" ").append(children).append(" ")
                .append(this.getString(R.string.Reservation_detail_child))
        } else if (children > 1) {
            result.append(" ").append(children).append(" ")
                .append(this.getString(R.string.Reservation_detail_children))
        }


        if (infants == 1) {
            result.append(" ").append(infants).append(" ")
                .append(this.getString(R.string.Reservation_detail_infant))
        } else if (infants > 1) {
            result.append(" ").append(infants).append(" ")
                .append(this.getString(R.string.Reservation_detail_infants))
        }

        return result.toString()
    }

    companion object {
        const val INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val OUTPUT_DATE_FORMAT = "dd MMM yyyy"
        @JvmStatic
        fun newInstance(): ReservationDetailsFragment {
            return ReservationDetailsFragment()
        }
    }

    /**
     * Runs on every resume, so returning to this screen hides the bottom navigation again.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        arguments?.let {
            // getBoolean defaults to false, so the bottom navigation is restored only when the
            // flag was explicitly set.
            val showBottomNavOnStop = it.getBoolean("showBottomNavOnStop")
            if (showBottomNavOnStop) {
                (requireActivity() as MainActivity).showBottomNavigation()
            }
        }
    }
}
