/*
 * Receives the add-ons on offer, as Gson reads the addOnList key into AddOnList entries on top of
 * the base booking response.
 */
package com.norrotor.asr.business.booking.addons

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse
import com.norrotor.asr.business.booking.propertylisting.AddOnList

class NativeBookingAddOnsResponse : BaseBookingModelResponse() {
    /**
     * Stays null when the response has no addOnList key.
     */
    @SerializedName("addOnList")
    var addOnList: ArrayList<AddOnList>? = null
}
