/*
 * Models an endpoint response with nullable message, status, property, credential and error
 * fields, plus local flags kept out of serialized form.
 */
package com.norrotor.asr.business.mobilekeys

import com.norrotor.asr.business.booking.filter.ErrorDetails

open class AsrEndPointOutput {
    var messageId: String? = null
    var status: String? = null
    var propertyCode: String? = null
    var visionlineCredentialId: String? = null
    var errorDetail: List<ErrorDetails?>? = null
    var credentialResponse: CredentialResponse? = null
    /**
     * These backing fields are marked transient, so serializers that honor transient skip them.
     */
    @Transient
    var isUserBlocked = false
        private set
    @Transient
    var message = ""
    @Transient
    var isFromCache = false
}
