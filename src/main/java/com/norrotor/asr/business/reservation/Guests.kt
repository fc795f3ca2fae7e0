/*
 * Guest record with salutation, name, email, primary flag and pmsMemberID. Being Serializable, it
 * can pass through Java serialization as well as Gson.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Guests(
    @SerializedName("salutation") val salutation: String? = "",
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("isPrimary") val isPrimary: Boolean? = false,
    @SerializedName("pmsMemberID") val pmsMemberID: String? = ""
) : Serializable
