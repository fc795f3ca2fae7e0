/*
 * Request data for an endpoint lookup, with device, member and property fields nullable by
 * default.
 */
package com.norrotor.asr.business.mobilekeys

import com.norrotor.asr.configs.utils.Utility

data class GetEndPointInput(
    var messageId: String? = null,
    var deviceId: String? = null,
    var deviceType: String? = null,
    var deviceName: String? = null,
    var memberId: String? = null,
    var pmsMemberId: String? = null,
    var propertyCode: String? = null,
    var platform: String = Utility.getPlatformName(),
    var version: String = Utility.getVersionName()
)
