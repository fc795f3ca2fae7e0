/*
 * Gson-mapped interest list for one member and message, wrapping InterestLists items.
 */
package com.norrotor.asr.views.fragments.preference.data

import com.google.gson.annotations.SerializedName

data class InterestPreferenceList(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("memberId") var memberId: String? = null,
    @SerializedName("interestLists") var interestLists: ArrayList<InterestLists> = arrayListOf()
)
