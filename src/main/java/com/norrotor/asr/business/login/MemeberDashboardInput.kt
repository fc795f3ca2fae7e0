/*
 * Dashboard request with four lateinit strings; getInfo throws while any is unset.
 */
package com.norrotor.asr.business.login

class MemeberDashboardInput{
    lateinit var messageId:String
    lateinit var memberId:String
    lateinit var currency:String
    lateinit var language:String

    fun getInfo():String {
        return "$language $messageId $memberId, $currency "
    }
}
