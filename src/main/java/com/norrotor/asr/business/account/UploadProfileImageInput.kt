package com.norrotor.asr.business.account

/**Name is case sensitive and should match with the parameters sent.*/
data class UploadProfileImageInput(
    var messageId: String,
    var memberId: String,
    var base64Image: String
)
