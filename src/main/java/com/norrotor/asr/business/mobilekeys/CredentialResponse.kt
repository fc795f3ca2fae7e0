/*
 * Open holder of an endpoint id and invitation code, both null until assigned.
 */
package com.norrotor.asr.business.mobilekeys

open class CredentialResponse {
    var endpointId: String? = null
    var invitationCode: String? = null
}
