/*
 * Holds a defect-request submission response as Gson reads it, plus local status fields that the
 * JSON never fills.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class SubmitRequestOutput(
  @SerializedName("messageId") var messageId: String = "",
  @SerializedName("memberId") var memberId: String = "",
  @SerializedName("status") var status: String = "",
  @SerializedName("registeredRequestId") var registeredRequestId: String = "",
  @SerializedName("eta") var eta: String = "",
  @SerializedName("showDuplicate") var showDuplicate: Boolean = false,
  //helper property

  @Transient var isNonKnowCrossRequest: Boolean = false,
  @Transient var errorCode: String = "",
  @Transient var errorMessage: String = "",
  @Transient var isSuccess: Boolean = true,
)
