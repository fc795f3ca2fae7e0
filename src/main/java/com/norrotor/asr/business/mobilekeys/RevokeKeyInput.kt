/*
 * Mutable revoke input in which the doors are plain strings.
 */
package com.norrotor.asr.business.mobilekeys

class RevokeKeyInput {
    var memberId: String? = null
    var messageId: String? = null
    var pmsId: String? = null
    var propertyCode: String? = null
    var removeReason: String? = null
    var visionlineCredentialId: String? = null
    var doors: List<String> = mutableListOf()
}
