/*
 * Open base class for mobile key status, with nullable ids and codes and an endpoint flag.
 */
package com.norrotor.asr.business.mobilekeys

open class BaseMobileKeyStatus {
    var mobileKeyCredentialId: MutableList<Int>? = null
    var memberId: String? = null
    var endPoint: String? = null
    var invitationCode: String? = null
    var mobileKeyNo: String? = null
    /**
     * Starts false until a caller sets it.
     */
    var isEndPointSetup: Boolean = false
}
