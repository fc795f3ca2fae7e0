/*
 * Pairs a confirmation number, read from a snake_case key, with a nullable success flag.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class SavedDatabaseGoGreenResponse(
    @SerializedName("confirmation_number")
    val confirmationNumber: String = "",
    @SerializedName("status")
    val status: Boolean? = false
)
