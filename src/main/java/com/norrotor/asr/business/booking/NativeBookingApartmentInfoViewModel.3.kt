package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse

class NativeBookingApartmentInfoViewModel {


    private var bookingSearchResultResponse: BookingPropertyListResponse? = null

    private var selectedFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    private var filteredApartmentsList: List<Apartments>? = null

    private var selectedSortOptionForRooms: Configurations.PropertyListSortingOptions? = null



    /******************************Apartments Filter Logics******************************/


    /**
     * Narrows the apartment list by the selected filters (rate type, room type and room size).
     * Without apartments or filters, the full apartment list is used, sorted.
     */
    fun filterApartmentList() {

        // Only the first property's apartments are considered; with no apartments or no filters
        // the whole list is returned, ordered by category code.
        if (bookingSearchResultResponse?.propertyList?.get(0)
                ?.apartments.isNullOrEmpty() || selectedFilters.isEmpty()
        ) {
            filteredApartmentsList =
                bookingSearchResultResponse?.propertyList?.get(0)?.apartments
                    ?.sortedBy { it.apartmentCategoryCode }
                    ?.toList()
        } else {
            // Filtering starts from the unsorted apartment list; any order comes only from the
            // sort option applied afterwards.
            filteredApartmentsList =
                bookingSearchResultResponse?.propertyList?.get(0)?.apartments
            val groupedFiltersMap =
                selectedFilters.groupBy { it.first }

            // Categories are applied one after another, each narrowing the list left by the
            // previous one, while the values inside one category are combined by appending their
            // matches.
            groupedFiltersMap.toList().forEach { (filterCategory, values) ->
                when (filterCategory.name) {
                    Configurations.FilterCategories.RateType.name -> {
                        ArrayList<Apartments>().run {
                            values.forEach { value ->
                                when (value.second.lowercase()) {
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_nonRefundable)
                                        .lowercase() -> {
                                        this.addAll(filteredApartmentsList?.filter {
                                            it.ratePlan?.any { it.nonRefundable == true } ?: false
                                        } ?: listOf())
                                    }
                                    ASRApplication.applicationContext()
                                        .getString(R.string.NB_Filter_rate_type_ASR_member_rate)
                                        .lowercase() -> {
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
                            // toList copies the collected matches, so clearing the working list
                            // next leaves the stored result intact.
                            this@NativeBookingApartmentInfoViewModel.filteredApartmentsList =
                                this.toList()
                            this.clear()
                        }
                    }

                    Configurations.FilterCategories.RoomType.name -> {
                        ArrayList<Apartments>().run {
                            values.forEach { value ->
                                filteredApartmentsList?.filter {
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
                                val startingSizeInSQF = sizeInSQMRange[0].toDouble()


                                if (sizeInSQMRange.isNotEmpty() || sizeInSQFRange.isNotEmpty()) {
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
                                            ) <= endingSizeInSQM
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
        // Sorting runs after filtering so the chosen order applies to the final list.
        if (selectedSortOptionForRooms != null) {
            sortingApartmentList()
        }
    }


    /**
     * Returns the first number of the part before "/" in the dimension, or 0.0 if there is none.
     */
    fun dimensionInSQMForFiltering(dimension: String): Double {
        // An empty dimension yields 0.0, which the size filter treats as having no sqm value.
        if (dimension.isEmpty()){
            return 0.0
        }else{
            // For "35 sqm / 377 sqft" this keeps "35 sqm", giving 35.0.
            val dimensionString = dimension.trim().split("/")[0].trim()

            // Matches an unsigned number with an optional decimal part, such as "12.5" or ".5"; a
            // minus sign is not captured.
            val numberRegex = Regex("""\d*\.?\d+""")



            // A part with no digits yields 0.0 instead of failing to parse.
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
            // For "35 sqm / 377 sqft" this keeps "377 sqft", giving 377.0; a dimension without "/"
            // has no element at index 1.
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
}
