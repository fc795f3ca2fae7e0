/*
 * Holds mutable vendor settings that are filled in after construction and start as null, zero or
 * Unknown until set.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

/// Vendor configuration model
class EnMobileKeyVendorConfig {
    var vendorName: String? = null
    var lockServiceCodeAAMK: Int = 0
    var lockServiceCodeHID: Int = 0
    var vendorType: VendorType = VendorType.Unknown
    var applicationId: String? = null
    var description: String? = null
    var vendorCode: String? = null
}
