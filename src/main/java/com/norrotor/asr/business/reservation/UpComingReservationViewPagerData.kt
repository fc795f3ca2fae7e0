/*
 * Holds optional title, body and bottom text strings, Gson-mapped and Serializable so the whole
 * object can be passed along.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpComingReservationViewPagerData(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("body")
    val body: String? = "",
    @SerializedName("bottomText")
    val bottomText: String? = ""
) : Serializable
