/*
 * Holds a postal address as a Gson-mapped model; every field starts as an empty string, so a key
 * absent from the JSON leaves that value empty.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class Addrss {
    @SerializedName( "addressLine1")
    var addressLine1: String = ""

    @SerializedName( "addressLine2")
    var addressLine2: String = ""

    @SerializedName( "addressLine3")
    var addressLine3: String = ""

    @SerializedName( "cityName")
    var cityName: String = ""

    @SerializedName( "postalCode")
    var postalCode: String = ""

    @SerializedName( "stateCode")
    var stateCode: String = ""

    @SerializedName( "countryCode")
    var countryCode: String = ""
}
