package com.norrotor.asr.business.booking

import android.annotation.SuppressLint
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NavigationScreen
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse
import com.norrotor.asr.business.booking.reservation.VoucherTaggedReservationDetails
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class NativeBookingViewModel : BaseViewModel() {
    //region Variables
    lateinit var bookingPropertyDetailsResponse: BookingPropertyDetailsResponse
    var isModifyBooking: Boolean = false
    var paymentNotSuccess: Boolean = false
    var checkInDate: LocalDate? = null
    var checkoutDate: LocalDate? = null
    var selectedCheckInDate: String? = null
    var selectedCheckOutDate: String? = null

    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    lateinit var promoInfoViewModel: NativeBookingPromoCodeViewModel
    lateinit var guestInfoModel: NativeBookingGuestInfoViewModel
    lateinit var billingAddressModel: NativeBookingBillingAddressModel
    var modifyReservation: ManageReservationOutput? = null
    //endregion Variables

    @SuppressLint("NewApi")
    fun showPopUpOnModifyReservationClick(nativeBookingViewModel: NativeBookingViewModel): ManageReservationVoucherPopUpResponse {
        val responseVoucher = ManageReservationVoucherPopUpResponse()
        if (isVoucherAppliedToReservationInModifyReservation()) {
            // An expired voucher, or a missing reservation, leaves navigationScreen at the
            // response's default and shows no popup.
            if (modifyReservation?.isVoucherExpired == false) {
                // Proceed, showing a popup when the minimum spend is not met
                responseVoucher.navigationScreen = NavigationScreen.NextScreen
                // The popup appears only when a positive minimum spend is greater than the spend
                // worked out for this booking. A missing minimum counts as 0, so no popup is
                // shown. A missing voucher model counts as 0 spend, so any positive minimum
                // triggers the popup.
                if ((modifyReservation?.minSpendAmount ?: 0.0) > 0 && (modifyReservation?.minSpendAmount ?: 0.0) > (voucherInfoModel?.calculateMinSpendAmount(
                        nativeBookingViewModel
                    ) ?: 0.0)
                    ) {
                    responseVoucher.showPopup = true
                    responseVoucher.popupTitle = ASRApplication.applicationContext().getString(
                        R.string.NB_Voucher_Applied_To_New_Booking_popup_title)
                    // The argument order matters: the first placeholder gets the redeemable
                    // charges and the second gets the minimum spend, both formatted in the
                    // reservation's currency.
                    responseVoucher.popupMessage =
                        String.format(ASRApplication.applicationContext()
                            .getString(R.string.NB_Voucher_Applied_To_New_Booking_popup_description_min_spend),getAmountString(paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency,modifyReservation?.currency.orEmpty()),getAmountString(modifyReservation?.minSpendAmount.toString(),modifyReservation?.currency.orEmpty()))
                }
            }
        } else {
            // With no voucher on the reservation, the flow always proceeds without a popup.
            responseVoucher.navigationScreen = NavigationScreen.NextScreen
        }

        return responseVoucher
    }

    private fun formModifiedBookingDetailsRequest(): ModifiedBookingDetailsInput {
        val modifiedBookingData = ModifiedBookingDetailsInput()
        modifiedBookingData.memberId = UserInfoSingleTon.getInfo().profile.memberId ?: ""
        // A fresh random ID is created for every request.
        modifiedBookingData.messageId = Utility.createRandomString()

        // Without a reservation being modified, only the member and message IDs are filled in.
        if (modifyReservation != null) {
            modifiedBookingData.confirmationNumber = modifyReservation?.confirmationNo ?: ""
            modifiedBookingData.voucherRedemptionAmount = modifyReservation?.voucherRedemptionAmount.toString()
            modifiedBookingData.voucherCode = modifyReservation?.voucherCode ?: ""
            modifiedBookingData.currency = modifyReservation?.currency ?: ""
            modifiedBookingData.preferredCurrencyCode = Utility.getUserPreferenceCurrency()
            modifiedBookingData.propertyCode = modifyReservation?.propertyCode ?: ""
            if (apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
                modifiedBookingData.asrParticipating =
                    apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.asrParticipating
            }

            if (modifiedBookingData.voucherTaggedReservation == null) {
                modifiedBookingData.voucherTaggedReservation = ArrayList()
            }

            if (modifyReservation?.voucherTaggedReservation != null) {
                // Only the confirmation number and the two amounts are carried over for each
                // tagged reservation.
                modifyReservation?.voucherTaggedReservation?.forEach {
                    val voucherTaggedReservationDetail = VoucherTaggedReservationDetails()
                    voucherTaggedReservationDetail.confirmationNo = it.confirmationNo
                    voucherTaggedReservationDetail.voucherRedemptionAmount = it.voucherRedemptionAmount
                    voucherTaggedReservationDetail.totalBookingAmount = it.totalBookingAmount
                    modifiedBookingData.voucherTaggedReservation?.add(voucherTaggedReservationDetail)
                }
            }

            if (modifiedBookingData.reservationIDs == null) {
                modifiedBookingData.reservationIDs = ReservationIdsDetails()
            }

            // Only the first selected room and rate pair is priced. Its second element holds the
            // rates and add-ons.
            val selectedApartmentRatePlan = apartmentInfoModel.displaySelectedRoomsList?.firstOrNull()

            if (selectedApartmentRatePlan != null) {
                modifiedBookingData.reservationIDs?.accomm =  selectedApartmentRatePlan.second.totalStayRate
                modifiedBookingData.reservationIDs?.taxes = selectedApartmentRatePlan.second.totalTax
                modifiedBookingData.reservationIDs?.ratePlanIdentifier = selectedApartmentRatePlan.second.ratePlanIdentifier

                var addOnsAmount = 0.0
                var addOnsAmountTax = 0.0
                if (selectedApartmentRatePlan.second.addOnList != null && selectedApartmentRatePlan.second.addOnList?.size!! > 0) {
                    selectedApartmentRatePlan.second.addOnList?.filter { it.isAddOnSelected }?.forEach { addOn ->
                        if (addOn.airportTransfer.isNotEmpty()) { // AIRPORT_TRANSFER

                            // For each transfer group, the totals are added only when one of its
                            // options is selected.
                            addOn.airportTransfer.forEach { addOnAirportTransfer ->
                                val addOnSelectedLimo = addOnAirportTransfer.value?.find { it.isAirportTranferSelected }
                                if (addOnSelectedLimo != null) {
                                    addOnsAmount += addOnAirportTransfer.value?.sumOf { it.totalPriceBeforeTax?.toDouble() ?: 0.0 } ?: 0.0
                                    addOnsAmountTax += addOnAirportTransfer.value?.sumOf { it.totalTaxAmount?.toDouble() ?: 0.0 } ?: 0.0
                                }
                            }
                        } else { // Regular Add Ons
                            // PER_STAY, PER_NIGHT
                            if (addOn.pricingType == AddOnsPricingType.PerStay ||
                                addOn.pricingType == AddOnsPricingType.PerNight) {
                                // Per-stay and per-night totals already cover the whole stay, so
                                // the adult and child amounts are each added once.
                                addOnsAmount += (addOn.totalPriceBeforeTax?.toDouble() ?: 0.0) +
                                        (addOn.totalChildPriceBeforeTax?.toDouble() ?: 0.0)
                                addOnsAmountTax += (addOn.totalTaxAmount?.toDouble()?: 0.0) +
                                        (addOn.totalChildTaxAmount?.toDouble()?: 0.0)
                            } else { // PER_PERSON
                                // Any pricing type other than per stay or per night is treated as
                                // per person, so unit prices are multiplied by the selected
                                // counts. For example, an adult price of 20.0 for 2 adults plus a
                                // child price of 10.0 for 1 child gives 50.0.
                                addOnsAmount += ((addOn.totalPriceBeforeTax?.toDouble() ?: 0.0) * addOn.selectedAdultsCount.toInt()) +
                                        ((addOn.totalChildPriceBeforeTax?.toDouble() ?: 0.0) * addOn.selectedChildsCount.toInt())
                                addOnsAmountTax += ((addOn.totalTaxAmount?.toDouble()?: 0.0) * addOn.selectedAdultsCount.toInt())+
                                        ((addOn.totalChildTaxAmount?.toDouble()?: 0.0) * addOn.selectedChildsCount.toInt())
                            }
                        }
                    }
                }
                // The pre-tax amount and the tax are sent as one combined figure. With nothing
                // selected this is "0.0".
                modifiedBookingData.reservationIDs?.addons = (addOnsAmount + addOnsAmountTax).toString()
            }
        }
        return modifiedBookingData
    }


    fun checkMinLengthOfStay(minLengthOfStay: String?): String {
        var errorMessage = ""

        try {
            val checkInDateForSearch = checkInDate
            val checkOutDateForSearch = checkoutDate
            if (checkOutDateForSearch != null && checkInDateForSearch != null) {
                // Total number of nights between the selected dates
                val differenceDays = ChronoUnit.DAYS.between(checkInDateForSearch, checkOutDateForSearch)
                // A null or empty minimum means no minimum applies.
                if (!minLengthOfStay.isNullOrEmpty()) {
                    // A non-numeric minimum throws here and falls through to the catch, which
                    // returns no error.
                    if (differenceDays < minLengthOfStay.toInt()) {
                        errorMessage = String.format(ASRApplication.applicationContext().getString(
                            R.string.NB_Property_Result_Minimum_stay_required_text), minLengthOfStay)
                    }
                }
            }

            // An empty string means the stay is accepted. This includes the case where either date
            // is still unset.
            return errorMessage
        } catch (e: Exception) {
            // Any failure is logged and reported as "no error", so it never blocks the booking.
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "checkMinLengthOfStay"))
            return ""
        }
    }
}
