package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.Folio
import com.norrotor.asr.business.booking.summaryPayment.NBVoucherTaggedReservationDetails
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import kotlin.text.Charsets

class NativeBookingViewModel : BaseViewModel() {

    private var modifyReservation: ManageReservationOutput? = null
    private var NBJourneyType: NativeBookingJourneyType? = null
    private var selectedCorporateCode: String? = ""
    var apartmentInfoModel =
        NativeBookingApartmentInfoViewModel(this)
    var voucherInfoModel: NativeBookingVoucherViewModel? =
        NativeBookingVoucherViewModel()
    var paymentInfoViewModel =
        NativeBookingPaymentViewModel()
    var gson = Gson()
    private var sliderAmountredeemed: String = "0"
    private var propertyCurrencyCode: String = ""
    private var _pointRate: Double? = 0.0
    private var _currencyConversionRate: Double? = 0.0
    private fun priceDistributionRequestFormation(isRemoveVoucher: Boolean = false): NativeBookingPriceDistributionRequest {

        if (paymentInfoViewModel.priceDistributionResponse == null) {
            paymentInfoViewModel.priceDistributionResponse =
                NativeBookingPriceDistributionResponse()
        }
        val nwRq: NativeBookingPriceDistributionRequest = NativeBookingPriceDistributionRequest()
        nwRq.memberId = UserInfoSingleTon.info.profile.memberId ?: ""
        nwRq.messageId = Utility.createRandomString()
        nwRq.language = Utility.userPreferenceLanguage
        nwRq.token = UserInfoSingleTon.info.token

        // For currencies where isLongCurrency is true, the slider amount is truncated to a whole
        // number before it is sent. For example, "1234.56" goes out as "1234". Otherwise it stays
        // a Double, so "1234.56" is kept and the default "0" is sent as "0.0".
        var redeemedAmount = if (isLongCurrency(propertyCurrencyCode)) {
            sliderAmountredeemed.toDouble().toInt()
        } else {
            sliderAmountredeemed.toDouble()
        }
        nwRq.totalAmountRedeemed = redeemedAmount.toString()

        // Only the manage-reservation journey sends "modify" along with the tagged reservations'
        // confirmation numbers and amounts. Every other journey type, including null, sends
        // "initiate".
        if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
            nwRq.journey = "modify"
            if (modifyReservation?.voucherTaggedReservation != null && !modifyReservation?.voucherTaggedReservation!!.isEmpty()) {
                if (nwRq.voucherTaggedReservation == null) {
                    nwRq.voucherTaggedReservation = ArrayList()
                }
                for (res in modifyReservation?.voucherTaggedReservation!!) {
                    var temp = NBVoucherTaggedReservationDetails()
                    temp.confirmationNumber = res.confirmationNo
                    temp.voucherRedemptionAmount = res.voucherRedemptionAmount
                    temp.totalBookingAmount = res.totalBookingAmount
                    nwRq.voucherTaggedReservation?.add(temp)
                }

            }
        } else {
            nwRq.journey = "initiate"
        }

        // When isRemoveVoucher is true, all voucher fields are left out even if a voucher is still
        // selected.
        if (!isRemoveVoucher && voucherInfoModel?.selectedVoucher != null) {
            nwRq.voucherType = voucherInfoModel?.selectedVoucher?.category
            // Category matching ignores case. Free-stay and package vouchers send the
            // property-currency voucher total and leave discount rate and minimum spend unset. A
            // null category counts as neither, so it takes this branch.
            if (voucherInfoModel?.selectedVoucher?.category?.lowercase() != "free-stay".lowercase() && voucherInfoModel?.selectedVoucher?.category?.lowercase() != "package".lowercase()) {
                nwRq.voucherAmount =
                    voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel)?.toString()
                nwRq.discountRate = voucherInfoModel?.selectedVoucher?.discountPercentage.toString()
                // The reservation's own minimum spend wins only on the manage-reservation journey
                // and only when it is above zero.
                if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation && (modifyReservation?.minSpendAmount
                        ?: 0.0) > 0.0
                ) {
                    nwRq.voucherMinSpend = modifyReservation?.minSpendAmount
                } else {
                    nwRq.voucherMinSpend = voucherInfoModel?.selectedVoucher?.minSpent
                }
            } else {
                nwRq.voucherAmount = paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            }
            // With a promo code applied, or a voucher that is neither cash nor discount, the first
            // property's minimum payment is sent instead of the voucher's.
            if (!isPromoCodeApplied() && voucherInfoModel!!.isCashOrDiscountVoucher(
                    voucherInfoModel?.selectedVoucher?.category.toString()
                )
            ) {
                if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation && (modifyReservation?.minPaymentAmount!! > 0.0)) {
                    nwRq.minimumPaymentAmount = modifyReservation?.minPaymentAmount.toString()
                } else {
                    nwRq.minimumPaymentAmount = voucherInfoModel?.selectedVoucher?.minimumPaymentAmount
                }
            } else {
                nwRq.minimumPaymentAmount =
                    apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.minimumPaymentAmount
            }
        } else if (isPromoCodeApplied()) {
            nwRq.minimumPaymentAmount =
                apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.minimumPaymentAmount
        }
        nwRq.redeemCurrencyConversionRate = _currencyConversionRate
        nwRq.dollarPerPoint = _pointRate
        nwRq.corporateCode = selectedCorporateCode ?: ""
        nwRq.currency = propertyCurrencyCode
        if (apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
            // Only the first property's participation flag is sent.
            nwRq.asrParticipating =
                apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                    0
                )?.asrParticipating
        }

        // One folio is built per selected room, in list order.
        nwRq.folio = ArrayList()
        for (room in apartmentInfoModel.displaySelectedRoomsList!!) {
            var totalPrice = 0.0
            var totalTax = 0.0
            if (room.second.addOnList != null && !room.second.addOnList!!.isEmpty()) {

                val selectedAddOns =
                    room.second.addOnList?.filter { addOns -> addOns.isAddOnSelected }
                selectedAddOns?.forEach {
                    if (it.airportTransfer.size > 0) {
                        // Airport transfers are charged by the selected option of each group
                        it.airportTransfer.forEach {
                            val airportTransfer =
                                it.value?.firstOrNull { it.isAirportTranferSelected }
                            if (airportTransfer != null) {
                                // This finds the same element as the check above. Only the first
                                // selected option in each group is charged, and groups with
                                // nothing selected add nothing.
                                val selectedAirportTransfer =
                                    it.value?.first { it.isAirportTranferSelected }
                                totalPrice += selectedAirportTransfer?.totalPriceBeforeTax?.let {
                                    it.toDouble()
                                }
                                    ?: 0.0
                                totalTax += selectedAirportTransfer?.totalTaxAmount?.let {
                                    it.toDouble()
                                }
                                    ?: 0.0
                            }
                        }

                    } else {
                        // Per-stay and per-night add-ons add their adult and child totals once,
                        // with no guest-count factor.
                        if (it.pricingType == AddOnsPricingType.PerStay ||
                            it.pricingType == AddOnsPricingType.PerNight
                        ) {
                            totalPrice += (it.totalChildPriceBeforeTax?.let {
                                it.toDouble()
                            } ?: 0.0) + (it.totalPriceBeforeTax?.let {
                                it.toDouble()
                            } ?: 0.0)
                            totalTax += (it.totalTaxAmount?.let {
                                it.toDouble()
                            } ?: 0.0) + (it.totalChildTaxAmount?.let {
                                it.toDouble()
                            } ?: 0.0)
                        } else {
                            // Other pricing types are charged per adult and per child
                            totalPrice += (it.totalPriceBeforeTax?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedAdultsCount) + (it.totalChildPriceBeforeTax?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedChildsCount)
                            totalTax += (it.totalTaxAmount?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedAdultsCount) + (it.totalChildTaxAmount?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedChildsCount)
                        }

                    }

                }
            }
            nwRq.folio.add(Folio().apply {
                this.accomm = room.second.totalStayRate
                this.accommTax = room.second.totalTax
                // The utility and identifier fields are always sent as empty strings. Add-on
                // totals are Double strings, so a room without add-ons sends "0.0".
                this.extras = ""
                this.extrasTax = ""
                this.gas = ""
                this.gasTax = ""
                this.pabx = ""
                this.pabxTax = ""
                this.electricity = ""
                this.electricityTax = ""
                this.water = ""
                this.waterTax = ""
                this.addons = totalPrice.toString()
                this.addonsTax = totalTax.toString()
                this.pmsId = ""
                this.confirmationNumber = ""
                this.ratePlanIdentifier = room.second.ratePlanIdentifier
                this.ratePlanTemplate = room.second.ratePlanTemplate
            })
        }
        return nwRq
    }

    fun priceDistribution(): MutableLiveData<NativeBookingPriceDistributionResponse> {
        val priceDistributionRequest: NativeBookingPriceDistributionRequest =
            priceDistributionRequestFormation()
        // The token is derived from this exact serialized request. The same request object is then
        // passed to the repository, so it must not change in between.
        var rq = gson.toJson(priceDistributionRequest)
        val bytes = rq.toByteArray(Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(String(bytes, Charsets.UTF_8), UserInfoSingleTon.info.token)
        return OdxRepository.priceDistribution(token, priceDistributionRequest)
    }
}
