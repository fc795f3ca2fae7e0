/*
 * Serializable holder for one device: its name, endpoint, active key connection flag and mobile
 * keys.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import java.io.Serializable

data class DeviceMobileKeyInfo(
    var deviceName: String? = null,
    var endPoint: String? = null,
    var activeKeyConnection: Boolean = false,
    var lstMobileKeys: List<MobileKeyInfo>? = null
) : Serializable
