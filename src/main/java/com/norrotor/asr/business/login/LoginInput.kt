/*
 * Login request body that Gson serializes; getInfo throws if any field is unset.
 */
package com.norrotor.asr.business.login

class LoginInput {
    lateinit var sysToken:String
    lateinit var action:String
    lateinit var email:String
    lateinit var password:String

    fun getInfo():String {
        return "$sysToken $action, $password $email"
    }
}
