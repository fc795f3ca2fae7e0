package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

// Shopping cart handling: turns cart items into the selected rooms lists and adds rooms
// that are not available to the cart.
class NativeBookingApartmentInfoViewModel {
    var bookingSearchResultResponse: BookingPropertyListResponse? = null
    var bookingCartResponse: NativeBookingBookingCartResponse? = null
    var filteredApartmentsList: List<Apartments>? = null
    private var viewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>? = null
    var displaySelectedRoomsList: MutableList<Pair<Apartments, RatePlan>>? = null
    var cartErrorText: String? = null
    var selectedPropertyCode: String? = null
    var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    var baseNativeBookingViewModel: NativeBookingViewModel? = null

    /**
     * Rebuilds both selected-room lists from scratch on every call. With a null or empty cart they
     * stay empty, and totals and property info are left untouched.
     */
    fun processBookingCartData(context: Context) {
        displaySelectedRoomsList = mutableListOf()
        viewSelectedRooms = mutableListOf()

        bookingCartResponse?.let { cart ->
            if (!cart.cartItems.isNullOrEmpty()) {
                cart.cartItems!!.forEach { cartRoomDetails ->
                    var apartmentItem: Apartments? = null

                    // Takes the first apartment whose non-blank type matches the cart room type,
                    // ignoring case.
                    apartmentItem = filteredApartmentsList?.find { apartment ->
                        apartment.apartmentType?.isNotBlank() == true &&
                                (apartment.apartmentType?.equals(
                                    cartRoomDetails.roomTypeCode,
                                    true
                                ) == true)
                    }
                    var rateplanItem: RatePlan? = null

                    rateplanItem = apartmentItem?.ratePlan?.find { ratePlan ->
                        ratePlan.ratePlanCode?.isNotBlank() == true
                            && (ratePlan.ratePlanCode?.equals(
                                cartRoomDetails.ratePlanCode,
                                true
                            ) == true)
                    }

                    // A matching rate plan counts the room as selected on every apartment of that
                    // type. Otherwise the item is shown as an unavailable row with
                    // isRoomRateUnavailable set.
                    if (rateplanItem != null) {
                        filteredApartmentsList?.filter { apartment ->
                            apartment.apartmentType?.isNotBlank() == true && (apartment.apartmentType?.equals(
                                cartRoomDetails.roomTypeCode, true
                            ) == true)
                        }?.forEach { apartment ->
                            apartment.ratePlan = apartment.ratePlan?.map { ratePlan ->
                                if (ratePlan.ratePlanCode == cartRoomDetails.ratePlanCode) {
                                    // The count is kept as a string. An empty count starts at "1",
                                    // and a non-numeric count is treated as 0, so "2" becomes "3"
                                    // and "x" becomes "1".
                                    if (ratePlan.selectedRoomsCount.isNullOrEmpty()) {
                                        ratePlan.selectedRoomsCount = "1"
                                    } else {
                                        val selectedRoomCount =
                                            ratePlan.selectedRoomsCount?.toIntOrNull() ?: 0
                                        ratePlan.selectedRoomsCount = (selectedRoomCount + 1).toString()
                                    }


                                    //Update View Selected Rooms List
                                    val filterSelectedRoom = viewSelectedRooms?.filter {
                                        it?.first?.apartmentName == cartRoomDetails.apartmentName && it?.second?.ratePlanCode == cartRoomDetails.ratePlanCode
                                    }
                                    // Drops the earlier entry for this apartment and rate plan
                                    // before adding it again, so repeated cart items do not list
                                    // it twice.
                                    if (!filterSelectedRoom.isNullOrEmpty()) {
                                        viewSelectedRooms?.remove(Pair(apartment, ratePlan))
                                    }
                                    viewSelectedRooms?.add(Pair(apartment, ratePlan))


                                    // Called even for matched rate plans so every cart item gets
                                    // its own display row carrying the cart line identifiers.
                                    addNotAvailableRoomInShoppingCart(
                                        apartment,
                                        ratePlan,
                                        cartRoomDetails,
                                        cartRoomDetails.isAvailable,
                                        context = context
                                    )
                                }
                                // The plan is returned unchanged because the edits above act on it
                                // in place; the map only rebuilds the list.
                                ratePlan
                            }?.toList()
                        }

                    } else {
                        addNotAvailableRoomInShoppingCart(
                            apartmentItem,
                            rateplanItem,
                            cartRoomDetails,
                            false,
                            true,
                            context
                        )
                    }

                }

                // Totals are computed once, after every cart item has been counted.
                calculateTotalAmount(true, context)

                //Set Property Info For Book Now Button
                baseNativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination
                baseNativeBookingViewModel?.propertyInfoModel?.destinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination

                // The destination name comes from the first property in the search results.
                baseNativeBookingViewModel?.displayDestinationName =
                    bookingSearchResultResponse?.propertyList?.getOrNull(0)?.propertyName
                baseNativeBookingViewModel?.selectedDestionationInput = selectedPropertyCode

            }
        }

    }

    /**
     * Here isRoomUnavailable set to true keeps the amounts and clears the error text. Set to
     * false, it zeroes the stay totals and sets the item error message.
     */
    fun addNotAvailableRoomInShoppingCart(
        roomDetails: Apartments?,
        rateDetails: RatePlan?,
        cartItem: CartItemsResponse,
        isRoomUnavailable: Boolean,
        isRoomRateUnavailable: Boolean = false,
        context: Context
    ) {
        // Starts from empty objects so a missing room or rate still produces a cart row.
        var roomItem: Apartments = Apartments()
        var rateplanItem = RatePlan()

        roomDetails?.let { roomDetail ->
            roomDetail?.let { roomItem = Utility.createCopyOfApartment(it) }
        }

        rateDetails?.let { ratePlanDetail ->
            rateplanItem = Utility.createCopyOfRateplan(ratePlanDetail)

            // The per-night sort shows the per-night rate; any other option shows the whole-stay
            // rate. A blank rate displays as "0".
            if (selectedStaySortOptionForRooms == Configurations.PropertyListSortingOptions.PerNight) {
                var amount = "0"
                if (!ratePlanDetail.perNightRatePrefCurr.isNullOrBlank()) {
                    amount = ratePlanDetail.perNightRatePrefCurr
                }
                rateplanItem?.displayTotalRoomAmount =
                    baseNativeBookingViewModel?.getAmountString(amount)
            } else {
                var amount: String? = "0"
                if (!ratePlanDetail.totalStayRatePrefCurr.isNullOrBlank()) {
                    amount = ratePlanDetail.totalStayRatePrefCurr
                }
                rateplanItem?.displayTotalRoomAmount =
                    baseNativeBookingViewModel?.getAmountString(amount!!)
            }
        }
        // A cart row always stands for one room, and its identifiers come from the cart item
        // rather than from the search data.
        rateplanItem?.selectedRoomsCount = "1"
        rateplanItem?.cartId = bookingCartResponse?.cartId
        rateplanItem?.lineitemsequenceno = cartItem.lineitemsequenceno
        rateplanItem?.shoppingCartLineItemId = cartItem.shoppingCartLineItemId
        rateplanItem?.ratePlanChannel = cartItem.ratePlanChannel
        rateplanItem?.roomTypeCode = cartItem.roomTypeCode
        rateplanItem?.ratePlanCode = cartItem.ratePlanCode
        rateplanItem?.ratePlanName = cartItem.ratePlanName

        roomItem.apartmentName = cartItem.apartmentName
        if(!isRoomUnavailable){
            rateplanItem?.totalStayRatePrefCurr = "0"
            rateplanItem?.totalStayRate = "0"
        }

        rateplanItem?.cartRoomAvailable = isRoomUnavailable
        rateplanItem?.cartErrorMsg =
            if (!isRoomUnavailable) context?.getString(R.string.NB_Appartment_List_Cart_Item_error_text) ?: "" else ""



        // The cart-level error applies only when no rate plan matched. Each such item overwrites
        // the previous text.
        if (rateDetails == null) {

            cartErrorText =
                if (!isRoomUnavailable) context?.getString(R.string.NB_Appartment_List_Cart_error_text) ?: "" else ""

        }
        // Only the missing-rate path adds here, because matched items were already added with the
        // live apartment and plan.
        if (isRoomRateUnavailable) {
            viewSelectedRooms?.add(Pair(roomItem, rateplanItem))
        }
        displaySelectedRoomsList?.add(Pair(roomItem, rateplanItem))
    }


}
