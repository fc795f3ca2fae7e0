/*
 * Models the JSON body of a trip property request, with a nested list of Destination entries. Gson
 * writes each field under the key named by its @SerializedName annotation.
 */
package com.norrotor.asr.business.booking

import com.google.gson.annotations.SerializedName

data class GetTripPropertyRequest(
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("destinations")
    val destinations: List<Destination> = emptyList(),
    @SerializedName("geoLocationCurrency")
    val geoLocationCurrency: String? = "",
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("sortOrder")
    val sortOrder: String = ""
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
     * class.
     */
    data class Destination(
        @SerializedName("destinationName")
        val destinationName: String? = "",
        @SerializedName("destinationType")
        val destinationType: String = ""
    )
}
