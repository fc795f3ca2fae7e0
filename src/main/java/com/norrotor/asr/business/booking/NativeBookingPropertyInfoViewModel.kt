/*
 * Holds the state behind a property search results screen: the fetched property list, a two-stage
 * filter selection and the sort choices. It turns these into either a flat FilteredPropertyList or
 * a GroupedPropertyList of keyed sections. Filter taps toggle pairs in a pending list, and
 * handleApplyFilter merges that list into selectedFilters; the counting and button-state methods
 * read both lists, so the UI can show the effect of pending toggles before they are applied.
 * filterBookingPropertyList rebuilds the results: it narrows the list by the applied filters,
 * picks Normal or Grouped display, builds the sections and finally applies selectedSortOption.
 * Grouped sorting assigns new values to the existing section entries in place.
 */
package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import android.util.Log
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse

class NativeBookingPropertyInfoViewModel {

    /**
     * Must be assigned before it is read, as a lateinit property throws
     * UninitializedPropertyAccessException otherwise; filterBookingPropertyList sets it on every
     * path, and the sort step may overwrite it afterwards.
     */
    lateinit var DisplayPropertyListType: Configurations.PropertyListType
    /**
     * Source of every filter and grouping; with a null response or an empty propertyList, the
     * paths outside the no-room case yield an empty FilteredPropertyList and, for country
     * searches, no sections.
     */
    var bookingPropertyListResponse: BookingPropertyListResponse? = null
    var selectedSortCodePosition: Int? = null
    /**
     * When non-null, filterBookingPropertyList finishes by sorting with this option; null keeps
     * the ordering each path builds.
     */
    var selectedSortOption: Configurations.PropertyListSortingOptions? = null
    var selectedStayCodePosition: Int = 0
    /**
     * Pending filter toggles not yet applied: a pair here means the user flipped that value, so
     * counts treat it as an addition when it is absent from selectedFilters and as a removal when
     * it is present.
     */
    var selectedBeforeApplyFilters: MutableList<Pair<Configurations.FilterCategories, String>> =
        mutableListOf()
    /**
     * Applied filters as (category, value) pairs; filterBookingPropertyList narrows only by these
     * and never by the pending list.
     */
    var selectedFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    /**
     * Flat result list shown when the display type is Normal; it is also what
     * processPropertyList(true) groups by city, and what getPropertyList draws the other
     * properties from when filters are applied.
     */
    var FilteredPropertyList: List<BookingPropertyList> = mutableListOf()
    /**
     * Sections of the grouped display, each keyed by FEATURED, SELECTED_PROPERTY, a city name or a
     * formatted header, and holding its properties.
     */
    var GroupedPropertyList: List<BookingPropertyListKeyValue> = mutableListOf()
    var selectedDestinationIsExternal: Boolean = false
    /**
     * Picks which price fields HighestRate and LowestRate compare: PerNight uses minBaseAverage
     * and minBase, and any other value uses minTotalLineValue and minTotal.
     */
    var selectedStaySortOption: Configurations.PropertyListSortingOptions =
        Configurations.PropertyListSortingOptions.TotalStay
    var destinationType: Configurations.NativeBookingSearchDestination? =
        Configurations.NativeBookingSearchDestination.CountryDestaination
    var DisplayDestinationName: String = ""
    var cityName: String = ""
    var propertyCode: String = ""
    var selectedDestinationType: Configurations.NativeBookingSearchDestination? = null
    var destinationFilteredList: MutableMap<Configurations.FilterCategories, List<String>> =
        mutableMapOf()
    /**
     * Compared with case-sensitive equals against propertyName to split the selected property from
     * the others in getPropertyList.
     */
    var selectedPropertyName: String = ""
    var displayPropertyListType: Configurations.PropertyListType
        @JvmName("displayPropertyListType") get() = DisplayPropertyListType
        @JvmName("displayPropertyListType") set(value) { DisplayPropertyListType = value }
    var filteredPropertyList: List<BookingPropertyList>
        @JvmName("filteredPropertyList") get() = FilteredPropertyList
        @JvmName("filteredPropertyList") set(value) { FilteredPropertyList = value }
    var groupedPropertyList: List<BookingPropertyListKeyValue>
        @JvmName("groupedPropertyList") get() = GroupedPropertyList
        @JvmName("groupedPropertyList") set(value) { GroupedPropertyList = value }
    var displayDestinationName: String
        @JvmName("displayDestinationName") get() = DisplayDestinationName
        @JvmName("displayDestinationName") set(value) { DisplayDestinationName = value }

    companion object {
        /**
         * Section keys; code compares group keys with these to find the featured and
         * selected-property sections.
         */
        val FEATURED = "Featured"
        val SELECTED_PROPERTY = "Selected Property"
    }

    /**
     * Toggles a (category, value) pair in the pending list: an equal pair is removed and any other
     * is appended, so picking a value twice before applying cancels out.
     */
    fun handleFiltersSelection(
        pairKey: Configurations.FilterCategories,
        pairValue: String,
        isAddItem: Boolean
    ) {

        var isPresent = false

        selectedBeforeApplyFilters.forEach { item ->
            if (item.first == pairKey && item.second == pairValue) {
                isPresent = true
            }
        }

        // Pair equality compares both parts, so the same text under another category counts as a
        // separate entry.
        if (!isPresent)
            selectedBeforeApplyFilters.add(Pair(pairKey, pairValue))
        else
            selectedBeforeApplyFilters.remove(Pair(pairKey, pairValue))
    }

    /**
     * Rebuilds FilteredPropertyList, GroupedPropertyList and the display type from the response
     * and the applied filters. isNoRoomAvailableForSelectedProperty routes to the
     * selected-property grouping; otherwise a country destination is grouped and any other
     * destination is shown flat. context only supplies strings for the selected-property headers.
     */
    fun filterBookingPropertyList(
        destinationType: Configurations.NativeBookingSearchDestination, isNoRoomAvailableForSelectedProperty: Boolean = false, context: Context
    ) {
        // Cleared first so that no result from an earlier call survives on any branch.
        FilteredPropertyList = mutableListOf()
        // Filtering runs only with a non-empty property list and at least one applied filter;
        // otherwise the else branch works from the whole list.
        if (bookingPropertyListResponse?.propertyList?.isNotEmpty() == true && selectedFilters.isNotEmpty()) {
            // Starts from the full list; each category below replaces it with the subset that
            // matches any of its values, and a category whose enum name matches none of the four
            // cases leaves it unchanged.
            var filteredData: List<BookingPropertyList> =
                bookingPropertyListResponse?.propertyList ?: listOf()
            // Within a category the selected values are combined, categories narrow the list one after another
            selectedFilters.groupBy { it.first }.forEach { (category, selections) ->
                when (category.name) {
                    "City" -> {
                        // Each selected city filters the list as it stood before this category,
                        // ignoring case, and the results are concatenated in selection order:
                        // selecting Bergen and then Oslo lists every Bergen property before every
                        // Oslo one.
                        filteredData = selections.flatMap { selectedFilter ->
                            filteredData.filter { property ->
                                property.city.equals(selectedFilter.second, ignoreCase = true)
                            }
                        }
                    }

                    "PropertyType" -> {
                        // Property type matches with case-sensitive equals, unlike City and
                        // Facilities.
                        filteredData = selections.flatMap { selectedFilter ->
                            val matches = filteredData.filter { property ->
                                property.propertyType.equals(selectedFilter.second)
                            }
                            Log.i("error", "executed")
                            matches
                        }
                    }

                    "Facilities" -> {
                        // A property matches when any facility in any of its groups has a
                        // non-empty name equal to the value, ignoring case; distinct drops a
                        // property matched by several selected facilities, keeping its first
                        // position.
                        filteredData = selections.flatMap { selectedFilter ->
                            filteredData.filter { property ->
                                property.facilities?.facilityGroup?.any { facilityGroup ->
                                    facilityGroup.facilities?.any { !it.name.isNullOrEmpty() && it.name.equals(selectedFilter.second, ignoreCase = true) } == true
                                } == true
                            }
                        }.distinct()
                    }

                    "Brands" -> {
                        // Exact, case-sensitive match on brandName.
                        filteredData = selections.flatMap { selectedFilter ->
                            filteredData.filter { property ->
                                property.brandName == selectedFilter.second
                            }
                        }
                    }
                }
            }
            // Stored unsorted here because the no-room branch groups this list as it is.
            FilteredPropertyList = filteredData.toMutableList()
            if (isNoRoomAvailableForSelectedProperty) {
                DisplayPropertyListType = Configurations.PropertyListType.Grouped
                // Groups with isFilterApplied true, so the other-properties section comes from the
                // filtered list while the selected-property section still comes from the full
                // response.
                processPropertyListForSelectedProperty(true, context)
            } else {
                // Stable sorts applied in turn, so the last key dominates: order is by
                // propertyName ascending, equal names by city descending, then featured first. For
                // example, B plus two A entries in Bergen and Oslo give A/Oslo, A/Bergen, B.
                FilteredPropertyList = filteredData.sortedWith(compareByDescending<BookingPropertyList> { it.isFeatured })
                    .sortedByDescending { it.city }
                    .sortedBy { it.propertyName }
                    .toList()
                // Country searches show city sections built from the sorted FilteredPropertyList;
                // other destinations show the flat list.
                if (destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                    DisplayPropertyListType = Configurations.PropertyListType.Grouped
                    processPropertyList(true)
                } else {
                    DisplayPropertyListType = Configurations.PropertyListType.Normal
                }
            }
        } else {
            if (isNoRoomAvailableForSelectedProperty) {
                DisplayPropertyListType = Configurations.PropertyListType.Grouped
                // Unfiltered selected-property grouping, in which the other-properties section
                // takes every non-selected property from the full response; FilteredPropertyList
                // stays empty on this path.
                processPropertyListForSelectedProperty(false, context)
            } else {
                // Whole response, unsorted; processPropertyList(false) below does not read this
                // list and groups the response directly.
                FilteredPropertyList =
                    bookingPropertyListResponse?.propertyList ?: mutableListOf()
                if (destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                    DisplayPropertyListType = Configurations.PropertyListType.Grouped
                    processPropertyList(false)
                } else {
                    DisplayPropertyListType = Configurations.PropertyListType.Normal
                }
            }

        }

        // Outside the no-room case, a sort option regroups country results with
        // processPropertyList(true) even without filters. The groups then come from
        // FilteredPropertyList by city, with no Featured group.
        if (selectedSortOption != null) {
            // In the no-room case the sections built above are kept and only re-sorted.
            if (isNoRoomAvailableForSelectedProperty) {
                DisplayPropertyListType = Configurations.PropertyListType.Grouped
            } else if (destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                DisplayPropertyListType = Configurations.PropertyListType.Grouped
                processPropertyList(true)
            } else {
                DisplayPropertyListType = Configurations.PropertyListType.Normal
            }
            // Runs last, so its display type replaces the one set above: name and rate sorts show
            // the flat list outside the no-room case, even for a country destination, and city
            // sorts always show sections.
            sortGropedPropertyList(isNoRoomAvailableForSelectedProperty)
        }
    }


    /**
     * Builds the selected-property sections from the response list. When the response or its list
     * is null, GroupedPropertyList keeps whatever it held before, and an empty list clears it.
     */
    private fun processPropertyListForSelectedProperty(isFilterApplied: Boolean = false, context: Context) {
        bookingPropertyListResponse?.propertyList?.let { propertyList ->
            if (propertyList.isNotEmpty()) {
                GroupedPropertyList = getPropertyList(propertyList, isFilterApplied, context)
            } else {
                GroupedPropertyList = mutableListOf()
            }
        }
    }

    /**
     * Returns up to two sections: SELECTED_PROPERTY with every property whose name equals
     * selectedPropertyName, then a localized other-properties header with the rest, taken from the
     * given list without filters or from FilteredPropertyList with them. Each section is added
     * only when it would be non-empty.
     */
    private fun getPropertyList(propertyListResponse: List<BookingPropertyList>, isFilterApplied: Boolean, context: Context): MutableList<BookingPropertyListKeyValue> {


        var groupedInfoList: MutableList<BookingPropertyListKeyValue> = mutableListOf()
        if (propertyListResponse.any { it -> it.propertyName.equals(selectedPropertyName) }) {
            var selectedPropertyList = propertyListResponse.filter { it -> it.propertyName.equals(selectedPropertyName) }.toList()
            // Kotlin filter keeps the same references, so these changes land on the objects in the
            // response list, and later groupings see this property as not featured.
            selectedPropertyList.forEach { it ->
                it.isFeatured = false
                it.isNoRoomsAvailableForSelectedProperty = true
                // Formatted with the property name, and the same text is stored in both message
                // fields.
                val str = context.getString(R.string.NB_Property_List_no_available_apartment_or_room_for_selected_property)
                it.displayNoRoomAvailableMsgForSelectedProperty = String.format(str, it.propertyName)
                it.propertyListErrorMsg = String.format(str, it.propertyName)
            }
            groupedInfoList.add(
                BookingPropertyListKeyValue(
                    key = SELECTED_PROPERTY, value = propertyListResponse.filter { it -> it.propertyName.equals(selectedPropertyName) }.toList()
                )
            )
        }

        var str: String = ""
        if (!isFilterApplied) {
            if (propertyListResponse.any { it -> !it.propertyName.equals(selectedPropertyName) }) {
                str = context.getString(R.string.NB_Property_List_Other_available_properties_in_City)
                // The header names the city of the first property in the full response; get(0)
                // needs that list to be non-empty, which processPropertyListForSelectedProperty
                // checks before calling.
                str = String.format(str, bookingPropertyListResponse?.propertyList?.get(0)?.city)

                groupedInfoList.add(
                    BookingPropertyListKeyValue(
                        key = str, value = propertyListResponse.filter { it -> !it.propertyName.equals(selectedPropertyName) }.toList()
                    )
                )
            }
        } else {
            // With filters applied, a selected property that the filters removed still gets its
            // section above, while this section holds only the properties that passed the filters.
            if (FilteredPropertyList.any { it -> !it.propertyName.equals(selectedPropertyName) }) {
                str = context.getString(R.string.NB_Property_List_Other_available_properties_in_City)
                str = String.format(str, bookingPropertyListResponse?.propertyList?.get(0)?.city)

                groupedInfoList.add(
                    BookingPropertyListKeyValue(
                        key = str, value = FilteredPropertyList.filter { it -> !it.propertyName.equals(selectedPropertyName) }.toList()
                    )
                )
            }
        }

        return groupedInfoList
    }

    /**
     * Returns the number shown next to a category: the applied values in it, adjusted by pending
     * toggles, or an empty string when the result is zero or less. For example, applied City
     * values A and B with pending B and C give 2 - 1 + 1 = 2.
     */
    fun getCurrentFilterSelectedCount(filterCategories: Configurations.FilterCategories): String {
        var count = 0
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.forEach { pair ->
                if (pair.first == filterCategories) {
                    count += 1
                }
            }
        }

        count = checkCountSelectedBeforeApplyFilters(count = count, filterCategories = filterCategories)

        return if (count > 0) {
            count.toString()
        } else {
            ""
        }
    }

    /**
     * A pending pair of the category that is already applied will be removed on apply, so it
     * subtracts one, and any other pending pair adds one.
     */
    private fun checkCountSelectedBeforeApplyFilters(count: Int, filterCategories: Configurations.FilterCategories): Int {
        var count = count

        if (selectedBeforeApplyFilters.isNotEmpty()) {
            selectedBeforeApplyFilters.forEach { pair ->
                if (pair.first == filterCategories) {
                    if (isFilterCategoryPresentInSelectedList(pair.first, pair.second)) {
                        count -= 1
                    } else {
                        count += 1
                    }
                }
            }
        }
        return count
    }

    /**
     * Exact pair lookup in the applied filters only; pending toggles are not consulted.
     */
    fun isFilterCategoryPresentInSelectedList(filterCategories: Configurations.FilterCategories, selectedText: String): Boolean {
        return selectedFilters.contains(Pair(filterCategories, selectedText))
    }

    /**
     * Same exact-pair check on the applied filters as isFilterCategoryPresentInSelectedList.
     */
    fun isSelectedFilterCategoryPresentInSelectedList(filterCategories: Configurations.FilterCategories, selectedText: String): Boolean {
        return selectedFilters.contains(Pair(filterCategories, selectedText))
    }

    /**
     * Enabled while any filter is applied or pending.
     */
    fun isClearAllButtonEnabled(): Boolean {
        return selectedFilters.isNotEmpty() || selectedBeforeApplyFilters.isNotEmpty()
    }

    /**
     * Makes the pending list an exact copy of the applied filters, so handleApplyFilter then
     * toggles each applied pair off and leaves selectedFilters empty; earlier pending toggles are
     * dropped by the clear.
     */
    fun handleClearAllSelection() {
        selectedBeforeApplyFilters.clear()
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.forEach {
                selectedBeforeApplyFilters.add(it)
            }
        }
    }

    /**
     * Reports applied filters only: three applied pairs give 3 followed by the localized applied
     * text.
     */
    fun getSelectedFilterCount(context: Context): String {
        if (selectedFilters.isNotEmpty()) {
            return selectedFilters.size.toString() + " " + context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)
        } else {
            return "0" + " " + context.getString(R.string.NB_Search_Confirmation_Filter_applied_text)
        }
    }

    /**
     * Both true branches require pending toggles, so this is true exactly when the pending list is
     * non-empty, whatever selectedFilters holds.
     */
    fun isApplyButtonEnabled(): Boolean {
        if (selectedBeforeApplyFilters.isNotEmpty() && selectedFilters.isNotEmpty()) {
            return true
        } else if (selectedBeforeApplyFilters.isNotEmpty() && selectedFilters.isEmpty()) {
            return true
        } else {
            return false
        }
    }

    /**
     * Commits pending toggles into selectedFilters and empties the pending list. With filters
     * already applied, each pending pair is looked up among the applied entries by its value text
     * alone: with no entry of that text the pair is added, otherwise the exact pending pair is
     * removed. With nothing applied, every pending pair is added.
     */
    fun handleApplyFilter() {
        if (selectedFilters.isNotEmpty()) {
            selectedBeforeApplyFilters.forEach { selectedBeforeFilter ->
                val list = selectedFilters.filter { it.second == selectedBeforeFilter.second }.map { Pair(it.first, it.second) }

                if (list.isEmpty()) {
                    selectedFilters.add(Pair(selectedBeforeFilter.first, selectedBeforeFilter.second))
                } else {
                    selectedFilters.remove(Pair(selectedBeforeFilter.first, selectedBeforeFilter.second))
                }
            }
        } else {
            selectedFilters.addAll(selectedBeforeApplyFilters)
        }

        // Cleared after merging so that the counts and the apply button reflect the applied state
        // only.
        selectedBeforeApplyFilters.clear()
    }

    /**
     * Builds city sections for the grouped display. Without isFilterApplied it hands over to the
     * featured-first grouping of the whole response; with it, it groups FilteredPropertyList. A
     * null or empty response list yields no sections either way.
     */
    fun processPropertyList(isFilterApplied: Boolean = false) {
        if (bookingPropertyListResponse?.propertyList != null && (bookingPropertyListResponse?.propertyList?.isNotEmpty() ?: false)) {

            var groupedInfoList: MutableList<BookingPropertyListKeyValue> = mutableListOf()
            if (!isFilterApplied) {
                processPropertyListWithoutFilters()
                return
            }

            if (FilteredPropertyList.isNotEmpty()) {
                // Every property's city must be non-null, since !! throws otherwise.
                groupedInfoList = (FilteredPropertyList
                    .groupBy {
                        it.city
                    }
                    .map { (city, items) ->
                        BookingPropertyListKeyValue(city!!, items.toList())
                    }).toMutableList()

                // The mapped result is dropped; the call is there to replace each entry's value in
                // place.
                groupedInfoList.map {
                    // Chained stable sorts, so the last one dominates: the descending name sort is
                    // overridden by the ascending one, and city is equal within a section, giving
                    // name ascending with featured properties first among equal names.
                    val list = (it.value ?: listOf()).asSequence()
                        .sortedByDescending { it.isFeatured }
                        .sortedBy { it.city }
                        .sortedByDescending { it.propertyName }
                        .sortedBy { it.propertyName }
                        .toList()

                    it.apply {
                        value = list
                    }
                }

                // Sections are ordered by city name; the featured flag plays no part in section
                // order.
                groupedInfoList = groupedInfoList.sortedBy { it.key }.toMutableList()

                GroupedPropertyList = groupedInfoList
            } else {
                GroupedPropertyList = mutableListOf()
            }
        } else {
            GroupedPropertyList = emptyList()
        }
    }

    /**
     * Puts every featured property in one FEATURED section and the rest in one section per city,
     * each sorted by name. Example: featured P in Oslo, non-featured Q in Bergen and R in Oslo
     * give Featured [P], Bergen [Q], Oslo [R].
     */
    private fun processPropertyListWithoutFilters() {
        var groupedInfoList: MutableList<BookingPropertyListKeyValue> = mutableListOf()

        if ((bookingPropertyListResponse?.propertyList ?: listOf()).any { it.isFeatured }) {
            groupedInfoList.add(
                BookingPropertyListKeyValue(
                    key = FEATURED, value = (bookingPropertyListResponse?.propertyList ?: listOf()).filter { it.isFeatured }.toList()
                )
            )
        }

        // Featured properties are left out here, so each appears only in the Featured section, and
        // a city with only featured properties gets no section.
        var dataList = (bookingPropertyListResponse?.propertyList ?: listOf()).filter { !it.isFeatured }.groupBy { it.city }.map { (city, items) ->
                BookingPropertyListKeyValue(
                    city!!, items.toList()
                )
            }.toMutableList()
        groupedInfoList.addAll(dataList)

        val sortedInfoList = groupedInfoList.map {
            if (it.key != FEATURED) {
                // City sections hold no featured properties, so the featured key has no effect and
                // this works as a name sort.
                it.value = it.value?.sortedWith(compareByDescending<BookingPropertyList> { it.isFeatured }.thenBy { it.propertyName })
            } else {
                it.value = it.value?.sortedBy { it.propertyName }
            }
            it
        }

        // The featured group comes first, the city groups follow by name
        GroupedPropertyList = sortedInfoList.sortedWith(compareByDescending<BookingPropertyListKeyValue> { it.key == FEATURED }.thenBy { it.key })
    }

    /**
     * Applies selectedSortOption to whichever list is shown and sets the display type to match.
     * Sections are re-sorted by assigning new values to the existing entries, and
     * GroupedPropertyList is then reassigned as a new list of those entries. In the no-room case
     * the name and rate sorts leave the SELECTED_PROPERTY section in its original order.
     */
    private fun sortGropedPropertyList(isNoRoomAvailableForSelectedProperty: Boolean) {

        selectedSortOption?.let { option ->
            when (option) {
                Configurations.PropertyListSortingOptions.PropertyNameAToZ -> {
                    if (isNoRoomAvailableForSelectedProperty) {
                        DisplayPropertyListType = Configurations.PropertyListType.Grouped
                        GroupedPropertyList.map {
                            if (it.key != SELECTED_PROPERTY) {
                                it.value = it.value?.sortedBy { it.propertyName }
                            }
                        }
                        GroupedPropertyList = GroupedPropertyList.toMutableList()
                    } else {
                        DisplayPropertyListType = Configurations.PropertyListType.Normal
                        FilteredPropertyList = FilteredPropertyList.sortedBy { it.propertyName }.toMutableList()
                    }

                }

                Configurations.PropertyListSortingOptions.PropertyNameZToA -> {
                    if (isNoRoomAvailableForSelectedProperty) {
                        DisplayPropertyListType = Configurations.PropertyListType.Grouped
                        GroupedPropertyList.map {
                            if (it.key != SELECTED_PROPERTY) {
                                it.value = it.value?.sortedByDescending { it.propertyName }
                            }
                        }
                        GroupedPropertyList = GroupedPropertyList.toMutableList()
                    } else {
                        DisplayPropertyListType = Configurations.PropertyListType.Normal
                        FilteredPropertyList = FilteredPropertyList.sortedByDescending { it.propertyName }.toMutableList()
                    }

                }

                // City sorts always switch to sections and reorder every section,
                // SELECTED_PROPERTY included. Within a section the order is city ascending, with
                // names descending among equal cities, and sections follow the string order of
                // their keys, so a header or the selected-property key falls among the city names.
                Configurations.PropertyListSortingOptions.CityAToZ -> {
                    DisplayPropertyListType = Configurations.PropertyListType.Grouped
                    GroupedPropertyList.map {
                        it.value = it.value?.sortedByDescending { it.propertyName }?.sortedBy { it.city }?.toList()
                    }
                    GroupedPropertyList = GroupedPropertyList.sortedBy { it.key }.toMutableList()
                }

                Configurations.PropertyListSortingOptions.CityZToA -> {
                    DisplayPropertyListType = Configurations.PropertyListType.Grouped
                    GroupedPropertyList.map {
                        // The later name sort dominates: within a section, names run ascending and
                        // equal names go by city descending; sections are ordered by key
                        // descending.
                        it.value = it.value?.sortedByDescending { it.city }?.sortedBy { it.propertyName }?.toList()
                    }
                    GroupedPropertyList = GroupedPropertyList.sortedByDescending { it.key }.toMutableList()
                }

                Configurations.PropertyListSortingOptions.HighestRate -> {
                    // Per night, sections sort by minBaseAverage descending, and the flat list
                    // also breaks ties by minBase ascending.
                    if (selectedStaySortOption == Configurations.PropertyListSortingOptions.PerNight) {
                        if (isNoRoomAvailableForSelectedProperty) {
                            DisplayPropertyListType = Configurations.PropertyListType.Grouped
                            GroupedPropertyList.map {
                                if (it.key != SELECTED_PROPERTY) {
                                    it.value = it.value?.sortedByDescending { it.minBaseAverage }
                                }
                            }
                            GroupedPropertyList = GroupedPropertyList.toMutableList()
                        } else {
                            DisplayPropertyListType = Configurations.PropertyListType.Normal
                            FilteredPropertyList =
                                FilteredPropertyList.sortedWith(compareByDescending<BookingPropertyList> { it.minBaseAverage }.thenBy { it.minBase }).toMutableList()
                        }
                    } else {
                        // Any stay option other than PerNight uses the total fields:
                        // minTotalLineValue descending, with flat-list ties broken by minTotal
                        // ascending.
                        if (isNoRoomAvailableForSelectedProperty) {
                            DisplayPropertyListType = Configurations.PropertyListType.Grouped
                            GroupedPropertyList.map {
                                if (it.key != SELECTED_PROPERTY) {
                                    it.value = it.value?.sortedByDescending { it.minTotalLineValue }
                                }
                            }
                            GroupedPropertyList = GroupedPropertyList.toMutableList()
                        } else {
                            DisplayPropertyListType = Configurations.PropertyListType.Normal
                            FilteredPropertyList = FilteredPropertyList
                                .sortedWith(compareByDescending<BookingPropertyList> { it.minTotalLineValue }.thenBy { it.minTotal }).toMutableList()
                        }

                    }

                }

                // The lowest rate leads with the base or total price ascending, while HighestRate
                // leads with the average or line value; the flat list breaks any remaining ties by
                // propertyName.
                Configurations.PropertyListSortingOptions.LowestRate -> {
                    if (selectedStaySortOption == Configurations.PropertyListSortingOptions.PerNight) {
                        if (isNoRoomAvailableForSelectedProperty) {
                            DisplayPropertyListType = Configurations.PropertyListType.Grouped
                            GroupedPropertyList.map {
                                if (it.key != SELECTED_PROPERTY) {
                                    // Stable sorts: primary minBase ascending, with ties by
                                    // minBaseAverage ascending.
                                    it.value = it.value?.sortedBy { it.minBaseAverage }?.sortedBy { it.minBase }
                                }
                            }
                            GroupedPropertyList = GroupedPropertyList.toMutableList()
                        } else {
                            DisplayPropertyListType = Configurations.PropertyListType.Normal
                            FilteredPropertyList =
                                FilteredPropertyList.sortedWith(compareBy<BookingPropertyList> { it.minBase }.thenBy { it.minBaseAverage }.thenBy { it.propertyName }).toMutableList()
                        }
                    } else {
                        if (isNoRoomAvailableForSelectedProperty) {
                            GroupedPropertyList.map {
                                if (it.key != SELECTED_PROPERTY) {
                                    // Primary minTotal ascending, with ties by minTotalLineValue
                                    // ascending.
                                    it.value = it.value?.sortedBy { it.minTotalLineValue }?.sortedBy { it.minTotal }
                                }
                            }
                            GroupedPropertyList = GroupedPropertyList.toMutableList()
                            DisplayPropertyListType = Configurations.PropertyListType.Grouped
                        } else {
                            DisplayPropertyListType = Configurations.PropertyListType.Normal
                            FilteredPropertyList = FilteredPropertyList.sortedWith(compareBy<BookingPropertyList> { it.minTotal }.thenBy { it.minTotalLineValue }.thenBy { it.propertyName }).toMutableList()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the label for the current stay option: the total stay text for TotalStay and the
     * per-night text for any other value.
     */
    fun displaySelectedStayOption(context: Activity): String {
        return if (selectedStaySortOption == Configurations.PropertyListSortingOptions.TotalStay) {
            context.getString(R.string.NB_Property_Result_Total_Stay)
        } else {
            context.getString(R.string.NB_Property_Result_Per_Night)
        }
    }
}
