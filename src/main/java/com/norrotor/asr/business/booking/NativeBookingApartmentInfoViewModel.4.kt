package com.norrotor.asr.business.booking

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class NativeBookingApartmentInfoViewModel {
    private var maxNoOfApartment: Int=0

    private var filteredApartmentsList: MutableList<Apartments>?=null
    private var noOfRoomSelectionOptions: MutableList<String>? = null
    private var roomSelectionOptions: MutableList<String>? = null
    private var selectedNoOfAdults: Int = 0
    private var selectedSortOptionForRooms: PropertyListSortingOptions? = null
    private var selectedStaySortOptionForRooms: PropertyListSortingOptions? = null
    private var viewSelectedRooms: MutableList<Pair<Apartments?, RatePlan?>>? = null

    // Rate plans are re-sorted in place on each apartment of the filtered list.
    fun sortingApartmentList() {
            // Without a chosen sort option nothing is reordered or logged.
            selectedSortOptionForRooms?.let{
                when (selectedSortOptionForRooms) {
                    PropertyListSortingOptions.HighestRate -> {
                        if (selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight) {
                            filteredApartmentsList?.map { apartments ->
                                val ratePlan = apartments.ratePlan
                                if ((ratePlan?.size ?: 0) > 0) {
                                    // Plans compare by rate descending with unparsable rates last.
                                    // Among equal rates, plans whose occupancy covers
                                    // selectedNoOfAdults come first, since false sorts before
                                    // true.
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
                                        compareByDescending<RatePlan> { it.totalRate?.toDoubleOrNull() }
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
                                    // Unparsable rates sort first in ascending order, ahead of
                                    // every priced plan.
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
                                        compareBy<RatePlan> { it.totalRate?.toDoubleOrNull() }
                                            .thenBy { (it.calculetedMaxOccupancy?.toFloatOrNull()?.toInt() ?: 0) < selectedNoOfAdults }
                                    )?.toMutableList()
                                }
                                apartments
                            }?.toMutableList()
                        }
                    }
                    // PerNight as the main option leaves the order as it is.
                    PropertyListSortingOptions.PerNight -> {}
                    else -> {}
                }
                var gson=Gson()
                var json=gson.toJson(filteredApartmentsList)
                Log.d("json",json)
            }
    }
    fun checkMaxAllowedPersons():Boolean{
        var skipViewSelectedPersons=false
        // With no selected rooms the check always passes as false.
        if (viewSelectedRooms?.size?:0>0){
            // Adds the truncated occupancy of each selected plan, e.g. "2.0" and "3" give 5, so 6
            // adults returns true.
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
        // A missing or non-numeric unit count becomes 0 and is reported as unavailable.
        val totalAvailableRoomCount = selectedRoom.noOfUnitRemaining?.toIntOrNull() ?: 0
        if (totalAvailableRoomCount<=0){ return true }
        else{
            // Matches by apartmentName only, so the count spans every rate plan of the apartment,
            // e.g. 2 rooms on one plan plus 1 on another give 3.
            val sameCriteriaRatePlan=viewSelectedRooms?.filter { it.first?.apartmentName == selectedRoom.apartmentName }
            if (sameCriteriaRatePlan!=null && sameCriteriaRatePlan.isNotEmpty()){
                val selectedCount = sameCriteriaRatePlan.sumOf {
                    it.second?.selectedRoomsCount?.toInt() ?: 0
                }
                val isSameRatePlan = viewSelectedRooms?.filter {
                    it.first?.apartmentName == selectedRoom.apartmentName && it.second?.ratePlanCode == selectedRatePlan.ratePlanCode}
                val isShowPopup = getIsShowPopup(isSameRatePlan, selectedCount, totalAvailableRoomCount)
                return isShowPopup
            }
        }
        // Nothing selected yet for this apartment, so no limit applies.
        return false
    }

    private fun getIsShowPopup(
        isSameRatePlan: List<Pair<Apartments?,RatePlan?>>?,
        totalSelectedRoom: Int,
        totalAvailableRoomCount: Int
    ):Boolean {
        // Only true when this exact rate plan is already selected and the apartment's selected
        // rooms equal its remaining units.
        return (isSameRatePlan!=null && isSameRatePlan.isNotEmpty())
                && (totalSelectedRoom == totalAvailableRoomCount && totalSelectedRoom >= totalAvailableRoomCount)
    }

    fun handleRoomSelectionOptionList(selectedRoom: Apartments, context: Context) {
        // Rebuilt on every call so options never carry over between rooms.
        roomSelectionOptions = arrayListOf<String>()
        // toInt throws on non-numeric text. A null count leaves the options empty.
        selectedRoom.noOfUnitRemaining?.toInt()?.let { noOfUnit ->
            if (noOfUnit in 1 until maxNoOfApartment) {
                roomSelectionOptions?.add(context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms))
                for (i in 1..noOfUnit) {
                    roomSelectionOptions?.add(i.toString())
                }
            } else {
                // Zero units, or at least maxNoOfApartment units, falls back to the shared default
                // options.
                noOfRoomSelectionOptions?.let { roomSelectionOptions?.addAll(it) }
            }
        }
    }

}
