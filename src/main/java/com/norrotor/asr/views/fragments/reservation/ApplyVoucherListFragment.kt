/*
 * Shows the member's vouchers that can be applied to a reservation, and lets the user type a
 * voucher code to validate and link it. onCreateView reads the serialized charges, prepares
 * VoucherAsrPointsRedeemViewModel, requests the list and wires the views. Every response comes
 * back through one observer into parseVoucherResponse, which branches on the response's type: a
 * list fills the adapter, a validation opens a dialog whose positive button calls applyVoucher,
 * and an apply result either returns the voucher or shows a dialog. A chosen voucher goes back to
 * the previous screen as the "voucher" fragment result, followed by a back press. voucherInput and
 * voucher are assigned during validation and read later by dialog callbacks and the apply branch,
 * so validation must come first.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ApplyVoucherAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.ApplyVoucherResponse
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.ValidateVoucherRequest
import com.norrotor.asr.business.reservation.ValidateVoucherResponse
import com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentApplyVoucherListBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.comparisons.compareBy

/**
 * Screen state lives partly here (charges, journey flag, last validated voucher) and partly in the
 * view model (selectedVoucher, data, switch), which also feeds the adapter.
 */
class ApplyVoucherListFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentApplyVoucherListBinding
    private lateinit var charges: GetApplyVoucherListRequest
    private lateinit var voucherAsrPointsRedeemViewModel: VoucherAsrPointsRedeemViewModel
    /**
     * Holds voucherEnTitle from the last validation response and is formatted into both
     * apply-result dialogs; it stays "" until a validation arrives.
     */
    private var appliedVoucherTitle: String = ""
    /**
     * Set only through newInstance, and handed to the view model only when the arguments mark a
     * native booking journey.
     */
    var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Assigned on each Apply tap and reused unchanged by the dialog callbacks that call
     * applyVoucher.
     */
    private lateinit var voucherInput: ValidateVoucherRequest
    /**
     * Assigned when a ValidateVoucherResponse arrives; the ApplyVoucherResponse branch reads it,
     * so a validation must precede any apply response.
     */
    private lateinit var voucher: GetApplyVoucherListResponse.Voucher
    /**
     * True when the arguments hold any non-null value under "isNativeBookingJourney"; it picks the
     * category filter, the dialog texts and the type sent back as the result.
     */
    private var nativeBookingJorney: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentApplyVoucherListBinding.inflate(inflater, container, false)

        voucherAsrPointsRedeemViewModel =
            ViewModelProvider(this)[VoucherAsrPointsRedeemViewModel::class.java]

        // This one LiveData carries the voucher list, validation and apply responses.
        // parseVoucherResponse tells them apart by type.
        voucherAsrPointsRedeemViewModel.reservationDetailsVMResponse.observe(
            viewLifecycleOwner
        ) {
            AsrProgressIndicator.dialogDismiss()
            parseVoucherResponse(it)
        }

        // The progress indicator shown here is dismissed by the observer once the voucher list
        // response arrives.
        activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }

        // Amounts, currencies, property code and room count in charges feed both the list request
        // and every validation request built on Apply.
        charges = getSerializable("bundle", GetApplyVoucherListRequest::class.java)

        // Only the key's presence is tested, so a stored Boolean false still counts as a booking
        // journey.
        nativeBookingJorney = arguments?.get("isNativeBookingJourney") != null



        if (nativeBookingJorney) {

            // If no booking view model was supplied, the view model's baseNativeBookingViewModel
            // is left unchanged.
            nativeBookingViewModel?.let {
                voucherAsrPointsRedeemViewModel.baseNativeBookingViewModel = it
            }

        } else {
            // Outside the booking journey a charges response is built from charges: amountDue and
            // totalReservationAmount become strings (for example 120.5 becomes "120.5"),
            // modification is off and two empty Reservation entries are listed.
            val overAllResponse = GetReservationChargesResponse(
                amountDue = charges.amountDue.toString(),
                total = charges.totalReservationAmount.toString(),
                modificationAllowed = false,
                reservations = listOf(
                    GetReservationChargesResponse.Reservation(),
                    GetReservationChargesResponse.Reservation()
                )
            )



            voucherAsrPointsRedeemViewModel.reservationData = overAllResponse
            
        }

        // Runs after the view model's fields above are assigned, so the request is made with them
        // already in place.
        voucherAsrPointsRedeemViewModel.getVouchers(charges)

        arguments?.let {

            // The preselected voucher string is kept in the view model and forwarded later to the
            // terms screen.
            it.getString("selectedVoucher")?.let {
                voucherAsrPointsRedeemViewModel.selectedVoucher = it
            }

        }

        initialiseView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setStatusBarNonTransparent()
    }

    /**
     * Uses the view's window token, so the view must be attached for the keyboard to close; flags
     * 0 means no extra conditions.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initialiseView() {

        // Clearing the text triggers the watcher below, which then disables Apply and hides this
        // cross.
        binding.crossimagevew.setOnClickListener {
            binding.editTextEnterVoucherCode.text?.clear()
            hideKeyboard(binding.editTextEnterVoucherCode)

        }

        binding.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Keeps Apply enabled and the clear cross visible only while the field holds at least one
        // character.
        binding.editTextEnterVoucherCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                binding.selectVoucherApplyButton.isEnabled = (s!!.isNotEmpty())
                binding.crossimagevew.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.selectVoucherApplyButton.setOnClickListener {

            // Dropping focus here lets the keyboard-driven layout settle before the progress
            // dialog appears.
            binding.editTextEnterVoucherCode.clearFocus()
            // The watcher already disables Apply on empty text, and this guard also stops a
            // request when the text is null or empty.
            if (binding.editTextEnterVoucherCode.text == null || binding.editTextEnterVoucherCode.text!!.isEmpty()) {
                return@setOnClickListener
            }

            activity?.let {
                AsrProgressIndicator.showProgressIndicator(
                    it, false
                )
            }

            // Kept in a field because the dialog callbacks later send this same request to
            // applyVoucher. messageId is regenerated on every Apply tap.
            voucherInput = ValidateVoucherRequest(
                messageId = Utility.createRandomString(),
                memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
                voucherCode = binding.editTextEnterVoucherCode.text.toString().trim(),
                redeemJourney = true,
                currency = charges.currency,
                prefCurrency = charges.prefCurrency,
                propertyCode = charges.propertyCode,
                totalReservationAmount = charges.totalReservationAmount,
                amountDue = charges.amountDue,
                noOfReservations = charges.noOfRooms
            )

            // The response reaches parseVoucherResponse as a ValidateVoucherResponse; the
            // indicator shown above is dismissed there.
            voucherAsrPointsRedeemViewModel.validateVoucher(voucherInput)

        }

        // "Terms" opens the terms screen and "Result" returns the voucher to the caller; any other
        // value is ignored. Both branches cast data.value to Voucher, so the view model must have
        // stored one first.
        voucherAsrPointsRedeemViewModel.switch.observe(viewLifecycleOwner) { value ->

            if (value == "Terms") {

                val voucher =
                    (voucherAsrPointsRedeemViewModel.data.value as GetApplyVoucherListResponse.Voucher)

                // The display pattern is looked up by the user's language and falls back to the
                // account activity format when that language has no entry.
                val dateFormat =
                    AsrConfig.reservationAdapterDates[Utility.getUserPreferenceLanguage()]
                        ?: AsrConfig.accountActivityDateConversionFormat
                // Converts from the AsrConfig.dateConversion pattern into the display pattern; a
                // missing date stays null.
                val expiryDate =
                    if (voucher.expiryDate != null) {
                        Utility.getFormattedDate(
                            voucher.expiryDate!!,
                            AsrConfig.dateConversion,
                            dateFormat
                        )
                    } else {
                        null
                    }

                val issuedDate =
                    if (voucher.issuedDate != null) {
                        Utility.getFormattedDate(
                            voucher.issuedDate!!,
                            AsrConfig.dateConversion,
                            dateFormat
                        )
                    } else {
                        null
                    }

                val voucherTermsFragment = VoucherTermsFragment()
                val bundle = Bundle()
                bundle.putString("id", voucher.voucherProgrammeCode)
                // Re-reads the arguments rather than the field, using the same presence test, and
                // forwards the flag to the terms screen.
                val nativeBookingJorney =
                    arguments?.get("isNativeBookingJourney")
                if (nativeBookingJorney != null)
                    bundle.putBoolean("isNativeBookingJourney", true)
                // Falls back to the English title when the localized title is null or empty.
                bundle.putString(
                    "title",
                    if (voucher.voucherTitle.isNullOrEmpty()) voucher.voucherEnTitle
                    else voucher.voucherTitle
                )
                // Builds one line of the form "<valid-from label> <issued> - <expiry>".
                bundle.putString(
                    "date",
                    "${getString(R.string.NB_Vouchers_Valid_From)} $issuedDate - $expiryDate"
                )

                bundle.putString(
                    "selectedVoucher",
                    voucherAsrPointsRedeemViewModel.selectedVoucher
                )
                bundle.putSerializable("currentVoucher", voucher)
                // Eligibility is worked out now, so the terms screen gets a fixed value.
                bundle.putBoolean(
                    "isVoucherEligible",
                    voucherAsrPointsRedeemViewModel.isVoucherEligible(voucher)
                )

                voucherTermsFragment.arguments = bundle

                (activity as MainActivity).addFragment(voucherTermsFragment)

            } else if (value == "Result") {
                val voucher =
                    (voucherAsrPointsRedeemViewModel.data.value as GetApplyVoucherListResponse.Voucher)

                val bundle = Bundle()
                // The booking journey expects a RedeemVoucher and other callers the raw Voucher,
                // both under the key "selectedVoucher".
                if (nativeBookingJorney) {
                    bundle.putSerializable("selectedVoucher", convertVoucherClass(voucher))
                } else {
                    bundle.putSerializable("selectedVoucher", voucher)
                }

                setFragmentResult(
                    "voucher",
                    bundle
                )
                // The result is set before the back press, so the listener on "voucher" receives
                // it once this screen is popped.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }
    }

    /**
     * Gives 0 to "active" in any letter case and 1 to every other status, null included, so active
     * vouchers sort first.
     */
    private fun statusFilter(voucher: GetApplyVoucherListResponse.Voucher) =
        if (voucher.status?.lowercase(Locale.ROOT) != "active") 1 else 0

    /**
     * Keeps vouchers whose lowercased category is in AppliedTypes; a null category never matches
     * and is dropped. For example "CASH" is kept on both journeys, while "discount_room" is kept
     * only in the booking journey.
     */
    private fun processRedeemVoucherList(redeemVouchers: List<GetApplyVoucherListResponse.Voucher>): List<GetApplyVoucherListResponse.Voucher> {
        val AppliedTypes = if (nativeBookingJorney) {
            arrayListOf(
                "discount".lowercase(),
                "cash".lowercase(),
                "discount_room".lowercase(),
                "discount_total".lowercase(),
            )
        } else {
            arrayListOf("discount".lowercase(), "cash".lowercase())
        }

        // The sort is by status group, then expiry, then voucherTitle; compareBy puts null keys
        // first, so untitled vouchers lead among vouchers that tie on the earlier keys.
        return redeemVouchers.filter { it.category?.lowercase() in AppliedTypes }.sortedWith(
            compareBy(
                { statusFilter(it) },
                {
                    // A null or empty expiryDate (a missing key keeps the "" default) sorts first
                    // within its status group. Any other expiryDate must follow the
                    // AsrConfig.dateConversion pattern: parse throws on a misformatted value, so
                    // one bad date fails the whole list. For example, an active voucher expiring
                    // next year sorts before an inactive one expiring tomorrow.
                    it.expiryDate?.takeIf { date -> date.isNotEmpty() }?.let { date ->
                        LocalDateTime.parse(
                            date,
                            DateTimeFormatter.ofPattern(AsrConfig.dateConversion, Locale.ENGLISH)
                        )
                    }
                },
                { it.voucherTitle })
        )

    }

    /**
     * Any result of another type, null included, passes through without a UI change.
     */
    private fun parseVoucherResponse(result: Any?) {
        AsrProgressIndicator.dialogDismiss()
        if (result is GetApplyVoucherListResponse) {

            // The empty message is shown when the server list is empty and also when filtering
            // removes every voucher.
            if (result.voucher.isNullOrEmpty() || processRedeemVoucherList(result.voucher).isNullOrEmpty()) {
                binding.selectVoucherRecyclerView.visibility = View.GONE
                binding.noDataMessage.visibility = View.VISIBLE
                binding.noDataMessage.text = getString(R.string.Voucher_no_voucher_available)
                // Replaces the plain text set above with a bold heading, a line break and an
                // unstyled hint line.
                val spannableStringBuilder = SpannableStringBuilder()

                val text = getString(R.string.Voucher_no_voucher_available)
                val boldText = SpannableString(text)
                boldText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    boldText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(boldText)
                spannableStringBuilder.append("\n")
                val normalText = getString(R.string.Redeem_vouchers_enter_voucher_code_or_browse)
                val newText = SpannableString(normalText)
                spannableStringBuilder.append(newText)
                binding.noDataMessage.text = spannableStringBuilder
            } else {
                // The list is filtered and sorted again here, and the adapter shares the view
                // model so that taps reach the switch and data observed above.
                val voucherAdapter =
                    ApplyVoucherAdapter(
                        processRedeemVoucherList(result.voucher),
                        voucherAsrPointsRedeemViewModel,
                        ""
                    )
                binding.selectVoucherRecyclerView.adapter = voucherAdapter
            }

        } else if (result is ValidateVoucherResponse) {

            // Built from the validation response and the field's current text; category fills both
            // category and voucherType, and a null maxDiscountedAmount or minSpent becomes 0.0.
            voucher = GetApplyVoucherListResponse.Voucher(
                voucherCode = binding.editTextEnterVoucherCode.text.toString(),
                promoCode = result.promoCode,
                voucherEnTitle = result.voucherEnTitle,
                category = result.category,
                voucherType = result.category,
                propertyCode = result.propertyCode,
                transferable = result.transferable,
                minNight = result.minNight,
                stayFrom = result.stayFrom,
                stayTo = result.stayTo,
                bookFrom = result.bookFrom,
                bookTo = result.bookTo,
                voucherAmount = result.voucherAmount,
                discountPercentage = result.discountPercentage,
                maxDiscountedAmount = result.maxDiscountedAmount?.toDouble() ?: 0.0,
                minSpent = result.minSpent?.toDouble() ?: 0.0,
                freeNight = result.freeNight,
                fixedNight = result.fixedNight,
                noOfPax = result.noOfPax,
                discountedAmount = result.discountedAmount,
                displayVoucher = result.displayVoucher,
                ccbinsupportedCardList = result.ccbinsupportedCard,
            )
            appliedVoucherTitle = result.voucherEnTitle.toString()
            // An empty or null category is taken as an invalid code, and the dialog offers only a
            // positive button.
            if (result.category.isNullOrEmpty()) {
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Redeem_voucher_invalid_voucher_code))
                    .setMessage(getString(R.string.Redeem_voucher_this_voucher_is_invalid_Desc))
                    .setPositiveButtonText(getString(R.string.Checkout_payment_unsuccessful_ok))
                    .setNegativeButtonVisibility(View.GONE)
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()
            } else if (voucherAsrPointsRedeemViewModel.isVoucherEligible(voucher).not()) {
                // For an ineligible voucher the positive button still calls applyVoucher with the
                // same request, which adds the voucher to the account without returning it.
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Redeem_voucher_ineligible_voucher))
                    .setMessage(getString(R.string.Redeem_voucher_this_voucher_is_not_eligible_Desc))
                    .setPositiveButtonText(getString(R.string.Redeem_voucher_add_to_my_voucher))
                    .addPositiveCallback {
                        activity?.let {
                            AsrProgressIndicator.showProgressIndicator(
                                it, false
                            )
                        }

                        voucherAsrPointsRedeemViewModel.applyVoucher(voucherInput)

                    }
                    .setNegativeButtonText(getString(R.string.Report_defect_gallery_cancel))
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()
            } else {
                // For an eligible voucher only the texts differ between journeys; both positive
                // callbacks send the same voucherInput.
                DialogPositiveNegative(requireActivity())
                    .setTitle(
                        getString(
                            if (nativeBookingJorney) R.string.NB_Link_Voucher_to_Account_title
                            else R.string.Redeem_voucher_voucher
                        )
                    )
                    .setMessage(
                        getString(
                            if (nativeBookingJorney) R.string.NB_Link_Voucher_to_Account_desc
                            else R.string.Redeem_voucher_confirm_link_voucher_desc
                        )
                    )
                    .setPositiveButtonText(
                        getString(
                            if (nativeBookingJorney) R.string.Email_popup_yes
                            else R.string.Checkout_payment_unsuccessful_ok
                        )
                    )
                    .setNegativeButtonText(
                        getString(
                            if (nativeBookingJorney) R.string.Create_account_eu_resident_no
                            else R.string.buy_vouchers_clear_filter_cancel_button
                        )
                    )
                    .addPositiveCallback {
                        activity?.let {
                            AsrProgressIndicator.showProgressIndicator(
                                it, false
                            )
                        }

                        voucherAsrPointsRedeemViewModel.applyVoucher(voucherInput)

                    }
                    .setNegativeButtonVisibility(View.VISIBLE)
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()
            }
        } else if (result is ApplyVoucherResponse) {

            // Eligibility is checked again against the voucher built at validation. A non-empty
            // list plus an eligible voucher returns it the same way as the "Result" switch value.
            if (result.vouchers.isNotEmpty() && voucherAsrPointsRedeemViewModel.isVoucherEligible(
                    voucher
                )
            ) {

                val bundle = Bundle()
                if (nativeBookingJorney) {
                    bundle.putSerializable("selectedVoucher", convertVoucherClass(voucher))
                } else {
                    bundle.putSerializable("selectedVoucher", voucher)
                }
                setFragmentResult(
                    "voucher",
                    bundle
                )

                activity?.onBackPressedDispatcher?.onBackPressed()
            } else if (result.vouchers.isNotEmpty() && !voucherAsrPointsRedeemViewModel.isVoucherEligible(
                    voucher
                )
            ) {
                // Non-empty but ineligible: the voucher was linked, and the dialog names it by the
                // title saved at validation.
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Redeem_voucher_voucher_added_to_my_voucher))
                    .setMessage(
                        String.format(
                            getString(R.string.Redeem_voucher_voucher_added_to_my_voucher_next_reservation),
                            appliedVoucherTitle
                        )
                    )
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonVisibility(View.GONE)
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()

            } else {
                // An empty vouchers list counts as a failed link, whatever the eligibility.
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Redeem_voucher_voucher_cannot_add_to_my_voucher))
                    .setMessage(
                        String.format(
                            getString(R.string.Redeem_voucher_voucher_failed_to_added_to_my_voucher_next_reservation),
                            appliedVoucherTitle
                        )
                    )
                    .setPositiveButtonText(getString(R.string.Checkout_payment_unsuccessful_ok))
                    .setNegativeButtonVisibility(View.GONE)
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()
            }
        }
    }

    /**
     * Copies a Voucher into the RedeemVoucher shape used by the booking journey. propertyCode
     * entries, minNight and discountedAmount become strings, a null displayVoucher becomes false,
     * and promoCode, category and issuedDate are each written to two fields.
     */
    private fun convertVoucherClass(voucher: GetApplyVoucherListResponse.Voucher): RedeemVoucher {
        val newVoucher = RedeemVoucher()

        // Map properties from Voucher to RedeemVoucher
        newVoucher.voucherCode = voucher.voucherCode
        newVoucher.promoCode = voucher.promoCode
        newVoucher.issuedDate = voucher.issuedDate
        newVoucher.expiryDate = voucher.expiryDate
        newVoucher.redemptionDate = voucher.redemptionDate
        newVoucher.voucherTitle = voucher.voucherTitle
        newVoucher.tncURL = voucher.tncURL
        newVoucher.voucherType = voucher.voucherType
        newVoucher.category = voucher.category
        newVoucher.propertyCode = voucher.propertyCode?.map { it.toString() }
        newVoucher.status = voucher.status
        newVoucher.voucherProgrammeCode = voucher.voucherProgrammeCode
        newVoucher.transferable = voucher.transferable
        newVoucher.minNight = voucher.minNight.toString()
        newVoucher.stayFrom = voucher.stayFrom
        newVoucher.stayTo = voucher.stayTo
        newVoucher.bookFrom = voucher.bookFrom
        newVoucher.bookTo = voucher.bookTo
        // voucherAmount, discountPercentage, amountAfterVoucherApplied, its preferred-currency
        // variant and exchangeRate must be non-null, or the non-null assertions throw.
        newVoucher.voucherAmount = voucher.voucherAmount!!
        newVoucher.discountPercentage = voucher.discountPercentage!!
        newVoucher.maxDiscountedAmount = voucher.maxDiscountedAmount
        newVoucher.minSpent = voucher.minSpent
        newVoucher.voucherEnTitle = voucher.voucherEnTitle
        newVoucher.displayVoucher = voucher.displayVoucher == true
        newVoucher.amountAfterVoucherApplied = voucher.amountAfterVoucherApplied!!
        newVoucher.voucherPromoCode = voucher.promoCode
        newVoucher.voucherCategory = voucher.category
        newVoucher.displayIssueDate = voucher.issuedDate
        newVoucher.discountedAmount = voucher.discountedAmount.toString()
        newVoucher.amountAfterVoucherAppliedPrefCurrency =
            voucher.amountAfterVoucherAppliedPrefCurrency!!
        newVoucher.exchangeRate = voucher.exchangeRate!!
        // Null or empty points become 0; any other value must parse as an Int, or toInt throws
        // NumberFormatException.
        newVoucher.totalRedeemablePoints =
            if (voucher.totalRedeemablePoints.isNullOrEmpty()) 0 else voucher.totalRedeemablePoints.toInt()
        return newVoucher

    }

    /**
     * newInstance sets only nativeBookingViewModel; the caller must still supply arguments,
     * because onCreateView reads "bundle" from them.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         */
        @JvmStatic
        fun newInstance(
            nativeBookingViewModel: NativeBookingViewModel?
        ) = ApplyVoucherListFragment().apply { this.nativeBookingViewModel = nativeBookingViewModel
        }
    }
}
