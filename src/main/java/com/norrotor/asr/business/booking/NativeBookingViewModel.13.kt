package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.propertylisting.NightlyRate
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class NativeBookingViewModel  : BaseViewModel() {
    private var NBJourneyType: Configurations.NativeBookingJourneyType? = null
    var modifyReservation: ManageReservationOutput? = null
    private var selectedVoucherCode: String = ""
    private var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    private var paymentInfoViewModel = NativeBookingPaymentViewModel()
    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    private var prefCurrencyConversionRate: String = ""
    private var gson = Gson()

    /**
     * Builds the modify request, signs it with the user's token, and returns the repository's
     * LiveData.
     */
    fun modifyReservation(): MutableLiveData<ModifiedBookingDetailsOutput> {
        val modifiedBookingDetailsRequestBody = formModifiedBookingDetailsRequest()
        // The token is computed from this exact JSON text, so the token and the body are built
        // from the same request object.
        val bodyString = gson.toJson(modifiedBookingDetailsRequestBody).toByteArray(Charsets.UTF_8)
            .toString(Charsets.UTF_8)
        val modifiedBookingDetailsResponse = OdxRepository.modifyReservation(
            JwtToken().getOdxToken(
                bodyString,
                UserInfoSingleTon.getInfo().token
            ), modifiedBookingDetailsRequestBody
        )
        return modifiedBookingDetailsResponse
    }

    fun getFormattedPointsString(points: String?): String {
        var localePoints = ""
        if (!points.isNullOrEmpty()) {
            // Adds grouping separators, drops decimals and left-justifies to 10 characters, so
            // "12345.6" becomes "12,346    ". Null or empty input gives "", and non-numeric input
            // throws.
            localePoints = String.format("%,-10.0f", points.toDouble())
        }
        return localePoints
    }

    fun parsePriceDistributionResponse(
        response: NativeBookingPriceDistributionResponse,
        nativeBookingViewModel: NativeBookingViewModel,
        isRemoveVoucher: Boolean = false
    ) {

        // This is stored first because every folio read below goes through paymentInfoViewModel.
        paymentInfoViewModel.priceDistributionResponse = response


        // The date pattern follows the preferred language, compared case-insensitively. Unlisted
        // languages get "dd MMM".
        val checkOutDateformat: String =
            if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "ja-JP".lowercase()
            ) {
                "MMM'月' dd'日'"
            } else if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "zh-CN".lowercase()
            ) {
                "MMM dd'日'"
            } else if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "ko-KR".lowercase()
            ) {
                "MMM dd'일'"
            } else {
                "dd MMM"
            }


        var totalPayableNow = 0.0
        var totalPayableLater = 0.0
        // Folio entries are matched to rooms by position. A folio shorter than the room list
        // throws on get(i), while a null folio falls back to empty strings and 0.0.
        for (i in 0 until apartmentInfoModel.displaySelectedRoomsList!!.size) {
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayBonusPointsRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusPointsRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayBonusAmountRedeemed =
                getAmountStringWithPropertyCurrency(
                    (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                        ?: "")
                ).toString()
            apartmentInfoModel.displaySelectedRoomsList!![i].second.bonusAmountRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.campaignName =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.campaignName ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayAmountRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayPointsRedeemed =
                getFormattedPointsString(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.pointsRedeemed
                )

            // Cash value of points plus bonus redeemed for this room. For example, "40" and "10"
            // give "50.0".
            val totalRedeemASRPointsChargesRoomWise: String = (
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                    ?.toDouble() ?: 0.0).plus(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                        ?.toDouble() ?: 0.0
                )
                ).toString()
            // Points plus bonus points, passed as a double string and then formatted. For example,
            // "4000" and "1000" become "5,000     ".
            val totalPointsRedeemedRoomWise: String = (
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.pointsRedeemed
                    ?.toDouble() ?: 0.0).plus(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusPointsRedeemed
                        ?.toDouble() ?: 0.0
                )
                ).toString()

            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalRedeemASRPointsChargesRoomWisePropertyCurrency =
                totalRedeemASRPointsChargesRoomWise
            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPointsRedeemedRoomWise =
                getFormattedPointsString(
                    totalPointsRedeemedRoomWise
                )

            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalVoucherRedeemedRoomWisePropertyCurrency =
                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed

            // Total charges are accommodation plus its tax plus add-ons plus their tax. For
            // example, 100 + 10 + 20 + 2 gives "132.0".
            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalChargesRoomWisePropertyCurrency =
                (
                    (
                        (
                            (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accomm
                                ?.toDouble() ?: 0.0).plus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accommTax
                                    ?.toDouble() ?: 0.0
                            )
                            ).plus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addons
                                    ?.toDouble() ?: 0.0
                            )
                        ).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addonsTax
                                ?.toDouble() ?: 0.0
                        )
                    ).toString()

            // Prepaid rooms feed the pay-now totals, and every other payment type feeds the
            // outstanding (pay-later) totals.
            if (apartmentInfoModel.displaySelectedRoomsList!![i].second.ratePlanPaymentType?.lowercase() == "Prepaid"
                    .lowercase()
            ) {
                // Payable now is charges minus points, bonus and voucher redemptions. For example,
                // 132 - 50 - 10 - 20 = 52.0. Unlike the pay-later branch, this is not clamped at
                // zero.
                apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableNowRoomWisePropertyCurrency =
                    (
                        (((apartmentInfoModel.displaySelectedRoomsList!![i].second.totalChargesRoomWisePropertyCurrency?.toDouble() ?: 0.0).minus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                                ?.toDouble() ?: 0.0
                        )).minus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                                    ?.toDouble() ?: 0.0
                            )
                        ).minus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed
                                    ?.toDouble() ?: 0.0
                            )
                        ).toString()

                totalPayableNow += apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableNowRoomWisePropertyCurrency?.toDouble()
                    ?: 0.0

                // This is rewritten on every prepaid room from the running total, so after the
                // loop it holds the sum for all prepaid rooms.
                paymentInfoViewModel.totalPayableAmountPropertyCurrency =
                    totalPayableNow.toString()

                paymentInfoViewModel.totalPayablePrefCurrencyAmount =
                    (paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble() * prefCurrencyConversionRate.toDouble()).toString()
            } else {
                var outStandingAmount =
                    (((((paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accomm?.toDouble()
                        ?: 0.0).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accommTax
                                ?.toDouble() ?: 0.0
                        )).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addons?.toDouble()
                                ?: 0.0
                        )).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addonsTax
                                ?.toDouble() ?: 0.0
                        )).minus(
                            (
                                (
                                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                                        ?.toDouble() ?: 0.0
                                    ).plus(
                                        paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                                            ?.toDouble() ?: 0.0
                                    )
                                ).plus(
                                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed
                                        ?.toDouble() ?: 0.0
                                )
                            )
                        )

                // Double.toString switches to exponent form for tiny float residues, which are
                // rounded to two decimals here; for example 0.1 + 0.2 - 0.3 gives
                // 5.551115123125783E-17, which becomes 0.0.
                if (outStandingAmount.toString().contains("E")) {
                    outStandingAmount = BigDecimal(outStandingAmount, MathContext.DECIMAL32)
                        .setScale(2, RoundingMode.HALF_EVEN).toDouble()
                }

                // Non-positive outstanding amounts are stored as "0", so the pay-later total only
                // sums non-negative values.
                apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableLaterRoomWisePropertyCurrency =
                    if (outStandingAmount <= 0) "0" else outStandingAmount.toString()

                totalPayableLater += apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableLaterRoomWisePropertyCurrency?.toDouble()
                    ?: 0.0

                paymentInfoViewModel.outstandingAmountPropertyCurrency =
                    if (totalPayableLater < 0) "0" else totalPayableLater.toString()

                paymentInfoViewModel.outstandingAmountPrefCurrency =
                    (paymentInfoViewModel.outstandingAmountPropertyCurrency.toDouble() * prefCurrencyConversionRate.toDouble()).toString()
            }


            //nightly rates
            if (apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate == null || apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate.isNullOrEmpty()) {
                // A null or empty list is replaced with an empty list, so later readers always get
                // a non-null list.
                apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate =
                    arrayListOf<NightlyRate>()
            } else {
                apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate.apply {
                    this?.forEach {
                        if (!it.date.isNullOrEmpty()) {
                            // Dates containing "/" are parsed as MM/dd/yyyy, and all others go
                            // through convertDate. Both are shown in the locale pattern chosen
                            // above.
                            if (it.date!!.contains("/")) {
                                it.displayDate = DateConversionUtil.getFormattedDateFromFormattedString(
                                    it.date.toString(),
                                    "MM/dd/yyyy",
                                    checkOutDateformat
                                )
                            } else {
                                it.displayDate =
                                    DateConversionUtil.convertDate(
                                        it.date.toString(),
                                        checkOutDateformat
                                    )
                            }
                        }
                        // The display price is copied even when the date is missing.
                        it.displayPriceWithTaxAndFee = it.priceWithTaxAndFee
                    }
                }
            }


            //Addon list
            //Prepare addon list to binding for display purpose
            if (apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList != null && !apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList.isNullOrEmpty())
            {
                if (apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.selectedAddOnList == null)
                    apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.selectedAddOnList =
                        arrayListOf()

                // The filter/map is run only for its side effects, and the mapped list is
                // discarded. Selected add-ons of every room are appended to the first room's
                // selectedAddOnList, not to room i's.
                apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList
                    ?.filter { addon -> addon.isAddOnSelected }
                    ?.map { selectedAddon ->
                        if (selectedAddon.airportTransfer.isNotEmpty()) {
                            // Each airport-transfer group contributes its first selected option,
                            // shown under its plain title.
                            selectedAddon.airportTransfer.forEach { transfer ->
                                transfer.value?.find { it.isAirportTranferSelected == true }
                                    .let {
                                        if (it != null) {
                                            val selectedTransfer =
                                                transfer.value?.first { it.isAirportTranferSelected == true }
                                            selectedTransfer.let {
                                                val selectedTransferCopy =
                                                    Utility.createCopyOfAddon(it!!)
                                                selectedTransferCopy.displayTitle = selectedTransferCopy.title
                                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList?.add(
                                                    selectedTransferCopy
                                                )
                                            }
                                        }
                                    }
                            }
                        } else if (selectedAddon.selectedChildsCount.isNotEmpty()) {
                            // Entered only when the child count is non-empty. Add-ons with no
                            // airport transfers and an empty child count are never added. For
                            // example, 2 children and 1 adult on "Breakfast" show as "3 x
                            // Breakfast". When both counts are zero, the add-on itself is added
                            // with its title unchanged.
                            if (selectedAddon.selectedChildsCount.toInt() > 0 || selectedAddon.selectedAdultsCount.toInt() > 0) {
                                val selectedTransferCopy =
                                    Utility.createCopyOfAddon(selectedAddon)
                                // Number of persons (children plus adults) the addon is booked for
                                val personCount =
                                    selectedAddon.selectedChildsCount.toInt() + (selectedAddon.selectedAdultsCount.toIntOrNull() ?: 0)
                                selectedTransferCopy.let {
                                    it.displayTitle = "$personCount x ${it.title}"
                                }
                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList!!.add(
                                    selectedTransferCopy
                                )
                            } else
                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList!!.add(
                                    selectedAddon
                                )
                        }
                        selectedAddon
                    }

                // Voucher Redemption handling
                // Initially set the 0th index always for the voucher redemption
                if (voucherInfoModel?.selectedVoucher != null && (voucherInfoModel?.selectedVoucher?.category == "rate" || voucherInfoModel?.selectedVoucher?.category == "discount_rate")) {
                    // Rate-type vouchers show their title on the first room instead of an amount,
                    // falling back to the English title.
                    apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency =
                        voucherInfoModel?.selectedVoucher?.voucherTitle
                            ?: voucherInfoModel?.selectedVoucher?.voucherEnTitle
                } else if (!apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency.isNullOrEmpty()
                    && apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency != "0"
                )
                    apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency =
                        apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency
                            ?: ""
            }


            // This block and everything after it sits inside the room loop, so it runs once per
            // room and only the last pass sees every room's totals. With an empty room list none
            // of it runs, including voucher removal.
            paymentInfoViewModel.totalPropertyCurrencyAmount =
                (paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble() + paymentInfoViewModel.outstandingAmountPropertyCurrency.toDouble()).toString()

            paymentInfoViewModel.totalChargesPrefCurrencyAmount =
                (paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble() * prefCurrencyConversionRate.toDouble()).toString()

            // The flag is reset before being recomputed. It is set only when a corporate code is
            // applied and either every viewed room is CCOptional, or some are and they still owe a
            // pay-later amount while prepaid payable-now and guaranteed pay-later sums are both
            // zero or less.
            apartmentInfoModel.cCOptionalPayment = false
            if (isCorporateCodeApplied()) {
                // Membership is judged on viewSelectedRooms, while the amounts below are summed
                // from displaySelectedRoomsList.
                val filteredRooms =apartmentInfoModel.viewSelectedRooms?.filter {
                    it.second?.ratePlanPaymentType.equals(
                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                        true
                    )
                }
                if (filteredRooms != null && filteredRooms.size == apartmentInfoModel.viewSelectedRooms?.size) {
                    apartmentInfoModel.cCOptionalPayment = true
                } else if (!filteredRooms.isNullOrEmpty() && (apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                        room.second.ratePlanPaymentType.equals(
                            Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                            true
                        )
                    }?.sumOf { room -> room.second.totalPayableLaterRoomWisePropertyCurrency?.toDouble() ?: 0.0 } ?: 0.0) > 0) {

                    if ((apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                            room.second.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Prepaid.toString(),
                                true
                            )
                        }?.sumOf { room -> room.second.totalPayableNowRoomWisePropertyCurrency?.toDouble() ?: 0.0 }
                            ?: 0.0) <= 0 && (apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                            room.second.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Guaranteed.toString(),
                                true
                            )
                        }?.sumOf { room -> room.second.totalPayableLaterRoomWisePropertyCurrency?.toDouble() ?: 0.0 }
                            ?: 0.0) <= 0
                    ) apartmentInfoModel.cCOptionalPayment = true
                }
            }

            // Removing a voucher clears its selection and code. Offer and manage-reservation
            // journeys keep their journey type, and any other journey returns to Normal.
            if (isRemoveVoucher) {
                voucherInfoModel?.selectedVoucher = null
                voucherInfoModel?.cashDiscountVoucherCodeApplied = false
                selectedVoucherCode = ""
                if (NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromOffers && NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                    NBJourneyType = Configurations.NativeBookingJourneyType.Normal
                }
                apartmentInfoModel.setMaxNoOfApartment(ASRApplication.applicationContext())
            }

            // These are reset each pass and only overwritten when some folio redeemed a bonus
            // amount above zero.
            apartmentInfoModel.totalBonusPointsRedeemed = "0"
            apartmentInfoModel.totalBonusAmountRedeemed = "0"

            apartmentInfoModel.totalBonusAmountToRedeem =
                paymentInfoViewModel.priceDistributionResponse?.folio?.sumOf { it.bonusAmountRedeemed?.ifEmpty { 0 }?.toString()?.toDouble() ?: 0.0 }
                    ?: 0.0
            if (apartmentInfoModel.totalBonusAmountToRedeem > 0) {
                apartmentInfoModel.totalBonusPointsRedeemed = (paymentInfoViewModel.priceDistributionResponse?.folio?.sumOf { it.bonusPointsRedeemed?.ifEmpty { 0 }?.toString()?.toDouble() ?: 0.0 }).toString()
                apartmentInfoModel.totalBonusAmountRedeemed =
                    getAmountStringWithPropertyCurrency(apartmentInfoModel.totalBonusAmountToRedeem.toString())
            }


            // Receives the caller-supplied view model rather than this instance.
            getRedeemablePoints(nativeBookingViewModel)

            // AmountDue
            paymentInfoViewModel.amountDueDisplay =
                getAmountStringWithPropertyCurrency(calculateAmountDue().toString())
        }
    }


}
