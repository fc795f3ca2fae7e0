/*
 * Leaf of the region, country and city tree: one property's code and name, read from keys of the
 * same names.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPropertyListDetail(
    @SerializedName("propertyCode")
    val propertyCode: String,
    @SerializedName("propertyName")
    val propertyName: String
) : Serializable
