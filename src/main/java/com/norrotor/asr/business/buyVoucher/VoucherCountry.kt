/*
 * Holds a nullable country code and name that Gson maps from same-named JSON keys.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

data class VoucherCountry(
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("countryName")
    var countryName: String? = null,
)
