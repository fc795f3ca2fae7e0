/*
 * Gson-mapped property code and name pair; both fields are nullable and null by default.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("propertyCode") var propertyCode: String? = null,
    @SerializedName("propertyName") var propertyName: String? = null

)
