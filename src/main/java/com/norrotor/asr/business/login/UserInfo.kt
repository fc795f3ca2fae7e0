/*
 * Holds the signed-in user's profile, email and tokens, and converts them in place between plain
 * and encrypted form through EncryptionUtils and UserProfile's own methods.
 */
package com.norrotor.asr.business.login

import com.norrotor.asr.configs.utils.EncryptionUtils

data class UserInfo(var profile: UserProfile,
                    var tokenExpiry: String,
                    var token: String,
                    var refreshToken: String,
                    var emailAddress: String) {
    /**
     * Each call encrypts whatever the fields hold now, so calling it twice encrypts twice.
     */
    fun encryptFields() {
        val ec: EncryptionUtils = EncryptionUtils()
        // Profile is replaced by the returned object, not changed in place here.
        this.profile = profile.encryptFields()
        this.emailAddress = ec.encrypt(this.emailAddress)
        this.token = ec.encrypt(this.token)
        this.refreshToken = ec.encrypt(this.refreshToken)
    }

    /**
     * Applies decrypt to the same four fields that encryptFields changes.
     */
    fun decryptFields() {
        val ec: EncryptionUtils = EncryptionUtils()
        this.profile = profile.decryptFields()
        this.emailAddress = ec.decrypt(this.emailAddress)
        this.token = ec.decrypt(this.token)
        this.refreshToken = ec.decrypt(this.refreshToken)
    }
}
