/*
 * Gson maps the JSON keys from, title and to onto nullable strings, and the class is Serializable.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApartmentSize(
    @SerializedName("from") val from: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("to") val to: String?,
) : Serializable
