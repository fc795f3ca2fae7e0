/*
 * Holds a user's profile fields and rewrites its email in place between plain and encrypted form
 * with EncryptionUtils; both methods work on whatever email currently holds, so each should follow
 * the other.
 */
package com.norrotor.asr.business.login

import com.norrotor.asr.configs.utils.EncryptionUtils

/**
 * Every field defaults to null or false, so a profile can be built from any subset of values.
 */
data class UserProfile(
    var lastName: String? = null,
    var displayName: String? = null,
    var mobileNumber: String? = null,
    var companyName: String? = null,
    val accountType: String? = null,
    var companyEmailAddress: String? = null,
    var euResident: String? = null,
    var countryOfResidence: String? = null,
    val companyEmailStatus: String? = null,
    var firstName: String? = null,
    val isCompanyRepresentative: Boolean = false,
    val genderCode: String? = null,
    val joinDate: String? = null,
    var nationality: String? = null,
    var dob: String? = null,
    var contactNumber: String? = null,
    var salutation: String? = null,
    var email: String? = null,
    var memberId: String? = null
) {
    /**
     * Changes this instance rather than a copy and returns it for chaining; a null email is
     * encrypted as an empty string.
     */
    fun encryptFields(): UserProfile {
        val encryptionUtils = EncryptionUtils()
        // Only the email is encrypted
        this.email = encryptionUtils.encrypt(this.email ?: "")
        return this
    }

    fun decryptFields(): UserProfile {
        val encryptionUtils = EncryptionUtils()
        // Reverses encryptFields in place, and a null email is passed to decrypt as an empty
        // string.
        this.email = encryptionUtils.decrypt(this.email ?: "")
        return this
    }
}
