/*
 * Gson-read interest item with code and description, plus an isSelected flag defaulting to false.
 */
package com.norrotor.asr.views.fragments.preference.data

import com.google.gson.annotations.SerializedName

data class InterestLists(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null,
    var isSelected:Boolean = false
)
