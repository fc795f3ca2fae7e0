package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.FilterCategories
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import kotlin.comparisons.compareBy

class NativeBookingApartmentInfoViewModel {
    private var bookingSearchResultResponse: BookingPropertyListResponse? = null
    private var selectedSortOptionForRooms: PropertyListSortingOptions? = null
    private lateinit var selectedStaySortOptionForRooms: PropertyListSortingOptions
    private lateinit var displaySelectedRoomsList: MutableList<Pair<Apartments, RatePlan>>
    private lateinit var viewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>
    private var filteredApartmentsList: List<Apartments>? = null
    /**
     * These lateinit lists must be assigned before any filter method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedFilters: MutableList<Pair<FilterCategories, String>>
    private lateinit var selectedBeforeApplyFilters: MutableList<Pair<FilterCategories, String>>
    private lateinit var destinationFilteredList: Map<FilterCategories, List<String?>?>

    fun getSelectedFilterCount(context: Context): String {
        return if (selectedFilters.isNotEmpty())
            "${selectedFilters.size} ${context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)}"
        else
            "0 ${context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)}"
    }

    fun getCurrentFilterSelectedCount(filterCategories: FilterCategories): String {
        var count = 0
        if (selectedFilters.isNotEmpty()) {
            for (selectedFilter in selectedFilters) {
                if (selectedFilter.first == filterCategories) {
                    count += 1
                }
            }

        }
        // A result of zero or below gives an empty string, so no badge count is shown.
        count = checkCountSelectedBeforeApplyFilters(count, filterCategories)
        if (count > 0) {
            return count.toString()
        }
        return ""
    }

    /**
     * Pending entries act as toggles against the applied list. An entry already applied counts as
     * a removal and a new one as an addition. With applied {A, B} and pending {B, C}, the count is
     * 2 - 1 + 1 = 2.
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

    fun isFilterCategoryPresentInSelectedList(
        filterCategories: FilterCategories,
        selectedText: String,
    ): Boolean {
        val selectedCheckBoxPair = Pair(filterCategories, selectedText)
        return selectedFilters.contains(selectedCheckBoxPair)
    }

    fun isClearAllButtonEnabled(): Boolean {
        return selectedFilters.isNotEmpty() || selectedBeforeApplyFilters.isNotEmpty()
    }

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
     * Pending is cleared first so earlier toggles are dropped. Each applied filter is then queued
     * as a pending toggle, so applying turns every one of them off.
     */
    fun handleClearAllSelection() {
        selectedBeforeApplyFilters.clear()
        if (selectedFilters.isNotEmpty())
            selectedFilters.forEach { selectedFilter -> selectedBeforeApplyFilters.add(selectedFilter) }
    }

    /**
     * Pending entries toggle the applied list. An entry is added when absent and removed when
     * present, and pending is always empty afterwards.
     */
    fun handleApplyFilter() {
        if (this.selectedFilters.isNotEmpty()) {
            for (selectedBeforeFilter in selectedBeforeApplyFilters) {
                // The match uses the text alone, but the removal below needs both category and
                // text to be equal.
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

        selectedBeforeApplyFilters.clear()
    }

    fun displaySelectedStayOptionForRooms(context: Activity): String {
        // Every option other than TotalStay shows the per night label.
        return if (selectedStaySortOptionForRooms == PropertyListSortingOptions.TotalStay) {
            context.getString(R.string.NB_Room_Rates_total_stay)
        } else {
            context.getString(R.string.NB_Room_Rates_per_night)
        }
    }

    /**
     * A null or empty list gives null.
     */
    fun getFirstItem(list: List<BookingPropertyList>?): BookingPropertyList? {
        if (list?.isNotEmpty() == true) {
            return list[0]
        }
        return null
    }

    /**
     * Rate types come only from the first property in the response held by apartmentInfoViewModel,
     * not from this instance. The screen response is built before they are added and rebuilt
     * afterwards with isPreFilter.
     */
    fun processDestinationFilters(
        bookingFilterResponse: BookingFilterResponse,
        apartmentInfoViewModel: NativeBookingApartmentInfoViewModel,
        isPreFilter: Boolean
    ) {
        bookingFilterResponse.initFilterScreenResponse()
        if (isPreFilter.not()) {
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
                val tempRateTypeList = bookingFilterResponse.rateType?.sortedWith(
                    compareBy<String?>(
                        { it?.lowercase() != ASRApplication.applicationContext()
                            .getString(R.string.NB_Filter_rate_type_ASR_member_rate).lowercase() },
                        { it?.lowercase() != ASRApplication.applicationContext()
                            .getString(R.string.NB_Filter_rate_type_nonRefundable).lowercase() }
                    ))?.toCollection(
                    ArrayList()
                )
                // A null rateType list is replaced by an empty one.
                bookingFilterResponse.rateType = tempRateTypeList ?: arrayListOf()
            }
        }
        bookingFilterResponse.initFilterScreenResponse(isPreFilter)
        destinationFilteredList = bookingFilterResponse.filterScreenResponse
    }

    fun resetApartmentInfo() {
        selectedStaySortOptionForRooms = PropertyListSortingOptions.TotalStay
        selectedSortOptionForRooms = null
        displaySelectedRoomsList = mutableListOf()
        viewSelectedRooms = mutableListOf()
    }

    fun displayLowestAvailableRateForRoom() {
        filteredApartmentsList?.takeIf { it.isNotEmpty() }
            ?.map { apartment ->
                apartment.apply {
                    ratePlan?.takeIf { it.isNotEmpty() }?.let { ratePlans ->
                        displayLowestAvailableRate = when (this@NativeBookingApartmentInfoViewModel.selectedStaySortOptionForRooms) {
                            // Every option other than PerNight shows the total stay rate.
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
     * Each run of digits is padded to four places so that text order matches number order. "Plan
     * 3" becomes "Plan 0003" and "Plan 12" becomes "Plan 0012". Longer runs keep their width, and
     * a run beyond the Int range makes toInt throw.
     */
    fun sortByRatePlanName(input: String): String {
        val regex = "[0-9]+".toRegex()
        return regex.replace(input) { matchResult ->
            val number = matchResult.value.toInt()
            number.toString().padStart(4, '0') // Ensure leading zeros for correct sorting
        }
    }
}
