/*
 * Loads, validates, redeems and describes vouchers through odxInterface, and builds each voucher
 * row's expiry text, tick, icon and subtitle. Every network result or fallback object goes into
 * the single response LiveData. Two modes exist. When baseNativeBookingViewModel is assigned,
 * subtitles use that booking's currency, amounts and selected rooms. Otherwise, once
 * reservationData is set, eligibility follows the reservation totals, and subtitles use the
 * currency string stored by getVouchers. One of the two must be assigned before icons or subtitles
 * are asked for, because eligibility reads whichever is set.
 */
package com.norrotor.asr.business.reservation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailRequest
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Row helpers here feed getStatusFilter from isVoucherEligible, so icon, subtitle and tick all
 * depend on the same eligibility rules.
 */
class VoucherAsrPointsRedeemViewModel : ReservationViewModel() {
    /**
     * All four request methods write here, and it is typed Any, so observers must tell results
     * apart by their class.
     */
    val response = MutableLiveData<Any>()
    val cash: String = "cash"
    val discount: String = "discount"
    /**
     * Once assigned, isVoucherEligible always uses the summary-payment rules, even if
     * baseNativeBookingViewModel is also set.
     */
    lateinit var reservationData: GetReservationChargesResponse
    lateinit var baseNativeBookingViewModel: NativeBookingViewModel
    /**
     * getVouchers replaces this with the request currency, or with an empty string when that is
     * null. Summary subtitles and getMinSpendAmt read it.
     */
    private var currency: String = "SGD"
    /**
     * Holds a voucher code. An empty value means nothing is selected, so getSelectedDrawable shows
     * no tick even for a voucher whose code is empty.
     */
    var selectedVoucher: String = ""
    val reservationDetailsVMResponse: MutableLiveData<Any> get() {
        return response
    }

    /**
     * Formats expiryDate from AsrConfig.dateConversion into the pattern for the user's language,
     * falling back to the account-activity format. If expiryDate is null, the string template
     * prints the text null after the label.
     */
    fun getVoucherExpiryDate(voucher: GetApplyVoucherListResponse.Voucher): String {
        val dateFormat =
            AsrConfig.reservationAdapterDates.get(Utility.getUserPreferenceLanguage()) ?: AsrConfig.accountActivityDateConversionFormat
        val expiryDate =
            voucher.expiryDate?.let {
                Utility.getFormattedDate(
                    it,
                    AsrConfig.dateConversion,
                    dateFormat
                )
            }
        return "${ASRApplication.applicationContext().getString(com.norrotor.asr.R.string.Vouchers_expiring_on)} $expiryDate"
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getStatusFilter(voucher: GetApplyVoucherListResponse.Voucher): Int {
        // Returns 0 only when the status is "active" in any letter case and the voucher passes
        // isVoucherEligible. Every other case returns 1, which selects the faded "past" icons.
        return when {
            (voucher.status?.lowercase() == "active" && isVoucherEligible(voucher)) -> 0
            else -> 1
        }
    }

    fun getSelectedDrawable(redeemVoucher: GetApplyVoucherListResponse.Voucher): Drawable?{
        return  when{
            (selectedVoucher.isNotEmpty() && redeemVoucher.voucherCode == selectedVoucher) ->
                ContextCompat.getDrawable(ASRApplication.applicationContext(), com.norrotor.asr.R.drawable.icon_tick_green)
            else -> null
        }
    }
    /**
     * Picks an icon by exact category match, choosing the active or past variant from
     * getStatusFilter. Example: "discount_room" with baseNativeBookingViewModel set and eligible
     * gives voucher_icon_offers. Without baseNativeBookingViewModel it falls to voucher_icon_tag.
     */
    fun getVoucherDrawable(redeemVoucher: GetApplyVoucherListResponse.Voucher): Int {
        val statusFilter = getStatusFilter(redeemVoucher)
        return when (redeemVoucher.category) {
            cash ->{
                setCashVoucherIcon(statusFilter)
            }
            discount ->{
                setDiscountVoucherIcon(statusFilter)
            }
            "property" ->{
                setPropertyVoucherIcon(statusFilter)
            }
            "birthday" ->{
                setBirthdayVoucherIcon(statusFilter)
            }else ->{
            if((this::baseNativeBookingViewModel.isInitialized) && (redeemVoucher.category == "discount_total" || redeemVoucher.category == "discount_room")){
                if(statusFilter == 0){
                    com.norrotor.asr.R.drawable.voucher_icon_offers
                }
                else{
                    com.norrotor.asr.R.drawable.voucher_icon_past_offers
                }
            }
            else{
                if(statusFilter == 0){
                    com.norrotor.asr.R.drawable.voucher_icon_tag
                }
                else{
                    com.norrotor.asr.R.drawable.voucher_icon_past_tag
                }
            }
            }
        }
    }

    /**
     * These four helpers share one rule: statusFilter 0 gives the active drawable and any other
     * value gives the past one.
     */
    private fun setCashVoucherIcon(statusFilter : Int): Int{
        return if (statusFilter == 0 ) {
            com.norrotor.asr.R.drawable.voucher_icon_cash
        } else com.norrotor.asr.R.drawable.voucher_icon_cash_past
    }
    private fun setDiscountVoucherIcon(statusFilter : Int): Int{
        return if (statusFilter == 0 ) {
            com.norrotor.asr.R.drawable.voucher_icon_offers
        } else com.norrotor.asr.R.drawable.voucher_icon_past_offers
    }
    private fun setPropertyVoucherIcon(statusFilter : Int): Int{
        return if (statusFilter == 0 ) {
            com.norrotor.asr.R.drawable.voucher_icon_property
        } else com.norrotor.asr.R.drawable.voucher_icon_past_property
    }
    private fun setBirthdayVoucherIcon(statusFilter : Int): Int{
        return if (statusFilter == 0 ) {
            com.norrotor.asr.R.drawable.voucher_icon_gift
        } else com.norrotor.asr.R.drawable.voucher_icon_past_gift
    }

    /**
     * Native booking mode takes priority. The summary subtitle is used only when
     * baseNativeBookingViewModel was never assigned.
     */
    fun getSubTitle(voucher: GetApplyVoucherListResponse.Voucher): String {
        return when {
            (this::baseNativeBookingViewModel.isInitialized) -> {
                getSubtitleNativeBooking(voucher)
            }
            else -> {
                getSubTitleSummary(voucher)
            }
        }
    }

    /**
     * Prefixes each amount with the property currency code plus a space. Amounts are formatted by
     * baseNativeBookingViewModel.getAmountString. Only cash, discount, discount_room and
     * discount_total get text; other categories return an empty string.
     */
    private fun getSubtitleNativeBooking(voucherInput: GetApplyVoucherListResponse.Voucher): String {
        val currency = baseNativeBookingViewModel.propertyCurrencyCode.toString() + " "
        val context: Context = ASRApplication.applicationContext()
        val minSpendAmt = getMinSpendAmt(voucherInput)
        val maxDiscountedAmount = getMaxDiscountedAmount(voucherInput)
        // voucherAmount must be non-null here or !! throws. A zero or negative amount is shown as
        // "0".
        val amountString = if (voucherInput.voucherAmount!! > 0.0) {
            baseNativeBookingViewModel.getAmountString(voucherInput.voucherAmount.toString(), currency.trim())
        } else "0"
        if (voucherInput.category == "cash") {
            if (voucherInput.minSpent > 0.0) {
                return context
                    .getString(R.string.NB_cash_voucher_min_spend_present)
                    .format(
                        currency + amountString,
                        currency + minSpendAmt
                    )
            } else {
                return context
                    .getString(R.string.NB_cash_voucher_min_spend_not_present)
                    .format(currency + amountString)
            }
        } else if (voucherInput.category == "discount" || voucherInput.category == "discount_room" || voucherInput.category == "discount_total") {
            // Only this first discount branch rounds the percentage, so 12.5 shows as 13. The
            // later branches print the Double as is, so 10.0 shows as "10.0".
            if (voucherInput.minSpent > 0.0 && voucherInput.maxDiscountedAmount > 0.0) {
                return context
                    .getString(R.string.NB_discount_voucher_min_spend_and_cap_amount_present)
                    .format(voucherInput.discountPercentage?.roundToInt().toString(), currency + minSpendAmt, currency + maxDiscountedAmount)
            } else if (voucherInput.minSpent > 0) {
                return context
                    .getString(R.string.NB_discount_voucher_min_spend_present_cap_amount_not_present)
                    .format(voucherInput.discountPercentage.toString(), currency + minSpendAmt)
            } else if ((voucherInput.minSpent < 1) && voucherInput.maxDiscountedAmount > 0) {
                return context
                    .getString(
                R.string.NB_discount_voucher_min_spend_not_present_cap_amount_present)
                    .format(
                        voucherInput.discountPercentage.toString(),
                        currency + maxDiscountedAmount
                    )
            } else if ((voucherInput.minSpent < 1) && (voucherInput.maxDiscountedAmount < 1)) {
                return context
                    .getString(
                R.string.NB_discount_voucher_min_spend_and_cap_amount_not_present)
                    .format(voucherInput.discountPercentage.toString())
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * Uses this class's currency field set by getVouchers, not the property currency code built in
     * getSubtitleNativeBooking.
     */
    private fun getMinSpendAmt(voucherInput: GetApplyVoucherListResponse.Voucher) : String{
        return  if ((voucherInput.minSpent > 0.0)) {
            baseNativeBookingViewModel.getAmountString(voucherInput.minSpent.toString(),currency.trim())
        }else "0"
    }

    private fun getMaxDiscountedAmount( voucherInput: GetApplyVoucherListResponse.Voucher) : String{
        return  if ((voucherInput.maxDiscountedAmount > 0.0)) {
            baseNativeBookingViewModel.getAmountString(voucherInput.maxDiscountedAmount.toString(),currency.trim())
        }else "0"
    }


    /**
     * Returns the min-spend error text for any ineligible voucher before looking at category. Only
     * the exact "cash" and "discount" categories get amounts. Those amounts are raw Doubles joined
     * to currency with no space: currency "SGD" and voucherAmount 50.0 give "SGD50.0".
     */
    private fun getSubTitleSummary(voucherInput: GetApplyVoucherListResponse.Voucher): String {
        if (!isVoucherEligible(voucherInput)) {
            return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_voucher_doesnt_qualify_min_spend_criteria_error)
        } else if (voucherInput.category == cash) {
            if (voucherInput.minSpent > 0.0) {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_cash_voucher_min_spend_present).format(this.currency + voucherInput.voucherAmount, this.currency + voucherInput.minSpent)
            } else {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_cash_voucher_min_spend_not_present).format(this.currency + voucherInput.voucherAmount)
            }
        } else if (voucherInput.category == discount) {
            if (voucherInput.minSpent > 0.0 && voucherInput.maxDiscountedAmount > 0.0) {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_discount_voucher_min_spend_and_cap_amount_present)
                    .format(
                        voucherInput.discountPercentage,
                        this.currency + voucherInput.minSpent,
                        this.currency + voucherInput.maxDiscountedAmount
                    )
            } else if (voucherInput.minSpent > 0) {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_discount_voucher_min_spend_present_cap_amount_not_present).format(voucherInput.discountPercentage, this.currency + voucherInput.minSpent)
            } else if ((voucherInput.minSpent < 1) && voucherInput.maxDiscountedAmount > 0) {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_discount_voucher_min_spend_not_present_cap_amount_present).format(voucherInput.discountPercentage, this.currency + voucherInput.maxDiscountedAmount)
            } else if ((voucherInput.minSpent < 1) && (voucherInput.maxDiscountedAmount < 1)) {
                return ASRApplication.applicationContext().getString(R.string.Redeem_voucher_discount_voucher_min_spend_and_cap_amount_not_present).format(voucherInput.discountPercentage, this.currency + voucherInput.minSpent)
            } else {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * && binds tighter than ||, so isNotEmpty guards only the cash comparison. The result is true
     * for exactly the four listed categories, matched case-sensitively.
     */
    private fun isCashOrDiscountVoucher(category: String): Boolean {
        return (category.isNotEmpty() && category == cash
                || category == discount
                || category == "discount_room"
                || category == "discount_total")
    }

    /**
     * With reservationData unset this takes the native booking path, which needs
     * baseNativeBookingViewModel to be assigned.
     */
    fun isVoucherEligible(voucher: GetApplyVoucherListResponse.Voucher): Boolean {
        return when {
            (this::reservationData.isInitialized) -> {
                isVoucherEligibleSummaryPayment(voucher)
            }
            else -> {
                isVoucherEligibleNativeBooking(voucher)
            }
        }
    }

    /**
     * Status must be exactly "active" or null. Cash is compared after lowercasing the category,
     * but discount is compared as is.
     */
    private fun isVoucherEligibleSummaryPayment(voucherInput: GetApplyVoucherListResponse.Voucher): Boolean {
        val isCashOrDiscount =
            (voucherInput.category?.lowercase() == cash.lowercase() || voucherInput.category == discount.lowercase())
        val isValid = voucherInput.status == "active" || voucherInput.status == null
        return when {
            (!this::reservationData.isInitialized) -> {
                isValid
            }
            (reservationData.reservations.isNotEmpty() && isValid && isCashOrDiscount && voucherInput.displayVoucher == true) -> {
                when {
                    voucherInput.category?.lowercase() == cash -> {
                        // Strict comparison, and total must be non-null. Example: total "300" and
                        // minSpent 200 is eligible, while minSpent 300 is not.
                        voucherInput.minSpent < reservationData.total?.toDouble()!!
                    }
                    voucherInput.category?.lowercase() == discount -> {
                        ((reservationData.reservations.size > 1) && (voucherInput.category.lowercase() == discount)).not()
                                && voucherInput.minSpent < reservationData.amountDue!!.toDouble()
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Matters only while a promo code is applied. It rejects the voucher when the first property
     * lists supported cards and the voucher names a non-empty cardType. Every other case stays
     * eligible.
     */
    private fun isVoucherEligibleAfterCcBinPromo(voucherInput: GetApplyVoucherListResponse.Voucher): Boolean {
        var isEligible = true
        if (baseNativeBookingViewModel.isPromoCodeApplied) {
            val ccBinSupportedCardsList =
                baseNativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList
                    ?.firstOrNull()?.ccbinsupportedCardList
            if (ccBinSupportedCardsList != null && voucherInput.ccbinsupportedCardList != null && voucherInput.ccbinsupportedCardList?.cardType.isNullOrEmpty().not())
                isEligible = false
        }
        return isEligible
    }

    /**
     * Needs selected rooms, a status of active or valid in any case (or null), one of the four
     * cash or discount categories, and displayVoucher true. minSpent must also be strictly below
     * the points-redeemable total. Example: minSpent 100 against a total of 100 fails. Passing
     * vouchers then go through the card-BIN check.
     */
    private fun isVoucherEligibleNativeBooking(voucherInput: GetApplyVoucherListResponse.Voucher): Boolean {
        val isCashOrDiscount = if (voucherInput.category != null)
            this.isCashOrDiscountVoucher(voucherInput.category)
        else false

        val blockListVoucher =
            listOf("discount".lowercase(), "discount_room".lowercase(), "discount_total".lowercase(),"cash".lowercase())

        val isValid =
            voucherInput.status?.lowercase() == "active" || voucherInput.status?.lowercase() == "valid" || voucherInput.status == null
        return when {
            ((baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty()).not() && isValid && isCashOrDiscount && voucherInput.displayVoucher == true
                    && voucherInput.category.isNullOrEmpty().not() && blockListVoucher.contains(voucherInput.category?.lowercase()) && (voucherInput.minSpent < baseNativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()))
                    -> {
                isVoucherEligibleAfterCcBinPromo(voucherInput)
            }
            else -> false
        }
    }

    /**
     * Stores the currency before launching so subtitles built for the returned list use it. On
     * failure, no value is posted and only parseErrorResponse runs.
     */
    fun getVouchers(getApplyVoucherListRequest: GetApplyVoucherListRequest) {
        currency = getApplyVoucherListRequest.currency ?: ""
        // viewModelScope runs on the main dispatcher, which lets the coroutine assign
        // LiveData.value directly.
        viewModelScope.launch {
            try {
                response.value = odxInterface.getRedeemableVoucherList(
                    getTokenResponseByByteHex(getApplyVoucherListRequest),
                    CONTENT_TYPE,
                    getApplyVoucherListRequest
                )
            } catch (e: Exception) {
                parseErrorResponse(e)
            }
        }
    }

     fun applyVoucher(voucherInput: ValidateVoucherRequest) {
        viewModelScope.launch {
            try {
                response.value = odxInterface.redeemVouchersModel(
                    getTokenResponseByByteHex(voucherInput),
                    CONTENT_TYPE,
                    voucherInput
                )
            } catch (e: Exception) {
                // Posts an empty ApplyVoucherResponse so observers still receive a result of the
                // expected type when the call fails.
                response.value = ApplyVoucherResponse()
                parseErrorResponse(e)
            }
        }
    }

    fun validateVoucher(voucherInput: ValidateVoucherRequest) {
        viewModelScope.launch {
            try {
                response.value = odxInterface.validateVoucherInput(
                    getTokenResponseByByteHex(voucherInput),
                    CONTENT_TYPE,
                    voucherInput
                )
            } catch (e: Exception) {
                // Posts an empty ValidateVoucherResponse on failure, for the same reason as
                // applyVoucher.
                response.value = ValidateVoucherResponse()
                parseErrorResponse(e)
            }
        }
    }
    fun getVoucherDetails(voucherProgrammeCode: String){
        // Builds the request from a random string, the logged-in member id, the preferred language
        // and the programme code. UserInfoSingleTon.info.profile must already be populated.
        val voucherDetailRequest = VoucherDetailRequest(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            Utility.getUserPreferenceLanguage(),
            voucherProgrammeCode
        )
        viewModelScope.launch {
            try {
                response.value =
                    odxInterface.getVoucherInfoDetailsTnC(getTokenResponseByByteHex(voucherDetailRequest),
                        CONTENT_TYPE,voucherDetailRequest)
            } catch (e: Exception) {
                parseErrorResponse(e)}
        }
    }
}
