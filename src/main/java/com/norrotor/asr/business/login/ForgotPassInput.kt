/*
 * Holds an action and email, which must be assigned before being read.
 */
package com.norrotor.asr.business.login

class ForgotPassInput {
    lateinit var action: String
    lateinit var email: String
}
