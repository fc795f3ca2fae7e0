/*
 * Applies, checks and prices a booking voucher against booking state held in a
 * NativeBookingViewModel, which most methods take as an argument. The applied voucher lives in
 * selectedVoucher and isCashDiscountVoucherCodeApplied. HandleVoucherApply and
 * handleRedeemResponse set them, handleVoucherDiscarded clears them, and voucherRedeemAmount and
 * DisplayVoucherRedeemAmount read them. Validation builds a LinkVoucherRequest in
 * validateRedeemableVoucherAsync and sends it through OdxRepository, which returns LiveData. A
 * returned RedeemVoucher goes through handleRedeemResponse, isVoucherEligible and the cash or
 * discount spend checks. Date, night, room and guest checks each return a pair of error screen and
 * message, which stays None and "" when nothing fails.
 */
package com.norrotor.asr.business.booking

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.vouchers.LinkVoucherRequest
import com.norrotor.asr.business.vouchers.LinkVoucherResponse
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.business.vouchers.ReservationIDs
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

import kotlin.text.Charsets

/**
 * Holds only the applied-voucher state below; everything else it reads or writes belongs to the
 * NativeBookingViewModel passed into each call.
 */
class NativeBookingVoucherViewModel : BaseViewModel() {

    /**
     * The applied voucher, or null when none is applied. Its category selects the branch in
     * voucherRedeemAmount.
     */
    var selectedVoucher: RedeemVoucher? = null
    /**
     * VerifyVoucher returns this tag or PointExceed, or an empty string when neither applies.
     * HandleVoucherApply compares its voucherCondition argument against the same two fields.
     */
    var VoucherExceed = "voucherExceed"
    var PointExceed = "pointExceed"
    /**
     * Set from the voucher category in HandleVoucherApply and reset to false in
     * handleVoucherDiscarded.
     */
    var isCashDiscountVoucherCodeApplied: Boolean = false

    /**
     * Renames the Java getter to getIsVoucherCodeApplied. Without it, the JVM name of a Kotlin
     * property starting with "is" would stay isVoucherCodeApplied.
     */
    @get:JvmName("getIsVoucherCodeApplied")
    val isVoucherCodeApplied: Boolean
            get() {
                // A voucher that is selected but has a null or empty code still counts as not
                // applied.
                if (selectedVoucher != null) {
                    if (selectedVoucher?.voucherCode?.isNotEmpty() == true)
                        return true
                }
                return false
            }

    /**
     * Matching is exact and case-sensitive, so "Cash" or "DISCOUNT" gives false, and an empty
     * category gives false. isVoucherEligible, by contrast, lowercases before comparing.
     */
    fun isCashOrDiscountVoucher(category: String): Boolean {
        return if ((category.isNotEmpty() && category == "cash")
                || category == "discount"
                || category == "discount_room"
                || category == "discount_total") {
            true
        } else {
            false
        }
    }

    /**
     * Gives the amount a voucher's minSpent is compared with in ShowMinSpentError. In the
     * manage-reservation journey with tagged reservations, each tagged totalBookingAmount is
     * truncated to whole units and summed, and a null or empty amount counts as 0. The redeemable
     * charges are then added. For example, tagged 120.75 and 80.5 give 120 + 80 = 200, and with
     * 150.0 in charges the result is 350.0.
     */
    fun calculateMinSpendAmount(nativeBookingViewModel: NativeBookingViewModel?): Double {
        if (nativeBookingViewModel != null
                && nativeBookingViewModel.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
            val selectedTaggedList = nativeBookingViewModel.modifyReservation?.voucherTaggedReservation
            if (selectedTaggedList?.isNotEmpty() == true) {
                // An Int accumulator, so the fraction of each reservation is dropped before
                // summing, not after.
                var totalCashAmount: Int = 0
                selectedTaggedList.forEach {
                    totalCashAmount = totalCashAmount.plus(
                        (if (it.totalBookingAmount.isNullOrEmpty()) 0 else it.totalBookingAmount!!.toDouble()).toInt())
                }
                return totalCashAmount + nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()
            }
        }
        // In any other journey, or with no tagged reservations, only the redeemable charges count.
        // On this path the model must be non-null, since the !! throws otherwise.
        return nativeBookingViewModel?.paymentInfoViewModel?.totalPointsRedeemableChargesPropertyCurrency?.toDouble()!!
    }

    /**
     * Records the voucher and copies its code onto the booking model. A null category counts as
     * empty, so the cash/discount flag becomes false. The booking model then recomputes redeemable
     * points before the checks below read its slider and totals.
     */
    fun HandleVoucherApply(voucher: RedeemVoucher?, voucherCondition: String,
                                nativeBookingViewModel: NativeBookingViewModel?) {
            selectedVoucher = voucher
            nativeBookingViewModel?.selectedVoucherCode = voucher?.voucherCode
            isCashDiscountVoucherCodeApplied = isCashOrDiscountVoucher(voucher?.category ?: "")
            nativeBookingViewModel?.getRedeemablePoints(nativeBookingViewModel)
        // Points are capped only when all three hold: VerifyVoucher reported an exceed tag, the
        // slider amount is not "0", and the slider points are at or above the points available.
        // For example, pointExceed with 5000 slider points and 3000 available calls
        // calculateAmountForPointsExceed(3000.0).
        if((voucherCondition == PointExceed || voucherCondition == VoucherExceed) &&
            nativeBookingViewModel?.sliderAmountredeemed != "0" && nativeBookingViewModel?.sliderPointsReedemed?.toDouble()!! >=
            nativeBookingViewModel.paymentInfoViewModel.totalPointsAvailableToRedeem)
            calculateAmountForPointsExceed(nativeBookingViewModel.paymentInfoViewModel.totalPointsAvailableToRedeem.toDouble(), nativeBookingViewModel)
        else
            voucher?.let {
                nativeBookingViewModel?.paymentInfoViewModel?.amountDueDisplay =
                    nativeBookingViewModel?.getAmountStringWithPropertyCurrency(nativeBookingViewModel.calculateAmountDue().toString()).toString()
        }
    }

    /**
     * The checks run in order and the first match wins, so a voucher worth more than the charges
     * is always reported as voucherExceed, even if a points condition also holds.
     */
    fun VerifyVoucher(voucher: RedeemVoucher, nativeBookingViewModel: NativeBookingViewModel?): String {
        var voucherCondition = ""
            // A 200 voucher against 150 in redeemable charges resets the redeemed amount through
            // resetRedeemedAmount(true) and returns voucherExceed.
            if (voucher.voucherAmount > nativeBookingViewModel?.paymentInfoViewModel?.totalPointsRedeemableChargesPropertyCurrency!!.toDouble()) {
                nativeBookingViewModel.resetRedeemedAmount(true)
                voucherCondition = VoucherExceed
                return voucherCondition
            }
            // This needs three conditions: nothing is left to redeem, the slider still shows an
            // amount, and the slider points exceed what the voucher allows.
            if (nativeBookingViewModel.sliderAmountredeemed != "0" && nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble() == 0.0
                && nativeBookingViewModel.sliderPointsReedemed.toDouble() > voucher.totalRedeemablePoints.toDouble()) {
                voucherCondition = PointExceed
                return voucherCondition
            }
            // Slider points above the member's dashboard balance also give pointExceed. Equal
            // values pass.
            if (nativeBookingViewModel.sliderPointsReedemed.toDouble()
                > nativeBookingViewModel.paymentInfoViewModel.totalMemberDashboardPoints.toDouble()
            ){
                voucherCondition = PointExceed
                return voucherCondition
                }
        return voucherCondition
    }

    /**
     * Returns the message and whether it blocks the voucher. The error flag is cleared first, so a
     * voucher that passes no longer carries an earlier error.
     */
    fun ShowMinSpentError(voucherOutput: RedeemVoucher, nativeBookingViewModel: NativeBookingViewModel?): Pair<String, Boolean> {
        voucherOutput.isVocherError = false
        val selectedTagedBookingCashAmount = calculateMinSpendAmount(nativeBookingViewModel)
        // The comparison is strict. A minSpent of 300 against a base of 250 gives the formatted
        // error with the property currency code, while 250 against 250 passes.
        val errorMsg = if (voucherOutput.minSpent > selectedTagedBookingCashAmount) {
            voucherOutput.isVocherError = true
            String.format(ASRApplication.applicationContext().
                getString(R.string.NB_Summary_Payment_voucher_minimum_spend_required_msg),
                    nativeBookingViewModel?.propertyCurrencyCode, voucherOutput.minSpent)
        }
        else if (voucherOutput.voucherAmount > nativeBookingViewModel?.paymentInfoViewModel?.totalPointsRedeemableChargesPropertyCurrency!!.toDouble()) {
            // A voucher worth more than the charges only gets a forfeiture notice. The flag stays
            // false, so the voucher is not blocked.
            voucherOutput.isVocherError = false
            ASRApplication.applicationContext().getString(R.string.NB_Summary_Payment_unused_voucher_amt_will_be_forfeited_msg)
        } else {
            ""
        }
        return Pair(errorMsg, voucherOutput.isVocherError)
    }

    /**
     * A message appears only when both hold: the voucher has a positive minimumPaymentAmount (null
     * counts as "0") and its amount exceeds the redeemable charges. The minimum is shown with the
     * property currency. Otherwise the result is "".
     */
    fun InvalidCCBinPromo(voucherOutput: RedeemVoucher, nativebookingviewmodel: NativeBookingViewModel): String {
        return if ((voucherOutput.minimumPaymentAmount ?: "0").toDouble() > 0 && voucherOutput.voucherAmount > nativebookingviewmodel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()) {
            voucherOutput.isVocherError = false
            val minAmountFormatted = nativebookingviewmodel.getAmountStringWithPropertyCurrency(voucherOutput.minimumPaymentAmount ?: "0")
            String.format(ASRApplication.applicationContext().
            getString(R.string.NB_CCBin_Invalid_Voucher_Errormsg), minAmountFormatted)
        }
        else {
            ""
        }
    }

    /**
     * Exact, case-sensitive match on four categories. showRoomsAdultsSelectionErrorMessages limits
     * the same four to one room, but compares after lowercasing.
     */
    fun isPackageOrSimilarVoucher(category: String): Boolean {
        return when(category) {
            "package" -> true
            "free-stay" -> true
            "discount_rate" -> true
            "rate" -> true
            else -> false
        }
    }

    /**
     * A redeem amount of 50.0 gives "(-" plus the formatted amount plus ")". No selected voucher,
     * or an amount of zero or less, gives "".
     */
    fun DisplayVoucherRedeemAmount(nativeBookingViewModel: NativeBookingViewModel): String {
        return if (selectedVoucher != null  && voucherRedeemAmount(nativeBookingViewModel.paymentInfoViewModel) > 0) {
            String.format("(-%s)", nativeBookingViewModel.getAmountStringWithPropertyCurrency(voucherRedeemAmount(
                nativeBookingViewModel.paymentInfoViewModel).toString()))
        } else {
            ""
        }
    }

    /**
     * A "cash" voucher uses its discountedAmount. "free-stay" and "package", in any case, use the
     * payment model's voucher amount. Every other category, including null, also uses
     * discountedAmount, so "Cash" spelled otherwise still ends with the same value. A missing
     * discountedAmount gives 0.0.
     */
    fun voucherRedeemAmount(paymentViewModel: NativeBookingPaymentViewModel): Double {
        var voucherRedeemAmount = 0.0
        if (selectedVoucher != null) {
            if(selectedVoucher?.category == "cash")
                voucherRedeemAmount = (selectedVoucher?.discountedAmount?.toDouble() ?: 0.0)
            else if (selectedVoucher?.category?.lowercase(Locale.ROOT) == "free-stay" || selectedVoucher?.category?.lowercase(
                    Locale.ROOT) == "package")
                voucherRedeemAmount = paymentViewModel.totalVoucherPropertyCurrencyAmount.toDouble()

            else
                voucherRedeemAmount = (selectedVoucher?.discountedAmount?.toDouble() ?: 0.0)
        }
        return voucherRedeemAmount
    }

    /**
     * Builds the request, serializes it with Gson and signs the JSON with the user's token through
     * JwtToken. It then returns the LiveData from OdxRepository.validateVoucher. The booking
     * fields are filled only when isRedeeemVoucherJourney is true; otherwise the request carries
     * just the member, code, token, message id and language.
     */
    fun validateRedeemableVoucherAsync(nativeBookingViewModel: NativeBookingViewModel?, voucherCode: String?, isRedeeemVoucherJourney: Boolean = false): MutableLiveData<RedeemVoucher> {
            val linkVoucherRequest = LinkVoucherRequest()
            linkVoucherRequest.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            // Spaces are removed, so "AB 12 CD" is sent as "AB12CD". A null code is sent as "".
            linkVoucherRequest.voucherCode = voucherCode?.replace(" ", "") ?: ""
            linkVoucherRequest.redeemJourney = isRedeeemVoucherJourney
            linkVoucherRequest.token = UserInfoSingleTon.getInfo().token
            linkVoucherRequest.messageId = Utility.createRandomString()
            linkVoucherRequest.language = Utility.getUserPreferenceLanguage()
            if (isRedeeemVoucherJourney){
                // Uses the property currency when set, otherwise the user's preferred currency.
                linkVoucherRequest.currency = if (nativeBookingViewModel?.propertyCurrencyCode.isNullOrEmpty()) Utility.getUserPreferenceCurrency() else nativeBookingViewModel?.propertyCurrencyCode.toString()
                linkVoucherRequest.prefCurrency =Utility.getUserPreferenceCurrency()
                linkVoucherRequest.propertyCode = nativeBookingViewModel?.selectedPropertyCode ?: ""
                // Null or empty amount strings are sent as 0.0 rather than parsed.
                linkVoucherRequest.totalReservationAmount = if(nativeBookingViewModel?.paymentInfoViewModel?.totalPointsRedeemableChargesPropertyCurrency.isNullOrEmpty()) 0.0 else nativeBookingViewModel?.paymentInfoViewModel?.totalPointsRedeemableChargesPropertyCurrency?.toDouble() ?: 0.0
                linkVoucherRequest.amountDue = if(nativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount.isNullOrEmpty()) 0.0 else nativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount?.toDouble() ?: 0.0
                // One reservation entry per selected room is added below, so this count matches
                // reservationIDs.
                linkVoucherRequest.noOfReservations = nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.size ?: 0
                linkVoucherRequest.transactionType = "Booking"
                linkVoucherRequest.bookingJourney = true
                // A fresh list on each call, so entries from an earlier validation are not carried
                // over.
                linkVoucherRequest.reservationIDs  = ArrayList()
                linkVoucherRequest.checkinDate = DateConversionUtil.convertDate(nativeBookingViewModel?.checkInDate.toString(), "yyyy-MM-dd")
                linkVoucherRequest.checkoutDate = DateConversionUtil.convertDate(nativeBookingViewModel?.checkoutDate.toString(), "yyyy-MM-dd")
                linkVoucherRequest.noOfRooms = nativeBookingViewModel?.selectedNoOfRooms ?: 0
                linkVoucherRequest.noOfadults = nativeBookingViewModel?.selectedNoOfAdults ?: 0
                // For each selected room, sums the pre-tax amount and tax of its selected add-ons,
                // adds the room tax, and appends one ReservationIDs entry.
                nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.forEach{ it ->
                    var addOnAmount: Double = 0.0
                    var addOnTax: Double = 0.0
                    it.second.addOnList?.filter { it.isAddOnSelected }?.forEach { selectedAddOns ->
                        val totalAdults = selectedAddOns.selectedAdultsCount
                        val totalChild = selectedAddOns.selectedChildsCount
                        // When the currency is long, transfer prices are truncated to whole units
                        // before adding, so 1234.56 adds 1234.0. Transfer tax is never truncated.
                        val isLongCurrency = nativeBookingViewModel.isLongCurrency(nativeBookingViewModel.propertyCurrencyCode.toString())
                        // For each transfer group, takes the first entry in the group when the
                        // add-on's transfer flag is set. If the flag is off, or the price or tax
                        // is missing, that group adds 0.
                        if (selectedAddOns.airportTransfer.isNotEmpty()) {
                            selectedAddOns.airportTransfer.forEach { transferGroup ->
                                addOnTax +=  if(transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected } != null && transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalTaxAmount != null )
                                    transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalTaxAmount?.toDouble() ?: 0.0 else 0.0
                                if(isLongCurrency == true) {
                                    addOnAmount += if( transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected } != null && transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalPriceBeforeTax != null)
                                        transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalPriceBeforeTax?.toInt()?.toDouble() ?: 0.0 else 0.0
                                }
                                else {
                                    addOnAmount += if(transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalPriceBeforeTax != null)
                                        transferGroup.value?.firstOrNull { selectedAddOns.isAirportTranferSelected }?.totalPriceBeforeTax?.toDouble() ?: 0.0 else 0.0
                                }
                            }
                        }
                        else  {
                                // Per-stay and per-night add-ons add the adult and child totals
                                // once. Other pricing types multiply them by the selected counts.
                                // For example, an adult price of 20, a child price of 10, 2 adults
                                // and 1 child give 50 per person, or 30 per stay. The four amounts
                                // must be present here, since each has a !!.
                                val totalPriceBeforeTax = if ((selectedAddOns.servicePricingType == Configurations.AddOnsPricingType.PerStay.toString() || selectedAddOns.servicePricingType == Configurations.AddOnsPricingType.PerNight.toString())) {
                                        (selectedAddOns.totalPriceBeforeTax?.toDouble()!! + selectedAddOns.totalChildPriceBeforeTax?.toDouble()!!)
                                } else {
                                        (selectedAddOns.totalPriceBeforeTax?.toDouble()!! * totalAdults.toDouble()) + (selectedAddOns.totalChildPriceBeforeTax?.toDouble()!! * totalChild.toDouble())
                                }
                                addOnAmount += totalPriceBeforeTax

                                 // Tax follows the same per-stay/per-night versus per-person rule
                                 // as the price above.
                                 addOnTax +=  if((selectedAddOns.servicePricingType == Configurations.AddOnsPricingType.PerStay.toString())
                                     || (selectedAddOns.servicePricingType == Configurations.AddOnsPricingType.PerNight.toString())) {
                                       selectedAddOns.totalTaxAmount?.toDouble()!! + selectedAddOns.totalChildTaxAmount?.toDouble()!!
                                   }else {
                                       (selectedAddOns.totalTaxAmount?.toDouble()!! * totalAdults.toDouble()) + (selectedAddOns.totalChildTaxAmount?.toDouble()!! * totalChild.toDouble())
                                   }
                        }
                    }
                    // Room tax is 0 when missing and is added to the add-on tax.
                    val roomTax = it.second.totalTax?.toDouble() ?: 0.0
                    val totalTax = addOnTax + roomTax

                    val reservationIds = ReservationIDs()
                    reservationIds.pmsId=""
                    reservationIds.confirmationNumber=""
                    // The add-on amounts go only into addons, and taxes holds room tax plus add-on
                    // tax. A room tax of 15 and add-on tax of 5 give taxes "20.0".
                    reservationIds.accomm= it.second?.totalStayRate ?: ""
                    reservationIds.taxes = totalTax.toString()
                    reservationIds.addons = addOnAmount.toString()
                    reservationIds.ratePlanTemplate = it.second.ratePlanTemplate ?: ""
                    reservationIds.ratePlanIdentifier = it.second.ratePlanIdentifier ?: ""
                    linkVoucherRequest.reservationIDs.add(reservationIds)
                }
            }

            // Serialization happens after every field is set, so the signed JSON matches the
            // request object passed alongside it.
            val  jsonResult = Gson().toJson(linkVoucherRequest)
            val apiToken = JwtToken().getOdxToken(String(jsonResult.toByteArray(Charsets.UTF_8)),
                    UserInfoSingleTon.getInfo().token)
            return OdxRepository.validateVoucher(apiToken, linkVoucherRequest , nativeBookingViewModel)
    }

    /**
     * Any non-null response first updates the apartment limit. Eligibility and selection happen
     * only in the redeem journey. An eligible response becomes selectedVoucher and takes the
     * booking model's programme code and voucher code, and redeemable points are then recomputed.
     */
    fun handleRedeemResponse(response: RedeemVoucher?, nativeBookingViewModel: NativeBookingViewModel, isRedeeemVoucherJourney: Boolean = false) {
        if (response != null) {
            nativeBookingViewModel.apartmentInfoModel.setMaxNoOfApartment(ASRApplication.applicationContext())
            if (isRedeeemVoucherJourney) {
                response.isEligible = isVoucherEligible(response, nativeBookingViewModel)
                if (response.isEligible) {
                    selectedVoucher = response
                    response.voucherProgrammeCode = nativeBookingViewModel.selectedVoucherProgrammeCode
                    // selectedVoucher is the response object, so this replaces the response's own
                    // code with the code held on the booking model.
                    selectedVoucher?.voucherCode = nativeBookingViewModel.selectedVoucherCode
                    nativeBookingViewModel.getRedeemablePoints(nativeBookingViewModel)
                }
            }
        } else {
            // With a null response, every test in invalidVoucherError is false, so this evaluates
            // to false.
            invalidVoucherError(response)
        }
    }

    /**
     * Restricts only when a promo code is applied and the first property in the search result has
     * a supported-card list. In that case, a voucher with any entry whose cardType is not blank is
     * ineligible. In every other case the result is true.
     */
    private fun isVoucherEligibleAfterCcbinPromo(reedemVoucher: RedeemVoucher, nativeBookingViewModel: NativeBookingViewModel): Boolean
    {
        var isEligibleAfterCcbinPromo = true
        if(nativeBookingViewModel.isPromoCodeApplied) {
            val ccBinCards = nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.multiCCBinSupportedCard
            if (ccBinCards != null) {
                isEligibleAfterCcbinPromo = if(reedemVoucher.multiCCBinSupportedCard?.any { it?.cardType?.isNotBlank() == true } == true)
                    false
                else true
            }
        }
        return isEligibleAfterCcbinPromo
    }

    /**
     * True for any of the seven listed error codes, for a status of "invalid" or "expired" in any
     * case, or for a voucher memberId that is set and differs from the logged-in member. A null
     * voucher gives false.
     */
    fun invalidVoucherError(voucherOutput: RedeemVoucher?): Boolean {
        return when {
            (("337" == voucherOutput?.errorCode)
                    || ("336" == voucherOutput?.errorCode)
                    || ("331" == voucherOutput?.errorCode)
                    || ("360" == voucherOutput?.errorCode)
                    ||  ("362" == voucherOutput?.errorCode)
                    ||  ("370" == voucherOutput?.errorCode)
                    || ("377" == voucherOutput?.errorCode)
                    ||  voucherOutput?.status.equals("invalid", true)
                    || voucherOutput?.status.equals("expired", true)
                    || (!voucherOutput?.memberId.isNullOrEmpty() && UserInfoSingleTon.getInfo().profile.memberId.toString() != voucherOutput?.memberId)) -> true
            else ->  false
        }
    }

    /**
     * Returns the first failing check as an error screen and message, or None and "". The checks
     * run in this order: the property applies, the stay fits the voucher's stay window, then the
     * night rules. Past the property check, the computed check-in and check-out dates are written
     * back to the booking model. isActionSheet only changes which screen reports an offer that can
     * no longer fit before the window ends.
     */
    fun showErrorMessagesForVouchers(activity: Context, nativeBookingViewModel: NativeBookingViewModel?, redeemVoucher: RedeemVoucher?,
                                          selectedCheckInDate:String="", selectedCheckOutDate:String="", isActionSheet: Boolean = false) : Pair<Configurations.NativeBookingErrorScreen, String>
    {
        // Both dates start at today. If saved dates are not given and the voucher window has
        // already ended, they stay at today.
        var checkInDate=LocalDate.now()
        var checkoutDate=LocalDate.now()
        var errorType= Configurations.NativeBookingErrorScreen.None
        var errorInfo=""
        val currentDate=LocalDate.now()

        if(redeemVoucher != null)
        {
            //Voucher Applicable Property Check
            val isPropertyApplicable= redeemVoucher.propertyCode?.firstOrNull { it == nativeBookingViewModel?.selectedPropertyCode }
            // Fails when all three hold: a property is selected, it is not in the voucher's
            // property list (a null list also fails), and the search destination is a property.
            if(!nativeBookingViewModel?.selectedPropertyCode.isNullOrEmpty() && isPropertyApplicable==null
                  && nativeBookingViewModel?.propertyInfoModel?.destinationType== Configurations.NativeBookingSearchDestination.PropertyDestination
                      ) {
                errorType = Configurations.NativeBookingErrorScreen.DestinationError
                errorInfo= activity.resources.getString(R.string.NB_Search_Confirmation_Voucher_not_applicable_for_destination)
            }
            else
            {
                 //Minimum Stay Check
                val selectedProperty=nativeBookingViewModel?.bookingSearchListResponse?.propertyList?.
                                                    firstOrNull { it.propertyCode==nativeBookingViewModel.selectedPropertyCode }
                val isMinLenChkRequired: Boolean
                var minLengthStay=""
                // When the voucher sets neither minNight nor fixedNight, the property's
                // minLengthOfStay is checked instead. Otherwise the voucher's own night rules
                // below apply.
                if((redeemVoucher.minNight?.toInt() ?:0)<=0 && redeemVoucher.fixedNight<=0){
                    minLengthStay=selectedProperty?.minLengthOfStay ?: ""
                    isMinLenChkRequired = true
                }
                else {
                    isMinLenChkRequired=false
                    minLengthStay = if((redeemVoucher.minNight?.toInt() ?:0) > 0 && redeemVoucher.category?.lowercase(Locale.ROOT) != "package")
                         { redeemVoucher.minNight.toString() }
                    else if(redeemVoucher.fixedNight>0) redeemVoucher.fixedNight.toString() else ""
                }
                val bookingSearchConfig = nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.firstOrNull()
                // A missing or non-numeric check-in period gives 0. A missing or non-numeric
                // check-out period gives check-in plus 1. With no configuration at all, the stay
                // runs from today to tomorrow.
                var checkInDatePeriod=bookingSearchConfig?.checkInDatePeriod?.toIntOrNull() ?:0
                var checkOutDatePeriod=bookingSearchConfig?.checkOutDatePeriod?.toIntOrNull() ?:(checkInDatePeriod+1)

                //Voucher Valid Date Check
                if (!redeemVoucher.stayFrom.isNullOrEmpty() && !redeemVoucher.stayTo.isNullOrEmpty())
                {
                    val voucherStartDate = CommonUtility.GetDateFromString(redeemVoucher.stayFrom ?: "")
                    val voucherEndDate = CommonUtility.GetDateFromString(redeemVoucher.stayTo ?: "")

                    //No Existing DB Data
                    if(selectedCheckInDate.isEmpty() && selectedCheckOutDate.isEmpty())
                    {
                        // When the voucher has not started yet, the stay begins on its start date.
                        // A start 10 days ahead with a checkout period of 2 gives a stay from day
                        // 10 to day 12. For a running voucher, both dates come from the configured
                        // periods counted from today. For an
                        // ended voucher both dates stay at today, and the window check below then
                        // fails.
                        if (currentDate.compareTo(voucherStartDate) < 0)
                        {
                            checkInDate=voucherStartDate
                            checkoutDate=voucherStartDate.plusDays(checkOutDatePeriod.toLong())
                        }
                        else if (voucherEndDate.compareTo(currentDate) >= 0)
                        {
                            checkInDate=currentDate.plusDays(checkInDatePeriod.toLong())
                            checkoutDate=currentDate.plusDays(checkOutDatePeriod.toLong())
                        }
                    }
                    else //Existing DB Data
                    {
                        checkInDate= nativeBookingViewModel?.getDateTimeFromFormattedString(selectedCheckInDate)
                        checkoutDate = nativeBookingViewModel?.getDateTimeFromFormattedString(selectedCheckOutDate)
                    }

                    // Both bounds are inclusive. A window from 1 to 10 Mar accepts a stay from 8
                    // to 10 Mar but rejects 9 to 11 Mar, and the rejection shows both window dates
                    // as dd MMM yyyy.
                    if(checkInDate.compareTo(voucherStartDate) >=0 && checkoutDate.compareTo(voucherEndDate) <=0)
                    {
                        // Validation for Min Night Stay
                        if (isMinLenChkRequired==true && minLengthStay.isNotEmpty()) {
                            // The stay length is checked only if the minimum still fits before the
                            // window ends. For example, with today 18 Mar, 3 nights and an end of
                            // 20 Mar, 21 Mar falls after the end, so the offer is reported as no
                            // longer valid.
                            if(currentDate.plusDays(minLengthStay.toLong()).compareTo(voucherEndDate) <= 0) {
                                // The stay is counted in whole days, so a stay from 1 Jan to
                                // 3 Feb gives 33.
                                if (checkInDate.until(checkoutDate, ChronoUnit.DAYS) < minLengthStay.toLong()) {
                                    errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                                    errorInfo = String.format(activity.resources.
                                                        getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg), minLengthStay)
                                }
                            } else if(isActionSheet) {
                                errorType =  Configurations.NativeBookingErrorScreen.ActionSheetError
                                errorInfo = activity.resources.getString(R.string.NB_Property_Result_voucher_Minimum_stay_offer_no_longer_valid_Error_msg)
                            }else {
                                errorType =  Configurations.NativeBookingErrorScreen.CodeSectionError
                                errorInfo = activity.resources.getString(R.string.NB_Property_Result_voucher_Minimum_stay_offer_no_longer_valid_Error_msg)
                            }
                        } else if (redeemVoucher.category?.lowercase(Locale.ROOT) != "package" && redeemVoucher.minNight?.toInt() ?:0 > 0){
                            if(isActionSheet &&  currentDate.plusDays(redeemVoucher.minNight?.toLong() ?: 0L).compareTo(voucherEndDate) > 0) {
                                errorType =  Configurations.NativeBookingErrorScreen.ActionSheetError
                                errorInfo = activity.resources.getString(R.string.NB_Property_Result_voucher_voucher_no_longer_valid)
                            } else if(checkInDate.until(checkoutDate, ChronoUnit.DAYS) < (redeemVoucher.minNight?.toInt() ?:0).toLong()){
                                errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                                errorInfo = String.format(activity.resources.getString(R.string.NB_Property_Result_voucher_minimum_nights_required_for_this_voucher), redeemVoucher.minNight.toString())
                            }
                        } else  if (redeemVoucher.fixedNight > 0)
                        {
                            if(isActionSheet &&  currentDate.plusDays(redeemVoucher.fixedNight.toLong()).compareTo(voucherEndDate) > 0)
                            {
                                errorType =  Configurations.NativeBookingErrorScreen.ActionSheetError
                                errorInfo = activity.resources.getString(R.string.NB_Property_Result_voucher_voucher_no_longer_valid)
                            }
                            else if(checkInDate.until(checkoutDate, ChronoUnit.DAYS)!=redeemVoucher.fixedNight.toLong()) {
                                errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                                errorInfo = String.format(activity.resources.getString(R.string.NB_Property_Result_voucher_A_nights_stay_required_for_this_voucher), redeemVoucher.fixedNight.toString())
                            }
                        }
                    }
                    else
                    {
                        // Reached when the stay falls outside the window, including when the
                        // window ended and both dates stayed at today.
                        errorType=Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                        errorInfo=String.format(activity.resources.getString(R.string.NB_Property_Result_voucher_cant_used_for_selected_stay_period_Error_msg),
                            CommonUtility.GetFormattedDate(voucherStartDate.toString(),"dd MMM yyyy"), CommonUtility.GetFormattedDate(voucherEndDate.toString(),"dd MMM yyyy"))
                    }
                }
                else
                {
                    // Without a window, saved dates are used only when both strings are non-empty,
                    // unlike the window branch above. The same night rules follow, but with no
                    // end-date or action-sheet checks.
                    if(selectedCheckInDate.isNotEmpty() && selectedCheckOutDate.isNotEmpty()) {
                        checkInDate= nativeBookingViewModel?.getDateTimeFromFormattedString(selectedCheckInDate)
                        checkoutDate = nativeBookingViewModel?.getDateTimeFromFormattedString(selectedCheckOutDate)
                    }
                    else {
                        checkInDate=currentDate.plusDays(checkInDatePeriod.toLong())
                        checkoutDate=currentDate.plusDays(checkOutDatePeriod.toLong())
                    }

                    // Validation for Min Night Stay
                    if(isMinLenChkRequired==true && minLengthStay.isNotEmpty())
                    {
                        if(checkInDate.until(checkoutDate, ChronoUnit.DAYS)<minLengthStay.toLong()) {
                            errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                            errorInfo = String.format(activity.resources.
                            getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg), minLengthStay)
                        }

                    } else if(redeemVoucher.category?.lowercase(Locale.ROOT) != "package" &&
                        redeemVoucher.minNight?.toInt() ?:0 > 0){
                        if(checkInDate.until(checkoutDate, ChronoUnit.DAYS) < (redeemVoucher.minNight?.toInt() ?:0).toLong()){
                            errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                            errorInfo = String.format(activity.resources.getString(R.string.NB_Property_Result_voucher_minimum_nights_required_for_this_voucher), redeemVoucher.minNight.toString())
                        }
                    } else  if (redeemVoucher.fixedNight > 0)
                    {
                        if(checkInDate.until(checkoutDate, ChronoUnit.DAYS)!=redeemVoucher.fixedNight.toLong()) {
                            errorType = Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError
                            errorInfo = String.format(activity.resources.getString(R.string.NB_Property_Result_voucher_A_nights_stay_required_for_this_voucher), redeemVoucher.fixedNight.toString())
                        }
                    }
                }
                // The dates are written back even when an error was found above.
                nativeBookingViewModel?.checkInDate=checkInDate
                nativeBookingViewModel?.checkoutDate=checkoutDate
            }
        }
      return Pair(errorType,errorInfo)
    }

    /**
     * Uses the same serialize-and-sign steps as validateRedeemableVoucherAsync. The caller builds
     * the whole request.
     */
    fun addVoucher(linkVoucherRequest: LinkVoucherRequest): MutableLiveData<LinkVoucherResponse> {
        val jsonRequest = Gson().toJson(linkVoucherRequest)
        val apiToken = JwtToken().getOdxToken(String(jsonRequest.toByteArray(Charsets.UTF_8)),
            UserInfoSingleTon.getInfo().token)
        return OdxRepository.addVoucher(apiToken, linkVoucherRequest)
    }

    /**
     * Only the four package-like categories are checked, in any case. The room count is tested
     * first, so two rooms with too many guests report only RoomError. A noOfPax of 0 sets no guest
     * limit. With a noOfPax of 2, 2 adults and 1 child make 3, which gives GuestError. The count
     * arguments are parsed with toInt.
     */
    fun showRoomsAdultsSelectionErrorMessages(activity: Context, redeemVoucher: RedeemVoucher?,
                 selectedNoOfRooms:String="0", selectedNoOfAdults:String="0", selectedNoOfChildren:String="0"):
        Pair<Configurations.NativeBookingErrorScreen, String> {

            var errorType= Configurations.NativeBookingErrorScreen.None
            var errorInfo=""

            if (redeemVoucher != null) {
                when(redeemVoucher.category?.lowercase(Locale.ROOT)) {
                    "package",
                    "free-stay",
                    "rate",
                    "discount_rate"-> {
                        if (selectedNoOfRooms.toInt() > 1) {
                            errorType = Configurations.NativeBookingErrorScreen.RoomError
                            errorInfo = activity.resources.getString(R.string.NB_Search_Confirmation_voucher_can_only_book_one_room_with_the_selected_voucher)
                        }
                        else if(redeemVoucher.noOfPax > 0 && (selectedNoOfAdults.toInt() + selectedNoOfChildren.toInt()) > redeemVoucher.noOfPax)
                        {
                            errorType = Configurations.NativeBookingErrorScreen.GuestError
                            errorInfo = String.format(activity.resources.getString(R.string.NB_Search_Confirmation_voucher_exceeded_maximum_adults_allowed_for_voucher), redeemVoucher.noOfPax)
                        }
                    }
                    else -> {}

                }
            }
      return Pair(errorType,errorInfo)
    }

    fun isVoucherEligible(voucher: RedeemVoucher ,nativeBookingViewModel: NativeBookingViewModel?): Boolean {
        // A null status counts as eligible, as do "active" and "valid" in any case.
        var isEligible = (voucher.status?.lowercase(Locale.ROOT) == "active" ||
                voucher.status?.lowercase(Locale.ROOT) == "valid" ||
                voucher.status == null)
        // The spend checks run only when all four hold: the model is present, at least one room is
        // selected, the status passed and displayVoucher is true. Otherwise the status result is
        // returned unchanged, and categories other than cash and discount always keep it.
        if (nativeBookingViewModel != null
            && nativeBookingViewModel.apartmentInfoModel?.displaySelectedRoomsList != null
            && (nativeBookingViewModel.apartmentInfoModel?.displaySelectedRoomsList?.count() ?: 0) > 0
            && isEligible && voucher.displayVoucher
        ) {
            if (!voucher?.category.isNullOrEmpty()) {
                if (voucher?.category?.lowercase(Locale.ROOT) ==
                    "cash"
                ) {
                    isEligible = checkEligibilityForCashVoucher(voucher, nativeBookingViewModel)
                } else if (voucher?.category?.lowercase(Locale.ROOT) ==
                    "discount"
                    || voucher?.category?.lowercase(Locale.ROOT) ==
                    "discount_room"
                    || voucher?.category?.lowercase(Locale.ROOT) ==
                    "discount_total"
                ) {
                    isEligible = checkEligibilityForDiscountVoucher(voucher, nativeBookingViewModel)
                }
            }
        }
        return isEligible
    }

    /**
     * minSpent must be strictly below the redeemable charges, so 100 against 100 is ineligible. A
     * voucher that passes still goes through the card check.
     */
    private fun checkEligibilityForCashVoucher (voucher : RedeemVoucher, nativeBookingViewModel: NativeBookingViewModel) : Boolean {
            return if (voucher.minSpent < nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()) {
                isVoucherEligibleAfterCcbinPromo(voucher, nativeBookingViewModel)
            } else {
                false
            }
    }

    /**
     * Applies the same rule as the cash check, against the same charges.
     */
    private fun checkEligibilityForDiscountVoucher (voucher : RedeemVoucher, nativeBookingViewModel: NativeBookingViewModel) : Boolean {
                return if (voucher.minSpent < nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()) {
                     isVoucherEligibleAfterCcbinPromo(voucher, nativeBookingViewModel)
                        } else {
                            false
                        }
    }

    /**
     * Clears the applied voucher and sets the booking model's code to "". The journey returns to
     * Normal unless it is the manage-reservation journey, which is kept.
     */
    fun handleVoucherDiscarded(nativeBookingViewModel: NativeBookingViewModel?) {
            selectedVoucher = null
            isCashDiscountVoucherCodeApplied = false
            nativeBookingViewModel?.selectedVoucherCode = ""
            if (nativeBookingViewModel != null && nativeBookingViewModel.NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation )
                nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
    }

    /**
     * The amount is pointRate × points ÷ currencyConversionRate, with missing rates read as 0.0. A
     * rate of 0.01, 3000 points and a conversion of 1.0 give 30.0. The points and amount are
     * stored on both the slider and reservation fields before the amount due is computed.
     */
    fun calculateAmountForPointsExceed(points: Double, nativeBookingViewModel: NativeBookingViewModel) {
        val redeemedAmount = (((nativeBookingViewModel._pointRate ?: 0.0).times(points).div(nativeBookingViewModel._currencyConversionRate ?: 0.0)))
        nativeBookingViewModel.sliderPointsReedemed = points.toString()
        nativeBookingViewModel.reservationPointsReedemed = points.toString()
        nativeBookingViewModel.sliderAmountredeemed = redeemedAmount.toString()
        nativeBookingViewModel.reservationAmountredeemed = redeemedAmount.toString()
        val amtDue = nativeBookingViewModel.calculateAmountDue()
        // Only the display is capped. An amount of 30 against 25 in charges shows 25 while 30.0
        // stays stored.
        val displayedRedeemed = if (redeemedAmount > nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble())
             nativeBookingViewModel.paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble()
        else redeemedAmount
        nativeBookingViewModel.paymentInfoViewModel.amountRedeemedDisplay = nativeBookingViewModel.getAmountStringWithPropertyCurrency(displayedRedeemed.toString())
        nativeBookingViewModel.paymentInfoViewModel.amountDueDisplay = nativeBookingViewModel.getAmountStringWithPropertyCurrency(amtDue.toString())
    }

    /**
     * Copies fields by their serialized names through a JSON round trip. A RedeemVoucher field
     * with no counterpart in VoucherModal is not set from the JSON.
     */
    fun getRedeemVoucherObj(voucherModal: VoucherModal): RedeemVoucher {
        val  jsonRedeemVoucher = Gson().toJson(voucherModal)
        return Gson().fromJson(jsonRedeemVoucher, RedeemVoucher::class.java)
    }
}
