/*
 * Carries a PDF as a base64 string. It does not extend BaseBuyPointResponse, and each lateinit
 * field throws if read before it is set.
 */
package com.norrotor.asr.business.buypoints

class DownloadPdfResponse {

     lateinit var errorCode: String
     lateinit var errorMessage: String
     lateinit var messageId: String
     lateinit var base64pdf: String
     lateinit var memberId:String

}
