/*
 * Gson model holding sustainable items and the full item list, either possibly null.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Susstainable(
    @SerializedName("sustainableItems")
    val sustainableItems: List<SustainableItem>?,
    @SerializedName("allItems")
    val allItems: List<AllItem>?
) : Serializable
