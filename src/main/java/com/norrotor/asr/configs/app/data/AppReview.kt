/*
 * Gson model for feedback settings. Every parameter has a default, so Kotlin adds a no-argument
 * constructor, and fields missing from the JSON keep false or an empty list.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AppReview(@SerializedName("accountFeedback") var
		accountFeedback: String? = null, @SerializedName
		("bookingFeedback") var bookingFeedback: String? = null,
					 @SerializedName("feedBackFrequency")
					 var feedBackFrequency: String? = null,
					 @SerializedName("isChinaFeedbackEnabled")
					 var isChinaFeedbackEnabled: Boolean = false,
					 @SerializedName("staffDomain") var
						 staffDomain: ArrayList<String> = ArrayList()) {
}
