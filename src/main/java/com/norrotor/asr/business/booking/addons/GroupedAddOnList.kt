/*
 * Pairs a nullable key with the AddOnList entries filed under it, and is Serializable.
 */
package com.norrotor.asr.business.booking.addons

import com.norrotor.asr.business.booking.propertylisting.AddOnList
import java.io.Serializable

data class GroupedAddOnList(
    var key: String? = null,
    var value: List<AddOnList>? = null
) : Serializable
