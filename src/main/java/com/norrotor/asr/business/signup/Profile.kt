/*
 * Signup profile fields; the JSON key auto-activated maps to autoActivated, and both default
 * empty.
 */
package com.norrotor.asr.business.signup

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("auto-activated")
    var autoActivated: String = "",
    @SerializedName("status")
    var status: String = ""

)
