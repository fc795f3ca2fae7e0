package com.norrotor.asr.business.account

/**Name is case sensitive and should match with the parameters response.*/
class UpdateMemberResponse {
    /**
     * Fields absent from the response keep these defaults.
     */
    var errorCode:Int = 0
    var status:Boolean = false
    var errorMessage:String = ""
    var responseMessage:String = ""
    var memberId:String = ""
    var messageId:String = ""
}
