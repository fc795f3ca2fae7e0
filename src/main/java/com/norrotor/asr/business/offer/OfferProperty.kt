/*
 * Binds one region's English and Chinese names, read from region_en and region_zh, to its country
 * list.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferProperty(
    @SerializedName("region_en") val regionEn: String,
    @SerializedName("region_zh") val regionZh: String,
    val countryList: List<CountryList>
): Serializable
