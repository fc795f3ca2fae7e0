package com.norrotor.asr.business.booking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel

class NativeBookingViewModel : BaseViewModel() {

    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
            NativeBookingApartmentInfoViewModel(this)
    private var addOnsInfoModel:
            NativeBookingAddOnsViewModel =
            NativeBookingAddOnsViewModel()
    private var paymentInfoViewModel:
            NativeBookingPaymentViewModel =
            NativeBookingPaymentViewModel()

    private var voucherInfoModel: NativeBookingVoucherViewModel? =
            NativeBookingVoucherViewModel()

    // Works out the points-redeemable charges in property currency from the selected rooms,
    // the add-ons and the selected voucher.
    private fun setRedeemableAmount() {

        val selectedRooms = apartmentInfoModel.getViewSelectedRooms()
        // The count is null when there is no room selection.
        val roomCount: Int? = selectedRooms?.size
        val data = apartmentInfoModel.getBookingSearchResultResponse()
        val property = data?.propertyList?.firstOrNull()
        // The non-null assertion throws if the search result has no first property or if
        // asrParticipating is null. Callers must load a search result before this runs.
        val isASR = property?.asrParticipating!!

        // Branch order matters, because a non-participating property marks all rates NPNB before
        // any corporate code check.
        when {
            !isASR -> {
                apartmentInfoModel.setAllSelectedRatesNPNB(true)
            }

            // A corporate code on a property that is neither PASR nor CASR makes every rate NPNB
            // without looking at the rooms.
            isCorporateCodeApplied() && !property.isPASR && !property.isCASR -> {
                apartmentInfoModel.setAllSelectedRatesNPNB(true)
            }

            // With a corporate code on a PASR-only property, rooms on the COBE template count as
            // NPNB, alongside NB and NP rate plans.
            isCorporateCodeApplied() && property.isPASR && !property.isCASR -> {

                var selectedNPNBRoomsCount = 0

                apartmentInfoModel.getViewSelectedRooms()?.forEach { room ->
                    if (!room.second?.ratePlanIdentifier.isNullOrEmpty()) {

                        if (room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                true
                            ) ||
                            room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                true
                            ) ||
                            room.second?.ratePlanTemplate.equals(
                                "COBE",
                                true
                            )
                        ) {
                            selectedNPNBRoomsCount++
                        }
                    }
                }
                // The flag is true only when every selected room counted, e.g. 3 rooms with 2 NB
                // gives false. An empty selection gives 0 == 0, which is true. A null selection
                // gives a null roomCount, which is false.
                apartmentInfoModel.setAllSelectedRatesNPNB(
                    selectedNPNBRoomsCount == roomCount
                )
            }

            else -> {

                var selectedNPNBRoomsCount = 0

                apartmentInfoModel.getViewSelectedRooms()?.forEach { room ->
                    if (!room.second?.ratePlanIdentifier.isNullOrEmpty()) {

                        if (room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                true
                            ) ||
                            room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                true
                            )
                        ) {
                            selectedNPNBRoomsCount++
                        }
                    }
                }
                apartmentInfoModel.setAllSelectedRatesNPNB(
                    selectedNPNBRoomsCount == roomCount
                )
            }
        }

        // When every selected rate is NPNB, nothing is redeemable, whatever voucher is selected.
        if (apartmentInfoModel.isAllSelectedRatesNPNB()) {
            paymentInfoViewModel.setTotalPointsRedeemableChargesPropertyCurrency("0.00")
        } else {

            // The voucher path needs isVocherError to be exactly false. A null flag falls through
            // to the no-voucher branch.
            if (voucherInfoModel?.getSelectedVoucher() != null && voucherInfoModel?.getSelectedVoucher()?.isVocherError == false) {
                if (voucherInfoModel?.getSelectedVoucher()?.category.equals(
                        "free-stay",
                        true
                    ) ||
                    voucherInfoModel?.getSelectedVoucher()?.category.equals(
                        "package",
                        true
                    )
                ) {
                    // free-stay and package vouchers: totals come from the full and the voucher-applied room rates

                    if (apartmentInfoModel.getViewSelectedRooms()?.isNotEmpty() == true) {
                        val selectedRoomsRate = apartmentInfoModel.getViewSelectedRooms()
                            ?.sumOf {
                                (it.second?.totalStayRate?.toDouble() ?: 0.0) +
                                    (it.second?.totalTax?.toDouble() ?: 0.0)
                            }
                        val selectedRoomsRateAfterVoucherApplied = apartmentInfoModel.getViewSelectedRooms()
                            ?.sumOf {
                                (it.second?.totalStayRateAfterVoucherApplied?.toDouble() ?: 0.0) +
                                    (it.second?.totalTaxAfterVoucherApplied?.toDouble() ?: 0.0)
                            }
                        // Only the first selected room's payment type decides whether the payable
                        // amount is set. It is matched case-insensitively to Prepaid.
                        if (apartmentInfoModel.getViewSelectedRooms()?.firstOrNull()?.second?.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Prepaid.toString(),
                                true
                            ) &&
                            selectedRoomsRateAfterVoucherApplied != null
                        ) {

                            paymentInfoViewModel.setTotalPayableAmountPropertyCurrency(
                                (selectedRoomsRateAfterVoucherApplied +
                                    (addOnsInfoModel.getTotalAddOnsAmountPropertyCurrency() ?: 0.0)).toString()
                            )
                        }
                        // The property total uses the after-voucher rate plus all add-ons, e.g.
                        // 350 plus 40 gives "390.0".
                        paymentInfoViewModel.setTotalPropertyCurrencyAmount(
                            selectedRoomsRateAfterVoucherApplied?.let {
                                it + (addOnsInfoModel.getTotalAddOnsAmountPropertyCurrency() ?: 0.0)
                            }.toString()
                        )

                        // The voucher value is the rate difference, e.g. 500 before and 350 after
                        // gives "150.0".
                        paymentInfoViewModel.setTotalVoucherPropertyCurrencyAmount(
                            selectedRoomsRate?.let { it - selectedRoomsRateAfterVoucherApplied!! }.toString()
                        )

                        // With a free-stay or package voucher, the full pre-voucher room rate plus
                        // tax, plus all add-ons, is redeemable. For example, 500 plus 40 gives
                        // "540.0".
                        paymentInfoViewModel.setTotalPointsRedeemableChargesPropertyCurrency(
                            selectedRoomsRate?.let {
                                it + (addOnsInfoModel.getTotalAddOnsAmountPropertyCurrency() ?: 0.0)
                            }.toString()
                        )
                    }
                } else {

                    val total = apartmentInfoModel.getViewSelectedRooms()
                        ?.filter {
                            it.second?.ratePlanIdentifier?.isNotEmpty() == true &&
                                (
                                    it.second?.ratePlanIdentifier.equals(
                                        Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                        true
                                    ) ||
                                        it.second?.ratePlanIdentifier.equals(
                                            Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                            true
                                        )
                                )
                        }
                        ?.sumOf {
                            // When isLongCurrency holds, rate and tax are converted with toInt and
                            // summed before becoming a Double. Otherwise both are summed as
                            // Doubles.
                            if (isLongCurrency(it.second?.calculatedTotalStayRate)) {
                                (
                                    it.second?.calculatedTotalStayRate?.toInt()
                                        ?: 0
                                ) + (
                                    it.second?.calculateTotalTaxValuePropertyCurrency?.toInt()
                                        ?: 0
                                )
                                    .toDouble()
                            } else {
                                (
                                    it.second?.calculatedTotalStayRate?.toDouble()
                                        ?: 0.0
                                ) + (
                                    it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble()
                                        ?: 0.0
                                )
                            }
                        }

                    val redeemableAmount = total?.let {
                        it + (addOnsInfoModel.getTotalNpNbAddOnsAmountPropertyCurrency() ?: 0.0)
                    }

                    // This subtracts from the total property amount that is already stored,
                    // because this path does not set it. For example, a total of 1000 with one NB
                    // room at 300 and NP/NB add-ons at 20 gives "680.0".
                    paymentInfoViewModel.setTotalPointsRedeemableChargesPropertyCurrency(
                        (paymentInfoViewModel.getTotalPropertyCurrencyAmount().toDouble() -
                            (redeemableAmount ?: 0.0)).toString()
                    )
                }

            } else {

                // Without a usable voucher, the NB/NP room totals and NP/NB add-ons are subtracted
                // from the total property amount. A missing value counts as 0.0.
                val total = apartmentInfoModel.getViewSelectedRooms()
                    ?.filter {
                        it.second?.ratePlanIdentifier?.isNotEmpty() == true &&
                            (
                                it.second?.ratePlanIdentifier.equals(
                                    Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                    true
                                ) ||
                                    it.second?.ratePlanIdentifier.equals(
                                        Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                        true
                                    )
                            )
                    }
                    ?.sumOf {
                        if (isLongCurrency(it.second?.calculatedTotalStayRate)) {
                            (
                                it.second?.calculatedTotalStayRate?.toInt()
                                    ?: 0
                            ) + (
                                it.second?.calculateTotalTaxValuePropertyCurrency?.toInt()
                                    ?: 0
                            )
                                .toDouble()
                        } else {
                            (
                                it.second?.calculatedTotalStayRate?.toDouble()
                                    ?: 0.0
                            ) + (
                                it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble()
                                    ?: 0.0
                            )
                        }
                    }

                paymentInfoViewModel.setTotalPointsRedeemableChargesPropertyCurrency(
                    ((total ?: 0.0) + (addOnsInfoModel.getTotalNpNbAddOnsAmountPropertyCurrency() ?: 0.0)).let {
                        (paymentInfoViewModel.getTotalPropertyCurrencyAmount().toDouble() -
                            (it)).toString()
                    }
                )
            }
        }
    }

}
