/*
 * Recalculates the add-ons chosen for each selected room of a booking and turns them into totals,
 * per-room charges and display text. It also pushes payment figures into the
 * `paymentInfoViewModel` of the `NativeBookingViewModel` passed in. `handleAddOnSelection` is the
 * central pass: it resets the totals held in this object's fields, walks every room and its
 * selected add-ons, and then calls `calculateFinalValues` to derive the total, due, payable and
 * outstanding amounts. `deleteAddOn` changes the add-on list and then reruns that pass.
 * `insertAddOn`, `modifyAddOnValue` and `addOnDescription` build or refresh single add-ons from a
 * reserved add-on. `getTotalTax` reads the `selectedAddOnList` that the last
 * `handleAddOnSelection` run left behind, so it should be called after that run.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NativeBookingRoomPaymentType
import com.norrotor.asr.Configurations.NativeBookingRoomRatePlanType
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.configs.utils.Utility

class NativeBookingAddOnsViewModel {

    /**
     * Property-currency sum of the selected add-ons, counted only for rooms whose rate plan
     * identifier matches NB or NP. It is reset to 0.0 at the start of each `handleAddOnSelection`
     * pass.
     */
    var totalNpNbAddOnsAmountPropertyCurrency: Double? = null
    var nativeBookingAddOnsResponse: NativeBookingAddOnsResponse? = null
    /**
     * Rebuilt from scratch by `handleAddOnSelection`. It holds every room's selected add-ons,
     * appended room by room in list order, and `getTotalTax` reads this snapshot.
     */
    var selectedAddOnList:ArrayList<AddOnList>? = null
    /**
     * User-currency sum of the selected add-ons. Airport transfers contribute their
     * `totalPricePrefCurr`, and other add-ons contribute `addOnLineItemAmount`.
     */
    var totalAddOnsAmount:Double? = null
    /**
     * Property-currency counterpart of `totalAddOnsAmount`. Airport transfers contribute their
     * `totalPrice`, and other add-ons contribute `addOnLineItemAmountPropertyCurrency`.
     */
    var totalAddOnsAmountPropertyCurrency:Double? = null
    var arrivalTime:String? = null
    var flightNo:String? = null
    /**
     * Formatted from the `NB_AddOns_total_selected_addons_count` resource, using the sum of
     * `selectedAddOnsCount` across every room.
     */
    var noOfAddOnsSelected: String? = ""
    var displayTotalAddOnsAmountPropertyCurrency: String? = ""
    var displayTotalAmountForAddOnsWithCurrency: String? = null
    /**
     * Seeded from `selectedRoomsTotalAmount` and increased by the user-currency add-on total.
     * After that, `getAmountString` replaces it with formatted display text, so it is no longer
     * plain numeric text once `handleAddOnSelection` finishes.
     */
    var totalAmount: String? = "";
    var totalPropertyCurrencyAmount: String? = ""
    /**
     * Set back to 0.0 at the start of every selected add-on. It therefore only ever holds the
     * redeem points of the add-on currently being processed, never a total across add-ons.
     */
    private var totalPoints:Double? = null
    /**
     * Size of the current add-on's `addOnPrice` list. The night count shown to the user is this
     * size minus one.
     */
    private var pricingListCount:Int? = null
    var selectedRoomsTotalAmount: String? = "";

    /**
     * A null or empty code returns an empty string before `take(2)` runs. Otherwise the method
     * returns the code's first two characters when its lowercased prefix passes the comparison
     * below, and an empty string when it does not.
     */
    fun airportTransferGroupingKey(serviceInventoryCode: String?): String {
        if (serviceInventoryCode.isNullOrEmpty()) {
            return ""
        }
        val product = serviceInventoryCode.take(2)
        return if (product.lowercase() == "" || product.lowercase() == "") {
            serviceInventoryCode.substring(startIndex = 0, endIndex = 2)
        } else {
            ""
        }
    }


    /**
     * Both arguments must be non-empty, or the result is an empty string. Titles containing a dash
     * are split and the trimmed last piece is returned. Titles containing a space are trimmed,
     * split, and their last piece is returned. Any other title yields an empty string.
     */
    fun displayAirportTansferListItemSubTitle(title: String?, airportTransferGroupingKey: String?): String {

        if (title.isNullOrEmpty()) {
            return ""
        }

        if (airportTransferGroupingKey.isNullOrEmpty()) {
            return ""
        }

        return if (title.contains("-")) {
            title.split(*charArrayOf()).last().trim()
        } else if (title.contains(" ")) {
            val displayTitle = title.trim()
            val arr = displayTitle.split(*charArrayOf())
            arr.last()
        } else {
            ""
        }

    }

    /*
    To add airport transfer item detail to selected AddsOn Object
    and calculate totalAddOn Amount
     */
    fun handleAddOnSelection(isManageAddons: Boolean,nativeBookingViewModel: NativeBookingViewModel) {

        // Each entry is a pair whose second element carries the room's add-on list, rate plan and
        // charge fields. When the list is null or empty, nothing is recalculated and every total
        // keeps its previous value.
        var selectedRoomsList =
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList
        if (selectedRoomsList != null && selectedRoomsList.size > 0) {

            // Every running total is reset here, so repeated calls, such as the one made after a
            // deletion, recompute from zero instead of adding onto earlier results.
            selectedAddOnList = arrayListOf<AddOnList>()
            totalAddOnsAmount = 0.0
            totalAddOnsAmountPropertyCurrency = 0.0
            totalAmount = selectedRoomsTotalAmount;
            totalPropertyCurrencyAmount = nativeBookingViewModel.apartmentInfoModel.totalAmountPropertyCurrency
            totalNpNbAddOnsAmountPropertyCurrency = 0.0


            for (pair in selectedRoomsList ?: arrayListOf()) {

                /* to give added add-ons count to the item */
                var addOnsCount = 0

                // Counts this room's selected add-ons. The count is stored on the room so that the
                // loop near the end can add up the counts across all rooms.
                pair.second.addOnList?.forEach {
                    if (it.isAddOnSelected) {
                        addOnsCount++
                    }
                }
                pair.second.selectedAddOnsCount = addOnsCount

                // reset add-ons total amount
                pair.second.totalAddOnsChargesRoomWisePropertyCurrency = "0"
                // Room charges are rebuilt from "0" on each pass. Because of this reset, only the
                // add-ons selected in this pass are added onto the room.
                pair.second.totalChargesRoomWisePropertyCurrency = "0"

                // The comparison ignores case. A null or empty identifier makes the flag false.
                // The NB and NP flags are used only to decide whether amounts go into
                // `totalNpNbAddOnsAmountPropertyCurrency`.
                var isNBRatePlan = pair.second.ratePlanIdentifier?.isNullOrEmpty() == false && pair.second.ratePlanIdentifier.equals(
                    NativeBookingRoomRatePlanType.NB.toString(),
                    ignoreCase = true
                )
                var isNPRatePlan = pair.second.ratePlanIdentifier?.isNullOrEmpty() == false && pair.second.ratePlanIdentifier.equals(
                    NativeBookingRoomRatePlanType.NP.toString(),
                    ignoreCase = true
                )

                pair.second.addOnList?.filter {
                    it.isAddOnSelected
                }?.forEach {

                    totalPoints = 0.0

                    // Each entry's value is a list of transfer options. Only the first selected
                    // option in each entry is counted, and entries with no selected option add
                    // nothing.
                    if (it.airportTransfer != null && it.airportTransfer.size > 0) {
                        //1.add All airportTransfer selected items amount and update add-on for addon amount in AddOnList addOnLineItemAmount

                        for (item in it.airportTransfer) {

                            item.value?.find {
                                it.isAirportTranferSelected
                            }?.let { airportTransferDetail ->

                                //add airport transfer selected item amount to totalAddOnsAmount
                                totalAddOnsAmount =
                                    (totalAddOnsAmount ?: 0.0) + (airportTransferDetail.totalPricePrefCurr?.toDouble()
                                        ?: 0.0)
                                // The property-currency total takes the transfer's `totalPrice`,
                                // while the user-currency total above takes `totalPricePrefCurr`.
                                totalAddOnsAmountPropertyCurrency =
                                    (totalAddOnsAmountPropertyCurrency ?: 0.0) + (airportTransferDetail.totalPrice?.toDouble()
                                        ?: 0.0)

                                // total add-on amount for NP / NB rate plans
                                if (isNPRatePlan || isNBRatePlan) {
                                    // Uses the same `totalPrice` as the property total, so for NB
                                    // or NP rooms both figures grow by the same amount.
                                    totalNpNbAddOnsAmountPropertyCurrency =
                                        (totalNpNbAddOnsAmountPropertyCurrency ?: 0.0) + (airportTransferDetail.totalPrice?.toDouble()
                                            ?: 0.0)
                                }
                                //update add-on selected item description
                                it.displaySelectedAddOnDescription = airportTransferDetail.displayAirportTansferListItemTitle
                                // update addon item amount with property currency
                                it.addOnLineItemAmountPropertyCurrency.let {

                                    it1 ->

                                    it.displayAddOnLineItemAmountPropertyCurrency =
                                        nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                                            it1
                                        )
                                }
                                // accumulating the total redeem points
                                totalPoints = (totalPoints ?: 0.0) + (it.totalRedeemASRPoints?.toDouble() ?: 0.0)

                                // Update room charges
                                pair.second.totalAddOnsChargesRoomWisePropertyCurrency = ((pair.second.totalAddOnsChargesRoomWisePropertyCurrency?.toDouble()?:0.0) + it.addOnLineItemAmountPropertyCurrency.toDouble()).toString()
                                // The room total is recomputed in full each time: add-on charges +
                                // `totalTax` + `totalStayRate` + the sum of `taxes`'
                                // `calculatedTaxAmount`. For example, 50 + 10 + 200 + (5 + 5)
                                // gives "270.0". The room's add-on charge grows by the add-on's
                                // `addOnLineItemAmountPropertyCurrency` once for each entry that
                                // has a selected transfer. `taxes` must be non-null, because the
                                // `!!` throws otherwise.
                                pair.second.totalChargesRoomWisePropertyCurrency = (((((pair.second.totalAddOnsChargesRoomWisePropertyCurrency?.toDouble()?:0.0) + (pair.second.totalTax?.toDouble()?:0.0) + (pair.second.totalStayRate?.toDouble()?:0.0)) + pair.second.taxes?.sumOf { it.calculatedTaxAmount?.toDouble()?:0.0 }!!)).toString())
                            }
                        }


                    } else {

                        // displaySelectedAddOnDescription update
                        pricingListCount = it.addOnPrice?.size
                        // Format string for the quantity text; the lines below fill it with the
                        // add-on's quantity.
                        val selectedQtyDescription = ASRApplication.applicationContext().getString(
                            R.string.NB_AddOns_Selected_addons_Quantity
                        )
                        if (it.pricingType == AddOnsPricingType.PerNight || it.pricingType == AddOnsPricingType.PerStay) {
                            val qtyDescription = String.format(selectedQtyDescription, it.quantity)
                            // Nights are the price list size minus one. A size of 4 gives 3 and
                            // the plural string; a size of 2 gives 1 and the singular string; a
                            // size of 1 or 0 shows the quantity alone. A null `addOnPrice` makes
                            // the `!!` throw.
                            val nightCount = (pricingListCount!!.minus(1))
                            if (nightCount > 0) {
                                if (nightCount == 1) {
                                    val nightDescription = ASRApplication.applicationContext()
                                        .getString(R.string.NB_AddOns_selected_addons_no_of_night)
                                    val nightDescription1 = String.format(nightDescription, 1)
                                    it.displaySelectedAddOnDescription =
                                        "$qtyDescription, $nightDescription1"
                                } else {
                                    val nightDescription = ASRApplication.applicationContext()
                                        .getString(R.string.NB_AddOns_selected_addons_no_of_nights)
                                    val nightDescription1 =
                                        String.format(nightDescription, nightCount)
                                    it.displaySelectedAddOnDescription =
                                        "$qtyDescription, $nightDescription1"
                                }

                            } else {
                                it.displaySelectedAddOnDescription = qtyDescription
                            }
                        }
                        // `selectedAdultsCount` and `selectedChildsCount` must hold integer text.
                        // Here the adults and children strings are joined with no separator
                        // between them, and ", " comes only before the nights part.
                        if (it.pricingType == AddOnsPricingType.PerPersonPerNight || it.pricingType == AddOnsPricingType.PerPersonPerStay) {
                            val addonsAdultsCount = it.selectedAdultsCount.toInt()
                            var displayPersonNightDescription = ""
                            if (addonsAdultsCount > 0) {
                                val adultsDescription = ASRApplication.applicationContext()
                                    .getString(R.string.NB_AddOns_Selected_addons_no_of_Adults)
                                val adultsDescription1 =
                                    String.format(adultsDescription, it.selectedAdultsCount)
                                displayPersonNightDescription += adultsDescription1
                            }
                            val addonsChildCount = it.selectedChildsCount.toInt()

                            if (addonsChildCount > 0) {
                                val childsDescription = ASRApplication.applicationContext()
                                    .getString(R.string.NB_AddOns_Selected_addons_no_of_Children)
                                val childsDescription1 =
                                    String.format(childsDescription, it.selectedChildsCount)
                                displayPersonNightDescription += childsDescription1
                            }

                            // Uses the same minus-one rule as the per-night and per-stay branch
                            // above.
                            val nightCount = (pricingListCount!!.minus(1))

                            if (nightCount > 0) {
                                if (nightCount == 1) {
                                    val nightDescription = ASRApplication.applicationContext()
                                        .getString(R.string.NB_AddOns_selected_addons_no_of_night)
                                    val nightDescription1 = String.format(nightDescription, 1)
                                    it.displaySelectedAddOnDescription =
                                        "$displayPersonNightDescription, $nightDescription1"
                                } else {
                                    val nightDescription = ASRApplication.applicationContext()
                                        .getString(R.string.NB_AddOns_selected_addons_no_of_nights)
                                    val nightDescription1 =
                                        String.format(nightDescription, nightCount)
                                    it.displaySelectedAddOnDescription =
                                        "$displayPersonNightDescription, $nightDescription1"
                                }

                            } else {
                                it.displaySelectedAddOnDescription = displayPersonNightDescription
                            }
                        }


                        // accumulating the total redeem points
                        totalPoints = totalPoints!! + (it.totalRedeemASRPoints?.toDouble() ?: 0.0)

                        // For non-transfer add-ons, the stored line amounts are added as they are.
                        // They must parse as numbers, and `totalAddOnsAmount` is already 0.0 from
                        // the reset, so its `!!` holds.
                        totalAddOnsAmount =
                            totalAddOnsAmount!! + it.addOnLineItemAmount.toDouble()
                        totalAddOnsAmountPropertyCurrency =
                            totalAddOnsAmountPropertyCurrency!! + it.addOnLineItemAmountPropertyCurrency.toDouble()

                        // total add-on amount for NP / NB rate plans
                        if (isNPRatePlan || isNBRatePlan) {
                            totalNpNbAddOnsAmountPropertyCurrency =
                                totalNpNbAddOnsAmountPropertyCurrency!! + it.addOnLineItemAmountPropertyCurrency.toDouble()
                        }

                        // Formats the property-currency line amount for display through the
                        // booking view model.
                        it.addOnLineItemAmountPropertyCurrency.let {

                            it1 ->

                            it.displayAddOnLineItemAmountPropertyCurrency =
                                nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                                    it1
                                )
                        }

                        // Update room charges
                        pair.second.totalAddOnsChargesRoomWisePropertyCurrency = ((pair.second.totalAddOnsChargesRoomWisePropertyCurrency?.toDouble()?:0.0) + it.addOnLineItemAmountPropertyCurrency.toDouble()).toString()
                        // Same room-total formula as in the airport transfer branch, applied once
                        // for each selected non-transfer add-on.
                        pair.second.totalChargesRoomWisePropertyCurrency = ((((pair.second.totalAddOnsChargesRoomWisePropertyCurrency?.toDouble()?:0.0) + (pair.second.totalTax?.toDouble()?:0.0) + (pair.second.totalStayRate?.toDouble()?:0.0)) + pair.second.taxes?.sumOf { it.calculatedTaxAmount?.toDouble()?:0.0 }!!)).toString()
                    }


                }

                // Appending after the room's loop keeps `selectedAddOnList` grouped by room, in
                // room order.
                pair.second.addOnList?.filter {
                    it.isAddOnSelected
                }?.let { selectedAddOnList?.addAll(it) }

            }

            // Adds the rooms' user-currency total to the add-ons. For example, "300.0" plus 45.5
            // gives "345.5", which the next line replaces with formatted display text.
            totalAmount =(totalAmount?.toDouble()!!.plus(totalAddOnsAmount!!)).toString()
            totalAmount = nativeBookingViewModel.getAmountString(totalAmount!!)

            // Property-currency amount including add-ons, without tax. `calculateFinalValues`
            // overwrites the copy in `paymentInfoViewModel` with the tax added.
            totalPropertyCurrencyAmount =
                (totalPropertyCurrencyAmount!!.toDouble().plus(totalAddOnsAmountPropertyCurrency!!).toString())
            nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount =
                totalPropertyCurrencyAmount.toString()


            if (totalAddOnsAmount.toString() == "0,00") {
                totalAddOnsAmount = 0.0
            }
            if (totalAddOnsAmountPropertyCurrency.toString() == "0,00") {
                totalAddOnsAmountPropertyCurrency = 0.0
            }

            // The numeric totals are turned into display strings only after all accumulation is
            // finished, so the Double fields stay numeric.
            displayTotalAmountForAddOnsWithCurrency =
                nativeBookingViewModel.getAmountStringWithUserCurrency(totalAddOnsAmount.toString())

            displayTotalAddOnsAmountPropertyCurrency =
                nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                    totalAddOnsAmountPropertyCurrency.toString()
                )

            // Update total number of add on selected count
            var totalAddOnSelectedCount: Int = 0;
            for(item in nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!)
            {
                totalAddOnSelectedCount = totalAddOnSelectedCount + (item.second.selectedAddOnsCount)
            }

            // update total addons count description
            val addonsTotalSelectedItemsDescription = ASRApplication.applicationContext().getString(
                R.string.NB_AddOns_total_selected_addons_count)
            noOfAddOnsSelected = String.format(addonsTotalSelectedItemsDescription, totalAddOnSelectedCount)


            // In the booking flow, any earlier point or amount redemption is cleared to "0", and
            // the redeemed and due displays show a formatted zero before totals are recalculated.
            // The manage-add-ons path keeps the existing redemption values.
            if(!isManageAddons)
            {
                nativeBookingViewModel.sliderPointsReedemed = "0"
                nativeBookingViewModel.sliderAmountredeemed = "0"
                nativeBookingViewModel.reservationPointsReedemed = "0"
                nativeBookingViewModel.reservationAmountredeemed = "0"

                nativeBookingViewModel.paymentInfoViewModel.amountRedeemedDisplay = nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                    "0.00"
                )
                nativeBookingViewModel.paymentInfoViewModel.amountDueDisplay =  nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                    "0.00"
                )
                calculateFinalValues(nativeBookingViewModel)
            }
            else
            {
                // calculates add-ons and room charges for manage add-ons
                calculateFinalValues(nativeBookingViewModel)
            }
        }
    }

    // calculates add-ons and room charges for the payment details
    private fun calculateFinalValues(nativeBookingViewModel: NativeBookingViewModel) {
        // Adds the apartment tax to the property-currency total from `handleAddOnSelection`. For
        // example, "345.5" plus 30 gives "375.5". That total is also copied as the amount before
        // redemption.
        nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount =
            (totalPropertyCurrencyAmount!!.toDouble().plus(
                nativeBookingViewModel.apartmentInfoModel.totalTaxPropertyCurrency.toDouble()
            ).toString())
        // Calculate total property currency amount before redemption
        nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmountWithOutRedemption = nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount


        // The value returned here is subtracted from the total to get the amount due. The due
        // amount is computed as plain numeric text first and then replaced by its formatted form.
        var amountRedeemed = nativeBookingViewModel.calculateAmountDue();

        nativeBookingViewModel.paymentInfoViewModel.amountDueDisplay =
            ((nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()).minus(
                amountRedeemed.toDouble()
            ).toString())
        nativeBookingViewModel.paymentInfoViewModel.amountDueDisplay =
            nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                nativeBookingViewModel.paymentInfoViewModel.amountDueDisplay
            )

        // For prepaid rate plans, the add-on charges of the rooms whose payment type is Prepaid
        // are added to the prepaid amount. For example, a prepaid amount of 200 with room add-ons
        // of 20 and 15 gives "235.0". That figure is then multiplied by the preferred-currency
        // rate.
        if (nativeBookingViewModel.apartmentInfoModel.isRatePlanPaymentTypePrepaid == true) {
            var filteredSelectedRoomsList =
                nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.filter {
                    it.second?.ratePlanPaymentType.equals(
                        NativeBookingRoomPaymentType.Prepaid.toString(),
                        ignoreCase = true
                    )
                }

            var amountToBeReduced: Double? =
                filteredSelectedRoomsList?.sumOf {
                    // Each prepaid room needs numeric add-on charges. `handleAddOnSelection` sets
                    // them to at least "0", so this should be called after that pass.
                    it.second.totalAddOnsChargesRoomWisePropertyCurrency?.toDouble()!!
                }

            nativeBookingViewModel.paymentInfoViewModel.totalPayableAmountPropertyCurrency =
                (nativeBookingViewModel.apartmentInfoModel.prepaidAmountPropertyCurrency.toDouble().plus(
                    (amountToBeReduced!!)
                )).toString()
            var currencyConversionRateAfterUpdate =
                (nativeBookingViewModel.prefCurrencyConversionRate)

            // currency update for amount due
            nativeBookingViewModel.paymentInfoViewModel.totalPayablePrefCurrencyAmount =
                (nativeBookingViewModel.paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble()
                    .times(
                        currencyConversionRateAfterUpdate.toDouble()
                    ).toString())
        } else {
            // Only the preferred-currency payable figure is set to "0" here.
            // `totalPayableAmountPropertyCurrency` keeps whatever value it already held, and the
            // outstanding calculation below reads it.
            nativeBookingViewModel.paymentInfoViewModel.totalPayablePrefCurrencyAmount =
                "0"
        }


        // Outstanding amount = total − payable, and a negative result is clamped to "0". For
        // example, 375.5 − 235 gives "140.5".
        nativeBookingViewModel.paymentInfoViewModel.outstandingAmountPropertyCurrency =
            ((nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()).minus(
                nativeBookingViewModel.paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble()
            ).toString())

        if (nativeBookingViewModel.paymentInfoViewModel.outstandingAmountPropertyCurrency?.toDouble()!! < 0) {
            nativeBookingViewModel.paymentInfoViewModel.outstandingAmountPropertyCurrency = "0"
        }

        // Recomputed from the same inputs but without the clamp, so the preferred-currency
        // outstanding amount below can be negative.
        var outstandingAmount =
            ((nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()).minus(
                nativeBookingViewModel.paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble()
            ).toString()).toDouble()

        // The outstanding amount is converted at the same rate as the payable amount. The
        // redemption reset on the booking view model runs last, after all payment fields are
        // updated.
        var currencyConversionRateAfterUpdate =
            (nativeBookingViewModel.prefCurrencyConversionRate)

        // currency update for outstanding amount
        nativeBookingViewModel.paymentInfoViewModel.outstandingAmountPrefCurrency = (( outstandingAmount * (currencyConversionRateAfterUpdate.toDouble())).toString())

        // updating redeem amount after the add-on change
        nativeBookingViewModel.resetCalculationOnAddOnDeletion()
    }

    /*
   Total tax of the selected add-ons plus the total tax of the apartments in property currency
    */
    fun getTotalTax(nativeBookingViewModel: NativeBookingViewModel): Double {
        // Reads the `selectedAddOnList` built by the last `handleAddOnSelection` run and filters
        // it by `isAddOnSelected` again. Each airport transfer entry adds the tax of its first
        // selected option. Other add-ons use `calculateAddOnTax`. The apartment's
        // property-currency tax is added at the end.
        var totalTaxAddOnPropertyCurrency: Double? = 0.0
        if (selectedAddOnList.isNullOrEmpty() == false) {
            var selectedAddOns = selectedAddOnList?.filter { it -> it.isAddOnSelected }
            selectedAddOns?.forEach {

                // For airport transfer
                if (it.airportTransfer != null && it.airportTransfer.isNotEmpty()) {

                    for (item in it.airportTransfer) {

                        if (item.value?.find {
                                it.isAirportTranferSelected
                            } != null) {
                            item.value?.find {
                                it.isAirportTranferSelected
                            }
                                ?.let { airportTransferDetail ->
                                    totalTaxAddOnPropertyCurrency = totalTaxAddOnPropertyCurrency!!.plus(airportTransferDetail.totalTaxAmount?.toDouble()?:0.0)

                                }

                        }
                    }
                } else {
                    // For add-on totalTaxAddOnPropertyCurrency
                    totalTaxAddOnPropertyCurrency =
                        totalTaxAddOnPropertyCurrency!!.plus(calculateAddOnTax(it))
                }

            }
        }

        var apartmentTotalTaxPropertyCurrency = nativeBookingViewModel.apartmentInfoModel.totalTaxPropertyCurrency.toDouble()
        return  totalTaxAddOnPropertyCurrency!!.plus(apartmentTotalTaxPropertyCurrency)
    }

    /*
     Tax of a single add-on, per person for the per person pricing types
     */
    private fun calculateAddOnTax(addOnItem:AddOnList):Double{
        // Per-stay and per-night add-ons count the adult and child tax once each. Other pricing
        // types multiply each by its headcount. For example, a tax of 4 and a child tax of 2 with
        // 2 adults and 1 child gives 10.0. Both counts must hold integer text.
        var totalTaxValue = 0.0
        val addonsAdultsCount = addOnItem.selectedAdultsCount.toInt()
        val addonsChildCount = addOnItem.selectedChildsCount.toInt()

        if ((addOnItem.pricingType == AddOnsPricingType.PerStay)
            || (addOnItem.pricingType == AddOnsPricingType.PerNight)
        ) {
            totalTaxValue += (addOnItem.totalTaxAmount?.toDouble() ?: 0.0) + (addOnItem.totalChildTaxAmount?.toDouble() ?: 0.0)
        } else {
            totalTaxValue += (((addOnItem.totalTaxAmount?.toDouble() ?: 0.0) * addonsAdultsCount) + ((addOnItem.totalChildTaxAmount?.toDouble() ?: 0.0) * addonsChildCount))
        }

        return totalTaxValue
    }

    /*
    To delete add-on selected item from add-on list and calculate totalAddOn Amount
     */
    fun deleteAddOn(
        addOnList: MutableList<AddOnList>,
        addOnItem: AddOnList,
        isManageAddons: Boolean,
        nativeBookingViewModel: NativeBookingViewModel
    ) {
        // An empty list leaves everything unchanged and skips the recalculation.
        if (addOnList.isNotEmpty()) {
            //1.if airport transfer data available
            if(addOnItem.airportTransfer.size>0){
                for (addOnObjectItem in addOnList){
                    if(addOnObjectItem.airportTransfer.size>0){
                        for (item in addOnItem.airportTransfer){
                            addOnItem.isAddOnSelected = false
                            addOnItem.isAirportTranferSelected = false
                            addOnItem.addOnNotAvailableErrMsg = ""
                            addOnItem.addOnLineItemAmount = ""
                            addOnItem.displayTotalAddOnsAmount = ""
                            addOnItem.addOnLineItemAmountPropertyCurrency = ""
                            val airportTransferSize:Int = addOnItem.airportTransfer.size
                            // The description is rebuilt from the number of transfer entries the
                            // add-on carries.
                            val description1 = ASRApplication.applicationContext().getString(R.string.NB_AddOns_airport_transfer_item_description)
                            val description = String.format(description1,airportTransferSize)
                            addOnItem.displayDescription = description
                        }
                    }
                }
            }
            else {
                // Add-ons without airport transfers are removed from the list entirely.
                addOnList.remove(addOnItem)
            }
            // Recalculating after the list change refreshes every room, total and payment figure
            // from the updated selections.
            handleAddOnSelection(isManageAddons,nativeBookingViewModel)
        }
    }

    // insert add-on from the managed reservation
    fun insertAddOn(addOnLists: MutableList<AddOnList>?, addonOutput: ManageReservationAddonOutput, nativeBookingViewModel: NativeBookingViewModel) {

        // Creates the response's add-on list when it is missing, but only when the response itself
        // exists, because the safe call skips a null response.
        if(nativeBookingViewModel.addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList == null)
        {
            nativeBookingViewModel.addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList = arrayListOf<AddOnList>()
        }

        // The user-currency amount is the after-tax amount times the preferred-currency rate. For
        // example, 100 × 1.2 gives "120.0". A null after-tax amount gives "0.0".
        val addOnTotalAmountForATR: String =  ((addonOutput.addOnAmountAfterTax?:0.00).times(
            nativeBookingViewModel.prefCurrencyConversionRate.toDouble()
        ).toString())

        // The new add-on starts selected, has the raw after-tax amount as its property-currency
        // line amount, and always carries the "no longer available" message. It is appended to
        // `addOnLists`, not to the response's list.
        var addOn = AddOnList();
        addOn.isAddOnSelected = true
        addOn.displayTitle = addonOutput?.addOnName.orEmpty()
        addOn.title = addonOutput?.addOnName.orEmpty()
        addOn.addOnLineItemAmount = addOnTotalAmountForATR
        addOn.displayTotalAddOnsAmount = nativeBookingViewModel.getAmountString(addOnTotalAmountForATR,
            Utility.getUserPreferenceCurrency())
        addOn.quantity = addonOutput.quantity
        addOn.addOnLineItemAmountPropertyCurrency = (addonOutput.addOnAmountAfterTax ?: 0.00).toString()
        addOn.addOnNotAvailableErrMsg = ASRApplication.applicationContext().getString(R.string.NB_Add_Ons_no_longer_available_error_msg)
        addOn.displaySelectedAddOnDescription =  addOnDescription(addonOutput)
        addOnLists?.add(addOn)

    }

    // builds the selected add-on description from the reserved add-on data
    fun addOnDescription(item: ManageReservationAddonOutput): String {
        // Missing counts default to "0". Text that is not an integer makes `toInt()` throw.
        var description = ""
        val adultCount =
            (item.noOfAdults ?: "0").toInt()
        val childCount =
            (item.noOfChildren ?: "0").toInt()
        val quantity =
            (item.quantity ?: "0").toInt()
        // One branch returns the add-on name. The other treats quantity as the night count. For
        // example, with no guests and quantity 3 it gives "Quantity: 3, 3 nights "; with quantity
        // 1, "Quantity: 1". With 2 adults, 1 child and quantity 3 it gives "2 adult(s), 1
        // child(ren), 3 nights ".
        if (item.serviceInventoryCode?.contains("") != true) {

            if ((adultCount <= 0 && childCount <= 0)
            )
            {
                description = if (quantity > 1)
                {
                    "Quantity: " + quantity + ", " + quantity + " nights "
                }
                else
                {
                    "Quantity: " + quantity
                }
            }
            else {
                if (adultCount > 0) {
                    description += item.noOfAdults + " adult(s), "
                }

                if (childCount > 0) {
                    description += item.noOfChildren + " child(ren), "
                }

                description += if (quantity > 1) {
                    quantity.toString() + " nights "
                } else {
                    quantity.toString() + " night "
                }
            }
        }
        else {
            description = item.addOnName.orEmpty()
        }
        return description
    }

    /*
    Updates the add-on item with the values of the reserved add-on
    */
    fun modifyAddOnValue(
            addOnItem: AddOnList,
            addonOutput: ManageReservationAddonOutput,
            nativeBookingViewModel: NativeBookingViewModel
    ) {
        // Running amount in property currency. At the end it is multiplied by the
        // preferred-currency rate to give the user-currency line amount.
        var totalAddonAmount: Double = 0.00
        if (addOnItem.airportTransfer.isNotEmpty()) {

            var addOnNotAvailable = true

            for (addOns in addOnItem.airportTransfer) {

                // Each transfer entry is matched by service inventory code. A match is marked
                // selected, and the sum of all selected options in that entry is added, including
                // options that were already selected before.
                var item = addOns.value?.find { it.serviceInventoryCode == addonOutput.serviceInventoryCode }

                if (item != null) {
                    item.isAirportTranferSelected = true
                    totalAddonAmount += addOns.value?.filter {
                        it.isAirportTranferSelected
                    }?.sumOf {
                        it.totalPrice?.toDouble() ?: 0.0
                    } ?: 0.0

                    addOnItem.displaySelectedAddOnDescription = addOns.value?.find {
                        it.isAirportTranferSelected
                    }?.displayAirportTansferListItemTitle ?: ""
                    addOnNotAvailable = false
                }
            }

            // Update NotAvailable error message for manage addons
            if (addOnNotAvailable == true) {
                addOnItem.displaySelectedAddOnDescription = addOnDescription(addonOutput)
                totalAddonAmount =  addonOutput.addOnAmountAfterTax ?: 0.00
                addOnItem.addOnNotAvailableErrMsg = "Add-Ons no longer available. Please remove."
            }
        } else {

            // The reserved guest counts are copied onto the item first, because the description
            // code below reads them back from the item.
            val addonsAdultsCount = addonOutput.noOfAdults?.toInt() ?: 0
            val addonsChildCount = addonOutput.noOfChildren?.toInt() ?: 0
            addOnItem.selectedAdultsCount = addonsAdultsCount.toString()
            addOnItem.selectedChildsCount = addonsChildCount.toString()
            if ((addOnItem.pricingType == AddOnsPricingType.PerStay)
                            || (addOnItem.pricingType == AddOnsPricingType.PerNight)
            ) {
                // Per-stay and per-night add-ons take the adult and child prices once each. Other
                // types multiply by headcount. For example, a price of 50 and a child price of 25
                // with 2 adults and 1 child gives 125.0.
                totalAddonAmount += (addOnItem.totalPrice?.toDouble() ?: 0.0) + (addOnItem.totalChildPrice?.toDouble() ?: 0.0)
            } else {
                totalAddonAmount += (((addOnItem.totalPrice?.toDouble() ?: 0.0) * addonsAdultsCount) + ((addOnItem.totalChildPrice?.toDouble() ?: 0.0) * addonsChildCount))
            }


            val addOnPriceCount = addOnItem.addOnPrice?.size
            val selectedQtyDescription = ASRApplication.applicationContext().getString(
                    R.string.NB_AddOns_Selected_addons_Quantity
            )
            if (addOnItem.pricingType == AddOnsPricingType.PerNight || addOnItem.pricingType == AddOnsPricingType.PerStay) {
                val qtyDescription = String.format(selectedQtyDescription, addOnItem.quantity)
                // Nights are the price list size minus one, as in `handleAddOnSelection`. A null
                // `addOnPrice` makes the `!!` throw.
                val nightCount = (addOnPriceCount!!.minus(1))
                if (nightCount > 0) {
                    if (nightCount == 1) {
                        val nightDescription = ASRApplication.applicationContext()
                                .getString(R.string.NB_AddOns_selected_addons_no_of_night)
                        val nightDescription1 = String.format(nightDescription, 1)
                        addOnItem.displaySelectedAddOnDescription =
                                "$qtyDescription, $nightDescription1"
                    } else {
                        val nightDescription = ASRApplication.applicationContext()
                                .getString(R.string.NB_AddOns_selected_addons_no_of_nights)
                        val nightDescription1 =
                                String.format(nightDescription, nightCount)
                        addOnItem.displaySelectedAddOnDescription =
                                "$qtyDescription, $nightDescription1"
                    }

                } else {
                    addOnItem.displaySelectedAddOnDescription = qtyDescription
                }
            }
            if (addOnItem.pricingType == AddOnsPricingType.PerPersonPerNight || addOnItem.pricingType == AddOnsPricingType.PerPersonPerStay) {
                val addonsAdultsCount1 = addOnItem.selectedAdultsCount.toInt()
                var displayPersonNightDescription = ""
                if (addonsAdultsCount1 > 0) {
                    val adultsDescription = ASRApplication.applicationContext()
                            .getString(R.string.NB_AddOns_Selected_addons_no_of_Adults)
                    val adultsDescription1 =
                            String.format(adultsDescription, addOnItem.selectedAdultsCount)
                    // Unlike `handleAddOnSelection`, each guest part here ends with ", ", so the
                    // nights text is appended directly after it.
                    displayPersonNightDescription += "$adultsDescription1, "
                }
                val addonsChildCount1 = addOnItem.selectedChildsCount.toInt()

                if (addonsChildCount1 > 0) {
                    val childsDescription = ASRApplication.applicationContext()
                            .getString(R.string.NB_AddOns_Selected_addons_no_of_Children)
                    val childsDescription1 =
                            String.format(childsDescription, addOnItem.selectedChildsCount)
                    displayPersonNightDescription += "$childsDescription1, "
                }

                val nightCount = (addOnPriceCount!!.minus(1))

                if (nightCount > 0) {
                    if (nightCount == 1) {
                        val nightDescription = ASRApplication.applicationContext()
                                .getString(R.string.NB_AddOns_selected_addons_no_of_night)
                        val nightDescription1 = String.format(nightDescription, 1)
                        addOnItem.displaySelectedAddOnDescription =
                                "$displayPersonNightDescription$nightDescription1"
                    } else {
                        val nightDescription = ASRApplication.applicationContext()
                                .getString(R.string.NB_AddOns_selected_addons_no_of_nights)
                        val nightDescription1 =
                                String.format(nightDescription, nightCount)
                        addOnItem.displaySelectedAddOnDescription =
                                "$displayPersonNightDescription$nightDescription1"
                    }

                } else {
                    addOnItem.displaySelectedAddOnDescription = displayPersonNightDescription
                }
            }

        }


        // With a rate of 0.9 and a total of 125.0, the user-currency line amount is "112.5", and
        // the property-currency amount stays "125.0".
        var newAddOnsAmount: Double = nativeBookingViewModel.prefCurrencyConversionRate.toDouble().times(totalAddonAmount)

        addOnItem.addOnLineItemAmount = newAddOnsAmount.toString()
        addOnItem.displayTotalAddOnsAmount = nativeBookingViewModel.getAmountStringWithUserCurrency(addOnItem.addOnLineItemAmount)
        addOnItem.addOnLineItemAmountPropertyCurrency = totalAddonAmount.toString()
    }
}
