/*
 * Keeps the state for picking apartments and rate plans at one property: filters, the filtered
 * apartment list, room-count limits, chosen rooms, cart rows and money totals. Filters are toggled
 * into a pending list, merged into the applied list by handleApplyFilter, and read by
 * filterApartmentList to rebuild filteredApartmentsList from the first searched property.
 * viewSelectedRooms holds one entry per apartment and rate plan with a count, while
 * displaySelectedRoomsList holds copied rows, one per room or cart line. Both are rebuilt by
 * handleRoomSelection or processBookingCartData, which finish in calculateTotalAmount, writing
 * totals here and into view models reached through baseNativeBookingViewModel.
 */
package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.FilterCategories
import com.norrotor.asr.Configurations.LoginType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.configs.utils.Utility
import kotlin.comparisons.compareBy

/**
 * Built around one NativeBookingViewModel, which is read for search results, journey and login
 * type, currency helpers and the conversion rate, and written for payment and add-on amounts.
 */
class NativeBookingApartmentInfoViewModel(nativeBookingViewModel: NativeBookingViewModel) {

    /**
     * Nullable and reassignable; most uses go through ?. and quietly skip their work when it is
     * null, but calculateTotalAmount dereferences it with !! once rooms are selected.
     */
    var baseNativeBookingViewModel: NativeBookingViewModel? = nativeBookingViewModel
    /**
     * Sum of the selected rooms' stay rates in the user's preferred currency, as Double text such
     * as "450.0", set by calculateTotalAmount; "0" when nothing is selected.
     */
    var totalAmount: String = ""


    /**
     * Upper bound on rooms in one booking, written only by setMaxNoOfApartment and read by
     * handleRoomSelectionOptionList and checkTotalAllowedRoomsSelection, so that call has to come
     * first. It stays 0 until then, which makes any positive total count as too many.
     */
    var maxNoOfApartment: Int = 0

    /**
     * Default room-count choices built by setMaxNoOfApartment: the remove label followed by "1" up
     * to maxNoOfApartment; null until that call.
     */
    var noOfRoomSelectionOptions: MutableList<String>? = null
    /**
     * True after calculateTotalAmount finds any selected rate plan whose payment type equals
     * Guaranteed, ignoring case.
     */
    var isCCGuaranteeRateExists: Boolean = false



    var isAllSelectedRatesNPNB: Boolean = false
    var selectedStayCodePositionForRooms: Int = 0



    /**
     * One row per room: copies of the selected apartment and rate plan repeated for the chosen
     * quantity, or one row per cart line for registered users with a cart. Rebuilt from scratch by
     * handleRoomSelection and processBookingCartData.
     */
    var displaySelectedRoomsList: MutableList<Pair<Apartments, RatePlan>>? = null


    /**
     * Room-count choices for the apartment being edited, rebuilt from an empty list on every
     * handleRoomSelectionOptionList call.
     */
    var roomSelectionOptions: MutableList<String>? = null
    /**
     * Property-currency rate total from calculateTotalAmount, as Double text.
     */
    var totalAmountPropertyCurrency: String = ""
    /**
     * Property-currency tax total from calculateTotalAmount, summed without truncation.
     */
    var totalTaxPropertyCurrency: String = ""
    /**
     * Localized count text formatted with the sum of selectedRoomsCount over viewSelectedRooms.
     */
    var noOfRoomSelected: String = ""
    /**
     * True when any selected rate plan's payment type equals Prepaid, ignoring case; it decides
     * whether a payable-now label is built in calculateTotalAmount.
     */
    var isRatePlanPaymentTypePrepaid: Boolean = false
    var isCCOptionalPayment: Boolean = false
    /**
     * Prepaid stay rates plus their taxes in property currency, as text; copied to the payment
     * view model as the amount payable now.
     */
    var prepaidAmountPropertyCurrency: String = ""
    var displayCcOptionalReservationMessage: String = ""
    var displayCcOptionalSummaryMessage: String = ""
    var selectedNoOfRooms:Int=0
    /**
     * Guest count used as the tie-break in rate-plan sorting and as the limit in
     * checkMaxAllowedPersons; set from outside.
     */
    var selectedNoOfAdults:Int=0
    var selectedNoOfChildren:Int=0


    var selectedSortCodePositionForRooms: Int? = null

    var isJoinAndBook: Boolean = false
    var canShowAnnouncement: Boolean = false
    /**
     * Cart for registered users; processBookingCartData turns its items into selections and
     * addNotAvailableRoomInShoppingCart copies its cartId onto rows.
     */
    var bookingCartResponse: NativeBookingBookingCartResponse? = null
    /**
     * Search result whose first property supplies the apartments filtered here and the rate types
     * offered as filter options.
     */
    var bookingSearchResultResponse: BookingPropertyListResponse? = null
    var isVoucherTaggedRoomsUnavailable: Boolean = false
    /**
     * Pending filter toggles not yet applied; each entry means flip this category and text pair on
     * apply, not necessarily add it.
     */
    var selectedBeforeApplyFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    /**
     * Applied filters read by filterApartmentList and the badge counts; changed by
     * handleApplyFilter.
     */
    var selectedFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    var totalBonusAmountToRedeem: Double = 0.0

    /**
     * Read once when the object is created; a later preference change is seen only if this field
     * is reassigned.
     */
    var userCurrency: String = Utility.getUserPreferenceCurrency()
    var totalBonusPointsRedeemed: String = ""
    var totalBonusAmountRedeemed: String = ""

    private var cartErrorText: String = ""

    var selectedPropertyCode: String = ""

    /**
     * Rate sort for rate plans inside each apartment; null makes filterApartmentList skip
     * sortingApartmentList.
     */
    var selectedSortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    /**
     * Chooses per-night or total-stay prices for display amounts, cheapest-rate labels and
     * sorting; any value other than PerNight is handled as total stay.
     */
    var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions = Configurations.PropertyListSortingOptions.TotalStay

    /**
     * One entry per apartment and rate plan, with the chosen quantity in the rate plan's
     * selectedRoomsCount. In processBookingCartData the entries are the same apartment and rate
     * plan objects held in filteredApartmentsList, not copies.
     */
    var viewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>? = null
    var isContinueAsGuest: Boolean = false
    /**
     * Options per filter category for the filter screen, taken from the filter response by
     * processDestinationFilters.
     */
    var destinationFilteredList: Map<Configurations.FilterCategories, List<String>> = mutableMapOf()

    /**
     * Working apartment list shown to the user; rebuilt by filterApartmentList, while other
     * methods re-order, price and count its rate plans in place.
     */
    var filteredApartmentsList: List<Apartments>? = null

    // Toggles the given filter: adds it if not yet selected, otherwise removes it.
    fun handleFiltersSelection(pairKey: Configurations.FilterCategories, pairValue: String, isAddItem: Boolean) {

        // Presence needs both category and text to match, so the same text under two categories
        // counts as two separate toggles.
        val isExist = selectedBeforeApplyFilters.any { itemPair ->
            itemPair.first == pairKey && itemPair.second == pairValue
        }

        if (!isExist) {
            selectedBeforeApplyFilters.add(Pair<Configurations.FilterCategories, String>(pairKey, pairValue))
        } else {
            // Pair is a data class, so remove matches by value and drops the first equal entry.
            selectedBeforeApplyFilters.remove(Pair<Configurations.FilterCategories, String>(pairKey, pairValue))
        }
    }

    /**
     * Counts applied filters only, so pending toggles do not show; with none applied the text
     * starts with "0".
     */
    fun getSelectedFilterCount(context: Context): String {
        return if (selectedFilters.isNotEmpty())
            "${selectedFilters.size} ${context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)}"
        else
            "0 ${context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)}"
    }

    /**
     * Badge count for one category: applied filters of that category adjusted for pending toggles,
     * or an empty string when the result is zero or less.
     */
    fun getCurrentFilterSelectedCount(filterCategories: FilterCategories): String {
        var count = 0
        if (selectedFilters.isNotEmpty()) {
            for (selectedFilter in selectedFilters) {
                if (selectedFilter.first == filterCategories) {
                    count += 1
                }
            }

        }
        // Example: two RoomType filters applied, one of them toggled off and one new RoomType
        // value pending, gives 2 - 1 + 1 = 2.
        count = checkCountSelectedBeforeApplyFilters(count, filterCategories)
        if (count > 0) {
            return count.toString()
        }
        return ""
    }

    /**
     * A pending entry that is already applied will be removed on apply, so it subtracts one; a
     * pending entry that is not applied will be added, so it adds one.
     */
    private fun checkCountSelectedBeforeApplyFilters(
        count: Int,
        filterCategories: FilterCategories,
    ): Int {
        var updatedCount = count;
        if (selectedBeforeApplyFilters.isNotEmpty()) {
            for (selectedFilter in selectedBeforeApplyFilters) {
                if (selectedFilter.first == filterCategories) {
                    if (isFilterCategoryPresentInSelectedList(
                            selectedFilter.first,
                            selectedFilter.second
                        )
                    ) {
                        updatedCount -= 1
                    } else {
                        updatedCount += 1
                    }

                }
            }

        }
        return updatedCount
    }

    /**
     * Looks only at applied filters, so a checkbox toggled but not yet applied still reads as its
     * applied state.
     */
    fun isFilterCategoryPresentInSelectedList(
        filterCategories: FilterCategories,
        selectedText: String,
    ): Boolean {
        val selectedCheckBoxPair = Pair(filterCategories, selectedText)
        return selectedFilters.contains(selectedCheckBoxPair)
    }

    /**
     * Clear all is available while anything is applied or pending.
     */
    fun isClearAllButtonEnabled(): Boolean {
        return selectedFilters.isNotEmpty() || selectedBeforeApplyFilters.isNotEmpty()
    }

    /**
     * Apply is enabled only by pending toggles, since applying an empty pending list changes
     * nothing.
     */
    fun isApplyButtonEnabled(): Boolean {
        return selectedBeforeApplyFilters.isNotEmpty()
    }

    fun isSelectedFilterCategoryPresentInSelectedList(
        filterCategories: FilterCategories,
        selectedText: String,
    ): Boolean {
        val selectedCheckBoxPair = Pair(filterCategories, selectedText)
        return selectedFilters.contains(selectedCheckBoxPair)
    }

    /**
     * Clear all works through the toggle model: pending is replaced by every applied filter, so
     * the next handleApplyFilter removes each one. Example: applied [RoomType A, RoomSize X]
     * becomes pending [RoomType A, RoomSize X], and apply then leaves applied empty. Until apply
     * runs, nothing is cleared.
     */
    fun handleClearAllSelection() {
        selectedBeforeApplyFilters.clear()
        if (selectedFilters.isNotEmpty())
            selectedFilters.forEach { selectedFilter -> selectedBeforeApplyFilters.add(selectedFilter) }
    }

    /**
     * Merges pending toggles into the applied filters; with nothing applied yet, every pending
     * entry is simply added.
     */
    fun handleApplyFilter() {
        if (this.selectedFilters.isNotEmpty()) {
            for (selectedBeforeFilter in selectedBeforeApplyFilters) {
                // Presence is found by the text alone, across categories, while the add and remove
                // below use the exact category and text pair.
                val equalFilterCheckBoxText = this.selectedFilters.filter {
                    it.second == selectedBeforeFilter.second
                }.map {
                    Pair(it.first, it.second)
                }
                if (equalFilterCheckBoxText.isEmpty()) {
                    this.selectedFilters.add(
                        Pair(
                            selectedBeforeFilter.first,
                            selectedBeforeFilter.second
                        )
                    )
                } else {
                    this.selectedFilters.remove(
                        Pair(
                            selectedBeforeFilter.first,
                            selectedBeforeFilter.second
                        )
                    )
                }
            }
        } else
            selectedFilters.addAll(selectedBeforeApplyFilters)

        // Pending is emptied after merging, otherwise the same toggles would be applied again on
        // the next apply and undo themselves.
        selectedBeforeApplyFilters.clear()
    }

    /**
     * Label for the price mode, per night or total stay; any mode other than TotalStay gives the
     * per-night text.
     */
    fun displaySelectedStayOptionForRooms(context: Activity): String {
        return if (selectedStaySortOptionForRooms == PropertyListSortingOptions.TotalStay) {
            context.getString(R.string.NB_Room_Rates_total_stay)
        } else {
            context.getString(R.string.NB_Room_Rates_per_night)
        }
    }

    /**
     * A null or empty list gives null instead of throwing.
     */
    fun getFirstItem(list: List<BookingPropertyList>?): BookingPropertyList? {
        if (list?.isNotEmpty() == true) {
            return list[0]
        }
        return null
    }

    /**
     * Fills the filter options for a destination. Unless this is a pre-filter, each rate type of
     * the first property is matched, ignoring case, against three localized filter labels and
     * appended to the response's rateType list as that label; unmatched values are dropped.
     */
    fun processDestinationFilters(
        bookingFilterResponse: BookingFilterResponse,
        apartmentInfoViewModel: NativeBookingApartmentInfoViewModel,
        isPreFilter: Boolean
    ) {
        // initFilterScreenResponse runs once before rate types are added and again with
        // isPreFilter afterwards, so the second call sees the added and sorted rate types.
        bookingFilterResponse.initFilterScreenResponse()
        if (isPreFilter.not()) {
            // Reads the search result of the view model passed in, not this instance's own field;
            // a null rateType list on the response means nothing is added.
            apartmentInfoViewModel.bookingSearchResultResponse?.let { bookingResponse ->
                getFirstItem(
                    bookingResponse.propertyList
                )?.let {
                    if (it.rateType != null) {
                        it.rateType?.forEach { rateType ->
                            if (rateType.lowercase() == ASRApplication.applicationContext()
                                    .getString(R.string.NB_Filter_rate_type_ASR_member_rate).lowercase()
                            ) {
                                bookingFilterResponse.rateType?.add(
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_ASR_member_rate)
                                )
                            } else if (rateType.lowercase() == ASRApplication.applicationContext()
                                    .getString(R.string.NB_Filter_rate_type_nonRefundable).lowercase()
                            ) {
                                bookingFilterResponse.rateType?.add(
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_nonRefundable)
                                )
                            } else if (rateType.lowercase() == ASRApplication.applicationContext()
                                    .getString(R.string.NB_Filter_rate_type_Free_Cancellation).lowercase()
                            ) {
                                bookingFilterResponse.rateType?.add(
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_Free_Cancellation)
                                )
                            }
                        }
                    }
                }

                // Member rate first, then non-refundable, then the rest
                val sortedRateTypes = bookingFilterResponse.rateType?.sortedWith(
                    compareBy<String?>(
                        { it?.lowercase() != ASRApplication.applicationContext()
                            .getString(R.string.NB_Filter_rate_type_ASR_member_rate).lowercase() },
                        { it?.lowercase() != ASRApplication.applicationContext()
                            .getString(R.string.NB_Filter_rate_type_nonRefundable).lowercase() }
                    ))?.toCollection(
                    ArrayList()
                )
                // compareBy orders false before true and sortedWith is stable, so other labels
                // keep their order. Example: [free-cancellation, non-refundable, member-rate
                // labels] becomes [member-rate, non-refundable, free-cancellation]. A null sorted
                // result becomes an empty list.
                bookingFilterResponse.rateType = sortedRateTypes ?: arrayListOf()
            }
        }
        bookingFilterResponse.initFilterScreenResponse(isPreFilter)
        // The response's filterScreenResponse becomes the category-to-options map shown by the
        // filter screen.
        destinationFilteredList = bookingFilterResponse.filterScreenResponse as Map<FilterCategories, List<String>>
    }

    /**
     * Resets sort choices and empties both selection lists; filters, filteredApartmentsList and
     * the counts stored on rate plans stay as they are.
     */
    fun resetApartmentInfo() {
        selectedStaySortOptionForRooms = PropertyListSortingOptions.TotalStay
        selectedSortOptionForRooms = null
        displaySelectedRoomsList = mutableListOf()
        viewSelectedRooms = mutableListOf()
    }

    /**
     * Sets each apartment's displayLowestAvailableRate to the display text of its cheapest rate
     * plan in preferred currency. A null price counts as 0.0 and so wins, a non-numeric price
     * throws, and apartments without rate plans keep their old label. The mapped list is not
     * stored; only the per-apartment assignment has an effect.
     */
    fun displayLowestAvailableRateForRoom() {
        filteredApartmentsList?.takeIf { it.isNotEmpty() }
            ?.map { apartment ->
                apartment.apply {
                    ratePlan?.takeIf { it.isNotEmpty() }?.let { ratePlans ->
                        displayLowestAvailableRate = when (this@NativeBookingApartmentInfoViewModel.selectedStaySortOptionForRooms) {
                            // Example: per-night prices "120" and "95.5" pick the 95.5 plan and
                            // show its displayPerNightRatePrefCurr.
                            PropertyListSortingOptions.PerNight ->
                                ratePlans.minByOrNull { it.perNightRatePrefCurr?.toDouble() ?: 0.0 }?.displayPerNightRatePrefCurr
                            else ->
                                ratePlans.minByOrNull { it.totalStayRatePrefCurr?.toDouble() ?: 0.0 }?.displayTotalStayRatePrefCurr
                        }
                    }
                }
            }
    }

    /**
     * Makes numbers order correctly as text by zero-padding each digit run to four digits: "Suite
     * 12" becomes "Suite 0012" and "Suite 9" becomes "Suite 0009", so 9 sorts before 12. Leading
     * zeros are normalised first ("007" to "0007"); longer runs keep their length, and a run too
     * large for Int throws.
     */
    fun sortByRatePlanName(input: String): String {
        val regex = "[0-9]+".toRegex()
        return regex.replace(input) { matchResult ->
            val number = matchResult.value.toInt()
            number.toString().padStart(4, '0') // Ensure leading zeros for correct sorting
        }
    }



    /******************************Apartments Filter Logics******************************/


    /**
     * Narrows the apartment list by the selected filters (rate type, room type and room size).
     * Without apartments or filters, the full apartment list is used, sorted.
     */
    fun filterApartmentList() {

        // propertyList must not be an empty list, since get(0) throws on it; a null response or
        // list only gives a null result. The unfiltered branch sorts by apartmentCategoryCode,
        // while the filtered branch keeps response order.
        if (bookingSearchResultResponse?.propertyList?.get(0)
                ?.apartments.isNullOrEmpty() || selectedFilters.isEmpty()
        ) {
            filteredApartmentsList =
                bookingSearchResultResponse?.propertyList?.get(0)?.apartments
                    ?.sortedBy { it.apartmentCategoryCode }
                    ?.toList()
        } else {
            filteredApartmentsList =
                bookingSearchResultResponse?.propertyList?.get(0)?.apartments
            // groupBy keeps categories in order of first selection. Each category narrows what the
            // previous one left (AND), while values inside one category are unioned (OR). Example:
            // a non-refundable rate type plus room type X keeps only X apartments that have a
            // non-refundable plan.
            val groupedFiltersMap =
                selectedFilters.groupBy { it.first }

            groupedFiltersMap.toList().forEach { (filterCategory, values) ->
                when (filterCategory.name) {
                    Configurations.FilterCategories.RateType.name -> {
                        // Each category collects matches into a scratch list, replaces
                        // filteredApartmentsList with a copy and clears the scratch list, so the
                        // next category works on the narrowed result. An apartment matching
                        // several values of one category is added once per match.
                        ArrayList<Apartments>().run {
                            values.forEach { value ->
                                when (value.second.lowercase()) {
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_nonRefundable)
                                        .lowercase() -> {
                                        // Keeps apartments with at least one non-refundable rate
                                        // plan; null rate plans count as no match.
                                        this.addAll(filteredApartmentsList?.filter {
                                            it.ratePlan?.any { it.nonRefundable == true } ?: false
                                        } ?: listOf())
                                    }
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_ASR_member_rate)
                                        .lowercase() -> {
                                        // The member-rate value is matched by a rate plan template
                                        // equal to "AOA", ignoring case.
                                        this.addAll(filteredApartmentsList?.filter {
                                            it.ratePlan?.any {
                                                it.ratePlanTemplate.equals(
                                                    "AOA",
                                                    true
                                                )
                                            } ?: false
                                        } ?: listOf())
                                    }
                                    else -> {
                                        // Any other rate-type value keeps apartments with a rate
                                        // plan whose payment type equals "Guaranteed", ignoring
                                        // case.
                                        this.addAll(filteredApartmentsList?.filter {
                                            it.ratePlan?.any {
                                                it.ratePlanPaymentType.equals(
                                                    "Guaranteed",
                                                    true
                                                )
                                            } ?: false
                                        } ?: listOf())
                                    }
                                }
                            }
                            this@NativeBookingApartmentInfoViewModel.filteredApartmentsList =
                                this.toList()
                            this.clear()
                        }
                    }

                    Configurations.FilterCategories.RoomType.name -> {
                        ArrayList<Apartments>().run {
                            values.forEach { value ->
                                filteredApartmentsList?.filter {
                                    // Room type filter text is compared with
                                    // apartmentCategoryCode, ignoring case.
                                    it.apartmentCategoryCode.equals(
                                        value.second,
                                        true
                                    )
                                }?.let {
                                    if (it.isNotEmpty()) {
                                        this.addAll(it)
                                    }
                                }
                            }
                            this@NativeBookingApartmentInfoViewModel.filteredApartmentsList =
                                this.toList()
                            this.clear()
                        }
                    }

                    Configurations.FilterCategories.RoomSize.name -> {
                        ArrayList<Apartments>().run {
                            values.forEach { value ->
                                // If the size is in SQM
                                val sizeInSQMRange = value.second.split("sqm")[0].split("-")
                                val startingSizeInSQM = sizeInSQMRange[0].toDouble()
                                val endingSizeInSQM = sizeInSQMRange[1].toDouble()

                                // If the size is in SQF
                                val sizeInSQFRange = value.second.split("(")[1].split("-")
                                val startingSizeInSQF = sizeInSQFRange[0].toDouble()
                                // The regex takes the first number of the tail so trailing unit
                                // text is skipped; no number gives 0.0, leaving no imperial size
                                // inside the range.
                                val endingSizeInSQF = Regex("""\d*\.?\d+""").find(sizeInSQFRange[1])?.value?.toDouble() ?: 0.0


                                if (sizeInSQMRange.isNotEmpty() || sizeInSQFRange.isNotEmpty()) {
                                    // Apartments whose dimension has a positive metric number are
                                    // compared in square metres, both ends inclusive; the rest use
                                    // the imperial number. Example: "25 sqm / 269 sqft" reads as
                                    // 25.0, inside 20 to 30, so it is kept.
                                    val filteredApartments = filteredApartmentsList?.filter {
                                        // If apartment size is in sqm
                                        if (dimensionInSQMForFiltering(it.dimension.toString()) > 0) {
                                            dimensionInSQMForFiltering(it.dimension.toString()) >= startingSizeInSQM && dimensionInSQMForFiltering(
                                                it.dimension.toString()
                                            ) <= endingSizeInSQM
                                        } else {
                                            // If apartment size is in sqf
                                            dimensionInSQFForFiltering(it.dimension.toString()) >= startingSizeInSQF && dimensionInSQFForFiltering(
                                                it.dimension.toString()
                                            ) <= endingSizeInSQF
                                        }
                                    }?.toMutableList()
                                    if (filteredApartments!!.size > 0) {
                                        this.addAll(filteredApartments)
                                    }
                                }
                            }
                            this@NativeBookingApartmentInfoViewModel.filteredApartmentsList =
                                this.toList()
                            this.clear()
                        }
                    }
                }
            }
        }
        // Rate-plan order is reapplied after every rebuild, because sorting acts on the apartments
        // now in filteredApartmentsList.
        if (selectedSortOptionForRooms != null) {
            sortingApartmentList()
        }
    }


    /**
     * Returns the first number of the part before "/" in the dimension, or 0.0 if there is none.
     */
    fun dimensionInSQMForFiltering(dimension: String): Double {
        // Blank text passes this check and still gives 0.0, because the regex finds no number.
        if (dimension.isEmpty()){
            return 0.0
        }else{
            // Example: "45.5 sqm / 490 sqft" gives "45.5 sqm" here and 45.5 from the regex; text
            // with no "/" uses the whole string.
            val dimensionString = dimension.trim().split("/")[0].trim()

            // Matches optional digits, an optional point and required digits, so "12", "12.5" and
            // ".5" are read; a sign is not.
            val numberRegex = Regex("""\d*\.?\d+""")



            val dNo = numberRegex.find(dimensionString)?.value ?: ""

            return if (dNo.isEmpty()){
                0.0
            }else{
                dNo.toDouble()
            }
        }

    }

    /**
     * Returns the first number of the part after "/" in the dimension, or 0.0 if there is none.
     */
    fun dimensionInSQFForFiltering(dimension: String): Double {
        if (dimension.isEmpty()){
            return 0.0
        }else{
            // Needs a "/" in the text: without one, index 1 of the split is out of range and this
            // throws. Example: "45.5 sqm / 490 sqft" gives "490 sqft", read as 490.0.
            val dimensionString = dimension.trim().split("/")[1].trim()


            val numberRegex = Regex("""\d*\.?\d+""")


            val dNo = numberRegex.find(dimensionString)?.value ?: ""

            return if (dNo.isEmpty()){
                0.0
            }else{
                dNo.toDouble()
            }

        }

    }

    // Rate plans are re-sorted in place on each apartment of the filtered list.
    fun sortingApartmentList() {
            // Does nothing unless a rate sort is chosen. Rates come from the property-currency
            // perNightRate or totalStayRate, chosen by selectedStaySortOptionForRooms; the mapped
            // lists are not stored, only each apartment's new ratePlan.
            selectedSortOptionForRooms?.let{
                when (selectedSortOptionForRooms) {
                    PropertyListSortingOptions.HighestRate -> {
                        if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                            filteredApartmentsList?.map { apartments ->
                                val ratePlan = apartments.ratePlan
                                if ((ratePlan?.size ?: 0) > 0) {
                                    // Highest rate first, with null or non-numeric rates last;
                                    // ties put plans whose occupancy covers selectedNoOfAdults
                                    // first, since false sorts before true, and a missing
                                    // occupancy counts as 0. Example with 3 adults: two plans at
                                    // 200 with occupancy 2 and 4 order as 4, then 2.
                                    apartments.ratePlan = apartments.ratePlan?.sortedWith(
                                        compareByDescending<RatePlan> { it.perNightRate?.toDoubleOrNull() }
                                            .thenBy { (it.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0) < selectedNoOfAdults }
                                    )?.toMutableList()
                                }
                                apartments
                            }?.toMutableList()
                        } else {
                            filteredApartmentsList?.map { apartments ->
                                val ratePlan = apartments.ratePlan
                                if ((ratePlan?.size ?: 0) > 0) {
                                    apartments.ratePlan = apartments.ratePlan?.sortedWith(
                                        compareByDescending<RatePlan> { it.totalStayRate?.toDoubleOrNull() }
                                            .thenBy { (it.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0) < selectedNoOfAdults }
                                    )?.toMutableList()
                                }
                                apartments
                            }?.toMutableList()
                        }
                    }
                    PropertyListSortingOptions.LowestRate -> {
                        if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                            filteredApartmentsList?.map { apartments ->
                                val ratePlan = apartments.ratePlan
                                if ((ratePlan?.size ?: 0) > 0) {
                                    // Lowest rate first; compareBy places null or non-numeric
                                    // rates before any number, then the same occupancy tie-break
                                    // applies.
                                    apartments.ratePlan = apartments.ratePlan?.sortedWith(
                                        compareBy<RatePlan> { it.perNightRate?.toDoubleOrNull() }
                                            .thenBy { (it.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0) < selectedNoOfAdults }
                                    )?.toMutableList()
                                }
                                apartments
                            }?.toMutableList()
                        }else {
                            filteredApartmentsList?.map { apartments ->
                                val ratePlan = apartments.ratePlan
                                if ((ratePlan?.size ?: 0) > 0) {
                                    apartments.ratePlan = apartments.ratePlan?.sortedWith(
                                        compareBy<RatePlan> { it.totalStayRate?.toDoubleOrNull() }
                                            .thenBy { (it.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0) < selectedNoOfAdults }
                                    )?.toMutableList()
                                }
                                apartments
                            }?.toMutableList()
                        }
                    }
                    // PerNight, like any other value, leaves rate plans in their current order.
                    PropertyListSortingOptions.PerNight -> {}
                    else -> {}
                }
                var gson=Gson()
                var json=gson.toJson(filteredApartmentsList)
                Log.d("json",json)
            }
    }

    /**
     * Returns true when selected adults exceed the combined max occupancy of all selected rows.
     * calculetedMaxOccupancy is filled by calculateTotalAmount as maxOccupancy times the row's
     * count, so that must run first. Example: rows giving "4" and "3" allow 7, so 8 adults returns
     * true. No selection returns false.
     */
    fun checkMaxAllowedPersons():Boolean{
        var skipViewSelectedPersons=false
        if (viewSelectedRooms?.size?:0>0){
            // toFloatOrNull then toInt accepts both "4" and "4.0", the two shapes calculateRate
            // can produce; anything else counts as 0.
            val selectedRoomMaxCount=viewSelectedRooms?.sumOf { it.second?.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0}
            if (selectedRoomMaxCount!=null){
                skipViewSelectedPersons=selectedNoOfAdults>selectedRoomMaxCount
            }
        }
        return skipViewSelectedPersons
    }

    /**
     * Room Seletion State
     */

    fun checkMaxRatesCanSelectForRoom(selectedRoom: Apartments, selectedRatePlan: RatePlan):Boolean{
        // No units left, or a missing or non-numeric count, returns true straight away.
        val totalAvailableRoomCount = selectedRoom.noOfUnitRemaining?.toIntOrNull() ?: 0
        if (totalAvailableRoomCount<=0){ return true }
        else{
            // Counts every room already chosen for this apartment name across all of its rate
            // plans; a non-numeric count throws.
            val sameCriteriaRatePlan=viewSelectedRooms?.filter { it.first?.apartmentName == selectedRoom.apartmentName }
            if (sameCriteriaRatePlan!=null && sameCriteriaRatePlan.isNotEmpty()){
                val selectedCount = sameCriteriaRatePlan.sumOf {
                    it.second?.selectedRoomsCount?.toInt() ?: 0
                }
                val sameRatePlanRooms = viewSelectedRooms?.filter {
                    it.first?.apartmentName == selectedRoom.apartmentName && it.second?.ratePlanCode == selectedRatePlan.ratePlanCode}
                // Example: 3 units left, the apartment already has 2 rooms on plan P and 1 on plan
                // Q; choosing P again sees a total of 3 equal to 3 with P present, so true. With
                // nothing selected for the apartment the method returns false.
                return getIsShowPopup(sameRatePlanRooms, selectedCount, totalAvailableRoomCount)
            }
        }
        return false
    }

    /**
     * True only when the chosen rate plan already has a selection for the apartment and the
     * apartment's total exactly equals the units left; a total above that gives false.
     */
    private fun getIsShowPopup(
        sameRatePlanRooms: List<Pair<Apartments?,RatePlan?>>?,
        totalSelectedRoom: Int,
        totalAvailableRoomCount: Int
    ):Boolean {
        return (sameRatePlanRooms!=null && sameRatePlanRooms.isNotEmpty())
                && (totalSelectedRoom == totalAvailableRoomCount && totalSelectedRoom >= totalAvailableRoomCount)
    }

    /**
     * When the units left are from 1 to maxNoOfApartment minus one, the list is the remove label
     * then 1 up to that count; otherwise it copies noOfRoomSelectionOptions. Example with max 5: 3
     * units give [remove, 1, 2, 3]; 0, 5 or 8 units give the shared list. A null count leaves the
     * list empty, a non-numeric one throws.
     */
    fun handleRoomSelectionOptionList(selectedRoom: Apartments, context: Context) {
        roomSelectionOptions = arrayListOf<String>()
        selectedRoom.noOfUnitRemaining?.toInt()?.let { noOfUnit ->
            if (noOfUnit in 1 until maxNoOfApartment) {
                roomSelectionOptions?.add(context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms))
                for (i in 1..noOfUnit) {
                    roomSelectionOptions?.add(i.toString())
                }
            } else {
                noOfRoomSelectionOptions?.let { roomSelectionOptions?.addAll(it) }
            }
        }
    }

    // Builds the list of room-count options and sets the maximum number of apartments from the booking configuration
    fun setMaxNoOfApartment(context: Context) {

        // Nothing happens without a base view model and a non-empty bookingConfiguration;
        // maxNoOfApartment and noOfRoomSelectionOptions then keep their earlier values.
        val mBookingSearchListResponse: BookingSearchListResponse? = baseNativeBookingViewModel?.bookingSearchListResponse
        val bookingConfigurations = mBookingSearchListResponse?.bookingConfiguration
        if (baseNativeBookingViewModel != null && bookingConfigurations != null && bookingConfigurations.isNotEmpty()) {

            noOfRoomSelectionOptions = mutableListOf()     // Initializing list to add room no.'s
            noOfRoomSelectionOptions!!.add(context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms))    // To offer user to remove rooms

            if (baseNativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers
                    || baseNativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {

                // For voucher and manage-reservation journeys the voucher flag is recomputed
                // first, because the one-room rule below reads it: true only when a voucher model
                // exists and its selected voucher's category passes isCashOrDiscountVoucher, with
                // a null category checked as empty text.
                baseNativeBookingViewModel?.voucherInfoModel?.isCashDiscountVoucherCodeApplied = (baseNativeBookingViewModel?.voucherInfoModel != null
                        && baseNativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(baseNativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category
                        ?: "") == true)
            }

            // Registered users amending a reservation, or booking from a voucher whose flag is
            // false, are held to one room, giving options [remove, "1"].
            if (baseNativeBookingViewModel?.getLoginType() == Configurations.LoginType.RegisteredUser && (baseNativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation
                    || (baseNativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers && baseNativeBookingViewModel?.voucherInfoModel != null &&
                    baseNativeBookingViewModel?.voucherInfoModel?.isCashDiscountVoucherCodeApplied == false))) {

                maxNoOfApartment=1
                noOfRoomSelectionOptions!!.add(maxNoOfApartment.toString())
                return
            }


            // Takes the first configuration with a non-empty maxNoOfApartment; none gives 0 and
            // leaves only the remove entry, and a non-numeric value throws. Example: "4" gives
            // [remove, 1, 2, 3, 4].
            maxNoOfApartment = baseNativeBookingViewModel?.bookingSearchListResponse!!.bookingConfiguration
                    ?.firstOrNull { it?.maxNoOfApartment?.isNotEmpty() == true }?.maxNoOfApartment?.let { Integer.parseInt(it) } ?: 0

            //loop  iterating from 1 to max no of apartments
            var i = 1
            while (i <= maxNoOfApartment) {

                noOfRoomSelectionOptions!!.add(i.toString())    // storing values 1,2,3,4,5 .. max in list of strings.
                ++i
            }
        }
    }

    //endregion

    /**
     * Handles selecting and deselecting rooms in the booking flow and rebuilds the
     * selected-room lists, using the booking cart for registered users.
     */
    fun handleRoomSelection(
        selectedRoom: Apartments?,
        selectedRatePlan: RatePlan?,
        isDelete: Boolean,
        isRemove: Boolean = false,
        isCallHandleAddOn: Boolean = false,
        context: Context,
    ) {

        // Deleting first looks up the entry by apartment name and rate plan name, while the
        // removals below match on apartment type and rate plan code.
        if (isDelete) {
            if (viewSelectedRooms?.any {
                    it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanName == selectedRatePlan?.ratePlanName
                } == true) {
                val getSelectedApartmentDetails =
                    viewSelectedRooms?.first { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanName == selectedRatePlan?.ratePlanName }
                // Full removal when isRemove is set or this was the last room: the matching rate
                // plan on every filtered apartment of the same type, ignoring case, has its count
                // reset to "0", and every row with that type and code leaves both lists.
                if (isRemove || getSelectedApartmentDetails?.second?.selectedRoomsCount?.toInt() == 1) {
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
                    // Otherwise one room is dropped: one equal pair leaves the display rows and
                    // the count on matching entries goes down by one, e.g. "3" to "2"; a
                    // non-numeric count throws.
                    displaySelectedRoomsList?.remove(Pair(selectedRoom, selectedRatePlan))
                    viewSelectedRooms?.filter { !it.first?.apartmentType.isNullOrBlank() && selectedRoom?.apartmentType?.equals(
                        it.first?.apartmentType, true
                    ) == true }?.forEach {
                        if (it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode) {
                            it.second?.selectedRoomsCount =
                                (it.second?.selectedRoomsCount?.toInt()?.minus(1)).toString()
                        }
                    }
                }
            } else {
                // A delete for something not in viewSelectedRooms still drops display rows of the
                // same apartment type and rate plan code and clears cartErrorText.
                if (displaySelectedRoomsList?.isNotEmpty() == true) {
                    cartErrorText = ""
                    if (selectedRatePlan != null) {
                        displaySelectedRoomsList?.removeIf { it.first?.apartmentType == selectedRoom?.apartmentType && it.second?.ratePlanCode == selectedRatePlan.ratePlanCode }
                    }
                }
            }
        } else {
            // Adding replaces any entry with the same apartment name and rate plan code, so the
            // new pair, carrying its current selectedRoomsCount, moves to the end of the list.
            if ((viewSelectedRooms?.filter { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode }?.size ?: 0) > 0) {
                viewSelectedRooms?.removeIf { it.first?.apartmentName == selectedRoom?.apartmentName && it.second?.ratePlanCode == selectedRatePlan?.ratePlanCode }
            }
            if (selectedRoom != null && selectedRatePlan != null) viewSelectedRooms?.add(Pair(selectedRoom, selectedRatePlan))
            // Display rows are always rebuilt from scratch below, whichever branch runs.
            displaySelectedRoomsList = mutableListOf()
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = ""
            // Registered users with a cart, outside manage-reservation, get one display row per
            // cart line rather than per chosen quantity. The cart is read through the base view
            // model's apartmentInfoModel, which may be another instance than this one.
            if (baseNativeBookingViewModel?.getLoginType() == LoginType.RegisteredUser && baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse != null && baseNativeBookingViewModel?.NBJourneyType != NativeBookingJourneyType.BookingFromManageReservation) {
                if (baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems != null && baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems!!.isNotEmpty()) {
                    baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems?.forEach { item ->
                        var apartmentInfoDetails = Apartments()
                        var ratePlanInfo = RatePlan()
                        // A cart line is tied to a selection by apartment name and rate plan code.
                        val selectedRoomPair = viewSelectedRooms?.firstOrNull {
                            it.first?.apartmentName == item.apartmentName && it.second?.ratePlanCode == item.ratePlanCode
                        }
                        // Cart items without a matching selected room are skipped
                        if (selectedRoomPair != null) {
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
                            // Each cart row stands for one room, so the copy gets a count of "1"
                            // plus the cart and line identifiers.
                            ratePlanInfo.selectedRoomsCount =
                                "1"
                            ratePlanInfo.cartId = baseNativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartId
                            ratePlanInfo.lineitemsequenceno = item.lineitemsequenceno
                            ratePlanInfo.shoppingCartLineItemId = item.shoppingCartLineItemId
                            if (isDelete.not()) {
                                ratePlanInfo.isCartRoomAvailable = item.isAvailable
                                ratePlanInfo.cartErrorMsg =
                                    if (item.isAvailable.not()) context.getString(R.string.NB_Appartment_List_Cart_Item_error_text) else ""
                                // cartErrorText is overwritten for every matched cart line, so the
                                // last matched line decides it.
                                cartErrorText =
                                    if (item.isAvailable.not()) context.getString(R.string.NB_Appartment_List_Cart_error_text) else ""

                            }
                            // Cancellation total for the row is tax plus total stay rate in
                            // property currency, e.g. "12.5" and "200" give "212.5". A null tax
                            // leaves it null; a null stay rate with a tax present throws.
                            ratePlanInfo.cancellationPolicyTotalChargesRoomWisePropertyCurrency =
                                ratePlanInfo.totalTax?.toDouble()
                                    ?.plus(ratePlanInfo.totalStayRate?.toDouble()!!)?.toString()
                            displaySelectedRoomsList!!.add(Pair(apartmentInfoDetails, ratePlanInfo))
                        }
                    }
                }
            } else {
                // Without a cart, each selected entry is expanded into one copied row per room: a
                // count of 3 gives three rows, while a count of 1 or less, including "0", gives
                // one row. Entries with a null count get no row.
                viewSelectedRooms?.forEach {
                    if (it.second?.selectedRoomsCount != null) {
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
                                ratePlanInfo.isCartRoomAvailable = true
                                // In this branch a null tax or stay rate throws, while the
                                // single-row branch below counts either as 0.0.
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
                            ratePlanInfo.isCartRoomAvailable = true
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
        // Totals come from viewSelectedRooms here, not from the cart rows, because
        // isFromShoppingCart is false.
        calculateTotalAmount(isFromShoppingCart = false, context = context)
        // Add-on amounts are reset only for deletions that ask for it.
        if (isDelete && isCallHandleAddOn) {
            baseNativeBookingViewModel?.resetCalculationOnAddOnDeletion()
        }

    }

    // Works out the per-night, total, tax and payment amounts for the selected rooms and passes them on
    // to the booking and payment view models. Long currencies drop the fraction of each room amount.
    fun calculateTotalAmount(isFromShoppingCart: Boolean, context: Context) {
        // Per-room values on each selected rate plan are multiplied by its selectedRoomsCount
        // through calculateRate; property-currency stay and tax values use the property currency's
        // rules, the rest the user's currency. A row missing a price or count gets a null result.
        if (viewSelectedRooms != null && viewSelectedRooms!!.isNotEmpty()) {
            for (selectedRow in viewSelectedRooms!!) {
                selectedRow.second?.calculatedPerNightRate = selectedRow.second?.perNightRate?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculatedTotalStayRate = selectedRow.second?.totalStayRate?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> baseNativeBookingViewModel?.propertyCurrencyCode?.let { it2 -> calculateRate(it2, it, it1) } } }
                selectedRow.second?.calculatedPerNightRatePrefCurr = selectedRow.second?.perNightRatePrefCurr?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculatedTotalStayRatePrefCurr = selectedRow.second?.totalStayRatePrefCurr?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                // Max occupancy is scaled by room count the same way, e.g. "2" with count "3"
                // gives "6" or "6.0" depending on the currency rule; checkMaxAllowedPersons reads
                // it.
                selectedRow.second?.calculetedMaxOccupancy = selectedRow.first?.maxOccupancy?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                selectedRow.second?.calculateTotalTaxValuePropertyCurrency = selectedRow.second?.totalTax?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> baseNativeBookingViewModel?.propertyCurrencyCode?.let { it2 -> calculateRate(it2, it, it1) } } }
                selectedRow.second?.calculateTotalTaxValuePrefCurrency = selectedRow.second?.totalTaxPrefCurrency?.let { selectedRow.second?.selectedRoomsCount?.let { it1 -> calculateRate(userCurrency, it, it1) } }
                // Display amount is the single-room preferred-currency price, per night or total
                // stay.
                if (selectedStaySortOptionForRooms == Configurations.PropertyListSortingOptions.PerNight) {
                    selectedRow.second?.displayTotalRoomAmount = baseNativeBookingViewModel?.getAmountString(selectedRow.second?.perNightRatePrefCurr!!)
                } else {
                    selectedRow.second?.displayTotalRoomAmount = baseNativeBookingViewModel?.getAmountString(selectedRow.second?.totalStayRatePrefCurr!!)
                }
            }
            val totalAmt: String
            val totalAmountPropertyCurrencyVal: String
            // Cart mode sums display rows, each one room, at unmultiplied prices; normal mode sums
            // the multiplied values on viewSelectedRooms. With a long currency, 199.75 and 100.5
            // add up to 299.0, not 300.25.
            if (isFromShoppingCart) {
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
            // The add-on view model gets the room total plus preferred-currency taxes, summed from
            // display rows in both modes.
            baseNativeBookingViewModel?.addOnsInfoModel?.selectedRoomsTotalAmount = (totalAmt.toDouble() + (displaySelectedRoomsList?.sumByDouble { it.second.totalTaxPrefCurrency?.toDouble() ?: 0.0 } ?: 0.0)).toString()
            // A selected entry with a null count throws here.
            noOfRoomSelected = String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count), viewSelectedRooms!!.sumBy { it.second?.selectedRoomsCount?.toInt()!! })
            // Property-currency tax is summed without truncation in either branch.
            val tolTaxPropertyCurrencyVal = viewSelectedRooms!!.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 else it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 }
            totalTaxPropertyCurrency = tolTaxPropertyCurrencyVal.toString()
            totalAmountPropertyCurrency = totalAmountPropertyCurrencyVal

            // Store the total property currency amount (rates plus taxes) on the payment view model; the outstanding amount is worked out from it
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount = (totalAmountPropertyCurrencyVal.toDouble() + tolTaxPropertyCurrencyVal.toDouble()).toString()
            // Preferred-currency charge total is the property total times
            // prefCurrencyConversionRate, e.g. 500.0 times 0.5 gives 250.0; a null rate throws.
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalChargesPrefCurrencyAmount = (baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPropertyCurrencyAmount!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString()

            // Prepaid and Guaranteed rows are picked by payment type compared with the enum names,
            // ignoring case.
            val selectedPrepaidPrice = viewSelectedRooms?.filter { it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Prepaid.toString(), true) }
            val selectedCCGuaranteePrice = viewSelectedRooms?.filter { it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Guaranteed.toString(), true) }

            isRatePlanPaymentTypePrepaid = !selectedPrepaidPrice.isNullOrEmpty()
            isCCGuaranteeRateExists = !selectedCCGuaranteePrice.isNullOrEmpty()

            // Prepaid total uses the multiplied property-currency stay rates and taxes, so
            // quantities count; only the rates are truncated for long currencies.
            val selectedPrepaidTotalPriceAmountUserCurrency = selectedPrepaidPrice?.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculatedTotalStayRate?.toDouble()?.toInt()?.toDouble() ?: 0.0 else it.second?.calculatedTotalStayRate?.toDouble() ?: 0.0 }
            val selectedPrepaidTotaltaxAmountUserCurrency = selectedPrepaidPrice?.sumByDouble{if (baseNativeBookingViewModel?.isLongCurrency(baseNativeBookingViewModel?.propertyCurrencyCode) == true) it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 else it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble() ?: 0.0 }

            // total prepaid amount for all prepay rates
            prepaidAmountPropertyCurrency = selectedPrepaidTotalPriceAmountUserCurrency.toString()
            prepaidAmountPropertyCurrency = (prepaidAmountPropertyCurrency!!.toDouble() + selectedPrepaidTotaltaxAmountUserCurrency.toString().toDouble()).toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableAmountPropertyCurrency = prepaidAmountPropertyCurrency.toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayablePrefCurrencyAmount = (prepaidAmountPropertyCurrency!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString()

            // Outstanding is what is left after the prepaid part, floored at zero: total 500.0
            // with prepaid 200.0 leaves 300.0, and at rate 0.5 the preferred-currency text is
            // getAmountString of 150.0.
            val outstandingAmount = baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPropertyCurrencyAmount!!.toDouble() - baseNativeBookingViewModel!!.paymentInfoViewModel!!.totalPayableAmountPropertyCurrency!!.toDouble()
            baseNativeBookingViewModel?.paymentInfoViewModel?.outstandingAmountPropertyCurrency = if (outstandingAmount < 0.toDouble()) 0.toString() else outstandingAmount.toString()
            baseNativeBookingViewModel?.paymentInfoViewModel?.outstandingAmountPrefCurrency = (baseNativeBookingViewModel?.getAmountString((baseNativeBookingViewModel!!.paymentInfoViewModel!!.outstandingAmountPropertyCurrency!!.toDouble() * baseNativeBookingViewModel!!.prefCurrencyConversionRate!!.toDouble()).toString())).toString()

            // The payable-now label lists each prepaid apartment and rate plan name, starting with
            // "For " and joined by " · ", e.g. "For A, R1 · B, R2".
            if (isRatePlanPaymentTypePrepaid) {
                baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = ""
                viewSelectedRooms?.forEach {
                    if (it.second?.ratePlanPaymentType.equals(Configurations.NativeBookingRoomPaymentType.Prepaid.toString(), true)) {
                        if (baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName?.isEmpty() == true)
                            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = "For " + it.first?.apartmentName + ", " + it.second?.ratePlanName
                        else
                            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName += " · " + it.first?.apartmentName + ", " + it.second?.ratePlanName
                    }
                }
            } else {
                baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableNowRoomsAndRatesName = ""
            }
        } else {
            // With nothing selected only these five values are reset; taxes, prepaid flags and
            // outstanding amounts keep what the last non-empty run set.
            totalAmount = String.format("%s", 0)
            noOfRoomSelected = String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count), 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPropertyCurrencyAmount = String.format("%s", 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayablePrefCurrencyAmount = String.format("%s", 0)
            baseNativeBookingViewModel?.paymentInfoViewModel?.totalPayableAmountPropertyCurrency = String.format("%s", 0)
        }
    }

    /**
     * To calculate the rate based on quantity selected
     */
    private fun calculateRate(currency: String, ratePerRoom: String, noOfRoom: String = "1"): String {
        // Example: a long currency with "150" and 2 rooms gives "300" and with "150.5" gives
        // "301.0"; other currencies always give Double text such as "300.0". An empty rate gives
        // "0"; a non-numeric rate or count throws.
        return if (ratePerRoom.isNotEmpty()) {
            if (baseNativeBookingViewModel?.isLongCurrency(currency) == true) {
                if (ratePerRoom.contains(".")) (noOfRoom.toInt() * ratePerRoom.toDouble()).toString()
                else (noOfRoom.toInt() * (ratePerRoom.toDouble()).toInt()).toString() // double to int for removing decimal points
            } else (noOfRoom.toInt() * (ratePerRoom.toDouble())).toString()
        } else {
            "0"
        }
    }

    /**
     * check for the invalid selection
     */
    fun checkTotalAllowedRoomsSelection(
        selectedRoom: Apartments?,
        selectedRatePlan: RatePlan?,
        selectedRoomsCount: String
    ): Pair<Boolean, Boolean> {
        // Works on copies so the check never touches viewSelectedRooms. The candidate replaces any
        // entry of the same apartment type and rate plan code with its proposed count, then all
        // counts are summed. With nothing selected yet no check runs and both results are false.
        var isSelectedRoomMoreThanAvailable = false
        var isNeedToShowPopup = false
        val tempViewSelectedRooms: MutableList<Pair<Apartments, RatePlan>> = mutableListOf()
        if (!viewSelectedRooms.isNullOrEmpty()) {
            viewSelectedRooms!!.forEach {
                val tempApartments = Utility.createCopyOfApartment(it.first!!)
                val tempRateplan = Utility.createCopyOfRateplan(it.second!!)
                tempRateplan.selectedRoomsCount = it.second?.selectedRoomsCount
                tempViewSelectedRooms.add(Pair(tempApartments, tempRateplan))
            }
            val tempSelectedRoom = Utility.createCopyOfApartment(selectedRoom!!)
            val tempSelectedRoomRateplan = Utility.createCopyOfRateplan(selectedRatePlan!!)
            tempSelectedRoomRateplan.selectedRoomsCount = selectedRoomsCount
            val alreadySelectedSameRoom = tempViewSelectedRooms.firstOrNull {
                (it.first.apartmentType == selectedRoom.apartmentType) && (it.second.ratePlanCode == selectedRatePlan.ratePlanCode)
            }
            if (alreadySelectedSameRoom != null) tempViewSelectedRooms.remove(alreadySelectedSameRoom)
            tempViewSelectedRooms.add(Pair(tempSelectedRoom, tempSelectedRoomRateplan))
            val remainingRoomCount: Int? = selectedRoom.noOfUnitRemaining?.toInt()

            //Check total selected room count
            var totalSelectedRooms = 0
            tempViewSelectedRooms.forEach {
                totalSelectedRooms += (it.second.selectedRoomsCount?.toInt() ?: 0)
            }
            // Too many when both the total and the proposed count exceed this apartment's units
            // left, or the total exceeds maxNoOfApartment. Example: 2 units left, max 5, another
            // room at 2, proposing 3 gives a total of 5; 5 > 2 and 3 > 2, so true. A null
            // units-left count throws.
            if ((totalSelectedRooms > remainingRoomCount!! && selectedRoomsCount.toInt() > remainingRoomCount)
                || totalSelectedRooms > maxNoOfApartment
            ) {
                isSelectedRoomMoreThanAvailable = true

            }
            isNeedToShowPopup =
                handleRoomQuantity(tempViewSelectedRooms, selectedRoom, isSelectedRoomMoreThanAvailable)
        }
        // First value: warn about one apartment type's count; second: the selection is too large
        // overall.
        return Pair(isNeedToShowPopup, isSelectedRoomMoreThanAvailable)
    }

    /**
     * Sums counts across every rate plan of the candidate's apartment type and warns when that
     * exceeds the units left, read from the first matching copy; skipped once the selection is
     * already too large. Example: 2 units left and rate plans at 1 and 2 give 3, so true.
     */
    private fun handleRoomQuantity(
        tempViewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>,
        selectedRoom: Apartments?,
        isSelectedRoomMoreThanAvailable: Boolean
    ): Boolean {

        val filteredApartmentList = tempViewSelectedRooms.filter {
            it.first.apartmentType == selectedRoom?.apartmentType
        }
        // Calculate total room count for each individual room type
        return if (filteredApartmentList.isNotEmpty() && !isSelectedRoomMoreThanAvailable) {
            var tempTotalSelectedRoom = 0
            filteredApartmentList.forEach { tempTotalSelectedRoom += (it.second.selectedRoomsCount?.toInt() ?: 0) }
            tempTotalSelectedRoom > filteredApartmentList.first().first.noOfUnitRemaining?.toInt()!!
        } else {
            false
        }
    }

    //to get earn point message on room list page according to Rate identifier
    fun earnPointMessageInRoomList(
        ratePlan: RatePlan,
        isPASR: Boolean,
        isCASR: Boolean,
        isCorporateCodeApplied: Boolean,
        context: Context
    ): String {
        var earnPointMessage = ""
        // A corporate code without either flag shows no earn text; with only the PASR flag the
        // PASR rule applies; every other mix, including no corporate code, uses the rate
        // identifier rule.
        if (isCorporateCodeApplied && (!isPASR && !isCASR)) {
            earnPointMessage = ""
        } else if (isCorporateCodeApplied && isPASR && !isCASR) {
            earnPointMessage = getIsPASREarnPointMsg(ratePlan, context)
        } else {
            var isRateNB = false
            // The identifier is compared with the NB enum name, ignoring case.
            if (ratePlan.ratePlanIdentifier.equals(Configurations.NativeBookingRoomRatePlanType.NB.toString(), true))
                isRateNB = true
            earnPointMessage = getIsRateNBEarnPointMsg(isRateNB, ratePlan, context)
        }


        return earnPointMessage
    }

    private fun getIsPASREarnPointMsg(
        ratePlan: RatePlan,
        context: Context
    ): String {

        // PASR rule: no points gives the no-point text, otherwise the earn text.
        return if (ratePlan.earnASRpoints.isNullOrEmpty()) {
            context.getString(R.string.NB_Appartment_List_No_point_earn)
        } else {
            // %,-10.0f rounds to a whole number with the default locale's grouping and pads to ten
            // characters, which trim removes: 12345.6 gives "12,346" in an English locale. A
            // non-numeric value throws.
            val point = String.format("%,-10.0f", ratePlan.earnASRpoints?.toDouble())
            String.format(context.getString(R.string.NB_Appartment_List_earn_upto_points), point.trim())
        }
    }

    private fun getIsRateNBEarnPointMsg(
        isRateNB: Boolean,
        ratePlan: RatePlan,
        context: Context
    ): String {

        // NB rates with no points show nothing, other rates show the no-point text; both show the
        // earn text when points exist.
        return if (isRateNB) {
            if (ratePlan.earnASRpoints.isNullOrEmpty()) {
                ""
            } else {
                val point = String.format("%,-10.0f", ratePlan.earnASRpoints?.toDouble())
                String.format(context.getString(R.string.NB_Appartment_List_earn_upto_points), point.trim())
            }
        } else {
            if (ratePlan.earnASRpoints.isNullOrEmpty()) {
                context.getString(R.string.NB_Appartment_List_No_point_earn)
            } else {
                val point = String.format("%,-10.0f", ratePlan.earnASRpoints?.toDouble())
                String.format(context.getString(R.string.NB_Appartment_List_earn_upto_points), point.trim())
            }
        }
    }

    //to get No point for redeem voucher message on room list page according to Rate identifier

    fun noPointVoucherTagInRoomList(
        ratePlan: RatePlan,
        isPASR: Boolean,
        isCASR: Boolean,
        isCorporateCodeApplied: Boolean,
        context: Context
    ): String {
        var noPointForRedeemMsg = ""
        // Reads as (identifier not blank and NB) or identifier NP, both ignoring case, because &&
        // binds tighter than ||.
        val isNB_NP = !ratePlan?.ratePlanIdentifier.isNullOrBlank() && ratePlan?.ratePlanIdentifier.equals(
            Configurations.NativeBookingRoomRatePlanType.NB.toString(),
            true
        ) ||
                ratePlan?.ratePlanIdentifier.equals(Configurations.NativeBookingRoomRatePlanType.NP.toString(), true)

        // Cases follow earnPointMessageInRoomList: a corporate code without flags gives nothing,
        // PASR only checks NB, NP or COBE, and anything else checks NB or NP.
        if (isCorporateCodeApplied && (!isPASR && !isCASR)) {
            noPointForRedeemMsg = ""
        } else if (isCorporateCodeApplied && isPASR && !isCASR) {
            // A COBE template, ignoring case, also earns the tag under a corporate code with PASR
            // only.
            val isCOBE =
                !ratePlan?.ratePlanTemplate.isNullOrBlank() && ratePlan?.ratePlanTemplate.equals("COBE", true)


            if (isNB_NP || isCOBE) {
                noPointForRedeemMsg = context.getString(R.string.NB_Appartment_List_rate_tag_No_Point_Voucher_Redemption)

            }
        } else {
            if (isNB_NP) {
                noPointForRedeemMsg = context.getString(R.string.NB_Appartment_List_rate_tag_No_Point_Voucher_Redemption)

            } else {
                noPointForRedeemMsg = ""

            }
        }




        return noPointForRedeemMsg
    }

    /**
     * Rebuilds selections from bookingCartResponse against filteredApartmentsList, so
     * filterApartmentList must have run. Both lists are emptied first, but counts are incremented
     * from whatever value each rate plan already holds.
     */
    fun processBookingCartData(context: Context) {
        displaySelectedRoomsList = mutableListOf()
        viewSelectedRooms = mutableListOf()

        bookingCartResponse?.let { cart ->
            if (!cart.cartItems.isNullOrEmpty()) {
                cart.cartItems!!.forEach { cartRoomDetails ->
                    var apartmentItem: Apartments? = null

                    // Cart lines link to apartments by roomTypeCode against apartmentType and to
                    // rate plans by ratePlanCode, ignoring case and skipping blank codes.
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

                    // Each cart line adds one to the matching rate plan's count on every filtered
                    // apartment of that type: two cart lines for the same room and rate give "2".
                    if (rateplanItem != null) {
                        filteredApartmentsList?.filter { apartment ->
                            apartment.apartmentType?.isNotBlank() == true && (apartment.apartmentType?.equals(
                                cartRoomDetails.roomTypeCode, true
                            ) == true)
                        }?.forEach { apartment ->
                            apartment.ratePlan = apartment.ratePlan?.map { ratePlan ->
                                if (ratePlan.ratePlanCode == cartRoomDetails.ratePlanCode) {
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
                                    // viewSelectedRooms keeps one entry: an earlier pair for the
                                    // same cart room is removed before the same apartment and rate
                                    // plan are added again.
                                    if (!filterSelectedRoom.isNullOrEmpty()) {
                                        viewSelectedRooms?.remove(Pair(apartment, ratePlan))
                                    }
                                    viewSelectedRooms?.add(Pair(apartment, ratePlan))


                                    // Each matched cart line also gets its own display row,
                                    // flagged with the cart line's availability.
                                    addNotAvailableRoomInShoppingCart(
                                        apartment,
                                        ratePlan,
                                        cartRoomDetails,
                                        cartRoomDetails.isAvailable,
                                        context = context
                                    )
                                }
                                ratePlan
                            }?.toList()
                        }

                    } else {
                        // Cart lines with no matching apartment or rate plan still appear: a row
                        // built from the cart line alone, marked unavailable and with zero totals,
                        // goes into both lists.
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

                // Cart mode sums the display rows, so unavailable rows with zeroed totals add
                // nothing.
                calculateTotalAmount(true, context)

                //Set Property Info For Book Now Button
                baseNativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination
                baseNativeBookingViewModel?.propertyInfoModel?.destinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination

                // The destination name comes from the first property; null when the list is empty.
                baseNativeBookingViewModel?.displayDestinationName =
                    bookingSearchResultResponse?.propertyList?.getOrNull(0)?.propertyName
                baseNativeBookingViewModel?.selectedDestionationInput = selectedPropertyCode

            }
        }

    }

    /**
     * Here isRoomAvailable set to true keeps the amounts and clears the error text. Set to
     * false, it zeroes the stay totals and sets the item error message.
     */
    fun addNotAvailableRoomInShoppingCart(
        roomDetails: Apartments?,
        rateDetails: RatePlan?,
        cartItem: CartItemsResponse,
        isRoomAvailable: Boolean,
        isRoomRateUnavailable: Boolean = false,
        context: Context
    ) {
        // Starts from blank objects so a missing room or rate still yields a row, then replaces
        // them with copies when given.
        var roomItem: Apartments = Apartments()
        var rateplanItem = RatePlan()

        roomDetails?.let { roomDetail ->
            roomDetail?.let { roomItem = Utility.createCopyOfApartment(it) }
        }

        rateDetails?.let { ratePlanDetail ->
            rateplanItem = Utility.createCopyOfRateplan(ratePlanDetail)

            // Display amount is the single-room per-night or total-stay preferred-currency price;
            // a blank price shows as "0".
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
        // Cart fields overwrite the copied values, so the row always carries the cart's codes,
        // names and line identifiers, and each row counts as one room.
        rateplanItem?.selectedRoomsCount = "1"
        rateplanItem?.cartId = bookingCartResponse?.cartId
        rateplanItem?.lineitemsequenceno = cartItem.lineitemsequenceno
        rateplanItem?.shoppingCartLineItemId = cartItem.shoppingCartLineItemId
        rateplanItem?.ratePlanChannel = cartItem.ratePlanChannel
        rateplanItem?.roomTypeCode = cartItem.roomTypeCode
        rateplanItem?.ratePlanCode = cartItem.ratePlanCode
        rateplanItem?.ratePlanName = cartItem.ratePlanName

        roomItem.apartmentName = cartItem.apartmentName
        // Unavailable rows get zero totals so the cart-mode sums in calculateTotalAmount leave
        // them out.
        if(!isRoomAvailable){
            rateplanItem?.totalStayRatePrefCurr = "0"
            rateplanItem?.totalStayRate = "0"
        }

        rateplanItem?.isCartRoomAvailable = isRoomAvailable
        rateplanItem?.cartErrorMsg =
            if (!isRoomAvailable) context?.getString(R.string.NB_Appartment_List_Cart_Item_error_text) ?: "" else ""



        // cartErrorText is written only for rows without rate details.
        if (rateDetails == null) {

            cartErrorText =
                if (!isRoomAvailable) context?.getString(R.string.NB_Appartment_List_Cart_error_text) ?: "" else ""

        }
        // Only rows whose rate could not be found join viewSelectedRooms here; found ones are
        // added by the caller before this runs.
        if (isRoomRateUnavailable) {
            viewSelectedRooms?.add(Pair(roomItem, rateplanItem))
        }
        displaySelectedRoomsList?.add(Pair(roomItem, rateplanItem))
    }
}
