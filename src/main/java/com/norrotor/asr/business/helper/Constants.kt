/*
 * Holds shared string values used across the app: two offer type codes, a base domain with a
 * policy path, and key names.
 */
package com.norrotor.asr.business.helper

object Constants {
    val MEMBER_OFFERS_CONSTANTS = "M"
    val CORPORATE_OFFERS_CONSTANTS = "C"
    val BaseDomain = "https://uat.hotel-portal.example"
    val TNCURL = "/en/privacy-policy.html"
    val cartPage = "cartpage"
    val BOTTOM_TAB_HIDE_SHOW = "bottomTabHideShow"
    val NOTIFICATION_IDENTIFIER = "notificationIdentifier"
}
