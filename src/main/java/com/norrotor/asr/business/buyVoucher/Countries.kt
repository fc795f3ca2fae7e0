/*
 * Gson-mapped, Serializable country code and name pair; both fields are nullable and default to
 * null.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Countries(
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("countryName") var countryName: String? = null

): Serializable
