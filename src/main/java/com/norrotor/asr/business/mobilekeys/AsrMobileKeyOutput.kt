/*
 * Holds a mobile key result in lateinit fields, so each must be assigned before it is read.
 */
package com.norrotor.asr.business.mobilekeys

class AsrMobileKeyOutput {
    /**
     * Reading any lateinit field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String
    lateinit var status: String
    lateinit var propertyCode: String
    lateinit var visionlineCredentialId: String
    lateinit var errorCode: String
    lateinit var pmsId: String
    lateinit var mobileKeyCredentialId: MutableList<Int>
    lateinit var errorMessage: String
    lateinit var credentialResponse: CredentialResponse

    /**
     * Transient fields are skipped by serializers that honor transient.
     */
    @Transient
    var isUserBlocked = false

    @Transient
    lateinit var errorDescription: String

    @Transient
    var cameFromCache = false
}
