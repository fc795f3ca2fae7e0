package com.norrotor.asr.business.booking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

class NativeBookingApartmentInfoViewModel(nativeBookingViewModel: NativeBookingViewModel) {

    var baseNativeBookingViewModel: NativeBookingViewModel? = nativeBookingViewModel
    var totalAmount: String = ""


    var maxNoOfApartment: Int = 0

    var noOfRoomSelectionOptions: List<String>? = null
    var isCCGuaranteeRateExists: Boolean = false



    var isAllSelectedRatesNPNB: Boolean = false
    var selectedStayCodePositionForRooms: Int = 0



    var displaySelectedRoomsList: List<Pair<Apartments, RatePlan>>? = null


    var roomSelectionOptions: List<String>? = null
    var totalAmountPropertyCurrency: String = ""
    var totalTaxPropertyCurrency: String = ""
    var noOfRoomSelected: String = ""
    var isRatePlanPaymentTypePrepaid: Boolean = false
    var isCCOptionalPayment: Boolean = false
    var prepaidAmountPropertyCurrency: String = ""
    var displayCcOptionalReservationMessage: String = ""
    var displayCcOptionalSummaryMessage: String = ""
    var selectedNoOfRooms:Int=0
    var selectedNoOfAdults:Int=0
    var selectedNoOfChildren:Int=0


    var selectedSortCodePositionForRooms: Int? = null

    var isJoinAndBook: Boolean = false
    var canShowAnnouncement: Boolean = false
    var bookingCartResponse: NativeBookingBookingCartResponse? = null
    var bookingSearchResultResponse: BookingPropertyListResponse? = null
    var isVoucherTaggedRoomsUnavailable: Boolean = false
    var selectedBeforeApplyFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    var selectedFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    var totalBonusAmountToRedeem: Double = 0.0

    /**
     * Read once when the object is built. Later preference changes are not seen here.
     */
    var userCurrency: String = Utility.getUserPreferenceCurrency()
    var totalBonusPointsRedeemed: String = ""
    var totalBonusAmountRedeemed: String = ""

    private var cartErrorText: String = ""

    var selectedPropertyCode: String = ""

    var selectedSortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    /**
     * Defaults to TotalStay, while the room sort option above starts unset.
     */
    var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions = Configurations.PropertyListSortingOptions.TotalStay

    var viewSelectedRooms: List<Pair<Apartments, RatePlan>>? = null
    var isContinueAsGuest: Boolean = false
    /**
     * Exposed as a read-only Map although backed by a mutable one.
     */
    var destinationFilteredList: Map<Configurations.FilterCategories, List<String>> = mutableMapOf()

    var filteredApartmentsList: List<Apartments>? = null

    // Toggles the given filter: adds it if not yet selected, otherwise removes it.
    fun handleFiltersSelection(pairKey: Configurations.FilterCategories, pairValue: String, isAddItem: Boolean) {

        // A filter counts as selected only when both category and value match. The same value
        // under another category is a separate entry.
        val isExist = selectedBeforeApplyFilters.any { itemPair ->
            itemPair.first == pairKey && itemPair.second == pairValue
        }

        if (!isExist) {
            selectedBeforeApplyFilters.add(Pair<Configurations.FilterCategories, String>(pairKey, pairValue))
        } else {
            // Pair is a data class, so remove matches by value and drops the first equal entry.
            // Adds happen only when no equal pair exists, so this path never leaves duplicates.
            selectedBeforeApplyFilters.remove(Pair<Configurations.FilterCategories, String>(pairKey, pairValue))
        }
    }

}
