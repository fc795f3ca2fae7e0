/*
 * Gson login request body carrying userName, password and language, each defaulting to an empty
 * string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class LyfLoginRequest(
    @SerializedName("userName") val userName: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("language") val language: String = ""
)
