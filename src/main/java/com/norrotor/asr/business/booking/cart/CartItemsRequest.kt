/*
 * Holds five nullable strings that Gson maps to JSON keys of the same names.
 */
package com.norrotor.asr.business.booking.cart

import com.google.gson.annotations.SerializedName

/**
 * Unset fields stay null, which default Gson output leaves out.
 */
data class CartItemsRequest (
    @SerializedName("ratePlanChannel")
    var ratePlanChannel: String? = null,
    @SerializedName("roomTypeCode")
    var roomTypeCode: String? = null,
    @SerializedName("ratePlanCode")
    var ratePlanCode: String? = null,
    @SerializedName("apartmentName")
    var apartmentName: String? = null,
    @SerializedName("ratePlanName")
    var ratePlanName: String? = null
)
