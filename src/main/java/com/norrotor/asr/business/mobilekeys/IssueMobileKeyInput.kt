/*
 * Mutable, fully defaulted input for issuing a mobile key, so an instance can be built empty and
 * filled in later.
 */
package com.norrotor.asr.business.mobilekeys

import com.norrotor.asr.configs.utils.Utility

data class IssueMobileKeyInput(
        var messageId: String? = null,
        var doors: List<Door> = mutableListOf(),
        var memberId: String? = null,
        var propertyCode: String? = null,
        var endpointId: String? = null,
        var platform: String = Utility.getPlatformName(),
        var version: String = Utility.getVersionName()
)
