/*
 * Fields of the password change request built in AccountViewModel.changePassword.
 */
package com.norrotor.asr.business.account

data class ChangePasswordInput(
    var sysToken: String,
    var token: String,
    var action: String,
    var email: String,
    var oldPassword: String,
    var newPassword: String
)
