/*
 * Member dashboard data covering the profile photo, points and tier, expiring points, preferences
 * and purchase-point details.
 */
package com.norrotor.asr.business.dashboard

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.helpers.SharedPreferencesHelper

data class MemberDashboard(
        var profilePhoto: String,
        val memberPointsandTier: List<MemberPointsandTier>,
        val expiringPoints: List<ExpiringPoint>,
        val preference: List<Preference> = emptyList(),
        val purchasePointsDetails: PurchasePointsDetails
) {
    /**
     * This changes the first Preference in place, and does nothing when the preference list is
     * empty.
     */
    fun updateLanguage() {
        if (!preference.isEmpty()) {
            var lang = preference[0].language
            var preflang = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("Language","")

            // The stored "Language" setting is copied only when the member's language is empty and
            // the stored value is not.
            if (lang.isEmpty() && preflang.isNotEmpty()) {
                preference[0].language = preflang
            }
        }
    }
}
