package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.addons.GroupedAddOnList
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.configs.utils.Utility

class NativeBookingViewModel : BaseViewModel() {
    private var apartmentInfoModel : NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    private var addOnsInfoModel: NativeBookingAddOnsViewModel = NativeBookingAddOnsViewModel()

    private  var modifyReservation: ManageReservationOutput? = null
    private  var NBJourneyType: Configurations.NativeBookingJourneyType? = null
    fun parseAddonsResponse(context: Context, nativeBookingViewModel: NativeBookingViewModel) {
        // The method does nothing when the add-on list is null or empty, so the totals below keep
        // their earlier values.
        if (addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList.isNullOrEmpty().not()) {
            apartmentInfoModel.ratePlanPaymentTypePrepaid = false
            addOnsInfoModel.noOfAddOnsSelected = String.format(context.getString(R.string.NB_AddOns_total_selected_addons_count), 0)
            // Adds each room's totalTaxPrefCurrency (null counts as 0) to totalAmount. Taxes of
            // 10.5 and null plus 200 give "210.5".
            addOnsInfoModel.selectedRoomsTotalAmount = (((apartmentInfoModel.displaySelectedRoomsList?.sumOf { it.second.totalTaxPrefCurrency?.toDouble() ?: 0.0 } ?: 0.0) + apartmentInfoModel.totalAmount.toDouble()).toString())
            addOnsInfoModel.totalAddOnsAmount = 0.0
            addOnsInfoModel.totalAddOnsAmountPropertyCurrency = 0.0
            addOnsInfoModel.displayTotalAmountForAddOnsWithCurrency = Utility.getUserPreferenceCurrency() + 0
            var lAirportTransferAddonList: List<AddOnList>? = null
            lAirportTransferAddonList = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.airportTransferGroupingKey.isNotEmpty() }?.toList()
            if (lAirportTransferAddonList.isNullOrEmpty().not()) {
                // Collapse all airport transfer add-ons into the first one, grouped by their grouping key
                val lGroupingList: List<Pair<String, List<AddOnList>>> = lAirportTransferAddonList!!.filter { it.airportTransferGroupingKey.isNotEmpty() }
                        .groupBy { it.airportTransferGroupingKey }.toList()
                addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.removeAll { it.airportTransferGroupingKey.isNotEmpty() }
                for (lPair in lGroupingList) {
                    lAirportTransferAddonList[0].airportTransfer.add(GroupedAddOnList(lPair.first, Utility.createCopyOfObject(lPair.second)))
                }
                addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.add(lAirportTransferAddonList[0])
            }
            // This runs after the regrouping, so it sees the single merged airport-transfer entry.
            // Add-ons with no rate plan code go to every room.
            val lChildAddonList: List<AddOnList>? = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.ratePlanCode.isNullOrEmpty() }?.toList()
            var lCount = 1
            // The selected rooms must be set before this call; !! throws if the list is null.
            for (lPair in apartmentInfoModel.displaySelectedRoomsList!!) {
                // The list is rebuilt from scratch, so repeated calls don't stack add-ons from an
                // earlier run.
                lPair.second.addOnList = arrayListOf()
                // The room index is 1-based: the first room gets 1 and the third gets 3.
                lPair.second.selectedRoomIndex = lCount
                lPair.second.selectedRoomNumber = String.format(context.getString(R.string.NB_Property_Result_TopBar_Room), lPair.second.selectedRoomIndex)
                lCount++
                if (lPair.second.ratePlanPaymentType.equals(Configurations.NativeBookingRatePlanPaymentType.Prepaid.toString(), true)){
                    apartmentInfoModel.ratePlanPaymentTypePrepaid = true
                }
                // These add-ons are tied to this room's rate plan. An empty ratePlanCode is
                // excluded, so nothing here overlaps lChildAddonList.
                val lAddonList: List<AddOnList>? = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.ratePlanCode.isNullOrEmpty().not() && it.ratePlanCode == lPair.second.ratePlanCode }
                if (lChildAddonList != null) {
                    for (lAddOnList in lChildAddonList) {
                        if (lAddOnList.airportTransferGroupingKey.isNotEmpty()) {
                            if (lAddOnList.airportTransfer.isNotEmpty()) {
                                for (lList in lAddOnList.airportTransfer) {
                                    lList.value?.forEach { lAddOnList ->
                                        lAddOnList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalPricePrefCurr.toString())
                                        lAddOnList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalChildPricePrefCurr.toString())
                                    }
                                }
                            }

                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        } else {
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        }
                    }
                }

                if (lAddonList != null) {
                    for (lAddOnList in lAddonList!!) {
                        if (lAddOnList.airportTransferGroupingKey.isNotEmpty()) {
                            if (lAddOnList.airportTransfer.isNotEmpty()) {
                                // airportTransfer is replaced with the createCopyOfObjectGrouped
                                // result before its display prices are written.
                                lAddOnList.airportTransfer = Utility.createCopyOfObjectGrouped(lAddOnList.airportTransfer)
                                for (lList in lAddOnList.airportTransfer) {
                                    lList.value?.forEach { lAddOnList ->
                                        lAddOnList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalPricePrefCurr.toString())
                                        lAddOnList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalChildPricePrefCurr.toString())
                                    }
                                }
                            }
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        } else {
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        }
                    }
                }

                // This applies only when modifying a reservation. Each add-on already booked there
                // is marked selected on the matching entry, or inserted if no entry matches.
                if (NBJourneyType==Configurations.NativeBookingJourneyType.BookingFromManageReservation && modifyReservation?.displayAddOnOutputList!=null){
                    for (l in modifyReservation?.displayAddOnOutputList!!) {
                        // A serviceInventoryCode containing "1W" or "2W" is applied to every entry
                        // in this room that has a non-empty airportTransfer. If there is none, it
                        // is inserted as a new add-on.
                        if (l.serviceInventoryCode?.contains("1W") == true || l.serviceInventoryCode?.contains("2W") == true) {
                            var isAirportTransfer = true
                            for (addon in lPair.second.addOnList!!) {
                                if (addon.airportTransfer.isNotEmpty()) {
                                    addon.addOnSelected = true
                                    addOnsInfoModel.modifyAddOnValue(addon, l, nativeBookingViewModel)
                                    isAirportTransfer=false
                                }
                            }
                            if (isAirportTransfer){
                                addOnsInfoModel.insertAddOn(lPair.second.addOnList, l, nativeBookingViewModel)
                            }

                        } else {
                            // Other booked add-ons are matched by serviceInventoryCode, ignoring
                            // case. Only the first match is updated.
                            val lAddonItem = lPair.second.addOnList?.firstOrNull { it.serviceInventoryCode.equals(l.serviceInventoryCode, true) }
                            if (lAddonItem != null) {
                                lAddonItem.addOnSelected = true
                                addOnsInfoModel.modifyAddOnValue(lAddonItem, l, nativeBookingViewModel)

                            } else addOnsInfoModel.insertAddOn(lPair.second.addOnList, l, nativeBookingViewModel)
                        }
                    }
                }


                // Each entry is filled with room details and display strings, then the room's list
                // is sorted by displayTitle. Because of this, a grouped airport transfer is sorted
                // by its category.
                lPair.second.addOnList = lPair.second.addOnList?.map {
                    it.also { addonList ->
                        addonList.maxOccupancyInRoom = lPair.first.maxOccupancy.toString()
                        addonList.selectedApartmentName = lPair.first.apartmentName.toString()
                        addonList.displayTitle = if (it.airportTransferGroupingKey.isEmpty()) it.title else it.category
                        // A grouped airport transfer is described by its number of groups, not by
                        // the count of individual transfers.
                        addonList.displayDescription = if (it.airportTransferGroupingKey.isEmpty()) it.description else String.format(context.getString(R.string.NB_AddOns_airport_transfer_item_description), it.airportTransfer.size)
                        if (addonList.airportTransferGroupingKey.isNotEmpty()) {
                            for (list in addonList.airportTransfer) {
                                list.value?.forEach { lAddonList ->
                                    lAddonList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddonList.totalPricePrefCurr.toString())
                                    lAddonList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddonList.totalChildPricePrefCurr.toString())
                                }
                            }

                        } else {
                            it.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(it.totalPricePrefCurr.toString())
                            it.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(it.totalChildPricePrefCurr.toString())
                        }
                        // Base and additional-guest prices are formatted with getAmountString,
                        // without the user-currency prefix used for the totals above.
                        addonList.addOnPrice?.forEach { lAddOnPrice ->
                            lAddOnPrice.basePrice?.let {
                                it.displayAmountAfterTax = getAmountString(it.amountAfterTax.toString())
                                it.displayAmountBeforeTax = getAmountString(it.amountBeforeTax.toString())
                                it.displayAmountAfterTaxPrefCurr = getAmountString(it.amountAfterTaxPrefCurr.toString())
                                it.displayAmountBeforeTaxPrefCurr = getAmountString(it.amountBeforeTaxPrefCurr.toString())
                            }
                            lAddOnPrice.additionalGuestAmountList?.forEach { guestAmount ->
                                guestAmount.additionalGuestAmount?.displayAmountAfterTax = getAmountString(guestAmount.additionalGuestAmount?.amountAfterTax.toString())
                                guestAmount.additionalGuestAmount?.displayAmountBeforeTax = getAmountString(guestAmount.additionalGuestAmount?.amountBeforeTax.toString())
                                guestAmount.additionalGuestAmount?.displayAmountAfterTaxPrefCurr = getAmountString(guestAmount.additionalGuestAmount?.amountAfterTaxPrefCurr.toString())
                                guestAmount.additionalGuestAmount?.displayAmountBeforeTaxPrefCurr = getAmountString(guestAmount.additionalGuestAmount?.amountBeforeTaxPrefCurr.toString())
                            }
                        }
                    }
                }?.sortedBy { it.displayTitle }?.toMutableList()
            }
        }
    }
}
