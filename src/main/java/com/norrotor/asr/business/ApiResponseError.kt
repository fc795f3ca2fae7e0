/*
 * Gson maps an error response's JSON keys onto these fields by their SerializedName.
 */
package com.norrotor.asr.business

import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults are empty strings; errorCode is the only var and the only non-nullable
 * type.
 */
data class ApiResponseError(
        @SerializedName("messageId")
        val messageId: String? = "",
        @SerializedName("errorCode")
        var errorCode: String = "",
        @SerializedName("errorMessage")
        val errorMessage: String? = "",
        @SerializedName("errorDetail")
        val errorDetail: String? = "",
        @SerializedName("type")
        val type: String? = ""
)
