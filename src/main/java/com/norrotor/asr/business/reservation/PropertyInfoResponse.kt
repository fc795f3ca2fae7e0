/*
 * Holds PropertyDetails plus an optional version and globalprearrivalCheckinTime, both null by
 * default; Gson reads each field from the JSON key named in its SerializedName, and Serializable
 * lets instances be Java-serialized.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyInfoResponse(
        @SerializedName("PropertyDetails")
        var propertyDetails: PropertyDetails,
        @SerializedName("version")
        var version: Int? = null,
        @SerializedName("globalprearrivalCheckinTime")
        var globalprearrivalCheckinTime: String? = null
) : Serializable
