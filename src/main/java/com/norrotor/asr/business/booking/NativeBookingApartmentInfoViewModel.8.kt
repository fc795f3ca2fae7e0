package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

class NativeBookingApartmentInfoViewModel {

    private var maxNoOfApartment: Int = 0
    private var viewSelectedRooms: List<Pair<Apartments?, RatePlan?>>? = null
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null

    /**
     * To calculate the rate based on quantity selected
     */
    private fun calculateRate(currency: String, ratePerRoom: String, noOfRoom: String = "1"): String {
        return if (ratePerRoom.isNotEmpty()) {
            if (baseNativeBookingViewModel?.isLongCurrency(currency) == true) {
                // For long currencies, a rate without "." is converted to Int so the result has no
                // ".0". For example, 3 rooms at "120000" gives "360000". Other currencies give a
                // Double string such as "360000.0".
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
        var isSelectedRoomMoreThanAvailable = false
        var isNeedToShowPopup = false
        // A separate list is built so that adding and removing entries here leaves
        // viewSelectedRooms unchanged.
        val tempViewSelectedRooms: MutableList<Pair<Apartments, RatePlan>> = mutableListOf()
        // With no prior selection, no check runs and the result is (false, false).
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
            // Drop any earlier entry with the same apartment type and rate plan code so the new
            // count replaces it instead of adding to it. For example, an earlier 2 then a new 3
            // counts as 3, not 5.
            if (alreadySelectedSameRoom != null) tempViewSelectedRooms.remove(alreadySelectedSameRoom)
            tempViewSelectedRooms.add(Pair(tempSelectedRoom, tempSelectedRoomRateplan))
            val remainingRoomCount: Int? = selectedRoom.noOfUnitRemaining?.toInt()

            //Check total selected room count
            var totalSelectedRooms = 0
            tempViewSelectedRooms.forEach {
                totalSelectedRooms += (it.second.selectedRoomsCount?.toInt() ?: 0)
            }
            // A selection is over the limit when the overall total exceeds the chosen room's
            // remaining units and this request alone also exceeds them, or when the total exceeds
            // maxNoOfApartment. selectedRoom.noOfUnitRemaining must be set, since a null here
            // throws.
            if ((totalSelectedRooms > remainingRoomCount!! && selectedRoomsCount.toInt() > remainingRoomCount)
                || totalSelectedRooms > maxNoOfApartment
            ) {
                isSelectedRoomMoreThanAvailable = true

            }
            isNeedToShowPopup =
                handleRoomQuantity(tempViewSelectedRooms, selectedRoom, isSelectedRoomMoreThanAvailable)
        }
        // First value means the popup is needed; second means the selection is over the limit.
        return Pair(isNeedToShowPopup, isSelectedRoomMoreThanAvailable)
    }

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
            // Counts across all rate plans of one apartment type are summed and compared with the
            // remaining units of the first matching entry.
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
        // A corporate code with neither PASR nor CASR shows no earn message.
        if (isCorporateCodeApplied && (!isPASR && !isCASR)) {
            earnPointMessage = ""
        } else if (isCorporateCodeApplied && isPASR && !isCASR) {
            earnPointMessage = getIsPASREarnPointMsg(ratePlan, context)
        } else {
            var isRateNB = false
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

        return if (ratePlan.earnASRpoints.isNullOrEmpty()) {
            context.getString(R.string.NB_Appartment_List_No_point_earn)
        } else {
            // Rounds to whole points with grouping separators, left-justified in 10 characters.
            // The trim removes that padding, so 1500.6 becomes "1,501" in a locale that groups
            // with commas.
            val point = String.format("%,-10.0f", ratePlan.earnASRpoints?.toDouble())
            String.format(context.getString(R.string.NB_Appartment_List_earn_upto_points), point.trim())
        }
    }

    private fun getIsRateNBEarnPointMsg(
        isRateNB: Boolean,
        ratePlan: RatePlan,
        context: Context
    ): String {

        // An NB rate with no points shows nothing. Other rates show the no-point message instead.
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
        // && binds tighter than ||, so an NP match counts even without the blank check.
        val isNB_NP = !ratePlan?.ratePlanIdentifier.isNullOrBlank() && ratePlan?.ratePlanIdentifier.equals(
            Configurations.NativeBookingRoomRatePlanType.NB.toString(),
            true
        ) ||
                ratePlan?.ratePlanIdentifier.equals(Configurations.NativeBookingRoomRatePlanType.NP.toString(), true)

        if (isCorporateCodeApplied && (!isPASR && !isCASR)) {
            noPointForRedeemMsg = ""
        } else if (isCorporateCodeApplied && isPASR && !isCASR) {
            // The COBE template only triggers the tag in the corporate-code PASR branch.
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


}
