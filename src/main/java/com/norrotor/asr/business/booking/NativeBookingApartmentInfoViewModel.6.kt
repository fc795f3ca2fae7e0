package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations.LoginType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

class NativeBookingApartmentInfoViewModel {
    /**
     *  Property Initialization
     */

    private var filteredApartmentsList: MutableList<Apartments>? = null
    private var viewSelectedRooms: MutableList<Pair<Apartments?, RatePlan?>>? = null
    private var displaySelectedRoomsList: MutableList<Pair<Apartments?, RatePlan?>>? = null
    private var bookingCartResponse: NativeBookingBookingCartResponse? = null
    private var cartErrorText: String? = null

    //region SortingOption Property
    private var selectedStaySortOptionForRooms: PropertyListSortingOptions? = null
    //endregion

    //region ViewModelProvider Property
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null
    //endregion

    /**
     * Handles selecting and deselecting rooms in the booking flow and rebuilds the
     * selected-room lists, using the booking cart for registered users.
     */
    fun handleRoomSelection(
        selectedRoom: Apartments?,
        selectedRatePlan: RatePlan?,
        isDelete: Boolean,
        isRemove: Boolean,
        isCallHandleAddOn: Boolean,
        context: Context,
    ) {

        if (isDelete) {
            // Matching here goes by apartment name and rate plan name. The removals below go by
            // apartment type and rate plan code.
            if (viewSelectedRooms?.any {
                    it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanName == selectedRatePlan?.ratePlanName
                } == true) {
                val getSelectedApartmentDetails =
                    viewSelectedRooms?.first { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanName == selectedRatePlan?.ratePlanName }
                // With isRemove, or with only one room left, the rate plan is dropped entirely.
                // Otherwise the count goes down by one and the selection stays.
                if (isRemove || getSelectedApartmentDetails?.second?.selectedRoomsCount?.toInt() == 1) {
                    // Apartment types are compared ignoring case, and blank types are skipped.
                    // Every listed apartment of that type gets this rate plan's count reset to
                    // "0".
                    filteredApartmentsList?.filter { !it.apartmentType.isNullOrBlank() && selectedRoom?.apartmentType?.equals(
                        it.apartmentType, true
                    ) == true }?.forEach { apartments ->
                        apartments.ratePlan = apartments.ratePlan?.map {
                            if (it.ratePlanCode == selectedRatePlan?.ratePlanCode) {
                                it.selectedRoomsCount = "0"
                            }
                            it
                        }?.toMutableList()
                    }
                    displaySelectedRoomsList?.removeAll {
                        (it.first?.apartmentType == selectedRoom?.apartmentType) && (it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode)
                    }
                    viewSelectedRooms?.removeAll {
                        (it.first?.apartmentType == selectedRoom?.apartmentType) && (it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode)
                    }
                } else {
                    // Pair equality removes at most one entry, the first one equal to this
                    // apartment and rate plan.
                    displaySelectedRoomsList?.remove(Pair(selectedRoom, selectedRatePlan))
                    viewSelectedRooms?.filter { !it.first?.apartmentType.isNullOrBlank() && selectedRoom?.apartmentType?.equals(
                        it.first?.apartmentType, true
                    ) == true }?.forEach {
                        if (it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode) {
                            // Counts are numeric strings: "3" becomes "2". A null count becomes
                            // the string "null", and non-numeric text makes toInt throw.
                            it.second?.selectedRoomsCount =
                                (it.second?.selectedRoomsCount?.toInt()?.minus(1)).toString()
                        }
                    }
                }
            } else {
                // The room was not in the selection, so any cart error is cleared. The display
                // entries for that type and rate plan code are dropped, unless no rate plan was
                // given.
                if (displaySelectedRoomsList?.isNotEmpty() == true) {
                    cartErrorText = ""
                    if (selectedRatePlan != null) {
                        displaySelectedRoomsList?.removeIf { it.first?.apartmentType == selectedRoom?.apartmentType && it.second?.ratePlanCode == selectedRatePlan.ratePlanCode }
                    }
                }
            }
        } else {
            // Re-selecting replaces an existing pair with the same apartment name and rate plan
            // code. This keeps one pair per combination, and the new pair goes to the end.
            if ((viewSelectedRooms?.filter { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode }?.size ?: 0) > 0) {
                viewSelectedRooms?.removeIf { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode }
            }
            viewSelectedRooms?.add(Pair(selectedRoom, selectedRatePlan))
            // The display list is rebuilt from scratch on every addition.
            displaySelectedRoomsList = mutableListOf()
            baseNativeBookingViewModel?.paymentInfoViewModel?.setTotalPayableNowRoomsAndRatesName("")
            // Registered users with a cart, outside the manage-reservation journey, get their
            // display list from the cart items, not from the selected counts. The cart used here
            // is the one on baseNativeBookingViewModel.apartmentInfoModel, not this class's
            // bookingCartResponse.
            if (baseNativeBookingViewModel?.loginType == LoginType.RegisteredUser && baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse != null && baseNativeBookingViewModel?.getNBJourneyType() != NativeBookingJourneyType.BookingFromManageReservation) {
                if (baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems != null && baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems!!.isNotEmpty()) {
                    baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems?.forEach { item ->
                        var apartmentInfoDetails = Apartments()
                        var ratePlanInfo = RatePlan()
                        val selectedRoomPair = viewSelectedRooms?.firstOrNull {
                            it.first?.apartmentName == item.apartmentName && it.second?.ratePlanCode == item.ratePlanCode
                        }
                        // Cart items without a matching selected room are skipped
                        if (selectedRoomPair != null) {
                            // A matched pair with a null apartment or rate plan throws here.
                            apartmentInfoDetails = selectedRoomPair.first!!
                            ratePlanInfo = selectedRoomPair.second!!
                            apartmentInfoDetails = Utility.createCopyOfApartment(apartmentInfoDetails)
                            ratePlanInfo = Utility.createCopyOfRateplan(ratePlanInfo)
                            ratePlanInfo.displayTotalRoomAmount =
                                if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                                    baseNativeBookingViewModel?.getAmountString(
                                        selectedRoomPair.second?.perNightRatePrefCurr.toString()
                                    )
                                } else {
                                    baseNativeBookingViewModel?.getAmountString(
                                        selectedRoomPair.second?.totalStayRatePrefCurr.toString()
                                    )
                                }
                            // Each cart item stands for a single room, so its count is fixed at
                            // one.
                            ratePlanInfo.selectedRoomsCount =
                                "1"
                            ratePlanInfo.cartId = baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartId
                            ratePlanInfo.lineitemsequenceno = item.lineitemsequenceno
                            ratePlanInfo.shoppingCartLineItemId = item.shoppingCartLineItemId
                            if (isDelete.not()) {
                                ratePlanInfo.cartRoomAvailable = item.isAvailable
                                ratePlanInfo.cartErrorMsg =
                                    if (item.isAvailable.not()) context.getString(R.string.NB_Appartment_List_Cart_Item_error_text) else ""
                                // This is overwritten for every matched cart item, so only the
                                // last one decides whether the cart-level error shows.
                                cartErrorText =
                                    if (item.isAvailable.not()) context.getString(R.string.NB_Appartment_List_Cart_error_text) else ""

                            }
                            // Tax plus stay rate, e.g. 12.5 + 100.0 gives "112.5". A null tax
                            // leaves the result null, while a null stay rate with a present tax
                            // throws.
                            ratePlanInfo.cancellationPolicyTotalChargesRoomWisePropertyCurrency =
                                ratePlanInfo.totalTax?.toDouble()
                                    ?.plus(ratePlanInfo.totalStayRate?.toDouble()!!)?.toString()
                            displaySelectedRoomsList!!.add(Pair(apartmentInfoDetails, ratePlanInfo))
                        }
                    }
                }
            } else {
                viewSelectedRooms?.forEach {
                    // Pairs whose count is null add no display entry at all.
                    if (it.second?.selectedRoomsCount != null) {
                        // A count above one expands into that many display entries: "3" yields
                        // three separate room entries. A count of "1", "0" or below yields exactly
                        // one entry.
                        if ((it.second?.selectedRoomsCount?.toInt() ?: 0) > 1) {
                            for (i in 0 until (it.second?.selectedRoomsCount?.toInt() ?: 0)) {
                                var apartmentInfoDetails = Apartments()
                                var ratePlanInfo = RatePlan()
                                apartmentInfoDetails = it.first!!
                                ratePlanInfo = it.second!!
                                apartmentInfoDetails = Utility.createCopyOfApartment(apartmentInfoDetails)
                                ratePlanInfo = Utility.createCopyOfRateplan(ratePlanInfo)
                                ratePlanInfo.displayTotalRoomAmount =
                                    if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                                        (it.second?.perNightRatePrefCurr?.let {
                                            baseNativeBookingViewModel?.getAmountString(
                                                it
                                            )
                                        })
                                    } else {
                                        (it.second?.totalStayRatePrefCurr?.let {
                                            baseNativeBookingViewModel?.getAmountString(
                                                it
                                            )
                                        })
                                    }
                                ratePlanInfo.cartRoomAvailable = true
                                // Both values must be present here; a null tax or stay rate
                                // throws.
                                ratePlanInfo.cancellationPolicyTotalChargesRoomWisePropertyCurrency =
                                    (ratePlanInfo.totalTax?.toDouble()!! + ratePlanInfo.totalStayRate?.toDouble()!!).toString()
                                displaySelectedRoomsList!!.add(Pair(apartmentInfoDetails, ratePlanInfo))
                            }
                        } else {
                            var apartmentInfoDetails = Apartments()
                            var ratePlanInfo = RatePlan()
                            apartmentInfoDetails = it.first!!
                            ratePlanInfo = it.second!!
                            apartmentInfoDetails = Utility.createCopyOfApartment(apartmentInfoDetails)
                            ratePlanInfo = Utility.createCopyOfRateplan(ratePlanInfo)
                            ratePlanInfo.displayTotalRoomAmount =
                                 if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                                    (it.second?.perNightRatePrefCurr?.let {
                                        baseNativeBookingViewModel?.getAmountString(
                                            it
                                        )
                                    })
                                } else {
                                    (it.second?.totalStayRatePrefCurr?.let {
                                        baseNativeBookingViewModel?.getAmountString(
                                            it
                                        )
                                    })
                                }
                            ratePlanInfo.cartRoomAvailable = true
                            // Unlike the multi-room branch, missing tax or stay rate count as 0.0
                            // here.
                            ratePlanInfo.cancellationPolicyTotalChargesRoomWisePropertyCurrency =
                                (((ratePlanInfo.totalTax)?.toDouble()
                                    ?: 0.0) + ((ratePlanInfo.totalStayRate)?.toDouble()
                                    ?: 0.0)).toString()
                            displaySelectedRoomsList!!.add(Pair(apartmentInfoDetails, ratePlanInfo))
                        }
                    }
                }
            }
        }
        // Totals are recomputed after every addition or deletion, before any add-on reset.
        calculateTotalAmount(isFromShoppingCart = false, context = context)
        // Add-on calculations are reset only for deletions, and only when the caller asks for it.
        if (isDelete && isCallHandleAddOn) {
            baseNativeBookingViewModel?.resetCalculationOnAddOnDeletion()
        }

    }

}
