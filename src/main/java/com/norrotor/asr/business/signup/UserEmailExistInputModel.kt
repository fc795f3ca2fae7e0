/*
 * Body for the email existence check, serialized with action checkUserExist.
 */
package com.norrotor.asr.business.signup

data class UserEmailExistInputModel(
    val action: String,
    val email: String
)
