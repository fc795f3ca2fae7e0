/*
 * Error details as lateinit strings; reading any unset field throws.
 */
package com.norrotor.asr.business.login

class LoginError {
    lateinit var errorCode:String
    lateinit var errorDescription:String
    lateinit var messageId:String
    lateinit var errorDetail:String

}
