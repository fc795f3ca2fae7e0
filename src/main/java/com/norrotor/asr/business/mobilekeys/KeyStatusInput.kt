/*
 * Fully nullable, mutable input for a key status check, where unset fields stay null rather than
 * empty.
 */
package com.norrotor.asr.business.mobilekeys

data class KeyStatusInput(
        var messageId: String? = null,
        var memberId: String? = null,
        var door: String? = null,
        var pmsId: String? = null,
        var propertyCode: String? = null,
        var mobileKeyCredentialId: Int? = null,
        var keyExpiryTime: String? = null,
        var endpointId: String? = null
)
