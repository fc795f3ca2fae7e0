/*
 * Gson model for a title and staff languages, with a comma-joined text built once in the
 * constructor.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * For example, ["English", "French"] gives "English, French", and a null or empty list gives "".
 */
data class StaffLanguages(
    @SerializedName("title")
    val title: String?,
    @SerializedName("languages")
    val languages: List<String>?,
    @Transient
    val displayStaffLanguages: String? =
        if (languages.isNullOrEmpty()) "" else languages.joinToString(separator = ", ")
) : Serializable
