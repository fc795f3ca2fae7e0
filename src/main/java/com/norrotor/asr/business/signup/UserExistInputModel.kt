/*
 * Body for the mobile existence check, pairing the action with the number.
 */
package com.norrotor.asr.business.signup

data class UserExistInputModel(
    val action: String,
    val mobileNumber: String
)
