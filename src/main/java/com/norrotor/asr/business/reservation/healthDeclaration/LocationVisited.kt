/*
 * Gson model of one visited location, with address parts plus travelFrom and travelTo. Every field
 * is a nullable plain string that starts null, and nothing here checks the format or order of the
 * two travel values.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName

class LocationVisited {
    @SerializedName("country")
    var country: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("streetName")
    var streetName: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("postalCode")
    var postalCode: String? = null

    @SerializedName("travelFrom")
    var travelFrom: String? = null

    @SerializedName("travelTo")
    var travelTo: String? = null
}
