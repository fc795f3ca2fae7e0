package com.norrotor.asr.views.fragments.nativebooking

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.NativeBookingErrorScreen
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSearchListFragment : ASRBaseFragment(),
    INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment,
    ICheckCodePrefix, INativeBookingGuestFlowInterface{

    private var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Starts at 1. It is replaced only when a voucher is cleared.
     */
    private var roomMaxCountValue: Int = 1
    private var selectedCodeType : Configurations.NativeBookingCodeType = Configurations.NativeBookingCodeType.None
    private var DisplaySelectedDestination = ""
    private var isFromVoucher = false
    private var selectedVoucherModal: VoucherModal?=null
    private var isFrom: String? = null
    private var bootomsheetcodeString: String? = null
    private var bootomsheetSelectedCode: Configurations.NativeBookingCodeType? = null
    private var bootomsheetSelectedRedeemVoucher: RedeemVoucher? = null
    private var bootomsheetEnteredcodevalue: String? = null


    private fun handleVoucherApplyButtonAction(
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<NativeBookingErrorScreen, String>?
    ) {
        // Validate the input
        var errorTuple = errortuple
        if(nativeBookingViewModel?.checkInDate != null && nativeBookingViewModel?.checkoutDate != null){
            // Recomputed only when both dates are set, otherwise the passed-in tuple stands. Dates
            // go in as "yyyy-MM-dd" strings. The !! throws if the call chain yields null, for
            // example when voucherInfoModel is null.
            errorTuple = nativeBookingViewModel?.voucherInfoModel?.showErrorMessagesForVouchers(requireActivity(), nativeBookingViewModel,redeemVoucher, CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkInDate ?: "").toString(), "yyyy-MM-dd") ?: "", CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkoutDate ?: "").toString(), "yyyy-MM-dd") ?:"")!!
        }

        // Only a calendar error with a message blocks here. Any other error kind falls through to
        // the rooms and guests check.
        if (errorTuple?.first == NativeBookingErrorScreen.SearchCriteriaCalendarError && !errorTuple?.second.isNullOrEmpty()) {
            binding.DatesErrorTV.visibility = View.VISIBLE
            binding.DatesErrorTV.text = errorTuple?.second
            binding.RoomsErrorTV.visibility = View.GONE
            binding.DestinationErrorTV.visibility = View.GONE
            binding.showresultsBtn.isEnabled = false
            return
        }
        // Apply the voucher
        val rooms_Adults_Seletion_Errortuple = nativeBookingViewModel?.voucherInfoModel?.showRoomsAdultsSelectionErrorMessages(
            requireActivity(),redeemVoucher,  nativeBookingViewModel?.selectedNoOfRoomsDroid.toString(), nativeBookingViewModel?.selectedNoOfAdultsDroid.toString(),nativeBookingViewModel?.selectedNoOfChildrenDroid.toString()
        )
        // Enabled only when the rooms, adults and children check returns no message and a
        // destination is selected.
        binding.showresultsBtn.isEnabled = rooms_Adults_Seletion_Errortuple?.second.isNullOrEmpty() && nativeBookingViewModel?.selectedDestination != null

    }

    private fun updateCodeDataSection() {
        binding.doyouhaveacodeValue.text = getUserEnteredCodeValue()
        binding.invalidCodeErrorTV.visibility = View.GONE
        // Outside the manage reservation journey, an entered code is shown under the label
        if(nativeBookingViewModel?.NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation && (!nativeBookingViewModel?.selectedPromotionCode.isNullOrEmpty() || !nativeBookingViewModel?.selectedCorporateCode.isNullOrEmpty() || !nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty())) {
            binding.doyouhaveacodeValue.visibility = View.VISIBLE
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            // Normal weight, grey, 20dp text. The early return below keeps the later branches from
            // restyling it bold.
            headingBuilder.setSpan(StyleSpan(Typeface.NORMAL), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#696969")),
                0, headingBuilder.length, 0
            )
            headingBuilder.setSpan(
                AbsoluteSizeSpan(20, true),
                0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
            enableApplyButton(validateInput())
            return
        }
        // No destination chosen yet, so the label is bold black and the value is hidden.
        if (DisplaySelectedDestination.isEmpty()) {
            binding.doyouhaveacodeValue.visibility = View.GONE
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
        }
        else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation && DisplaySelectedDestination.isNotEmpty()){
            // In the manage reservation journey with a destination chosen, the code section is
            // disabled and greyed out.
            binding.doyouhaveacodeTV.isEnabled = false
            binding.doyouhaveacodeLayout.isClickable = false
            binding.doyouhaveacodeTV.setTextColor(Color.parseColor("#B2B2B2"))
            //Set journey type has BookingFromManageReservation
            nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromManageReservation
            // This text was just set from getUserEnteredCodeValue(). Empty means no code is held.
            if (binding.doyouhaveacodeValue.text.isNullOrEmpty()) {
                binding.doyouhaveacodeValue.visibility = View.GONE
                enableApplyButton(validateInput())
                return
            } else {
                binding.doyouhaveacodeValue.visibility = View.VISIBLE
                binding.doyouhaveacodeValue.setTextColor(Color.parseColor("#B2B2B2"))
            }
        } else if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true) {
            binding.doyouhaveacodeValue.visibility = View.GONE
            // Builds the label of the code section
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#B2B2B2")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
        }
        else {
            binding.doyouhaveacodeValue.visibility = View.GONE
            // Builds the label of the code section
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
            binding.DestinationErrorTV.visibility = View.GONE
        }
        // Runs after every branch that does not return early. The button follows the current error
        // views.
        enableApplyButton(validateInput())
    }

    internal fun enableApplyButton(enabled: Boolean?) {
        // A null argument leaves the button in its current state.
        if (enabled != null)
        binding.showresultsBtn.isEnabled = enabled
    }

    internal fun validateInput(): Boolean {
        // Both GONE and INVISIBLE count as no error. Dates and destination text must also be
        // non-empty.
        return binding.DestinationErrorTV.visibility != View.VISIBLE && binding.DatesErrorTV.visibility != View.VISIBLE && binding.RoomsErrorTV.visibility != View.VISIBLE && binding.invalidCodeErrorTV.visibility != View.VISIBLE &&
                binding.datesValueTV.text.toString().isNotEmpty() && binding.destinationValueTV.text.toString().isNotEmpty()
    }

    private fun getUserEnteredCodeValue(): String {
        // Precedence is corporate, then promotion, then voucher. Each branch also sets
        // selectedCodeType as a side effect, so calling this changes state.
        if(!nativeBookingViewModel?.selectedCorporateCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Corporate
            return nativeBookingViewModel?.selectedCorporateCode.toString()
        } else if(!nativeBookingViewModel?.selectedPromotionCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Promotion
            return nativeBookingViewModel?.selectedPromotionCode.toString()
        } else if(!nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Voucher
            return nativeBookingViewModel?.selectedVoucherCode.toString()
        }
        else{
            selectedCodeType = Configurations.NativeBookingCodeType.None
            // Runs once after a voucher is cleared, since isFromVoucher is reset below. The room
            // maximum comes from the first booking configuration and falls back to 0 when it is
            // missing. A non-numeric value makes parseInt throw NumberFormatException.
            if(isFromVoucher){
                roomMaxCountValue = nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.maxNoOfApartment?.let { Integer.parseInt(it) } ?: 0
                binding.roomsplusbutton.isEnabled = true
                binding.roomsplusbutton.isClickable = true
                isFromVoucher = false
                selectedVoucherModal = null
                // Voucher state is cleared in both the fragment and the view model.
                nativeBookingViewModel?.voucherModal = null
                nativeBookingViewModel?.selectedVoucherCode = null
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher = null
            }

            // With no code left, a voucher journey reverts to Normal and the apartment maximum is
            // set again.
            if(nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers){
                nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
                isFrom = "Normal"
                handleInlineErrorMessage()
                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
            }
            return ""
        }
    }

    override fun handleNavigationToLinkVoucher(codeString: String,selectedCode: Configurations.NativeBookingCodeType ,enteredcodevalue: String,selectedRedeemVoucher: RedeemVoucher? ,dismissActionSheetAction: (() -> Unit), errortuple: Pair<NativeBookingErrorScreen,String>?){
        // Show voucher flow if user has already logged in
        if(nativeBookingViewModel?.loginType == Configurations.LoginType.RegisteredUser){
            // A registered user sees any pending error first, then the link-voucher popup.
            if(errortuple != null) {
                handleUIForErrorHandlings(errortuple.first, errortuple)
            }
            showLinkVoucherPopUp(selectedCode, enteredcodevalue,selectedRedeemVoucher,dismissActionSheetAction, errortuple)
        } else {
            // For any other login type the sheet is dismissed and its arguments are kept in fields
            // before this fragment hands itself to the guest sign-in screen.
            dismissActionSheetAction.invoke()
            bootomsheetcodeString = codeString
            bootomsheetSelectedCode = selectedCode
            bootomsheetEnteredcodevalue = enteredcodevalue
            bootomsheetSelectedRedeemVoucher = selectedRedeemVoucher
            navigateToSignInPage()
        }

    }

    /**
     * Loads the guest sign-in screen
     */
    private fun navigateToSignInPage() {
        (requireActivity() as MainActivity).addFragment(
            NativeBookingGuestSignInFragment.newInstance(
                nativeBookingViewModel,
                this)
        )
    }

}
