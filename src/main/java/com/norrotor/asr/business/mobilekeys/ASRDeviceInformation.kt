/*
 * Carries a device's name, type and id as non-null strings; data-class equality compares all
 * three.
 */
package com.norrotor.asr.business.mobilekeys

data class ASRDeviceInformation(
    var deviceName: String,
    var deviceType: String,
    var deviceId: String
)
