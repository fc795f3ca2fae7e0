package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Holds the selected rooms and the totals derived from them. calculateTotalAmount fills the totals
 * and pushes the payment figures to the payment view model of baseNativeBookingViewModel.
 */
class NativeBookingApartmentInfoViewModel {
    private var displaySelectedRoomsList: List<Pair<Apartments, RatePlan>>? = null
    private var isCCGuaranteeRateExists: Boolean = false
    private var isRatePlanPaymentTypePrepaid: Boolean = false
    private var viewSelectedRooms: List<Pair<Apartments?, RatePlan?>>? = null
    private var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null
    private var totalAmount: String? = null
    private var totalAmountPropertyCurrency: String? = null
    private var totalTaxPropertyCurrency: String? = null
    private var noOfRoomSelected: String? = null
    private var prepaidAmountPropertyCurrency: String? = null
    private var userCurrency: String? = null

    // Works out the per-night, total, tax and payment amounts for the selected rooms and passes them on
    // to the booking and payment view models. Long currencies drop the fraction of each room amount.
    fun calculateTotalAmount(isFromShoppingCart: Boolean, context: Context) {
        // A null or empty selection takes the else branch, which resets the totals to "0".
        if (viewSelectedRooms != null && viewSelectedRooms!!.isNotEmpty()) {
            for (selectedRow in viewSelectedRooms!!) {
                // Each calculated field becomes null when its source rate or selectedRoomsCount is
                // null.
                selectedRow.second?.calculatedPerNightRate = selectedRow.second?.perNightRate?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                // Property-currency values use propertyCurrencyCode, so they stay null while that
                // code is null.
                selectedRow.second?.calculatedTotalStayRate = selectedRow.second?.totalStayRate?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> baseNativeBookingViewModel?.propertyCurrencyCode?.let { it2 -> calculateRate(it2, it, it1) } } }
                selectedRow.second?.calculatedPerNightRatePrefCurr = selectedRow.second?.perNightRatePrefCurr?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculatedTotalStayRatePrefCurr = selectedRow.second?.totalStayRatePrefCurr?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculetedMaxOccupancy = selectedRow.first?.maxOccupancy?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculateTotalTaxValuePropertyCurrency = selectedRow.second?.totalTax?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> baseNativeBookingViewModel?.propertyCurrencyCode?.let { it2 -> calculateRate(it2, it, it1) } } }
                selectedRow.second?.calculateTotalTaxValuePrefCurrency = selectedRow.second?.totalTaxPrefCurrency?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                // The shown amount is the single per-night or whole-stay preference rate, not the
                // count-multiplied value. The !! throws if that rate is null.
                if (selectedStaySortOptionForRooms == Configurations.PropertyListSortingOptions.PerNight) {
                    selectedRow.second?.displayTotalRoomAmount = baseNativeBookingViewModel?.getAmountString(selectedRow.second?.perNightRatePrefCurr!!)
                } else {
                    selectedRow.second?.displayTotalRoomAmount = baseNativeBookingViewModel?.getAmountString(selectedRow.second?.totalStayRatePrefCurr!!)
                }
            }
            val totalAmt: String
            val totalAmountPropertyCurrencyVal: String
            // The shopping-cart path sums the raw totalStayRate fields of
            // displaySelectedRoomsList. The other path sums the calculated fields set by the loop
            // above, so the loop must run first.
            if (isFromShoppingCart) {
                // Long currencies drop each room's fraction before summing, e.g. 1234.75 + 10.60
                // gives 1244.0 instead of 1245.35. The !! throws if baseNativeBookingViewModel is
                // null.
                val totalSelectedAmount = displaySelectedRoomsList?.sumByDouble{ if (baseNativeBookingViewModel?.isLongCurrency(userCurrency)!!) it.second.totalStayRatePrefCurr?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second.totalStayRatePrefCurr?.toDouble() ?: 0.0 }
                totalAmt = totalSelectedAmount.toString()
                val totlSelPropertyCurrencyValue = displaySelectedRoomsList?.sumByDouble{ if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode)!!) it.second.totalStayRate?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second.totalStayRate?.toDouble() ?: 0.0 }
                totalAmountPropertyCurrencyVal = totlSelPropertyCurrencyValue.toString()
            } else {
                val totalSelectedAmount = viewSelectedRooms?.sumByDouble { if (baseNativeBookingViewModel?.isLongCurrency(userCurrency) == true) it.second?.calculatedTotalStayRatePrefCurr?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second?.calculatedTotalStayRatePrefCurr?.toDouble() ?: 0.0 }
                totalAmt = totalSelectedAmount.toString()
                val totlSelPropertyCurrencyValue = viewSelectedRooms?.sumByDouble{ if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculatedTotalStayRate?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second?.calculatedTotalStayRate?.toDouble() ?: 0.0 }
                totalAmountPropertyCurrencyVal = totlSelPropertyCurrencyValue.toString()
            }
            totalAmount = totalAmt
            // The add-ons total takes its tax from displaySelectedRoomsList, whichever list
            // supplied the rate total.
            baseNativeBookingViewModel?.addOnsInfoModel?.selectedRoomsTotalAmount = (totalAmt.toDouble() + (displaySelectedRoomsList?.sumByDouble { it.second.totalTaxPrefCurrency?.toDouble() ?: 0.0 } ?: 0.0)).toString()
            // Every row needs a non-null selectedRoomsCount, or this line throws.
            noOfRoomSelected = String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count), viewSelectedRooms!!.sumBy { it.second?.selectedRoomsCount?.toInt()!! })
            val tolTaxPropertyCurrencyVal = viewSelectedRooms!!.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 else it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 }
            totalTaxPropertyCurrency = tolTaxPropertyCurrencyVal.toString()
            totalAmountPropertyCurrency = totalAmountPropertyCurrencyVal

            // Store the total property currency amount (rates plus taxes) on the payment view model; the outstanding amount is worked out from it
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount = (totalAmountPropertyCurrencyVal.toDouble() + tolTaxPropertyCurrencyVal.toDouble()).toString()
            // Needs prefCurrencyConversionRate to be set, e.g. (200 + 20) * 1.5 = 330.0.
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalChargesPrefCurrencyAmount = (baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPropertyCurrencyAmount!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString()

            // Payment types match the enum names ignoring case.
            val selectedPrepaidPrice = viewSelectedRooms?.filter { it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Prepaid.toString(), true) }
            val selectedCCGuaranteePrice = viewSelectedRooms?.filter { it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Guaranteed.toString(), true) }

            isRatePlanPaymentTypePrepaid = !selectedPrepaidPrice.isNullOrEmpty()
            isCCGuaranteeRateExists = !selectedCCGuaranteePrice.isNullOrEmpty()

            val selectedPrepaidTotalPriceAmountUserCurrency = selectedPrepaidPrice?.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculatedTotalStayRate?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second?.calculatedTotalStayRate?.toDouble() ?: 0.0 }
            val selectedPrepaidTotaltaxAmountUserCurrency = selectedPrepaidPrice?.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 else it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 }

            // total prepaid amount for all prepay rates
            prepaidAmountPropertyCurrency = selectedPrepaidTotalPriceAmountUserCurrency.toString()
            // The prepaid amount is the prepaid rates plus their taxes, all in property currency.
            prepaidAmountPropertyCurrency = (prepaidAmountPropertyCurrency!!.toDouble() + selectedPrepaidTotaltaxAmountUserCurrency.toString().toDouble()).toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableAmountPropertyCurrency = prepaidAmountPropertyCurrency.toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayablePrefCurrencyAmount = (prepaidAmountPropertyCurrency!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString()

            // Reads the two values stored above, so those assignments must come first.
            val outstandingAmount = baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPropertyCurrencyAmount!!.toDouble() - baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPayableAmountPropertyCurrency!!.toDouble()
            // A negative result is clamped to "0", e.g. total 220 with 250 prepaid leaves nothing
            // outstanding.
            baseNativeBookingViewModel?.paymentInfoViewModel?.outstandingAmountPropertyCurrency = if (outstandingAmount < 0.toDouble()) 0.toString() else outstandingAmount.toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.outstandingAmountPrefCurrency = (baseNativeBookingViewModel?.getAmountString((baseNativeBookingViewModel!!.paymentInfoViewModel!!.outstandingAmountPropertyCurrency!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString())).toString()

            if (isRatePlanPaymentTypePrepaid) {
                // Clear the label before building it, so repeated calls don't append to an old
                // list.
                baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = ""
                viewSelectedRooms?.forEach {
                    if (it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Prepaid.toString(), true)) {
                        if (baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName?.isEmpty() == true)
                            // The first prepaid room starts with "For ", later ones are joined
                            // with " · ", e.g. "For A, R1 · B, R2".
                            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = "For " + it.first?.apartmentName + ", " + it.second?.ratePlanName
                        else
                            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName += " · " + it.first?.apartmentName + ", " + it.second?.ratePlanName
                    }
                }
            } else {
                baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = ""
            }
        } else {
            // Only these fields are reset. The outstanding amounts and
            // totalChargesPrefCurrencyAmount keep their earlier values.
            totalAmount = String.format("%s", 0)
            noOfRoomSelected = String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count), 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount = String.format("%s", 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayablePrefCurrencyAmount = String.format("%s", 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableAmountPropertyCurrency = String.format("%s", 0)
        }
    }
}
