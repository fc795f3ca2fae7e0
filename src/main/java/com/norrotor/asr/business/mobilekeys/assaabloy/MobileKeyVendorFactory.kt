package com.norrotor.asr.business.mobilekeys.assaabloy

object MobileKeyVendorFactory {

    /**
     * One creator per VendorType. Calling setupVendor again for a type replaces its earlier
     * creator.
     */
    private val creator: MutableMap<VendorType, (EnMobileKeyVendorConfig) -> IMobileKeyVendorService> =
        mutableMapOf()

    /*
    Configuration for each type of vendor, as values to be used if not define in mobileVendorConfig
     */
    const val APPLICATION_ID = "EXAMPLE"
    const val DESCRIPTION = "ASSA ABLOY Mobile Keys Example Implementation"
    const val LOCK_SERVICE_CODE_HID = 2
    const val LOCK_SERVICE_CODE_AAMK = 1

    /*
    Register the creator-method for a type of vendor
     */
    fun setupVendor(vendorType: VendorType, creation: (EnMobileKeyVendorConfig) -> IMobileKeyVendorService) {
        creator[vendorType] = creation
    }

    /*
    Creator-method for IMobileKeyVendorService
     */
    fun createVendor(
        vendorType: VendorType,
        vendorConfig: EnMobileKeyVendorConfig
    ): IMobileKeyVendorService? {
        // An unregistered type returns null and leaves the config untouched.
        if (creator.containsKey(vendorType)) {
            /*
            Provide a default values if not defined
             */
            if (vendorConfig?.applicationId.isNullOrEmpty()) {
                // Defaults are written into the passed config object, so the caller sees them
                // after the call.
                vendorConfig?.applicationId = APPLICATION_ID
            }
            if (vendorConfig?.description.isNullOrEmpty()) {
                vendorConfig?.description = DESCRIPTION
            }
            // Zero counts as unset, so a real code of 0 becomes 2 for HID and 1 for AAMK.
            if (vendorConfig?.lockServiceCodeHID == 0) {
                vendorConfig?.lockServiceCodeHID = LOCK_SERVICE_CODE_HID
            }
            if (vendorConfig?.lockServiceCodeAAMK == 0) {
                vendorConfig?.lockServiceCodeAAMK = LOCK_SERVICE_CODE_AAMK
            }
            val mobileKeyService = creator[vendorType]
            return mobileKeyService?.invoke(vendorConfig)
        } else {
            return null
        }
    }
}
