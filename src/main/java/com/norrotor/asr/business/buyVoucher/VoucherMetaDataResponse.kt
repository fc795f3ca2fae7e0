/*
 * Holds metadata that Gson reads from JSON: category and city names plus Countries and Properties
 * lists, all defaulting to empty.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

data class VoucherMetaDataResponse(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("memberId") var memberId: String? = null,
    @SerializedName("categories") var categories: ArrayList<String> = arrayListOf(),
    @SerializedName("countries") var countries: ArrayList<Countries> = arrayListOf(),
    @SerializedName("properties") var properties: ArrayList<Properties> = arrayListOf(),
    @SerializedName("cities") var cities: ArrayList<String> = arrayListOf()
) {
    /**
     * The JVM transient flag keeps this out of Gson by default; it starts true.
     */
    @Transient
    var isSuccess: Boolean = true

    /**
     * Also excluded from Gson, so it stays null unless set in code.
     */
    @Transient
    var message: String? = null
}
