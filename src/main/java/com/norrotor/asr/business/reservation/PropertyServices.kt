/*
 * Mutable service entry whose fields default to an empty name, zeros and false.
 */
package com.norrotor.asr.business.reservation

class PropertyServices(
    var serviceName: String = "",
    var displayName: Int = 0,
    var isEnabled: Boolean = false,
    var imgResource: Int = 0,
    var hasUnreadMessages: Boolean = false
)
