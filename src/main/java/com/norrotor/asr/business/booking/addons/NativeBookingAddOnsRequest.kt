/*
 * Carries the add-on query for one property, stay dates, guest counts and rate plans, which Gson
 * writes out under the SerializedName keys.
 */
package com.norrotor.asr.business.booking.addons

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

/**
 * The property checkOutDate goes out as checkoutDate and noOfadults keeps its lowercase a; fields
 * left null are omitted by Gson's default settings.
 */
class NativeBookingAddOnsRequest(
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("propertyCode")
    var propertyCode: String? = null,
    @SerializedName("checkinDate")
    var checkinDate: String? = null,
    @SerializedName("checkoutDate")
    var checkOutDate: String? = null,
    @SerializedName("noOfadults")
    var noOfadults: Int? = null,
    @SerializedName("noOfChildren")
    var noOfChildren: Int? = null,
    @SerializedName("ratePlanCodes")
    var ratePlanCodes: List<String>? = null
) : BaseBookingModelRequest() {
}
