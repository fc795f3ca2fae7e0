package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import kotlin.math.floor
import kotlin.math.roundToInt

class NativeBookingViewModel : BaseViewModel() {
    var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    var modifyReservation: ManageReservationOutput? = null

    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
        NativeBookingApartmentInfoViewModel(this)

    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()

    private var propertyCurrencyCode: String = ""

    var  _pointRate:Double?= 0.0
    var  _currencyConversionRate:Double?= 0.0

    var sliderAmountredeemed: String = "0"

    var sliderPointsReedemed: String = "0"

    private var voucherInfoModel: NativeBookingVoucherViewModel = NativeBookingVoucherViewModel()

    /**
     * Sums the redeemable points of the selected rooms and their add-ons, adjusts them for
     * promo codes, vouchers and bonus points, caps them at the member's available points and
     * publishes the result to the payment view model.
     */
     fun getRedeemablePoints(nativeBookingViewModel: NativeBookingViewModel) {
        // totalRedeemablePoints collects room and add-on points, while totalBaseRedeemablePoints
        // collects add-on points only, so the package-voucher branch can swap in per-room voucher
        // points and keep the add-ons.
        var totalRedeemablePoints = 0.0
        var totalBaseRedeemablePoints = 0.0

        apartmentInfoModel!!.displaySelectedRoomsList!!.map { roomInfo ->
            val ratePlan = roomInfo.second
            val redeemPoints = ratePlan?.redeemASRpoints

            // Missing or non-numeric rate plan points count as zero rather than failing the whole
            // sum.
            val redeemableVal: Double = if (!redeemPoints.isNullOrEmpty())
                redeemPoints.toDoubleOrNull() ?: 0.0
            else 0.0
            totalRedeemablePoints += redeemableVal

            val earnPoints = ratePlan?.earnASRpoints
            val earnRedeemPoint = if (!earnPoints.isNullOrEmpty())
                earnPoints.toDoubleOrNull() ?: 0.0
                else 0.0

            // The rate plan type match ignores case.
            val isNB = if (!ratePlan?.ratePlanIdentifier.isNullOrEmpty() && ratePlan?.ratePlanIdentifier.equals(
                    Configurations.NativeBookingRoomRatePlanType.NB.toString(),true)) true else false
            val isNP = if (!ratePlan?.ratePlanIdentifier.isNullOrEmpty() && ratePlan?.ratePlanIdentifier.equals(
                    Configurations.NativeBookingRoomRatePlanType.NP.toString(),true)) true else false

            // Add-on points only count for rate plans other than NB and NP
            ratePlan?.addOnList?.takeIf { it.isNotEmpty() }?.let { addOnList ->
                addOnList.filter { it.isAddOnSelected }.map { aO ->

                    if(aO.airportTransfer.isNotEmpty()) {
                        aO.airportTransfer.map { airportTransfer ->
                            airportTransfer.value?.firstOrNull { it.isAirportTranferSelected }
                                ?.let {
                                    // first cannot throw here, because the let only runs once
                                    // firstOrNull has found a selected transfer.
                                    val airPortTransferAddOn = airportTransfer.value?.first { it.isAirportTranferSelected }
                                    val amount = if(isNB == false && isNP == false) airPortTransferAddOn?.redeemASRpoints else null
                                    val addOnPoint: Double = (amount?.toDouble() ?: 0.0)
                                    totalRedeemablePoints += addOnPoint

                                    val baseAmount = if(isNB == false && isNP == false) airPortTransferAddOn?.redeemASRpoints else null
                                    val baseAddOnPoint: Double = (baseAmount?.toDouble() ?: 0.0)
                                    totalBaseRedeemablePoints += baseAddOnPoint
                                }
                        }
                    }else if(isNB == false && isNP == false) {

                        // Add-ons with an empty adult count add nothing, even when children are
                        // selected.
                        if (aO.selectedAdultsCount.length > 0) {
                            if (aO.selectedAdultsCount.toInt() > 0 || aO.selectedChildsCount.toInt() > 0) {

                                if (aO.selectedChildsCount.toInt() > 0) {
                                    // Adults and children are priced separately. For example, 2
                                    // adults at 100 points plus 1 child at 50 points adds 250.
                                    totalRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt() + (aO.redeemASRpointsChild?.toDouble() ?: 0.0) * aO.selectedChildsCount.toInt()

                                    totalBaseRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt() + (aO.redeemASRpointsChild?.toDouble() ?: 0.0) * aO.selectedChildsCount.toInt()
                                } else {
                                    totalRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt()
                                    totalBaseRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt()
                                }
                            } else {
                                // When both counts are zero, a single adult price is still
                                // charged.
                                totalRedeemablePoints+= aO.redeemASRpoints?.toDouble() ?: 0.0
                                totalBaseRedeemablePoints+= aO.redeemASRpoints?.toDouble() ?: 0.0
                            }
                        }
                    } else{
                        totalRedeemablePoints+= 0.0
                        totalBaseRedeemablePoints+= 0.0
                    }
                }
            } 
        }

        // With a promo code, the minimum payment per room cannot be paid with points
        var calculatePromoRedeemablePoints = 0.0
        if(isPromoCodeApplied()){

            // Only the first property in the search result is used.
            val promoCodes = apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
            val minimumPaymentAmount =
                if(apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount.isNullOrEmpty()) "0.0" else apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount!!

            if(minimumPaymentAmount.toDouble() != 0.0 && promoCodes != null){

                // Converts the minimum payment for every room into points. For example, a rate of
                // 1.0, a minimum of 10 and 2 rooms, at a point rate of 0.5, gives 40 points.
                calculatePromoRedeemablePoints = ((_currencyConversionRate ?: 0.0) * minimumPaymentAmount.toDouble() * apartmentInfoModel.displaySelectedRoomsList!!.size ) / (_pointRate ?: 0.0)

            }
            totalRedeemablePoints -= calculatePromoRedeemablePoints

            if(totalRedeemablePoints < 0){
                totalRedeemablePoints = 0.0
            }
        }

        val memberDashboard = DashBoardResultSingleton.instance.result.memberDashboard
        var expiringPoints: String? = null

        // For a cash or discount voucher, the voucher's total replaces the room sum, which
        // discards the earlier promo deduction.
        if(voucherInfoModel!!.selectedVoucher != null && (voucherInfoModel?.isCashOrDiscountVoucher(voucherInfoModel?.selectedVoucher?.category ?: "") ?: 0) == true) {

            totalRedeemablePoints =
                voucherInfoModel!!.selectedVoucher?.totalRedeemablePoints ?: 0.0

            val sliderPointsReedemedValue = sliderPointsReedemed.toDouble()

            // The promo deduction is applied to the voucher total only when the slider already
            // meets or exceeds it. The slider is then clamped to the reduced total.
            if(sliderPointsReedemedValue >= totalRedeemablePoints  && totalRedeemablePoints != 0.0){
                totalRedeemablePoints -= calculatePromoRedeemablePoints

                if(totalRedeemablePoints < 0){
                    totalRedeemablePoints = 0.0
                }

                sliderPointsReedemed = totalRedeemablePoints.toString()
                voucherInfoModel.calculateAmountForPointsExceed(
                    totalRedeemablePoints,
                    nativeBookingViewModel!!)
            }

        } else if(voucherInfoModel!!.selectedVoucher != null && (voucherInfoModel?.isPackageOrSimilarVoucher(voucherInfoModel?.selectedVoucher?.category ?: "") ?: 0) == true){
            // For a package voucher, each room's after-voucher points replace its rate plan
            // points, and add-on points are kept from the base total.
            var voucherRedeemPoints = 0
                apartmentInfoModel!!.viewSelectedRooms!!.map { roomSelection ->
                    val points = roomSelection.second?.redeemASRpointsAfterVoucherApplied
                    val redeemablePoints = if (!points.isNullOrEmpty()) points.toInt() ?: 0 else 0
                    voucherRedeemPoints += redeemablePoints
                }

                totalRedeemablePoints = voucherRedeemPoints + totalBaseRedeemablePoints - calculatePromoRedeemablePoints
                if(totalRedeemablePoints < 0){
                    totalRedeemablePoints = 0.0
                }
        }


        // The member's available points are the sum of all expiring-point entries, with null
        // entries counted as zero.
        var totalExpiringPoints: Int = 0

            for ( expiringPoint in memberDashboard.expiringPoints) {
            totalExpiringPoints += (expiringPoint.points?.toInt() ?: 0)
        }
        expiringPoints = totalExpiringPoints.toString()

        // When modifying a reservation, the points already redeemed on it become available again
        if (NBJourneyType === Configurations.NativeBookingJourneyType.BookingFromManageReservation && modifyReservation != null) {
          // When modifying a reservation, the points already redeemed on it are added back to what
          // the member can spend.
          var  totalpoints = expiringPoints!!.toInt() + (modifyReservation?.pointsRedeemed ?: 0)
            expiringPoints = totalpoints.toString()
        }

        // Bonus points are deducted only when the total exceeds them, so this step never makes the
        // total negative.
        if (paymentInfoViewModel!!.priceDistributionResponse != null && apartmentInfoModel!!.totalBonusAmountToRedeem > 0 && totalRedeemablePoints > 0 && totalRedeemablePoints > apartmentInfoModel.totalBonusPointsRedeemed.toDouble()) {
            totalRedeemablePoints -= apartmentInfoModel.totalBonusPointsRedeemed.toDouble() ?: 00.0
        }
        // Caps the total at the available points, and toInt truncates. For example, 1500.7 against
        // 1200 available gives 1200.
        paymentInfoViewModel.totalPointsAvailableToRedeem =
            totalRedeemablePoints.coerceAtMost(expiringPoints!!.toDouble()).toInt()
        // The display shows the smaller of the redeemable total and the available points, matching
        // the cap above.
        paymentInfoViewModel.displayTotalPointsAvailableToRedeem =
            if (totalRedeemablePoints > expiringPoints.toDouble()) String.format(
                ASRApplication.applicationContext()
                    .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points),
                getFormattedPointsString(expiringPoints)
            ) else String.format(
                ASRApplication.applicationContext()
                    .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points),
                getFormattedPointsString(totalRedeemablePoints.toString())
            )
        paymentInfoViewModel.totalMemberDashboardPoints = expiringPoints.trim()
    }

    /**
     * Converts the given points into an amount in the property currency, updates the slider
     * values and the payment display amounts, and returns the redeemed amount display.
     */
    private fun getReedemAmount(nPoints: Long): String{

        var dRedeemAmount: Double = 0.0

        var points = nPoints

        if (isLongCurrency(propertyCurrencyCode)) {
            // Whole currency units only; points are recalculated from the floored amount
            val convertedAmountInPropertyCurrency = floor( (nPoints * (_pointRate ?: 0.0) / _currencyConversionRate!!))

            val finalPoints = (convertedAmountInPropertyCurrency * _currencyConversionRate!!) / _pointRate!!

            points = floor(finalPoints).toLong()

            dRedeemAmount = convertedAmountInPropertyCurrency

        } else {
            // Other currencies keep three decimals. For example, 1234 points at 0.01 / 1.0 gives
            // 12.34.
            val convertedAmountInPropertyCurrency =
                (nPoints * (_pointRate ?: 0.0) / _currencyConversionRate!! * 1000).roundToInt() / 1000.0

            dRedeemAmount = convertedAmountInPropertyCurrency
        }

        sliderAmountredeemed = getAmountString(dRedeemAmount.toString(), propertyCurrencyCode)
        sliderPointsReedemed = points.toString()

        val calculatedAmountInLC = calculateAmountDue()

        // The displayed redeemed amount never exceeds the charges payable by points, although
        // sliderAmountredeemed keeps the uncapped value.
        val convertedAmountInPropertyCurrencyDouble =
            ( if(dRedeemAmount > paymentInfoViewModel!!.totalPointsRedeemableChargesPropertyCurrency.toDouble()) paymentInfoViewModel!!.totalPointsRedeemableChargesPropertyCurrency.toDouble() else dRedeemAmount)


        paymentInfoViewModel!!.amountRedeemedDisplay = getAmountStringWithPropertyCurrency(convertedAmountInPropertyCurrencyDouble.toString())
        paymentInfoViewModel.amountDueDisplay = getAmountStringWithPropertyCurrency(calculatedAmountInLC.toString())

        return  paymentInfoViewModel!!.amountRedeemedDisplay
    }

}
