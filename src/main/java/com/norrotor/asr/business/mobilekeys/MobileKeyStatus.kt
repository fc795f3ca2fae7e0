/*
 * Extends BaseMobileKeyStatus with mutable reservation and key fields.
 */
package com.norrotor.asr.business.mobilekeys

class MobileKeyStatus : BaseMobileKeyStatus() {
    var confirmationNumber: String? = null
    var propertyCode: String? = null
    var roomNo: String? = null
    var pmsResId: String? = null
    /**
     * Defaults to false, separately from currentKeyStatus.
     */
    var isMobileKeyIssued = false

    /**
     * Null until a state is assigned.
     */
    var currentKeyStatus: MobileKeyStatusType? = null
}
