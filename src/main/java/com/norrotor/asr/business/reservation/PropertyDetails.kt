package com.norrotor.asr.business.reservation

import com.norrotor.asr.Configurations

/**
 * A null isPrimary counts as not primary; an empty list gives Secondary.
 */
internal fun getMemberType(guests: MutableList<Guests>): Configurations.MemberType {
    return if (guests.any { it.isPrimary == true }) Configurations.MemberType.Primary else Configurations.MemberType.Secondary
}

/**
 * Case-insensitive, so "TRUE" matches; null gives false.
 */
fun getBooleanValue(string: String?): Boolean {
    return string?.lowercase() == "true"
}
